/*
 * Wraps the root of the activity_openad_reward_video layout, which exposes no child views, so
 * binding is only a null check and a cast of the root to ConstraintLayout.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

import java.util.Objects;

public final class ActivityOpenadRewardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOpenadRewardVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenadRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenadRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_openad_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenadRewardVideoBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. With no
    // required children there is no missing-id path, and a root that isn't a ConstraintLayout
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityOpenadRewardVideoBinding((ConstraintLayout) rootView);
  }
}
