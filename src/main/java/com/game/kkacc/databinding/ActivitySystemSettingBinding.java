/*
 * Binds two ConstraintLayout views and a QMUITopBarLayout from the activity_system_setting layout,
 * whose root is a QMUIWindowInsetLayout. Control flows from either inflate overload into bind,
 * which looks up the three children in a fixed order. It builds the instance only when none is
 * null; otherwise it raises a NullPointerException naming the missing id.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAuthorityManagement;

  @NonNull
  public final ConstraintLayout layoutCancelAccount;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  private ActivitySystemSettingBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout layoutAuthorityManagement,
      @NonNull ConstraintLayout layoutCancelAccount, @NonNull QMUITopBarLayout mTopBar) {
    this.rootView = rootView;
    this.layoutAuthorityManagement = layoutAuthorityManagement;
    this.layoutCancelAccount = layoutCancelAccount;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent, while the call still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_authority_management;
      ConstraintLayout layoutAuthorityManagement = rootView.findViewById(id);
      if (layoutAuthorityManagement == null) {
        break missingId;
      }

      id = R.id.layout_cancel_account;
      ConstraintLayout layoutCancelAccount = rootView.findViewById(id);
      if (layoutCancelAccount == null) {
        break missingId;
      }

      // The same R.id.mTopBar value is also looked up by other bindings in this package. Each
      // search runs only inside its own root, so the lookups don't interfere.
      id = R.id.mTopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException only when no view is missing.
      return new ActivitySystemSettingBinding((QMUIWindowInsetLayout) rootView,
          layoutAuthorityManagement, layoutCancelAccount, mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
