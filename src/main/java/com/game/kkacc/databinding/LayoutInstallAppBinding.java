/*
 * Binds the install-app layout, a ConstraintLayout root with a rounded icon image and a game-name
 * text view from the QMUI widget library. Callers either inflate it, optionally attaching it to a
 * parent, or call bind on a root that is already inflated. Both paths end in bind, which looks up
 * the two children in a fixed order and builds the binding only if both are present.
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
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutInstallAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgInstallIcon;

  @NonNull
  public final QMUIFontFitTextView textInstallGameName;

  private LayoutInstallAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgInstallIcon,
      @NonNull QMUIFontFitTextView textInstallGameName) {
    this.rootView = rootView;
    this.imgInstallIcon = imgInstallIcon;
    this.textInstallGameName = textInstallGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that, when attachToParent is true, the view is added exactly once
    // by addView below. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_install_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_install_icon;
      QMUIRadiusImageView imgInstallIcon = rootView.findViewById(id);
      if (imgInstallIcon == null) {
        break missingId;
      }

      // This lookup runs only after the icon lookup succeeds. If both views are absent, the error
      // names img_install_icon, the first one tried.
      id = R.id.text_install_game_name;
      QMUIFontFitTextView textInstallGameName = rootView.findViewById(id);
      if (textInstallGameName == null) {
        break missingId;
      }

      return new LayoutInstallAppBinding((ConstraintLayout) rootView, imgInstallIcon,
          textInstallGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
