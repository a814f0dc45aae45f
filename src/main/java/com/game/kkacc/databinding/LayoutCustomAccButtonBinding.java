/*
 * Binds the layout_custom_acc_button layout: a LinearLayoutCompat root with two QMUIRoundButton
 * children. Both inflate overloads build the tree and finish in bind. bind finds the buttons by id
 * in order and throws, naming the first missing one, before it builds the binding.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutCustomAccButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final QMUIRoundButton btnAreaAcc;

    @NonNull
    public final QMUIRoundButton btnSelectArea;

    private LayoutCustomAccButtonBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull QMUIRoundButton btnAreaAcc, @NonNull QMUIRoundButton btnSelectArea) {
        this.rootView = rootView;
        this.btnAreaAcc = btnAreaAcc;
        this.btnSelectArea = btnSelectArea;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomAccButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomAccButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout parameters during inflation. The view is added
        // to it next, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_acc_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomAccButtonBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id is set before each search, so a break leaves it naming the missing view. For
            // example, if btn_area_acc exists but btn_select_area does not, the second check
            // breaks and the message names btn_select_area.
            id = R.id.btn_area_acc;
            QMUIRoundButton btnAreaAcc = rootView.findViewById(id);
            if (btnAreaAcc == null) {
                break missingId;
            }

            id = R.id.btn_select_area;
            QMUIRoundButton btnSelectArea = rootView.findViewById(id);
            if (btnSelectArea == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat. Any other root class throws
            // ClassCastException here, after both buttons were found.
            return new LayoutCustomAccButtonBinding((LinearLayoutCompat) rootView, btnAreaAcc,
                    btnSelectArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
