/*
 * Inflates or wraps the fragment_user_games layout and exposes nine of its views, including a
 * RecyclerView, a SwipeRefreshLayout and a MessageButton, as final fields. inflate produces the
 * tree and hands its root to bind. bind can also be called alone on an inflated tree. bind walks
 * the IDs in a fixed order, stops at the first one not found, and otherwise passes every view to
 * the private constructor. The root stays private behind getRoot, typed as QMUIWindowInsetLayout.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.MessageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentUserGamesBinding implements ViewBinding {
  /**
   * Returned by getRoot; other code reaches the nine child views only through the public fields
   * below.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAccSelectGame;

  @NonNull
  public final MessageButton fmGameLibraryMsg;

  @NonNull
  public final LinearLayoutCompat layoutAccGameInfoEmptyGame;

  @NonNull
  public final LinearLayoutCompat layoutAccGameInfoLaoding;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final SwipeRefreshLayout swipeUserGames;

  @NonNull
  public final TextView textMyGameTitle;

  @NonNull
  public final RecyclerView usergamelistrecyclerView;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentUserGamesBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIRoundButton btnAccSelectGame, @NonNull MessageButton fmGameLibraryMsg,
      @NonNull LinearLayoutCompat layoutAccGameInfoEmptyGame,
      @NonNull LinearLayoutCompat layoutAccGameInfoLaoding, @NonNull ProgressBar loadingProgress,
      @NonNull QMUITopBarLayout mTopBar, @NonNull SwipeRefreshLayout swipeUserGames,
      @NonNull TextView textMyGameTitle, @NonNull RecyclerView usergamelistrecyclerView) {
    this.rootView = rootView;
    this.btnAccSelectGame = btnAccSelectGame;
    this.fmGameLibraryMsg = fmGameLibraryMsg;
    this.layoutAccGameInfoEmptyGame = layoutAccGameInfoEmptyGame;
    this.layoutAccGameInfoLaoding = layoutAccGameInfoLaoding;
    this.loadingProgress = loadingProgress;
    this.mTopBar = mTopBar;
    this.swipeUserGames = swipeUserGames;
    this.textMyGameTitle = textMyGameTitle;
    this.usergamelistrecyclerView = usergamelistrecyclerView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with parent as the source of layout params, so that the root
    // added below has params that fit parent.
    View root = inflater.inflate(R.layout.fragment_user_games, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a QMUIWindowInsetLayout; another root type passes every lookup
   * and then fails the cast on return with ClassCastException.
   */
  @NonNull
  public static FragmentUserGamesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_acc_select_game;
      QMUIRoundButton btnAccSelectGame = rootView.findViewById(id);
      if (btnAccSelectGame == null) {
        break missingId;
      }

      id = R.id.fm_game_library_msg;
      // The result is cast to MessageButton on assignment, so a view with this ID but another
      // class throws ClassCastException instead of breaking out to the error message.
      MessageButton fmGameLibraryMsg = rootView.findViewById(id);
      if (fmGameLibraryMsg == null) {
        break missingId;
      }

      id = R.id.layout_acc_game_info_empty_game;
      LinearLayoutCompat layoutAccGameInfoEmptyGame = rootView.findViewById(id);
      if (layoutAccGameInfoEmptyGame == null) {
        break missingId;
      }

      // The ID is spelled layout_acc_game_info_laoding, and the lookup only finds the view if the
      // layout uses exactly this spelling.
      id = R.id.layout_acc_game_info_laoding;
      LinearLayoutCompat layoutAccGameInfoLaoding = rootView.findViewById(id);
      if (layoutAccGameInfoLaoding == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.swipe_user_games;
      SwipeRefreshLayout swipeUserGames = rootView.findViewById(id);
      if (swipeUserGames == null) {
        break missingId;
      }

      id = R.id.text_my_game_title;
      TextView textMyGameTitle = rootView.findViewById(id);
      if (textMyGameTitle == null) {
        break missingId;
      }

      // This ID is all lowercase except for the final View, unlike the underscore style of the
      // others, so it must match the layout as written.
      id = R.id.usergamelistrecyclerView;
      RecyclerView usergamelistrecyclerView = rootView.findViewById(id);
      if (usergamelistrecyclerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the two LinearLayoutCompat arguments share
      // a type, so their order here is checked only by position.
      return new FragmentUserGamesBinding((QMUIWindowInsetLayout) rootView, btnAccSelectGame,
          fmGameLibraryMsg, layoutAccGameInfoEmptyGame, layoutAccGameInfoLaoding, loadingProgress,
          mTopBar, swipeUserGames, textMyGameTitle, usergamelistrecyclerView);
    }
    // Converts the int into its full name of the form package:id/entry; with several views absent,
    // only the earliest in lookup order appears, for example btn_acc_select_game ahead of the
    // rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
