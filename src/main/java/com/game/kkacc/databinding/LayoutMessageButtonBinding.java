/*
 * Binds the message-button layout, a ConstraintLayout root with one child view called prompt.
 * Inflation goes through bind, which finds prompt by id and builds the binding. If the view is
 * absent, bind throws a NullPointerException naming the id.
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

public final class LayoutMessageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View prompt;

  private LayoutMessageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View prompt) {
    this.rootView = rootView;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent here only for layout parameters. Attaching happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.prompt;
      // prompt is kept as a plain View, so the binding offers only generic View operations on it,
      // such as visibility, whatever its concrete widget type in the layout.
      View prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      return new LayoutMessageButtonBinding((ConstraintLayout) rootView, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
