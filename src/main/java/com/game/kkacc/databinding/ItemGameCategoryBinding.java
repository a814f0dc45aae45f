/*
 * Binds the item_game_category layout: an icon, a title, a LinearLayoutCompat and a nested
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up each child by ID, checks it for null, and constructs the holder once all four
 * resolve. The holder only stores the views and does no further setup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class ItemGameCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemGameCategoryIcon;

    @NonNull
    public final LinearLayoutCompat itemGameCategoryLayout;

    @NonNull
    public final RecyclerView itemGameCategoryList;

    @NonNull
    public final TextView itemGameCategoryTitle;

    private ItemGameCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemGameCategoryIcon,
            @NonNull LinearLayoutCompat itemGameCategoryLayout,
            @NonNull RecyclerView itemGameCategoryList,
            @NonNull TextView itemGameCategoryTitle) {
        this.rootView = rootView;
        this.itemGameCategoryIcon = itemGameCategoryIcon;
        this.itemGameCategoryLayout = itemGameCategoryLayout;
        this.itemGameCategoryList = itemGameCategoryList;
        this.itemGameCategoryTitle = itemGameCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's root. The parent, if
        // given, only supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.item_game_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order icon, layout, list, title. If both the list and the title
            // are missing, the error names only item_game_category_list, because the break happens
            // there.
            id = R.id.item_game_category_icon;
            ImageView itemGameCategoryIcon = rootView.findViewById(id);
            if (itemGameCategoryIcon == null) {
                break missingId;
            }

            id = R.id.item_game_category_layout;
            LinearLayoutCompat itemGameCategoryLayout = rootView.findViewById(id);
            if (itemGameCategoryLayout == null) {
                break missingId;
            }

            id = R.id.item_game_category_list;
            RecyclerView itemGameCategoryList = rootView.findViewById(id);
            if (itemGameCategoryList == null) {
                break missingId;
            }

            id = R.id.item_game_category_title;
            TextView itemGameCategoryTitle = rootView.findViewById(id);
            if (itemGameCategoryTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
            // after all children were found.
            return new ItemGameCategoryBinding((ConstraintLayout) rootView, itemGameCategoryIcon,
                    itemGameCategoryLayout, itemGameCategoryList, itemGameCategoryTitle);
        }
        // The message is built from the resource name of whichever ID was in id at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
