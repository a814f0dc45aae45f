/*
 * Binds the order-confirmation layout: a close button, a pay button, card-name and price texts, an
 * extra text view, and a payment-type group built on the app's XRadioGroup. That group has two
 * payment options, each with an icon, a row ConstraintLayout and an AppCompatRadioButton. The
 * inflate overloads create the tree and pass its root to bind. bind finds all twelve children by
 * id in a fixed order and builds the binding only when every one is found. Callers then attach
 * click and check listeners through the public fields instead of searching the tree again.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.XRadioGroup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClosePay;

  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final ImageView imageAlipayIcon;

  @NonNull
  public final ImageView imageWechatIcon;

  @NonNull
  public final ConstraintLayout layoutAliPayRadio;

  @NonNull
  public final TextView layoutCardName;

  @NonNull
  public final ConstraintLayout layoutWechatPayRadio;

  /**
   * This field is declared as the app's own XRadioGroup type, so the layout element with this id
   * must be that class or a subclass. Otherwise the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final XRadioGroup radioGroupPayType;

  @NonNull
  public final AppCompatRadioButton rbtnAlipay;

  @NonNull
  public final AppCompatRadioButton rbtnWechat;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView textView2;

  private LayoutOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClosePay, @NonNull QMUIRoundButton btnPay,
      @NonNull ImageView imageAlipayIcon, @NonNull ImageView imageWechatIcon,
      @NonNull ConstraintLayout layoutAliPayRadio, @NonNull TextView layoutCardName,
      @NonNull ConstraintLayout layoutWechatPayRadio, @NonNull XRadioGroup radioGroupPayType,
      @NonNull AppCompatRadioButton rbtnAlipay, @NonNull AppCompatRadioButton rbtnWechat,
      @NonNull TextView textPayPrice, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnClosePay = btnClosePay;
    this.btnPay = btnPay;
    this.imageAlipayIcon = imageAlipayIcon;
    this.imageWechatIcon = imageWechatIcon;
    this.layoutAliPayRadio = layoutAliPayRadio;
    this.layoutCardName = layoutCardName;
    this.layoutWechatPayRadio = layoutWechatPayRadio;
    this.radioGroupPayType = radioGroupPayType;
    this.rbtnAlipay = rbtnAlipay;
    this.rbtnWechat = rbtnWechat;
    this.textPayPrice = textPayPrice;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters at this point. The view is attached
    // by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. The first one that returns null leaves the
    // block with id still set to it, so only that first missing view is reported even if several
    // are absent. For example, if both rbtn_alipay and text_pay_price are missing, the message
    // names rbtn_alipay.
    missingId: {
      id = R.id.btn_close_pay;
      ImageButton btnClosePay = rootView.findViewById(id);
      if (btnClosePay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      QMUIRoundButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // The icons, row layouts and radio buttons of the two payment options are each bound as
      // separate fields. All six must therefore exist in the layout, even if a caller uses only
      // some of them.
      id = R.id.image_alipay_icon;
      ImageView imageAlipayIcon = rootView.findViewById(id);
      if (imageAlipayIcon == null) {
        break missingId;
      }

      id = R.id.image_wechat_icon;
      ImageView imageWechatIcon = rootView.findViewById(id);
      if (imageWechatIcon == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay_radio;
      ConstraintLayout layoutAliPayRadio = rootView.findViewById(id);
      if (layoutAliPayRadio == null) {
        break missingId;
      }

      id = R.id.layout_card_name;
      TextView layoutCardName = rootView.findViewById(id);
      if (layoutCardName == null) {
        break missingId;
      }

      id = R.id.layout_wechat_pay_radio;
      ConstraintLayout layoutWechatPayRadio = rootView.findViewById(id);
      if (layoutWechatPayRadio == null) {
        break missingId;
      }

      id = R.id.radio_group_pay_type;
      XRadioGroup radioGroupPayType = rootView.findViewById(id);
      if (radioGroupPayType == null) {
        break missingId;
      }

      id = R.id.rbtn_alipay;
      AppCompatRadioButton rbtnAlipay = rootView.findViewById(id);
      if (rbtnAlipay == null) {
        break missingId;
      }

      id = R.id.rbtn_wechat;
      AppCompatRadioButton rbtnWechat = rootView.findViewById(id);
      if (rbtnWechat == null) {
        break missingId;
      }

      id = R.id.text_pay_price;
      TextView textPayPrice = rootView.findViewById(id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed, so every field of the new
      // binding is non-null. The root must still be a ConstraintLayout for this cast to pass.
      return new LayoutOrderConfirmBinding((ConstraintLayout) rootView, btnClosePay, btnPay,
          imageAlipayIcon, imageWechatIcon, layoutAliPayRadio, layoutCardName,
          layoutWechatPayRadio, radioGroupPayType, rbtnAlipay, rbtnWechat, textPayPrice, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
