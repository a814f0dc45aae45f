/*
 * Wraps an inflated fragment_user_no_vip_state view tree whose root is a FrameLayout, exposing a
 * round button, a linear layout and a text view as typed, non-null fields. Both inflate overloads
 * end in bind, which resolves all three children and builds the binding only when none is missing.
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

public final class FragmentUserNoVipStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final QMUIRoundButton btnUserNoVipOpenVip;

    @NonNull
    public final LinearLayout layoutCheckVipRights;

    @NonNull
    public final TextView textVipDes;

    /**
     * Private, so instances only come from bind after every view has been found.
     */
    private FragmentUserNoVipStateBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton btnUserNoVipOpenVip,
            @NonNull LinearLayout layoutCheckVipRights, @NonNull TextView textVipDes) {
        this.rootView = rootView;
        this.btnUserNoVipOpenVip = btnUserNoVipOpenVip;
        this.layoutCheckVipRights = layoutCheckVipRights;
        this.textVipDes = textVipDes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserNoVipStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserNoVipStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the new root; a requested attach is done
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_no_vip_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserNoVipStateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and each one first records its id, so a break leaves id
        // pointing at the first view not found.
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

            id = R.id.text_vip_des;
            TextView textVipDes = rootView.findViewById(id);
            if (textVipDes == null) {
                break missingId;
            }

            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentUserNoVipStateBinding((FrameLayout) rootView, btnUserNoVipOpenVip,
                    layoutCheckVipRights, textVipDes);
        }
        // If layout_check_vip_rights is absent, the lookup stops there and the message carries
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
