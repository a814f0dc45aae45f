/*
 * Wraps the activity_incentive_ad layout, exposing only its ConstraintLayout root because no child
 * views are bound. inflate builds the tree and bind wraps its root.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

/**
 * @noinspection ALL
 */
public final class ActivityIncentiveAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityIncentiveAdBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIncentiveAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static ActivityIncentiveAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_incentive_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects null explicitly, since the cast alone would accept it. A non-null root that is not a
   * ConstraintLayout throws ClassCastException at the cast.
   */
  public static ActivityIncentiveAdBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityIncentiveAdBinding((ConstraintLayout) rootView);
  }
}
