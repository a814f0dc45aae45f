/*
 * Wraps the fragment_sms view tree, whose root is a QMUIWindowInsetLayout, and exposes a finish
 * button, a top bar, three text views and a VerificationView as typed fields. It also exposes the
 * root itself as smsMainLayout. Both inflate overloads end in bind. bind resolves the six child
 * IDs in a fixed order and builds the instance only when all are found. Otherwise it throws naming
 * the first missing ID.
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
import com.game.kkacc.ui.custom.VerificationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentSmsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIButton butFinish;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final QMUIWindowInsetLayout smsMainLayout;

  @NonNull
  public final TextView smsUserAgreement;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textSmsMsg;

  @NonNull
  public final VerificationView verificationView2;

  /**
   * Private constructor fed only by bind; smsMainLayout and rootView always refer to the same
   * object.
   */
  private FragmentSmsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIButton butFinish, @NonNull QMUITopBarLayout mTopBar,
      @NonNull QMUIWindowInsetLayout smsMainLayout, @NonNull TextView smsUserAgreement,
      @NonNull TextView textPhone, @NonNull TextView textSmsMsg,
      @NonNull VerificationView verificationView2) {
    this.rootView = rootView;
    this.butFinish = butFinish;
    this.mTopBar = mTopBar;
    this.smsMainLayout = smsMainLayout;
    this.smsUserAgreement = smsUserAgreement;
    this.textPhone = textPhone;
    this.textSmsMsg = textSmsMsg;
    this.verificationView2 = verificationView2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create suitable layout params. Attaching is done below by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each check that fails breaks here to the throw, keeping id set to that lookup. For example,
    // if text_phone is absent, the message names text_phone and the two later IDs are never
    // searched.
    missingId: {
      id = R.id.but_finish;
      QMUIButton butFinish = rootView.findViewById(id);
      if (butFinish == null) {
        break missingId;
      }

      id = R.id.m_TopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // No lookup: this field is the root, cast to QMUIWindowInsetLayout, so it cannot be missing
      // but fails if the root has another type.
      QMUIWindowInsetLayout smsMainLayout = (QMUIWindowInsetLayout) rootView;

      id = R.id.sms_user_agreement;
      TextView smsUserAgreement = rootView.findViewById(id);
      if (smsUserAgreement == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_sms_msg;
      TextView textSmsMsg = rootView.findViewById(id);
      if (textSmsMsg == null) {
        break missingId;
      }

      id = R.id.verificationView2;
      // The result is cast to VerificationView when assigned, so a different view class under this
      // ID raises ClassCastException.
      VerificationView verificationView2 = rootView.findViewById(id);
      if (verificationView2 == null) {
        break missingId;
      }

      return new FragmentSmsBinding((QMUIWindowInsetLayout) rootView, butFinish, mTopBar,
          smsMainLayout, smsUserAgreement, textPhone, textSmsMsg, verificationView2);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
