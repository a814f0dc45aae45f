/*
 * Wraps an inflated fragment_user_test view tree and exposes three buttons, a top bar and a text
 * view as typed, non-null fields. Both inflate overloads pass the new root to bind, which looks up
 * all five children in a fixed order. It builds the binding only if every child is present,
 * otherwise it throws naming the first id that was missing.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentUserTestBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final Button buttonCopyLog;

    @NonNull
    public final Button buttonSignOut;

    @NonNull
    public final Button buttonTest;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final TextView textVersion;

    /**
     * Private, so every instance comes from bind with views it has already checked for null.
     */
    private FragmentUserTestBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull Button buttonCopyLog, @NonNull Button buttonSignOut, @NonNull Button buttonTest,
            @NonNull QMUITopBarLayout mTopBar, @NonNull TextView textVersion) {
        this.rootView = rootView;
        this.buttonCopyLog = buttonCopyLog;
        this.buttonSignOut = buttonSignOut;
        this.buttonTest = buttonTest;
        this.mTopBar = mTopBar;
        this.textVersion = textVersion;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root rather than the parent;
        // attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserTestBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that failed,
        // and later lookups are skipped.
        missingId: {
            id = R.id.button_copy_log;
            // Assigning the generic result casts it, so a view with this id that is not a Button
            // throws ClassCastException rather than being reported missing.
            Button buttonCopyLog = rootView.findViewById(id);
            if (buttonCopyLog == null) {
                break missingId;
            }

            id = R.id.button_signOut;
            Button buttonSignOut = rootView.findViewById(id);
            if (buttonSignOut == null) {
                break missingId;
            }

            id = R.id.button_test;
            Button buttonTest = rootView.findViewById(id);
            if (buttonTest == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.text_version;
            TextView textVersion = rootView.findViewById(id);
            if (textVersion == null) {
                break missingId;
            }

            // The root has to be a QMUIWindowInsetLayout for this cast to succeed.
            return new FragmentUserTestBinding((QMUIWindowInsetLayout) rootView, buttonCopyLog,
                    buttonSignOut, buttonTest, mTopBar, textVersion);
        }
        // If button_test is the first absent view, id holds R.id.button_test and the message shows
        // that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
