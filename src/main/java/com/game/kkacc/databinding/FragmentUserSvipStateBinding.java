/*
 * Wraps an inflated fragment_user_svip_state view tree whose root is a FrameLayout, exposing a
 * round button, a linear layout and two text views as typed, non-null fields. It uses the same ids
 * for the button, linear layout and description text as the no-VIP state binding, plus
 * text_user_vip_state_time. Because each lookup searches only within the given root, the shared
 * ids do not clash. Both inflate overloads end in bind, which builds the binding only when all
 * four views exist.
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

public final class FragmentUserSvipStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up under btn_user_no_vip_open_vip, the same id the no-VIP state layout uses for its
     * button.
     */
    @NonNull
    public final QMUIRoundButton btnUserNoVipOpenVip;

    @NonNull
    public final LinearLayout layoutCheckVipRights;

    @NonNull
    public final TextView textUserVipStateTime;

    @NonNull
    public final TextView textVipDes;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentUserSvipStateBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton btnUserNoVipOpenVip,
            @NonNull LinearLayout layoutCheckVipRights,
            @NonNull TextView textUserVipStateTime, @NonNull TextView textVipDes) {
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
    public static FragmentUserSvipStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserSvipStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root is returned; a requested attach happens through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_svip_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserSvipStateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id naming the first view, in this
        // order, that was not found.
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

            // This is the one lookup that has no counterpart in the no-VIP state layout.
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

            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentUserSvipStateBinding((FrameLayout) rootView, btnUserNoVipOpenVip,
                    layoutCheckVipRights, textUserVipStateTime, textVipDes);
        }
        // If text_user_vip_state_time is the first absent view, the message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
