/*
 * Wraps the fragment_exchange_code_web layout, under a QMUIWindowInsetLayout root, in a holder of
 * its top bar and a LinearLayout container. inflate builds the tree and passes its root to bind,
 * which requires both IDs, checks mTopBar before web_layout, and throws a NullPointerException
 * naming the first one absent.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentExchangeCodeWebBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final LinearLayout webLayout;

  private FragmentExchangeCodeWebBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUITopBarLayout mTopBar, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeCodeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCodeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams are taken from parent when one is given, but the view is added only by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_code_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCodeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // Both lookups passed; the cast fails with ClassCastException if the layout root is not a
      // QMUIWindowInsetLayout.
      return new FragmentExchangeCodeWebBinding((QMUIWindowInsetLayout) rootView, mTopBar,
          webLayout);
    }
    // id still holds the ID of the failed lookup: if only web_layout is absent, mTopBar passed and
    // the message names web_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
