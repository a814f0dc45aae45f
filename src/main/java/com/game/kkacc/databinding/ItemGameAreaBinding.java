/*
 * Binds the item_game_area layout, a ConstraintLayout root with a single rounded QMUI button.
 * inflate creates the tree and passes its root to bind. bind looks up the button and throws
 * NullPointerException if it is absent.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemGameAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnAreaDes;

    private ItemGameAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton btnAreaDes) {
        this.rootView = rootView;
        this.btnAreaDes = btnAreaDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any NullPointerException from bind always names
            // btn_area_des.
            id = R.id.btn_area_des;
            QMUIRoundButton btnAreaDes = rootView.findViewById(id);
            if (btnAreaDes == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemGameAreaBinding((ConstraintLayout) rootView, btnAreaDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
