/*
 * Binds the fragment_game_category layout. It inflates the layout or accepts an existing tree,
 * finds its four id-tagged views in a fixed order, and stores them with the root in final fields.
 * It throws NullPointerException naming the first view that is absent.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentGameCategoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to this type, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final SwipeRefreshLayout categoryRefresh;

  @NonNull
  public final RecyclerView categorylistrecyclerView;

  @NonNull
  public final LinearLayoutCompat layoutTextViewGameCategory;

  @NonNull
  public final TextView textViewGameCategory;

  private FragmentGameCategoryBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull SwipeRefreshLayout categoryRefresh,
      @NonNull RecyclerView categorylistrecyclerView,
      @NonNull LinearLayoutCompat layoutTextViewGameCategory,
      @NonNull TextView textViewGameCategory) {
    this.rootView = rootView;
    this.categoryRefresh = categoryRefresh;
    this.categorylistrecyclerView = categorylistrecyclerView;
    this.layoutTextViewGameCategory = layoutTextViewGameCategory;
    this.textViewGameCategory = textViewGameCategory;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_game_category, parent, false);
    // Needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run top to bottom; the first null breaks out with id still naming that view, so at
    // most one missing id is ever reported.
    missingId: {
      // findViewById also tests the root itself, so an id placed on the root would be found too.
      id = R.id.categoryRefresh;
      SwipeRefreshLayout categoryRefresh = rootView.findViewById(id);
      if (categoryRefresh == null) {
        break missingId;
      }

      id = R.id.categorylistrecyclerView;
      RecyclerView categorylistrecyclerView = rootView.findViewById(id);
      if (categorylistrecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_text_view_game_category;
      LinearLayoutCompat layoutTextViewGameCategory = rootView.findViewById(id);
      if (layoutTextViewGameCategory == null) {
        break missingId;
      }

      id = R.id.text_view_game_category;
      TextView textViewGameCategory = rootView.findViewById(id);
      if (textViewGameCategory == null) {
        break missingId;
      }

      // Reached only with all four references non-null.
      return new FragmentGameCategoryBinding((QMUIWindowInsetLayout) rootView, categoryRefresh,
          categorylistrecyclerView, layoutTextViewGameCategory, textViewGameCategory);
    }
    // Resolves the failing numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
