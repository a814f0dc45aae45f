/*
 * Holds typed references to 18 views of the fragment_user layout plus its QMUIWindowInsetLayout
 * root. Callers get an instance from one of the inflate overloads, which inflate the layout and
 * hand the root to bind, or from bind directly on a view tree that already exists. bind looks the
 * views up in a fixed order, and the private constructor stores them only after every lookup has
 * succeeded. All fields are final, so a binding is created once per inflated tree and never
 * rebound. The first missing view stops binding with an exception that names its ID.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as QMUIWindowInsetLayout
   * rather than a plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView btnUserInfo;

  @NonNull
  public final ImageView imageSvipMarkIcon;

  @NonNull
  public final QMUIRadiusImageView imageUserIcon;

  @NonNull
  public final ImageView imageUserVipIcon;

  @NonNull
  public final ImageView imageVipMarkIcon;

  @NonNull
  public final GridLayout layoutAboutus;

  @NonNull
  public final GridLayout layoutAdExchange;

  @NonNull
  public final GridLayout layoutExchange;

  @NonNull
  public final GridLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutNologin;

  @NonNull
  public final GridLayout layoutSetting;

  @NonNull
  public final GridLayout layoutUserMsg;

  @NonNull
  public final GridLayout layoutUserStatus;

  @NonNull
  public final FrameLayout layoutUserVipStatus;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final TextView textKCoin;

  @NonNull
  public final TextView textUserName;

  /**
   * Private, so bind is the only caller, and each argument has passed a null check before it gets
   * here.
   */
  private FragmentUserBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView btnUserInfo, @NonNull ImageView imageSvipMarkIcon,
      @NonNull QMUIRadiusImageView imageUserIcon, @NonNull ImageView imageUserVipIcon,
      @NonNull ImageView imageVipMarkIcon, @NonNull GridLayout layoutAboutus,
      @NonNull GridLayout layoutAdExchange, @NonNull GridLayout layoutExchange,
      @NonNull GridLayout layoutFeedback, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutNologin, @NonNull GridLayout layoutSetting,
      @NonNull GridLayout layoutUserMsg, @NonNull GridLayout layoutUserStatus,
      @NonNull FrameLayout layoutUserVipStatus, @NonNull QMUITopBarLayout mTopBar,
      @NonNull TextView textKCoin, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.btnUserInfo = btnUserInfo;
    this.imageSvipMarkIcon = imageSvipMarkIcon;
    this.imageUserIcon = imageUserIcon;
    this.imageUserVipIcon = imageUserVipIcon;
    this.imageVipMarkIcon = imageVipMarkIcon;
    this.layoutAboutus = layoutAboutus;
    this.layoutAdExchange = layoutAdExchange;
    this.layoutExchange = layoutExchange;
    this.layoutFeedback = layoutFeedback;
    this.layoutLogin = layoutLogin;
    this.layoutNologin = layoutNologin;
    this.layoutSetting = layoutSetting;
    this.layoutUserMsg = layoutUserMsg;
    this.layoutUserStatus = layoutUserStatus;
    this.layoutUserVipStatus = layoutUserVipStatus;
    this.mTopBar = mTopBar;
    this.textKCoin = textKCoin;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root element's layout_ attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when attachToParent is true; parent is still passed so
    // the root gets layout params that match it, and addView below then uses those params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, because this
      // line is the only null-sensitive use of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but rootView itself must be a
   * QMUIWindowInsetLayout or the cast on return throws ClassCastException after all 18 lookups
   * have passed.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_user_info;
      // findViewById searches rootView and its descendants, and assigning the result to ImageView
      // casts it, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      ImageView btnUserInfo = rootView.findViewById(id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.image_svip_mark_icon;
      ImageView imageSvipMarkIcon = rootView.findViewById(id);
      if (imageSvipMarkIcon == null) {
        break missingId;
      }

      id = R.id.image_user_icon;
      QMUIRadiusImageView imageUserIcon = rootView.findViewById(id);
      if (imageUserIcon == null) {
        break missingId;
      }

      id = R.id.image_user_vip_icon;
      ImageView imageUserVipIcon = rootView.findViewById(id);
      if (imageUserVipIcon == null) {
        break missingId;
      }

      id = R.id.image_vip_mark_icon;
      ImageView imageVipMarkIcon = rootView.findViewById(id);
      if (imageVipMarkIcon == null) {
        break missingId;
      }

      // layoutAboutus through layoutFeedback are four GridLayouts in a row, so their order in the
      // constructor call is not checked by type.
      id = R.id.layout_aboutus;
      GridLayout layoutAboutus = rootView.findViewById(id);
      if (layoutAboutus == null) {
        break missingId;
      }

      id = R.id.layout_ad_exchange;
      GridLayout layoutAdExchange = rootView.findViewById(id);
      if (layoutAdExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      GridLayout layoutExchange = rootView.findViewById(id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      GridLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_nologin;
      LinearLayout layoutNologin = rootView.findViewById(id);
      if (layoutNologin == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      GridLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_user_msg;
      GridLayout layoutUserMsg = rootView.findViewById(id);
      if (layoutUserMsg == null) {
        break missingId;
      }

      id = R.id.layout_user_status;
      GridLayout layoutUserStatus = rootView.findViewById(id);
      if (layoutUserStatus == null) {
        break missingId;
      }

      id = R.id.layout_user_vip_status;
      FrameLayout layoutUserVipStatus = rootView.findViewById(id);
      if (layoutUserVipStatus == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_k_coin;
      TextView textKCoin = rootView.findViewById(id);
      if (textKCoin == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; arguments must keep the constructor's
      // parameter order, since neighbours of the same type, such as the GridLayouts or the two
      // LinearLayouts, would compile if swapped.
      return new FragmentUserBinding((QMUIWindowInsetLayout) rootView, btnUserInfo,
          imageSvipMarkIcon, imageUserIcon, imageUserVipIcon, imageVipMarkIcon, layoutAboutus,
          layoutAdExchange, layoutExchange, layoutFeedback, layoutLogin, layoutNologin,
          layoutSetting, layoutUserMsg, layoutUserStatus, layoutUserVipStatus, mTopBar, textKCoin,
          textUserName);
    }
    // getResourceName turns the int into a full name of the form package:id/entry; if only
    // layout_login is absent, the message ends with id/layout_login, while several absent views
    // report only the earliest in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
