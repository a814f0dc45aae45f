/*
 * Binds the item_game_label layout, a LinearLayoutCompat root holding one TextView. inflate builds
 * the tree and passes its root to bind. bind finds the text view by ID, or throws
 * NullPointerException naming text_game_label.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

/**
 * 游戏标签
 */
public final class ItemGameLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView textGameLabel;

    private ItemGameLabelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView textGameLabel) {
        this.rootView = rootView;
        this.textGameLabel = textGameLabel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to the parent by hand below, so bind receives
        // the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.item_game_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_game_label;
            TextView textGameLabel = rootView.findViewById(id);
            if (textGameLabel == null) {
                break missingId;
            }

            // bind requires a LinearLayoutCompat root. Any other root type fails this cast with
            // ClassCastException.
            return new ItemGameLabelBinding((LinearLayoutCompat) rootView, textGameLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
