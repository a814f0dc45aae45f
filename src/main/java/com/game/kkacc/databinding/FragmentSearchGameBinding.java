/*
 * Wraps the fragment_search_game view tree, whose root is a QMUIWindowInsetLayout, and exposes
 * five child views as typed fields. These are a RecyclerView, a RelativeLayout, a top bar, a
 * SearchEditText and a description text. Both inflate overloads end in bind, which finds the five
 * IDs in a fixed order. A complete binding comes back only if every one resolves. The first one
 * missing stops the search and is reported by resource name in a NullPointerException.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.SearchEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentSearchGameBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView fmSearchGameListRecyclerView;

  @NonNull
  public final RelativeLayout layoutFmSearchGameText;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final SearchEditText searchGameText;

  @NonNull
  public final TextView textSearchDes;

  /**
   * Reached only through bind, which checks every argument for null first; the fields are final
   * and set once.
   */
  private FragmentSearchGameBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView fmSearchGameListRecyclerView,
      @NonNull RelativeLayout layoutFmSearchGameText, @NonNull QMUITopBarLayout mTopBar,
      @NonNull SearchEditText searchGameText, @NonNull TextView textSearchDes) {
    this.rootView = rootView;
    this.fmSearchGameListRecyclerView = fmSearchGameListRecyclerView;
    this.layoutFmSearchGameText = layoutFmSearchGameText;
    this.mTopBar = mTopBar;
    this.searchGameText = searchGameText;
    this.textSearchDes = textSearchDes;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually keeps the root's layout params correct for that
    // parent. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block ends with a return, so control reaches the throw only by a break. At that
    // point id holds the ID whose lookup came back null.
    missingId: {
      id = R.id.fm_search_game_list_recyclerView;
      RecyclerView fmSearchGameListRecyclerView = rootView.findViewById(id);
      if (fmSearchGameListRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_fm_search_game_text;
      RelativeLayout layoutFmSearchGameText = rootView.findViewById(id);
      if (layoutFmSearchGameText == null) {
        break missingId;
      }

      id = R.id.m_TopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.search_game_text;
      // The result is cast to SearchEditText on assignment, so a view of another class under
      // search_game_text raises ClassCastException instead of the missing-view error.
      SearchEditText searchGameText = rootView.findViewById(id);
      if (searchGameText == null) {
        break missingId;
      }

      id = R.id.text_search_des;
      TextView textSearchDes = rootView.findViewById(id);
      if (textSearchDes == null) {
        break missingId;
      }

      // Casting rootView here ties the binding to a layout whose root is a QMUIWindowInsetLayout.
      return new FragmentSearchGameBinding((QMUIWindowInsetLayout) rootView,
          fmSearchGameListRecyclerView, layoutFmSearchGameText, mTopBar, searchGameText,
          textSearchDes);
    }
    // Only the first missing ID appears in the message; later IDs in the order above are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
