/*
 * Binds the item_game_node card layout to typed fields: a node action button, a delay icon and
 * delay text, two round buttons, an operator container and a node-name text. Both inflate
 * overloads finish in bind, so inflating and binding an existing view share one path. bind checks
 * the child ids one after another in a fixed order and stops at the first that is missing,
 * throwing an exception that names it. When every view is found, it returns an object that holds
 * the root card and each child.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemGameNodeBinding implements ViewBinding {
    /**
     * Root card of the layout. The public itemNode field refers to this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final QMUIButton btnAccNode;

    @NonNull
    public final ImageView imgNodeDelay;

    @NonNull
    public final QMUIRoundButton itemBtnNodeType;

    @NonNull
    public final QMUIRoundButton itemBtnOperatorType;

    @NonNull
    public final CardView itemNode;

    @NonNull
    public final LinearLayoutCompat layoutOperator;

    @NonNull
    public final TextView textItemNodeDelay;

    @NonNull
    public final TextView textSelectNodeName;

    private ItemGameNodeBinding(@NonNull CardView rootView, @NonNull QMUIButton btnAccNode,
            @NonNull ImageView imgNodeDelay, @NonNull QMUIRoundButton itemBtnNodeType,
            @NonNull QMUIRoundButton itemBtnOperatorType, @NonNull CardView itemNode,
            @NonNull LinearLayoutCompat layoutOperator, @NonNull TextView textItemNodeDelay,
            @NonNull TextView textSelectNodeName) {
        this.rootView = rootView;
        this.btnAccNode = btnAccNode;
        this.imgNodeDelay = imgNodeDelay;
        this.itemBtnNodeType = itemBtnNodeType;
        this.itemBtnOperatorType = itemBtnOperatorType;
        this.itemNode = itemNode;
        this.layoutOperator = layoutOperator;
        this.textItemNodeDelay = textItemNodeDelay;
        this.textSelectNodeName = textSelectNodeName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent, if any, only supplies layout parameters.
        // Attaching, when asked for, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_game_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameNodeBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Each step stores its id before searching, so when a break leaves the block, id holds
            // the view that was not found. For example, if btn_acc_node exists but img_node_delay
            // does not, the second check breaks and the message names img_node_delay. Lookups
            // after that point are never made.
            id = R.id.btn_acc_node;
            QMUIButton btnAccNode = rootView.findViewById(id);
            if (btnAccNode == null) {
                break missingId;
            }

            id = R.id.img_node_delay;
            // findViewById returns a value of whatever type the variable declares. A view that
            // exists with this id but has another class throws ClassCastException at the
            // assignment, instead of taking the missing-id path.
            ImageView imgNodeDelay = rootView.findViewById(id);
            if (imgNodeDelay == null) {
                break missingId;
            }

            id = R.id.item_btn_node_type;
            QMUIRoundButton itemBtnNodeType = rootView.findViewById(id);
            if (itemBtnNodeType == null) {
                break missingId;
            }

            id = R.id.item_btn_operator_type;
            QMUIRoundButton itemBtnOperatorType = rootView.findViewById(id);
            if (itemBtnOperatorType == null) {
                break missingId;
            }

            // No search is made for itemNode, because the card root is used directly. The cast
            // throws ClassCastException if the root of the view tree is not a CardView.
            CardView itemNode = (CardView) rootView;

            id = R.id.layout_operator;
            LinearLayoutCompat layoutOperator = rootView.findViewById(id);
            if (layoutOperator == null) {
                break missingId;
            }

            id = R.id.text_item_node_delay;
            TextView textItemNodeDelay = rootView.findViewById(id);
            if (textItemNodeDelay == null) {
                break missingId;
            }

            id = R.id.text_select_node_name;
            TextView textSelectNodeName = rootView.findViewById(id);
            if (textSelectNodeName == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so getRoot() and itemNode return the
            // same card.
            return new ItemGameNodeBinding((CardView) rootView, btnAccNode, imgNodeDelay,
                    itemBtnNodeType, itemBtnOperatorType, itemNode, layoutOperator,
                    textItemNodeDelay, textSelectNodeName);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable identifier rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
