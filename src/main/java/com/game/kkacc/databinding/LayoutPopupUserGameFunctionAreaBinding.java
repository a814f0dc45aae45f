/*
 * Gives typed access to the views of layout_popup_user_game_function_area: three
 * LinearLayoutCompat rows and two TextViews inside a ConstraintLayout root. An instance is built
 * only through bind, reached either directly or from the inflate overloads. bind checks all five
 * ids in turn and throws, naming the first one missing, so every field of a returned binding is
 * set.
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
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutPopupUserGameFunctionAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutDelGameCache;

  @NonNull
  public final LinearLayoutCompat layoutHideGame;

  @NonNull
  public final LinearLayoutCompat layoutTools;

  @NonNull
  public final TextView textCloseGameTools;

  @NonNull
  public final TextView textMoreDes;

  private LayoutPopupUserGameFunctionAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutDelGameCache, @NonNull LinearLayoutCompat layoutHideGame,
      @NonNull LinearLayoutCompat layoutTools, @NonNull TextView textCloseGameTools,
      @NonNull TextView textMoreDes) {
    this.rootView = rootView;
    this.layoutDelGameCache = layoutDelGameCache;
    this.layoutHideGame = layoutHideGame;
    this.layoutTools = layoutTools;
    this.textCloseGameTools = textCloseGameTools;
    this.textMoreDes = textMoreDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupUserGameFunctionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupUserGameFunctionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_user_game_function_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupUserGameFunctionAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.layout_del_game_cache;
      LinearLayoutCompat layoutDelGameCache = rootView.findViewById(id);
      if (layoutDelGameCache == null) {
        break missingId;
      }

      id = R.id.layout_hide_game;
      LinearLayoutCompat layoutHideGame = rootView.findViewById(id);
      if (layoutHideGame == null) {
        break missingId;
      }

      id = R.id.layout_tools;
      LinearLayoutCompat layoutTools = rootView.findViewById(id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.text_close_game_tools;
      TextView textCloseGameTools = rootView.findViewById(id);
      if (textCloseGameTools == null) {
        break missingId;
      }

      id = R.id.text_more_des;
      TextView textMoreDes = rootView.findViewById(id);
      if (textMoreDes == null) {
        break missingId;
      }

      // findViewById also matches views nested at any depth under the root, so these fields need
      // not be direct children of it.
      return new LayoutPopupUserGameFunctionAreaBinding((ConstraintLayout) rootView,
          layoutDelGameCache, layoutHideGame, layoutTools, textCloseGameTools, textMoreDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
