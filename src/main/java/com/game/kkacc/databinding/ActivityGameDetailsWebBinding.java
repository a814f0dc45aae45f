/*
 * Binds the game details web layout to typed fields under a QMUIWindowInsetLayout root: a round
 * button, a jump layout, the top bar, a download ProgressView and a loading ProgressBar. inflate
 * creates the tree and passes its root to bind. bind looks up the five children in a fixed order
 * and stops at the first absent one, throwing a NullPointerException with its resource name.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.skydoves.progressview.ProgressView;

/**
 * @noinspection ALL
 */
public final class ActivityGameDetailsWebBinding implements ViewBinding {
    private final QMUIWindowInsetLayout rootView;

    public final QMUIRoundButton btnGameDetailsAcc;

    public final LinearLayout gameDetailsWebJumpLayout;

    public final QMUITopBarLayout mTopBar;

    /**
     * Two different progress widgets are bound: this one is a skydoves ProgressView and
     * webLoadingProgress is a platform ProgressBar. Each ID must map to the matching class in the
     * layout, or the assignment from findViewById throws ClassCastException.
     */
    public final ProgressView progressBarGameDownload;

    public final ProgressBar webLoadingProgress;

    /**
     * Private: bind is the only caller, and it passes views already checked for null.
     */
    private ActivityGameDetailsWebBinding(QMUIWindowInsetLayout rootView,
            QMUIRoundButton btnGameDetailsAcc, LinearLayout gameDetailsWebJumpLayout,
            QMUITopBarLayout mTopBar, ProgressView progressBarGameDownload,
            ProgressBar webLoadingProgress) {
        this.rootView = rootView;
        this.btnGameDetailsAcc = btnGameDetailsAcc;
        this.gameDetailsWebJumpLayout = gameDetailsWebJumpLayout;
        this.mTopBar = mTopBar;
        this.progressBarGameDownload = progressBarGameDownload;
        this.webLoadingProgress = webLoadingProgress;
    }

    @Override
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    public static ActivityGameDetailsWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent only guides LayoutParams creation. With true, the root
     * is also added to the parent before binding, so parent must not be null.
     */
    public static ActivityGameDetailsWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_details_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameDetailsWebBinding bind(View rootView) {
        // Look up every required view; the first missing one is reported by its resource name.
        int id;
        // Example: if the layout lacks web_loading_progress, the first four lookups succeed, id
        // ends as R.id.web_loading_progress, and the message names that ID.
        missingId: {
            id = R.id.btn_game_details_acc;
            QMUIRoundButton btnGameDetailsAcc = rootView.findViewById(id);
            if (btnGameDetailsAcc == null) {
                break missingId;
            }

            id = R.id.game_details_web_jump_layout;
            LinearLayout gameDetailsWebJumpLayout = rootView.findViewById(id);
            if (gameDetailsWebJumpLayout == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_game_download;
            ProgressView progressBarGameDownload = rootView.findViewById(id);
            if (progressBarGameDownload == null) {
                break missingId;
            }

            id = R.id.web_loading_progress;
            ProgressBar webLoadingProgress = rootView.findViewById(id);
            if (webLoadingProgress == null) {
                break missingId;
            }

            return new ActivityGameDetailsWebBinding((QMUIWindowInsetLayout) rootView, btnGameDetailsAcc, gameDetailsWebJumpLayout,
                    mTopBar, progressBarGameDownload, webLoadingProgress);
        }
        // Reached only through a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
