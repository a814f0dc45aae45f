/*
 * Wraps an inflated fragment_user_msg view tree and exposes six of its child views as typed,
 * non-null fields: a radio group with two radio buttons, a top bar, a recycler view and a
 * swipe-refresh layout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * child and only then builds the instance. The fields are final and set once, so a binding never
 * changes which views it refers to.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentUserMsgBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as
     * QMUIWindowInsetLayout because bind casts the root to that class.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final RadioGroup groupUserMsgType;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final RadioButton radioBtnPersonalMsg;

    @NonNull
    public final RadioButton radioBtnSystemMsg;

    @NonNull
    public final RecyclerView userMsgListRecyclerView;

    @NonNull
    public final SwipeRefreshLayout userMsgListSwipeRefresh;

    /**
     * Private, so bind is the only source of instances, and bind passes arguments it has already
     * checked for null.
     */
    private FragmentUserMsgBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull RadioGroup groupUserMsgType, @NonNull QMUITopBarLayout mTopBar,
            @NonNull RadioButton radioBtnPersonalMsg, @NonNull RadioButton radioBtnSystemMsg,
            @NonNull RecyclerView userMsgListRecyclerView,
            @NonNull SwipeRefreshLayout userMsgListSwipeRefresh) {
        this.rootView = rootView;
        this.groupUserMsgType = groupUserMsgType;
        this.mTopBar = mTopBar;
        this.radioBtnPersonalMsg = radioBtnPersonalMsg;
        this.radioBtnSystemMsg = radioBtnSystemMsg;
        this.userMsgListRecyclerView = userMsgListRecyclerView;
        this.userMsgListSwipeRefresh = userMsgListSwipeRefresh;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
        // returns the parent instead of the new root and bind would search from the wrong view; a
        // non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_user_msg, parent, false);
        if (attachToParent) {
            // Adding the view after inflation matches attaching during inflation; parent has to be
            // non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMsgBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labelled block leaves
        // id holding the first required view not found; reaching the return means all six were
        // present.
        missingId: {
            id = R.id.group_user_msg_type;
            // Assigning the generic findViewById result casts it, so a view with this id but
            // another class throws ClassCastException instead of being reported as missing.
            RadioGroup groupUserMsgType = rootView.findViewById(id);
            if (groupUserMsgType == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.radio_btn_personal_msg;
            RadioButton radioBtnPersonalMsg = rootView.findViewById(id);
            if (radioBtnPersonalMsg == null) {
                break missingId;
            }

            id = R.id.radio_btn_system_msg;
            RadioButton radioBtnSystemMsg = rootView.findViewById(id);
            if (radioBtnSystemMsg == null) {
                break missingId;
            }

            id = R.id.user_msg_list_recycler_view;
            RecyclerView userMsgListRecyclerView = rootView.findViewById(id);
            if (userMsgListRecyclerView == null) {
                break missingId;
            }

            id = R.id.user_msg_list_swipe_refresh;
            SwipeRefreshLayout userMsgListSwipeRefresh = rootView.findViewById(id);
            if (userMsgListSwipeRefresh == null) {
                break missingId;
            }

            // The root itself has to be a QMUIWindowInsetLayout, or this cast fails.
            return new FragmentUserMsgBinding((QMUIWindowInsetLayout) rootView, groupUserMsgType,
                    mTopBar, radioBtnPersonalMsg, radioBtnSystemMsg, userMsgListRecyclerView,
                    userMsgListSwipeRefresh);
        }
        // For example, if radio_btn_system_msg is absent, id still holds R.id.radio_btn_system_msg
        // and the message carries its full package:id/ name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
