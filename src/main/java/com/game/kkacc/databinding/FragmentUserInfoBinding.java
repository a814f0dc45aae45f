/*
 * Binds the fragment_user_info layout to typed fields: the inflate overloads inflate it and call
 * bind, and bind looks up seven views under the root. It then creates the binding with the root
 * cast to QMUIWindowInsetLayout. A missing view stops bind with an exception that names its ID.
 * The fields are final, so a new tree needs a new binding.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.ActionEditText;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which keeps the QMUIWindowInsetLayout type for callers.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIButton btnLogout;

  @NonNull
  public final ImageView imageUserNicknameBtn;

  @NonNull
  public final QMUIRadiusImageView imageUserinfoIcon;

  @NonNull
  public final ConstraintLayout layoutUserIcon;

  @NonNull
  public final ConstraintLayout layoutUserNickname;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final ActionEditText textUserinfoNickName;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private FragmentUserInfoBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIButton btnLogout, @NonNull ImageView imageUserNicknameBtn,
      @NonNull QMUIRadiusImageView imageUserinfoIcon, @NonNull ConstraintLayout layoutUserIcon,
      @NonNull ConstraintLayout layoutUserNickname, @NonNull QMUITopBarLayout mTopBar,
      @NonNull ActionEditText textUserinfoNickName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imageUserNicknameBtn = imageUserNicknameBtn;
    this.imageUserinfoIcon = imageUserinfoIcon;
    this.layoutUserIcon = layoutUserIcon;
    this.layoutUserNickname = layoutUserNickname;
    this.mTopBar = mTopBar;
    this.textUserinfoNickName = textUserinfoNickName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and ignores the root's layout_ attributes, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree the caller inflated, provided its root is a QMUIWindowInsetLayout;
   * otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_logout;
      // Assigning the result casts it to QMUIButton, so a view with this ID but another class
      // throws ClassCastException rather than breaking out.
      QMUIButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.image_user_nickname_btn;
      ImageView imageUserNicknameBtn = rootView.findViewById(id);
      if (imageUserNicknameBtn == null) {
        break missingId;
      }

      id = R.id.image_userinfo_icon;
      QMUIRadiusImageView imageUserinfoIcon = rootView.findViewById(id);
      if (imageUserinfoIcon == null) {
        break missingId;
      }

      // layoutUserIcon and layoutUserNickname are both ConstraintLayout, so an ID swap between
      // them would compile and bind the wrong view.
      id = R.id.layout_user_icon;
      ConstraintLayout layoutUserIcon = rootView.findViewById(id);
      if (layoutUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_user_nickname;
      ConstraintLayout layoutUserNickname = rootView.findViewById(id);
      if (layoutUserNickname == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_userinfo_nick_name;
      ActionEditText textUserinfoNickName = rootView.findViewById(id);
      if (textUserinfoNickName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentUserInfoBinding((QMUIWindowInsetLayout) rootView, btnLogout,
          imageUserNicknameBtn, imageUserinfoIcon, layoutUserIcon, layoutUserNickname, mTopBar,
          textUserinfoNickName);
    }
    // getResourceName gives the full form package:id/entry, so with btn_logout and m_top_bar both
    // absent the message names btn_logout, the one looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
