/*
 * Keeps direct references to the views of the fragment_user_vip_state layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the open-VIP button, the rights row and two text views by ID, and builds the
 * holder only when all four are present. If one is missing, it throws a NullPointerException
 * naming the first missing ID. The root must be a FrameLayout, because bind casts it.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentUserVipStateBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. It is private, so the typed getter is
     * the only way to read it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final QMUIRoundButton btnUserNoVipOpenVip;

    /**
     * 查看会员权益
     */
    @NonNull
    public final LinearLayout layoutCheckVipRights;

    @NonNull
    public final TextView textUserVipStateTime;

    @NonNull
    public final TextView textVipDes;

    private FragmentUserVipStateBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton btnUserNoVipOpenVip,
            @NonNull LinearLayout layoutCheckVipRights, @NonNull TextView textUserVipStateTime,
            @NonNull TextView textVipDes) {
        this.rootView = rootView;
        this.btnUserNoVipOpenVip = btnUserNoVipOpenVip;
        this.layoutCheckVipRights = layoutCheckVipRights;
        this.textUserVipStateTime = textUserVipStateTime;
        this.textVipDes = textVipDes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserVipStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserVipStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. If it were true, LayoutInflater would return the
        // parent instead of the new root, and bind would search the wrong view. A non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_user_vip_state, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserVipStateBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the missing
        // view. For example, if text_user_vip_state_time is absent, the first two checks pass and
        // the error names that ID.
        missingId: {
            id = R.id.btn_user_no_vip_open_vip;
            QMUIRoundButton btnUserNoVipOpenVip = rootView.findViewById(id);
            if (btnUserNoVipOpenVip == null) {
                break missingId;
            }

            id = R.id.layout_check_vip_rights;
            LinearLayout layoutCheckVipRights = rootView.findViewById(id);
            if (layoutCheckVipRights == null) {
                break missingId;
            }

            id = R.id.text_user_vip_state_time;
            TextView textUserVipStateTime = rootView.findViewById(id);
            if (textUserVipStateTime == null) {
                break missingId;
            }

            id = R.id.text_vip_des;
            TextView textVipDes = rootView.findViewById(id);
            if (textVipDes == null) {
                break missingId;
            }

            return new FragmentUserVipStateBinding((FrameLayout) rootView, btnUserNoVipOpenVip,
                    layoutCheckVipRights, textUserVipStateTime, textVipDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
