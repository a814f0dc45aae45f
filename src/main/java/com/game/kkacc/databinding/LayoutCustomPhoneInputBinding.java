/*
 * Inflates the phone-input layout and keeps typed references to its LinearLayout root, the
 * EditText and the line view under it. Both inflate overloads end in bind, which looks up each
 * child once by id and passes them to the private constructor. A binding therefore exists only
 * when every required view was found, and callers read its public final fields instead of
 * searching the tree again.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutCustomPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customEditPhone;

  @NonNull
  public final View inputLine;

  private LayoutCustomPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customEditPhone, @NonNull View inputLine) {
    this.rootView = rootView;
    this.customEditPhone = customEditPhone;
    this.inputLine = inputLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout parameters from parent without
    // attaching the view; attaching is done separately below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_custom_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPhoneInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_edit_phone;
      EditText customEditPhone = rootView.findViewById(id);
      if (customEditPhone == null) {
        break missingId;
      }

      id = R.id.input_line;
      View inputLine = rootView.findViewById(id);
      if (inputLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new LayoutCustomPhoneInputBinding((LinearLayout) rootView, customEditPhone,
          inputLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
