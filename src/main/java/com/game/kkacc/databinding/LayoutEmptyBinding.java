/*
 * Binds the empty-state layout, whose only referenced view is its LinearLayout root. bind does no
 * id lookups, so it cannot fail on a missing child, and the same root object backs both getRoot
 * and llEmpty.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, a null root is the one input checked by hand, and it is
    // reported under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmpty is the root view itself, so hiding or showing llEmpty affects the whole inflated
    // layout.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty);
  }
}
