/*
 * Binds the layout_update view tree, whose root is a LinearLayout, and exposes two
 * QMUIRoundButtons, a LinearLayoutCompat, a ScrollView and three TextViews. Either inflate
 * overload inflates the resource detached, optionally adds it to the given parent, and then calls
 * bind. bind is the only caller of the constructor and returns a binding only after all seven
 * required views are found.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdateCancel;

  @NonNull
  public final QMUIRoundButton btnUpdateSure;

  @NonNull
  public final LinearLayoutCompat layoutVerLinear;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvVersionName;

  private LayoutUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnUpdateCancel, @NonNull QMUIRoundButton btnUpdateSure,
      @NonNull LinearLayoutCompat layoutVerLinear, @NonNull ScrollView scrollView2,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTitle,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.layoutVerLinear = layoutVerLinear;
    this.scrollView2 = scrollView2;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed to the inflater, the caller's attachToParent flag is applied
    // only by addView. That call throws NullPointerException if the flag is true and the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in a fixed order, and the first null ends the block. For example, a
    // missing tv_update_content leaves id equal to R.id.tv_update_content, so the message names
    // that view even if tv_update_title and tv_version_name are also missing.
    missingId: {
      id = R.id.btn_update_cancel;
      QMUIRoundButton btnUpdateCancel = rootView.findViewById(id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      QMUIRoundButton btnUpdateSure = rootView.findViewById(id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.layout_ver_linear;
      LinearLayoutCompat layoutVerLinear = rootView.findViewById(id);
      if (layoutVerLinear == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutUpdateBinding((LinearLayout) rootView, btnUpdateCancel, btnUpdateSure,
          layoutVerLinear, scrollView2, tvUpdateContent, tvUpdateTitle, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
