/*
 * Binds the layout_popup_pay_vip view tree to typed fields: two ImageViews, a QMUIRoundButton and
 * a plain Button under a ConstraintLayout root. inflate inflates the layout without attaching it,
 * optionally adds the result to the parent, and then hands it to bind. bind looks up each required
 * child by id and builds the object only if all four are found.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutPopupPayVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelJumpPayVip;

  @NonNull
  public final QMUIRoundButton btnJumpAd;

  @NonNull
  public final Button btnJumpPayVip;

  @NonNull
  public final ImageView imgPopupBack;

  private LayoutPopupPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelJumpPayVip, @NonNull QMUIRoundButton btnJumpAd,
      @NonNull Button btnJumpPayVip, @NonNull ImageView imgPopupBack) {
    this.rootView = rootView;
    this.btnCancelJumpPayVip = btnCancelJumpPayVip;
    this.btnJumpAd = btnJumpAd;
    this.btnJumpPayVip = btnJumpPayVip;
    this.imgPopupBack = imgPopupBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the root gets the
    // parent's layout params either way. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_popup_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPayVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing id. For example, if btn_jump_ad is
    // absent, id still holds R.id.btn_jump_ad when the block exits, and that name goes into the
    // exception even if later views are also missing.
    missingId: {
      id = R.id.btn_cancel_jump_pay_vip;
      ImageView btnCancelJumpPayVip = rootView.findViewById(id);
      if (btnCancelJumpPayVip == null) {
        break missingId;
      }

      id = R.id.btn_jump_ad;
      QMUIRoundButton btnJumpAd = rootView.findViewById(id);
      if (btnJumpAd == null) {
        break missingId;
      }

      id = R.id.btn_jump_pay_vip;
      Button btnJumpPayVip = rootView.findViewById(id);
      if (btnJumpPayVip == null) {
        break missingId;
      }

      id = R.id.img_popup_back;
      ImageView imgPopupBack = rootView.findViewById(id);
      if (imgPopupBack == null) {
        break missingId;
      }

      return new LayoutPopupPayVipBinding((ConstraintLayout) rootView, btnCancelJumpPayVip, btnJumpAd,
          btnJumpPayVip, imgPopupBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
