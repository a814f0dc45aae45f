/*
 * Binds the item_exchange_time layout: a ConstraintLayout root holding an exchange button and two
 * text views for a reward description and count. inflate creates the tree from the layout resource
 * and passes its root to bind. bind looks up the three children in order and builds the holder
 * only when all are present. Otherwise the first missing ID ends up in a NullPointerException.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemExchangeTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton itemBtnExchange;

    @NonNull
    public final TextView itemExchangeTimeRewardDes;

    @NonNull
    public final TextView itemExchangeTimeRewardTimes;

    private ItemExchangeTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton itemBtnExchange,
            @NonNull TextView itemExchangeTimeRewardDes,
            @NonNull TextView itemExchangeTimeRewardTimes) {
        this.rootView = rootView;
        this.itemBtnExchange = itemBtnExchange;
        this.itemExchangeTimeRewardDes = itemExchangeTimeRewardDes;
        this.itemExchangeTimeRewardTimes = itemExchangeTimeRewardTimes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root. A
        // given parent is still used for layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.item_exchange_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the failed view. For example,
        // if only item_exchange_time_reward_times is missing, the button and description checks
        // pass and the message names that last ID.
        missingId: {
            id = R.id.item_btn_exchange;
            QMUIRoundButton itemBtnExchange = rootView.findViewById(id);
            if (itemBtnExchange == null) {
                break missingId;
            }

            id = R.id.item_exchange_time_reward_des;
            TextView itemExchangeTimeRewardDes = rootView.findViewById(id);
            if (itemExchangeTimeRewardDes == null) {
                break missingId;
            }

            id = R.id.item_exchange_time_reward_times;
            TextView itemExchangeTimeRewardTimes = rootView.findViewById(id);
            if (itemExchangeTimeRewardTimes == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all three lookups succeed. A root of
            // another type then throws ClassCastException.
            return new ItemExchangeTimeBinding((ConstraintLayout) rootView, itemBtnExchange,
                    itemExchangeTimeRewardDes, itemExchangeTimeRewardTimes);
        }
        // getResourceName gives the package:type/name form of id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
