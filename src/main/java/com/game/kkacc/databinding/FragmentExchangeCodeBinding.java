/*
 * Wraps the fragment_exchange_code layout in a holder of four typed views: a round button, an
 * EditText, an ImageView and a top bar, all under a QMUIWindowInsetLayout root. inflate builds the
 * tree and defers to bind, which finds each required ID in turn and throws a NullPointerException
 * naming the first one missing, so a returned holder has no null fields.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentExchangeCodeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIRoundButton btnExchangeCode;

  @NonNull
  public final EditText editExchangeCode;

  @NonNull
  public final ImageView imageCoupons;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  private FragmentExchangeCodeBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIRoundButton btnExchangeCode, @NonNull EditText editExchangeCode,
      @NonNull ImageView imageCoupons, @NonNull QMUITopBarLayout mTopBar) {
    this.rootView = rootView;
    this.btnExchangeCode = btnExchangeCode;
    this.editExchangeCode = editExchangeCode;
    this.imageCoupons = imageCoupons;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the view is added at most once, by the addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found; btn_exchange_code is checked first and mTopBar last.
    missingId: {
      id = R.id.btn_exchange_code;
      QMUIRoundButton btnExchangeCode = rootView.findViewById(id);
      if (btnExchangeCode == null) {
        break missingId;
      }

      id = R.id.edit_exchange_code;
      EditText editExchangeCode = rootView.findViewById(id);
      if (editExchangeCode == null) {
        break missingId;
      }

      id = R.id.image_coupons;
      ImageView imageCoupons = rootView.findViewById(id);
      if (imageCoupons == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout for this cast to succeed.
      return new FragmentExchangeCodeBinding((QMUIWindowInsetLayout) rootView, btnExchangeCode,
          editExchangeCode, imageCoupons, mTopBar);
    }
    // getResourceName maps the int ID to a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
