/*
 * Binds holder_banner_normal, which has the same image and text pair as HolderBannerBinding but a
 * FrameLayout root. inflate builds the tree and passes its root to bind. bind finds the ImageView,
 * then the TextView, and returns a holder whose fields point at them.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class HolderBannerNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private HolderBannerNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderBannerNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the layout_ attributes on the root element get no parent to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_banner_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderBannerNormalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If imageView is absent, the break comes before the textView lookup. id still holds
            // imageView, and the error names that ID.
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new HolderBannerNormalBinding((FrameLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
