/*
 * Wraps the fragment_user_about_us view tree, whose root is a QMUIWindowInsetLayout, and exposes
 * thirteen child views as typed fields. These are four image buttons, four GridLayouts, a top bar
 * and four text views. Both inflate overloads end in bind. bind resolves the thirteen IDs in a
 * fixed order: buttons, then grid layouts, then the top bar, then the texts. It returns a complete
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentUserAboutUsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageButton btnAboutJumpQq;

  @NonNull
  public final ImageButton btnCopyMail;

  @NonNull
  public final ImageButton btnJumpUrl;

  @NonNull
  public final ImageButton btnWechat;

  @NonNull
  public final GridLayout layoutCopyEmail;

  @NonNull
  public final GridLayout layoutCopyWechat;

  @NonNull
  public final GridLayout layoutJumpWebsite;

  @NonNull
  public final GridLayout layoutQqJump;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final TextView textAboutUsPrivacyAgreement;

  @NonNull
  public final TextView textAboutUsServiceAgreement;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVersionBottom;

  /**
   * Reached only from bind, which has already checked all thirteen views for null, so each public
   * field is non-null for the life of the instance.
   */
  private FragmentUserAboutUsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageButton btnAboutJumpQq, @NonNull ImageButton btnCopyMail,
      @NonNull ImageButton btnJumpUrl, @NonNull ImageButton btnWechat,
      @NonNull GridLayout layoutCopyEmail, @NonNull GridLayout layoutCopyWechat,
      @NonNull GridLayout layoutJumpWebsite, @NonNull GridLayout layoutQqJump,
      @NonNull QMUITopBarLayout mTopBar, @NonNull TextView textAboutUsPrivacyAgreement,
      @NonNull TextView textAboutUsServiceAgreement, @NonNull TextView textVersion,
      @NonNull TextView textVersionBottom) {
    // The constructor only copies references; the views stay owned by the inflated tree under
    // rootView.
    this.rootView = rootView;
    this.btnAboutJumpQq = btnAboutJumpQq;
    this.btnCopyMail = btnCopyMail;
    this.btnJumpUrl = btnJumpUrl;
    this.btnWechat = btnWechat;
    this.layoutCopyEmail = layoutCopyEmail;
    this.layoutCopyWechat = layoutCopyWechat;
    this.layoutJumpWebsite = layoutJumpWebsite;
    this.layoutQqJump = layoutQqJump;
    this.mTopBar = mTopBar;
    this.textAboutUsPrivacyAgreement = textAboutUsPrivacyAgreement;
    this.textAboutUsServiceAgreement = textAboutUsServiceAgreement;
    this.textVersion = textVersion;
    this.textVersionBottom = textVersionBottom;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for putting getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params of the parent's type, while false keeps the
    // inflater from attaching it. The addView below does that, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any of the thirteen checks jumps past the return to the throw with id still
    // set. For example, if both btn_wechat and text_version are absent, only btn_wechat is
    // reported, because it comes fourth and the search stops there.
    missingId: {
      id = R.id.btn_about_jump_qq;
      ImageButton btnAboutJumpQq = rootView.findViewById(id);
      if (btnAboutJumpQq == null) {
        break missingId;
      }

      id = R.id.btn_copy_mail;
      ImageButton btnCopyMail = rootView.findViewById(id);
      if (btnCopyMail == null) {
        break missingId;
      }

      id = R.id.btn_jump_url;
      ImageButton btnJumpUrl = rootView.findViewById(id);
      if (btnJumpUrl == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ImageButton btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.layout_copy_email;
      // Each lookup also casts to the declared type, so a view under layout_copy_email that is not
      // a GridLayout raises ClassCastException rather than the missing-view error.
      GridLayout layoutCopyEmail = rootView.findViewById(id);
      if (layoutCopyEmail == null) {
        break missingId;
      }

      id = R.id.layout_copy_wechat;
      GridLayout layoutCopyWechat = rootView.findViewById(id);
      if (layoutCopyWechat == null) {
        break missingId;
      }

      id = R.id.layout_jump_website;
      GridLayout layoutJumpWebsite = rootView.findViewById(id);
      if (layoutJumpWebsite == null) {
        break missingId;
      }

      id = R.id.layout_qq_jump;
      GridLayout layoutQqJump = rootView.findViewById(id);
      if (layoutQqJump == null) {
        break missingId;
      }

      // The same m_TopBar ID is resolved inside this root only, since findViewById searches just
      // this view and its descendants.
      id = R.id.m_TopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_about_us_privacy_agreement;
      TextView textAboutUsPrivacyAgreement = rootView.findViewById(id);
      if (textAboutUsPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.text_about_us_service_agreement;
      TextView textAboutUsServiceAgreement = rootView.findViewById(id);
      if (textAboutUsServiceAgreement == null) {
        break missingId;
      }

      // The two version texts use separate IDs, text_version and text_version_bottom, and both
      // must exist.
      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.text_version_bottom;
      TextView textVersionBottom = rootView.findViewById(id);
      if (textVersionBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // QMUIWindowInsetLayout fails here after all children were found.
      return new FragmentUserAboutUsBinding((QMUIWindowInsetLayout) rootView, btnAboutJumpQq,
          btnCopyMail, btnJumpUrl, btnWechat, layoutCopyEmail, layoutCopyWechat, layoutJumpWebsite,
          layoutQqJump, mTopBar, textAboutUsPrivacyAgreement, textAboutUsServiceAgreement,
          textVersion, textVersionBottom);
    }
    // getResourceName converts the integer ID into its full resource name for the message; it runs
    // only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
