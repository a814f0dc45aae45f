/*
 * Gives typed access to four child views of the activity_openad_splash layout: two FrameLayouts,
 * an ImageView and a LinearLayout under a LinearLayout root. Both inflate overloads funnel into
 * bind, which resolves each child under the root and hands them to the private constructor. An
 * instance therefore exists only when all four were found.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class ActivityOpenadSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashContainerHalfSize;

  @NonNull
  public final ImageView splashHalfSizeImage;

  @NonNull
  public final LinearLayout splashHalfSizeLayout;

  private ActivityOpenadSplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull FrameLayout splashContainerHalfSize,
      @NonNull ImageView splashHalfSizeImage, @NonNull LinearLayout splashHalfSizeLayout) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.splashContainerHalfSize = splashContainerHalfSize;
    this.splashHalfSizeImage = splashHalfSizeImage;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenadSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenadSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The optional attach is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_openad_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenadSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left early by break, with id still naming the failed lookup. For example, if
    // splash_container is found but splash_container_half_size is not, id holds
    // R.id.splash_container_half_size when control reaches the throw. The message then ends with
    // that resource name, such as com.game.kkacc:id/splash_container_half_size.
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_container_half_size;
      FrameLayout splashContainerHalfSize = rootView.findViewById(id);
      if (splashContainerHalfSize == null) {
        break missingId;
      }

      id = R.id.splash_half_size_image;
      ImageView splashHalfSizeImage = rootView.findViewById(id);
      if (splashHalfSizeImage == null) {
        break missingId;
      }

      id = R.id.splash_half_size_layout;
      LinearLayout splashHalfSizeLayout = rootView.findViewById(id);
      if (splashHalfSizeLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root is that type; a different root throws
      // ClassCastException.
      return new ActivityOpenadSplashBinding((LinearLayout) rootView, splashContainer,
          splashContainerHalfSize, splashHalfSizeImage, splashHalfSizeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
