/*
 * Binds the layout_alipay layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree, and bind wraps it without any lookup.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutAlipayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutAlipayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlipayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_alipay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlipayBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. A null root throws NullPointerException with the
        // message rootView, and a non-null root that is not a ConstraintLayout throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutAlipayBinding((ConstraintLayout) rootView);
    }
}
