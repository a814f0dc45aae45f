/*
 * Wraps an inflated fragment_user_msg_content view tree and exposes its top bar, a link-aware text
 * view and two plain text views as typed, non-null fields. Both inflate overloads hand the new
 * root to bind, which looks up all four children in a fixed order and builds the binding only if
 * every one is found. Otherwise it throws with the name of the first missing id.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class FragmentUserMsgContentBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final QMUILinkTextView textContentMsgContent;

    @NonNull
    public final TextView textContentMsgTime;

    @NonNull
    public final TextView textContentMsgTitle;

    /**
     * Private, so every instance comes from bind with arguments it has already checked for null.
     */
    private FragmentUserMsgContentBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull QMUITopBarLayout mTopBar,
            @NonNull QMUILinkTextView textContentMsgContent,
            @NonNull TextView textContentMsgTime, @NonNull TextView textContentMsgTitle) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.textContentMsgContent = textContentMsgContent;
        this.textContentMsgTime = textContentMsgTime;
        this.textContentMsgTitle = textContentMsgTitle;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMsgContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root rather than the parent;
        // attaching happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_msg_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMsgContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found;
        // lookups run in this order, and the first gap stops the search.
        missingId: {
            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.text_content_msg_content;
            // The view under this id must be a QMUILinkTextView, since the assignment casts it and
            // a different class throws ClassCastException.
            QMUILinkTextView textContentMsgContent = rootView.findViewById(id);
            if (textContentMsgContent == null) {
                break missingId;
            }

            id = R.id.text_content_msg_time;
            TextView textContentMsgTime = rootView.findViewById(id);
            if (textContentMsgTime == null) {
                break missingId;
            }

            id = R.id.text_content_msg_title;
            TextView textContentMsgTitle = rootView.findViewById(id);
            if (textContentMsgTitle == null) {
                break missingId;
            }

            // The root has to be a QMUIWindowInsetLayout for this cast to succeed.
            return new FragmentUserMsgContentBinding((QMUIWindowInsetLayout) rootView, mTopBar,
                    textContentMsgContent, textContentMsgTime, textContentMsgTitle);
        }
        // If text_content_msg_time is the first absent view, id holds R.id.text_content_msg_time
        // and the message shows its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
