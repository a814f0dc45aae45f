/*
 * Wraps the fragment_login view tree, whose root is a QMUIWindowInsetLayout, and exposes six child
 * views as typed fields. These are an agreement checkbox, a PhoneInputEditText, an image button, a
 * QMUIButton, a top bar and a text view. Both inflate overloads end in bind. bind resolves each ID
 * in a fixed order and builds the instance only when all six are present. Otherwise it throws with
 * the name of the first missing ID.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.PhoneInputEditText;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final PhoneInputEditText editPhone;

  @NonNull
  public final ImageButton imgBtWechatLogin;

  @NonNull
  public final QMUIButton loginButton;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final TextView userAgreement;

  /**
   * Only bind calls this private constructor, so every public field is non-null once an instance
   * exists.
   */
  private FragmentLoginBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull CheckBox checkAgreement, @NonNull PhoneInputEditText editPhone,
      @NonNull ImageButton imgBtWechatLogin, @NonNull QMUIButton loginButton,
      @NonNull QMUITopBarLayout mTopBar, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.editPhone = editPhone;
    this.imgBtWechatLogin = imgBtWechatLogin;
    this.loginButton = loginButton;
    this.mTopBar = mTopBar;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; when attachToParent is true the root is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run top to bottom and stop at the first miss. For example, if both
    // user_agreement and m_TopBar were absent, only m_TopBar would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      // findViewById casts its result to the declared type, so a view under edit_phone that is not
      // a PhoneInputEditText fails with ClassCastException rather than returning null.
      PhoneInputEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_bt_wechat_login;
      ImageButton imgBtWechatLogin = rootView.findViewById(id);
      if (imgBtWechatLogin == null) {
        break missingId;
      }

      id = R.id.loginButton;
      QMUIButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.m_TopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a QMUIWindowInsetLayout
      // fails here after all six children were found.
      return new FragmentLoginBinding((QMUIWindowInsetLayout) rootView, checkAgreement, editPhone,
          imgBtWechatLogin, loginButton, mTopBar, userAgreement);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
