/*
 * Inflates the fragment_user_agreement layout, or wraps an existing view tree, and holds typed
 * references to its top bar and web_layout container. Both inflate overloads end in bind. bind
 * looks up each view below the given root, casts the root to QMUIWindowInsetLayout and stores all
 * three in final fields, so the references are fixed once the object exists. If a view is absent
 * from the layout, bind throws rather than returning a binding with a null field.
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

public final class FragmentUserAgreementBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final LinearLayout webLayout;

  private FragmentUserAgreementBinding(@NonNull QMUIWindowInsetLayout rootView,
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
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is done by the check below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgreementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      return new FragmentUserAgreementBinding((QMUIWindowInsetLayout) rootView, mTopBar, webLayout);
    }
    // Reached only through a break; if both views are absent, the message names m_top_bar because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
