/*
 * Binds layout_vip_card, whose root is a QMUIConstraintLayout, and exposes a QMUILinearLayout
 * container and four TextViews for the title, price, original price and price tag. Both inflate
 * overloads go through bind, which checks the five ids in field order before building the object.
 * Every public field of a returned binding is therefore non-null.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutVipCardBinding implements ViewBinding {
  /**
   * The root is typed as QMUIConstraintLayout, and getRoot returns that narrower type instead of a
   * plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutVipCardLayout;

  @NonNull
  public final TextView layoutVipCardOriginalPrice;

  @NonNull
  public final TextView layoutVipCardPrice;

  @NonNull
  public final TextView layoutVipCardTitle;

  @NonNull
  public final TextView textPriceTag;

  private LayoutVipCardBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout layoutVipCardLayout, @NonNull TextView layoutVipCardOriginalPrice,
      @NonNull TextView layoutVipCardPrice, @NonNull TextView layoutVipCardTitle,
      @NonNull TextView textPriceTag) {
    this.rootView = rootView;
    this.layoutVipCardLayout = layoutVipCardLayout;
    this.layoutVipCardOriginalPrice = layoutVipCardOriginalPrice;
    this.layoutVipCardPrice = layoutVipCardPrice;
    this.layoutVipCardTitle = layoutVipCardTitle;
    this.textPriceTag = textPriceTag;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; addView below does it when asked. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCardBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the error path, with id holding
    // that view's resource id. For example, if text_price_tag is the only missing view, the four
    // earlier lookups succeed and the message names text_price_tag.
    missingId: {
      id = R.id.layout_vip_card_layout;
      QMUILinearLayout layoutVipCardLayout = rootView.findViewById(id);
      if (layoutVipCardLayout == null) {
        break missingId;
      }

      id = R.id.layout_vip_card_original_price;
      TextView layoutVipCardOriginalPrice = rootView.findViewById(id);
      if (layoutVipCardOriginalPrice == null) {
        break missingId;
      }

      id = R.id.layout_vip_card_price;
      TextView layoutVipCardPrice = rootView.findViewById(id);
      if (layoutVipCardPrice == null) {
        break missingId;
      }

      id = R.id.layout_vip_card_title;
      TextView layoutVipCardTitle = rootView.findViewById(id);
      if (layoutVipCardTitle == null) {
        break missingId;
      }

      id = R.id.text_price_tag;
      TextView textPriceTag = rootView.findViewById(id);
      if (textPriceTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a QMUIConstraintLayout.
      return new LayoutVipCardBinding((QMUIConstraintLayout) rootView, layoutVipCardLayout,
          layoutVipCardOriginalPrice, layoutVipCardPrice, layoutVipCardTitle, textPriceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
