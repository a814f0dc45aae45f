/*
 * Wraps the fragment_onekey_login view tree and exposes a progress bar, a top bar and the root
 * layout itself as typed fields. Both inflate overloads end in bind. bind checks the two child IDs
 * in order and throws with the first missing one's name. The onkeyLayout field is never looked up:
 * it is the root view, so it always holds the same object that getRoot returns.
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

public final class FragmentOnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final QMUIWindowInsetLayout onkeyLayout;

  /**
   * Private; bind supplies the root twice, once as rootView and once as onkeyLayout.
   */
  private FragmentOnekeyLoginBinding(@NonNull QMUIWindowInsetLayout rootView,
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
  public static FragmentOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and so needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnekeyLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below while id still names that view; if
    // loading_progress is absent, m_TopBar is never checked.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.m_TopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // No lookup is needed for this field because it is the root; the cast fails if the root is
      // not a QMUIWindowInsetLayout.
      QMUIWindowInsetLayout onkeyLayout = (QMUIWindowInsetLayout) rootView;

      return new FragmentOnekeyLoginBinding((QMUIWindowInsetLayout) rootView, loadingProgress,
          mTopBar, onkeyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
