package com.game.kkacc;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.game.kkacc";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2898;
    public static final String VERSION_NAME = "1.0.2898";
    public static final String AUTH_SECRET = "NO2ZPi0VfiP9weupl1Y5NO+c73p7p0ju/rT5aHC1opGvKhJ/70nxjDrmHhWnMqLM2aELBFcvjFRVMUEYTfdXWKExiRTooRhJ7VcTJP1NNVYJu7K5qFsu7Ft9MlrCnmx2i0bAU/uE3orntiHSKh+QZidH+H+6MlHr0z9ccmacgyyPBpyajAW4C7jZDJpUKeR21KdVpVRq+uRF2oLHRee24uaJItWWlGudvYcUM3b2/Nf+G0AAYISk51j0zRjx2WHypjFBGrLbzobpOUhKrUrfHt5uGLbVg+hMbIel8YtcHhoFCravBpM8uR==";
}
