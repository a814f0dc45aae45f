/*
 * Binds the layout_acc_area_select layout: a ConstraintLayout root with a close button, a
 * RecyclerView for areas and a description text. Both inflate overloads build the tree and finish
 * in bind. bind finds the three children in a fixed order and throws at the first one missing.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutAccAreaSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnCloseArea;

    @NonNull
    public final RecyclerView gameAreaRecyclerView;

    @NonNull
    public final TextView textAreaDes;

    private LayoutAccAreaSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnCloseArea, @NonNull RecyclerView gameAreaRecyclerView,
            @NonNull TextView textAreaDes) {
        this.rootView = rootView;
        this.btnCloseArea = btnCloseArea;
        this.gameAreaRecyclerView = gameAreaRecyclerView;
        this.textAreaDes = textAreaDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAccAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens next, and only on
        // request; that request needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_acc_area_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccAreaSelectBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id always holds the id of the view being searched, so a break reports exactly that
            // one. For example, if btn_close_area exists but game_area_recycler_view does not, the
            // error names game_area_recycler_view and text_area_des is never looked up.
            id = R.id.btn_close_area;
            ImageButton btnCloseArea = rootView.findViewById(id);
            if (btnCloseArea == null) {
                break missingId;
            }

            id = R.id.game_area_recycler_view;
            RecyclerView gameAreaRecyclerView = rootView.findViewById(id);
            if (gameAreaRecyclerView == null) {
                break missingId;
            }

            id = R.id.text_area_des;
            TextView textAreaDes = rootView.findViewById(id);
            if (textAreaDes == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new LayoutAccAreaSelectBinding((ConstraintLayout) rootView, btnCloseArea,
                    gameAreaRecyclerView, textAreaDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
