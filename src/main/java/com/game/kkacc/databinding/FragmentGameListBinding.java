/*
 * Binds the fragment_game_list layout: a banner, a swipe-refresh container, a recycler view and
 * two search layouts, each found by id and kept in a final field next to the root. The inflate
 * overloads create the tree and pass it to bind. bind validates each id in order and throws on the
 * first absent one, so a returned holder has every view set.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.banner.BannerView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentGameListBinding implements ViewBinding {
  /**
   * Filled from the view given to bind after a cast to QMUIWindowInsetLayout; any other root type
   * makes construction throw ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final BannerView bannerGameList;

  @NonNull
  public final SwipeRefreshLayout gamelistSwipeRefresh;

  @NonNull
  public final RecyclerView gamelistrecyclerView;

  @NonNull
  public final LinearLayoutCompat layoutSearchGame;

  @NonNull
  public final RelativeLayout layoutSearchGameText;

  private FragmentGameListBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull BannerView bannerGameList, @NonNull SwipeRefreshLayout gamelistSwipeRefresh,
      @NonNull RecyclerView gamelistrecyclerView, @NonNull LinearLayoutCompat layoutSearchGame,
      @NonNull RelativeLayout layoutSearchGameText) {
    this.rootView = rootView;
    this.bannerGameList = bannerGameList;
    this.gamelistSwipeRefresh = gamelistSwipeRefresh;
    this.gamelistrecyclerView = gamelistrecyclerView;
    this.layoutSearchGame = layoutSearchGame;
    this.layoutSearchGameText = layoutSearchGameText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of the parent, and
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching, since addView is called on it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The five checks run in order; the first null breaks out, so later views are never looked up
    // and only one id is reported.
    missingId: {
      // Assigning id first means a break leaves it naming this view; e.g. if banner_game_list is
      // found but gamelistSwipeRefresh is not, the message names gamelistSwipeRefresh.
      id = R.id.banner_game_list;
      BannerView bannerGameList = rootView.findViewById(id);
      if (bannerGameList == null) {
        break missingId;
      }

      id = R.id.gamelistSwipeRefresh;
      SwipeRefreshLayout gamelistSwipeRefresh = rootView.findViewById(id);
      if (gamelistSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.gamelistrecyclerView;
      RecyclerView gamelistrecyclerView = rootView.findViewById(id);
      if (gamelistrecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_search_game;
      LinearLayoutCompat layoutSearchGame = rootView.findViewById(id);
      if (layoutSearchGame == null) {
        break missingId;
      }

      id = R.id.layout_search_game_text;
      RelativeLayout layoutSearchGameText = rootView.findViewById(id);
      if (layoutSearchGameText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new FragmentGameListBinding((QMUIWindowInsetLayout) rootView, bannerGameList,
          gamelistSwipeRefresh, gamelistrecyclerView, layoutSearchGame, layoutSearchGameText);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
