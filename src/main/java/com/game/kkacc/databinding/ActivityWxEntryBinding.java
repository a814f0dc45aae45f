/*
 * Binds a ProgressBar and a top bar from the activity_wx_entry layout and exposes the
 * QMUIWindowInsetLayout root under a second field, onkeyLayout. Either inflate overload ends in
 * bind, which looks up the two children and reuses the root for the third field.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityWxEntryBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  /**
   * Refers to the same object as getRoot(); it is set from the root in bind rather than found by a
   * child lookup.
   */
  @NonNull
  public final QMUIWindowInsetLayout onkeyLayout;

  private ActivityWxEntryBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull QMUITopBarLayout mTopBar,
      @NonNull QMUIWindowInsetLayout onkeyLayout) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.mTopBar = mTopBar;
    this.onkeyLayout = onkeyLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // Taken from rootView without findViewById, so it can never be the missing view reported
      // below; only loading_progress and mTopBar can trigger the exception.
      QMUIWindowInsetLayout onkeyLayout = (QMUIWindowInsetLayout) rootView;

      return new ActivityWxEntryBinding((QMUIWindowInsetLayout) rootView, loadingProgress, mTopBar,
          onkeyLayout);
    }
    // Reached only by break, with id equal to R.id.loading_progress or R.id.mTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
