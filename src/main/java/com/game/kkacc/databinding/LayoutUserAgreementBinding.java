/*
 * Binds the layout_user_agreement view tree: an AutoLinkTextView, agree and no-agree
 * QMUIRoundButtons, and a title TextView under a ConstraintLayout root. The inflate overloads
 * inflate the resource without attaching, add it to the parent only on request, and pass it to
 * bind. bind resolves the four children by id and throws on the first one it cannot find.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.github.armcha.autolink.AutoLinkTextView;

/**
 * 用户协议
 */
public final class LayoutUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up first in bind, so if several views are missing including this one,
   * this is the view the exception reports.
   */
  @NonNull
  public final AutoLinkTextView autoTextUserAgreement;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnNoAgree;

  @NonNull
  public final TextView textUserAgreementTitle;

  private LayoutUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoLinkTextView autoTextUserAgreement, @NonNull QMUIRoundButton btnAgree,
      @NonNull QMUIRoundButton btnNoAgree, @NonNull TextView textUserAgreementTitle) {
    this.rootView = rootView;
    this.autoTextUserAgreement = autoTextUserAgreement;
    this.btnAgree = btnAgree;
    this.btnNoAgree = btnNoAgree;
    this.textUserAgreementTitle = textUserAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent is applied by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on a break id still names the view that
    // returned null.
    missingId: {
      id = R.id.auto_text_user_agreement;
      AutoLinkTextView autoTextUserAgreement = rootView.findViewById(id);
      if (autoTextUserAgreement == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_no_agree;
      QMUIRoundButton btnNoAgree = rootView.findViewById(id);
      if (btnNoAgree == null) {
        break missingId;
      }

      id = R.id.text_user_agreement_title;
      TextView textUserAgreementTitle = rootView.findViewById(id);
      if (textUserAgreementTitle == null) {
        break missingId;
      }

      return new LayoutUserAgreementBinding((ConstraintLayout) rootView, autoTextUserAgreement,
          btnAgree, btnNoAgree, textUserAgreementTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is not among the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
