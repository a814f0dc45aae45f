/*
 * Binds the item_game layout: a tag label, icon, name, add button and a download progress bar
 * inside its own ConstraintLayout. The root itself is also exposed as itemGame. inflate builds the
 * tree and passes its root to bind. bind fills each field by ID in a fixed order, except itemGame,
 * which is the cast root. Any missing child stops the lookups and raises a NullPointerException
 * with that child's resource name.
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
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 游戏条目布局
 */
public final class ItemGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView gameTag;

    /**
     * The same object as rootView: bind assigns the cast root here instead of looking up an ID, so
     * itemGame and getRoot() return the same view.
     */
    @NonNull
    public final ConstraintLayout itemGame;

    @NonNull
    public final QMUIRadiusImageView itemGameIcon;

    @NonNull
    public final QMUIFontFitTextView itemGameName;

    @NonNull
    public final QMUIRoundButton itemUserGameAddgame;

    @NonNull
    public final QMUIProgressBar itemUserGameDownloadProgress;

    @NonNull
    public final ConstraintLayout itemUserGameDownloadProgressLayout;

    private ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameTag,
            @NonNull ConstraintLayout itemGame, @NonNull QMUIRadiusImageView itemGameIcon,
            @NonNull QMUIFontFitTextView itemGameName,
            @NonNull QMUIRoundButton itemUserGameAddgame,
            @NonNull QMUIProgressBar itemUserGameDownloadProgress,
            @NonNull ConstraintLayout itemUserGameDownloadProgressLayout) {
        this.rootView = rootView;
        this.gameTag = gameTag;
        this.itemGame = itemGame;
        this.itemGameIcon = itemGameIcon;
        this.itemGameName = itemGameName;
        this.itemUserGameAddgame = itemUserGameAddgame;
        this.itemUserGameDownloadProgress = itemUserGameDownloadProgress;
        this.itemUserGameDownloadProgressLayout = itemUserGameDownloadProgressLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout's root, never the
        // parent. Attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.item_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored in id before its lookup, so a break leaves id naming the first
            // view that was not found.
            id = R.id.game_tag;
            TextView gameTag = rootView.findViewById(id);
            if (gameTag == null) {
                break missingId;
            }

            // No lookup and no null check here. If the root is not a ConstraintLayout, this cast
            // throws ClassCastException before any later lookup runs.
            ConstraintLayout itemGame = (ConstraintLayout) rootView;

            id = R.id.item_game_icon;
            QMUIRadiusImageView itemGameIcon = rootView.findViewById(id);
            if (itemGameIcon == null) {
                break missingId;
            }

            id = R.id.item_game_name;
            QMUIFontFitTextView itemGameName = rootView.findViewById(id);
            if (itemGameName == null) {
                break missingId;
            }

            id = R.id.item_user_game_addgame;
            QMUIRoundButton itemUserGameAddgame = rootView.findViewById(id);
            if (itemUserGameAddgame == null) {
                break missingId;
            }

            id = R.id.item_user_game_download_progress;
            QMUIProgressBar itemUserGameDownloadProgress = rootView.findViewById(id);
            if (itemUserGameDownloadProgress == null) {
                break missingId;
            }

            // This container is looked up separately from the progress bar. The bar being found
            // does not make this check pass.
            id = R.id.item_user_game_download_progress_layout;
            ConstraintLayout itemUserGameDownloadProgressLayout = rootView.findViewById(id);
            if (itemUserGameDownloadProgressLayout == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument. It is the same object already held
            // in itemGame.
            return new ItemGameBinding((ConstraintLayout) rootView, gameTag, itemGame, itemGameIcon,
                    itemGameName, itemUserGameAddgame, itemUserGameDownloadProgress,
                    itemUserGameDownloadProgressLayout);
        }
        // Reached only by a break. The exception message holds the resource name of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
