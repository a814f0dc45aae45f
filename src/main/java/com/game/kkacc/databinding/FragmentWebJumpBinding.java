/*
 * Wraps the fragment_web_jump layout, whose root is a QMUIWindowInsetLayout holding a top bar, a
 * ConstraintLayout and a ProgressBar. Views are resolved only in bind, which both inflate
 * overloads call with the newly built root. bind checks the three IDs in order, top bar first, and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentWebJumpBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final ConstraintLayout webJumpLayout;

    @NonNull
    public final ProgressBar webLoadingProgress;

    private FragmentWebJumpBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull QMUITopBarLayout mTopBar, @NonNull ConstraintLayout webJumpLayout,
            @NonNull ProgressBar webLoadingProgress) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.webJumpLayout = webJumpLayout;
        this.webLoadingProgress = webLoadingProgress;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebJumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebJumpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand below. This way bind always receives
        // the layout's own root rather than the parent, which inflating with attach set to true
        // would return.
        View root = inflater.inflate(R.layout.fragment_web_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebJumpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID resource is named mTopBar, the same as the field. findViewById searches
            // rootView and all of its descendants.
            id = R.id.mTopBar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.web_jump_layout;
            ConstraintLayout webJumpLayout = rootView.findViewById(id);
            if (webJumpLayout == null) {
                break missingId;
            }

            id = R.id.web_loading_progress;
            ProgressBar webLoadingProgress = rootView.findViewById(id);
            if (webLoadingProgress == null) {
                break missingId;
            }

            // bind requires a QMUIWindowInsetLayout root; any other root type fails this cast with
            // ClassCastException.
            return new FragmentWebJumpBinding((QMUIWindowInsetLayout) rootView, mTopBar,
                    webJumpLayout, webLoadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
