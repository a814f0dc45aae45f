/*
 * Exposes the views of the item_user_game layout as typed fields. The row holds a game icon and
 * name, a message area, a download progress bar with its container, two label lists and several
 * round buttons. Both inflate overloads build the tree and then call bind, so newly inflated and
 * reused views go through the same lookups. bind searches fifteen child ids in a fixed order and
 * gives up at the first that is missing, reporting it by resource name. The root itself fills the
 * itemUserGame field without a search, and the returned object only holds references.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemUserGameBinding implements ViewBinding {
    /**
     * Root of the layout. The public itemUserGame field points at the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is typed as a LinearLayoutCompat container. bind only accepts a view of that
     * class under item_img_fun_menu.
     */
    @NonNull
    public final LinearLayoutCompat itemImgFunMenu;

    @NonNull
    public final LinearLayoutCompat itemLayoutGameMsg;

    /**
     * The progress bar and its enclosing ConstraintLayout are bound as two separate fields. Both
     * must be present for bind to succeed.
     */
    @NonNull
    public final QMUIProgressBar itemLocalUserGameDownloadProgress;

    @NonNull
    public final ConstraintLayout itemLocalUserGameDownloadProgressLayout;

    @NonNull
    public final TextView itemTextGameMsg;

    @NonNull
    public final ConstraintLayout itemUserGame;

    @NonNull
    public final QMUIRoundButton itemUserGameAccbutton;

    @NonNull
    public final QMUIRoundButton itemUserGameAreaAccbutton;

    @NonNull
    public final QMUIRadiusImageView itemUserGameIcon;

    @NonNull
    public final QMUIFontFitTextView itemUserGameName;

    @NonNull
    public final QMUIRoundButton itemUserGameSelectAreaAccbutton;

    @NonNull
    public final LinearLayoutCompat layoutAccButtonArea;

    @NonNull
    public final ConstraintLayout layoutGameInfo;

    @NonNull
    public final LinearLayoutCompat layoutUserGameAreaSelect;

    /**
     * The two RecyclerViews are separate required views. bind fails if either id is absent, even
     * when a caller uses only one of them.
     */
    @NonNull
    public final RecyclerView listGameLabels;

    @NonNull
    public final RecyclerView reviewGameLabel;

    private ItemUserGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat itemImgFunMenu,
            @NonNull LinearLayoutCompat itemLayoutGameMsg,
            @NonNull QMUIProgressBar itemLocalUserGameDownloadProgress,
            @NonNull ConstraintLayout itemLocalUserGameDownloadProgressLayout,
            @NonNull TextView itemTextGameMsg, @NonNull ConstraintLayout itemUserGame,
            @NonNull QMUIRoundButton itemUserGameAccbutton,
            @NonNull QMUIRoundButton itemUserGameAreaAccbutton,
            @NonNull QMUIRadiusImageView itemUserGameIcon,
            @NonNull QMUIFontFitTextView itemUserGameName,
            @NonNull QMUIRoundButton itemUserGameSelectAreaAccbutton,
            @NonNull LinearLayoutCompat layoutAccButtonArea,
            @NonNull ConstraintLayout layoutGameInfo,
            @NonNull LinearLayoutCompat layoutUserGameAreaSelect,
            @NonNull RecyclerView listGameLabels, @NonNull RecyclerView reviewGameLabel) {
        this.rootView = rootView;
        this.itemImgFunMenu = itemImgFunMenu;
        this.itemLayoutGameMsg = itemLayoutGameMsg;
        this.itemLocalUserGameDownloadProgress = itemLocalUserGameDownloadProgress;
        this.itemLocalUserGameDownloadProgressLayout = itemLocalUserGameDownloadProgressLayout;
        this.itemTextGameMsg = itemTextGameMsg;
        this.itemUserGame = itemUserGame;
        this.itemUserGameAccbutton = itemUserGameAccbutton;
        this.itemUserGameAreaAccbutton = itemUserGameAreaAccbutton;
        this.itemUserGameIcon = itemUserGameIcon;
        this.itemUserGameName = itemUserGameName;
        this.itemUserGameSelectAreaAccbutton = itemUserGameSelectAreaAccbutton;
        this.layoutAccButtonArea = layoutAccButtonArea;
        this.layoutGameInfo = layoutGameInfo;
        this.layoutUserGameAreaSelect = layoutUserGameAreaSelect;
        this.listGameLabels = listGameLabels;
        this.reviewGameLabel = reviewGameLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout parameters during inflation. The view is
        // added to it just below, and only when attachToParent is true; that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_user_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserGameBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Each step sets id before searching, so a break leaves id naming the first view that
            // is missing. For example, if item_img_fun_menu and item_layout_game_msg exist but the
            // download progress bar does not, the third check breaks, the message names
            // item_local_user_game_download_progress, and the later twelve lookups are skipped.
            id = R.id.item_img_fun_menu;
            LinearLayoutCompat itemImgFunMenu = rootView.findViewById(id);
            if (itemImgFunMenu == null) {
                break missingId;
            }

            id = R.id.item_layout_game_msg;
            LinearLayoutCompat itemLayoutGameMsg = rootView.findViewById(id);
            if (itemLayoutGameMsg == null) {
                break missingId;
            }

            id = R.id.item_local_user_game_download_progress;
            QMUIProgressBar itemLocalUserGameDownloadProgress = rootView.findViewById(id);
            if (itemLocalUserGameDownloadProgress == null) {
                break missingId;
            }

            id = R.id.item_local_user_game_download_progress_layout;
            // findViewById adapts its result to the declared type. A view that has this id but is
            // not a ConstraintLayout throws ClassCastException here, rather than being reported as
            // missing.
            ConstraintLayout itemLocalUserGameDownloadProgressLayout = rootView.findViewById(id);
            if (itemLocalUserGameDownloadProgressLayout == null) {
                break missingId;
            }

            id = R.id.item_text_game_msg;
            TextView itemTextGameMsg = rootView.findViewById(id);
            if (itemTextGameMsg == null) {
                break missingId;
            }

            // The root needs no lookup for itemUserGame. The cast throws ClassCastException if the
            // view tree's root is not a ConstraintLayout.
            ConstraintLayout itemUserGame = (ConstraintLayout) rootView;

            id = R.id.item_user_game_accbutton;
            QMUIRoundButton itemUserGameAccbutton = rootView.findViewById(id);
            if (itemUserGameAccbutton == null) {
                break missingId;
            }

            id = R.id.item_user_game_area_accbutton;
            QMUIRoundButton itemUserGameAreaAccbutton = rootView.findViewById(id);
            if (itemUserGameAreaAccbutton == null) {
                break missingId;
            }

            id = R.id.item_user_game_icon;
            QMUIRadiusImageView itemUserGameIcon = rootView.findViewById(id);
            if (itemUserGameIcon == null) {
                break missingId;
            }

            id = R.id.item_user_game_name;
            QMUIFontFitTextView itemUserGameName = rootView.findViewById(id);
            if (itemUserGameName == null) {
                break missingId;
            }

            id = R.id.item_user_game_select_area_accbutton;
            QMUIRoundButton itemUserGameSelectAreaAccbutton = rootView.findViewById(id);
            if (itemUserGameSelectAreaAccbutton == null) {
                break missingId;
            }

            id = R.id.layout_acc_button_area;
            LinearLayoutCompat layoutAccButtonArea = rootView.findViewById(id);
            if (layoutAccButtonArea == null) {
                break missingId;
            }

            id = R.id.layout_game_info;
            ConstraintLayout layoutGameInfo = rootView.findViewById(id);
            if (layoutGameInfo == null) {
                break missingId;
            }

            id = R.id.layout_user_game_area_select;
            LinearLayoutCompat layoutUserGameAreaSelect = rootView.findViewById(id);
            if (layoutUserGameAreaSelect == null) {
                break missingId;
            }

            id = R.id.list_game_labels;
            RecyclerView listGameLabels = rootView.findViewById(id);
            if (listGameLabels == null) {
                break missingId;
            }

            id = R.id.review_game_label;
            RecyclerView reviewGameLabel = rootView.findViewById(id);
            if (reviewGameLabel == null) {
                break missingId;
            }

            // All sixteen views are passed in the constructor's parameter order. The root is cast
            // once more for rootView, so getRoot() and itemUserGame are the same object.
            return new ItemUserGameBinding((ConstraintLayout) rootView, itemImgFunMenu,
                    itemLayoutGameMsg, itemLocalUserGameDownloadProgress,
                    itemLocalUserGameDownloadProgressLayout, itemTextGameMsg, itemUserGame,
                    itemUserGameAccbutton, itemUserGameAreaAccbutton, itemUserGameIcon,
                    itemUserGameName, itemUserGameSelectAreaAccbutton, layoutAccButtonArea,
                    layoutGameInfo, layoutUserGameAreaSelect, listGameLabels, reviewGameLabel);
        }
        // The numeric id is turned into its full resource name, so the NullPointerException states
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
