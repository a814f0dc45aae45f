/*
 * Gives typed access to the cancel-account layout: its inset-layout root, a warning image, the top
 * bar and an agreement text view. inflate builds the tree and delegates to bind. bind looks up the
 * three children by ID and throws, naming the first missing one, before any binding is created.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * @noinspection ALL
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
  private final QMUIWindowInsetLayout rootView;

  public final ImageView imgCancelWarn;

  public final QMUITopBarLayout mTopBar;

  public final TextView textCancelAgreement;

  private ActivityCancelAccountBinding(QMUIWindowInsetLayout rootView, ImageView imgCancelWarn,
      QMUITopBarLayout mTopBar, TextView textCancelAgreement) {
    this.rootView = rootView;
    this.imgCancelWarn = imgCancelWarn;
    this.mTopBar = mTopBar;
    this.textCancelAgreement = textCancelAgreement;
  }

  @Override
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  public static ActivityCancelAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the layout's own root is always what gets bound. Attaching
   * happens separately only when requested, and then parent must be non-null.
   */
  public static ActivityCancelAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCancelAccountBinding bind(View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Checks run in order img_cancel_warn, m_top_bar, text_cancel_agreement. After a break, id
    // names the view that was not found.
    missingId: {
      id = R.id.img_cancel_warn;
      ImageView imgCancelWarn = rootView.findViewById(id);
      if (imgCancelWarn == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_cancel_agreement;
      TextView textCancelAgreement = rootView.findViewById(id);
      if (textCancelAgreement == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root class surfaces
      // as ClassCastException here.
      return new ActivityCancelAccountBinding((QMUIWindowInsetLayout) rootView, imgCancelWarn,
          mTopBar, textCancelAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
