/*
 * Binds the pay-success layout, a ConstraintLayout root holding one description TextView,
 * textKcoinDes. Every path into the class reaches bind, which finds that child by id. The binding
 * either holds a non-null view or is never created.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutKcoinPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textKcoinDes;

  private LayoutKcoinPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textKcoinDes) {
    this.rootView = rootView;
    this.textKcoinDes = textKcoinDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKcoinPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKcoinPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kcoin_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKcoinPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With only one lookup, id can only hold text_kcoin_des when the labelled block is left by
      // the break.
      id = R.id.text_kcoin_des;
      TextView textKcoinDes = rootView.findViewById(id);
      if (textKcoinDes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new LayoutKcoinPaySuccessBinding((ConstraintLayout) rootView, textKcoinDes);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
