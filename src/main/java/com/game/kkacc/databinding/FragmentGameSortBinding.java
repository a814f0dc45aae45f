/*
 * Wraps the view tree of the fragment_game_sort layout, whose root is a QMUIWindowInsetLayout, and
 * exposes its tab segment and view pager as typed fields. Both inflate overloads end in bind. bind
 * looks each child up by ID and either returns an instance with every field set or throws, naming
 * the first view it could not find. A caller therefore never holds a binding with a null field.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class FragmentGameSortBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUITabSegment gameCategoryTabs;

  @NonNull
  public final QMUIViewPager gameCategoryViewPager;

  /**
   * Private, so bind is the only way to build an instance; each field is assigned once here and
   * never changes afterwards.
   */
  private FragmentGameSortBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUITabSegment gameCategoryTabs, @NonNull QMUIViewPager gameCategoryViewPager) {
    this.rootView = rootView;
    this.gameCategoryTabs = gameCategoryTabs;
    this.gameCategoryViewPager = gameCategoryViewPager;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent's type.
    // Attaching is done separately below, so attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.fragment_game_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSortBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // holding the failed lookup. For example, if the tabs are found but the pager is not, id
    // equals R.id.gameCategoryViewPager at the break.
    missingId: {
      id = R.id.gameCategoryTabs;
      QMUITabSegment gameCategoryTabs = rootView.findViewById(id);
      if (gameCategoryTabs == null) {
        break missingId;
      }

      id = R.id.gameCategoryViewPager;
      QMUIViewPager gameCategoryViewPager = rootView.findViewById(id);
      if (gameCategoryViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIWindowInsetLayout; any other root type
      // raises ClassCastException here.
      return new FragmentGameSortBinding((QMUIWindowInsetLayout) rootView, gameCategoryTabs,
          gameCategoryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
