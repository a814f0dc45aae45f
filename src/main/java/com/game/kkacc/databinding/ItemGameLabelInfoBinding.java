/*
 * Wraps the item_game_label_info layout so callers get its one text view as a typed field. Both
 * inflate overloads build the view tree and then hand it to bind, which looks the text view up by
 * id and throws if it is absent, so a reused view and a fresh one pass the same check.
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

public final class ItemGameLabelInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView itemTextviewGameLabelInfo;

    private ItemGameLabelInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView itemTextviewGameLabelInfo) {
        this.rootView = rootView;
        this.itemTextviewGameLabelInfo = itemTextviewGameLabelInfo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. The view is attached just
        // below, and only when attachToParent is true; that case needs a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_game_label_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameLabelInfoBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.item_textview_game_label_info;
            TextView itemTextviewGameLabelInfo = rootView.findViewById(id);
            // The id stays set to the id that was just searched, so breaking out here lets the
            // message below name the exact resource that was not found.
            if (itemTextviewGameLabelInfo == null) {
                break missingId;
            }

            return new ItemGameLabelInfoBinding((LinearLayoutCompat) rootView,
                    itemTextviewGameLabelInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
