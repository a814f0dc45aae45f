/*
 * Binds the pay-result layout by holding only its LinearLayout root. No child is referenced, so
 * bind does no lookups and cannot report a missing view.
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

public final class LayoutPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPayResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayResultBinding bind(@NonNull View rootView) {
    // Without lookups, the only checks are this null test and the cast below. The cast throws
    // ClassCastException when the root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPayResultBinding((LinearLayout) rootView);
  }
}
