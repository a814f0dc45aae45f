/*
 * Gives typed access to four children of the custom_switch_other layout under a RelativeLayout
 * root: two ImageViews, a LinearLayoutCompat and a TextView. The inflate overloads create the root
 * and delegate to bind. bind returns an instance only after every child is found, and the final
 * fields are not reassigned afterwards.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class CustomSwitchOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayoutCompat containerOther;

  @NonNull
  public final ImageView imgBtnOnekeyWechat;

  @NonNull
  public final TextView tvSwitch;

  private CustomSwitchOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayoutCompat containerOther, @NonNull ImageView imgBtnOnekeyWechat,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerOther = containerOther;
    this.imgBtnOnekeyWechat = imgBtnOnekeyWechat;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below performs any attach. A false
    // attachToParent leaves the root detached for the caller to place.
    View root = inflater.inflate(R.layout.custom_switch_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go btn_back, container_other, img_btn_onekey_wechat, then tv_switch; the first null
    // one ends the block and is the id named in the message. For example, a layout missing only
    // tv_switch reports that id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_other;
      LinearLayoutCompat containerOther = rootView.findViewById(id);
      if (containerOther == null) {
        break missingId;
      }

      id = R.id.img_btn_onekey_wechat;
      ImageView imgBtnOnekeyWechat = rootView.findViewById(id);
      if (imgBtnOnekeyWechat == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The four lookups don't verify the root's type, so a root other than a RelativeLayout
      // throws ClassCastException here.
      return new CustomSwitchOtherBinding((RelativeLayout) rootView, btnBack, containerOther,
          imgBtnOnekeyWechat, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
