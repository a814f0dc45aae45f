/*
 * Binds the layout_banner layout: a FrameLayout root holding a BounceBackViewPager and a
 * LinearLayout for indicators. Both inflate overloads build the tree and call bind. bind finds the
 * two children, throwing with the first missing id, and returns a binding that holds them and the
 * root.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.banner.pager.BounceBackViewPager;

public final class LayoutBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final BounceBackViewPager viewPager;

    private LayoutBannerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout indicatorContainer,
            @NonNull BounceBackViewPager viewPager) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout parameters. When attachToParent is true the
        // view is added just after, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The indicator container is checked first. If both views are missing, only
            // indicatorContainer is named in the exception.
            id = R.id.indicatorContainer;
            LinearLayout indicatorContainer = rootView.findViewById(id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // findViewById adapts its result to the declared type. A view with this id that is not
            // a BounceBackViewPager throws ClassCastException instead of being reported as
            // missing.
            BounceBackViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both lookups succeed. A root of another
            // class throws ClassCastException here.
            return new LayoutBannerBinding((FrameLayout) rootView, indicatorContainer, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
