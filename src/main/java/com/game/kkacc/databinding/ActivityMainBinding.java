/*
 * Holds typed references to the views of the activity_main layout so callers avoid repeated
 * findViewById lookups. Both inflate overloads end in bind, and a caller can also pass an existing
 * root straight to bind. bind checks every required child, and the private constructor only stores
 * what bind found.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final LinearLayout accPanel;

  @NonNull
  public final QMUIWindowInsetLayout mainLayout;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull LinearLayout accPanel, @NonNull QMUIWindowInsetLayout mainLayout,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.accPanel = accPanel;
    this.mainLayout = mainLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but false stops the
    // inflater from attaching. Attaching happens separately below, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acc_panel;
      LinearLayout accPanel = rootView.findViewById(id);
      if (accPanel == null) {
        break missingId;
      }

      // There is no lookup here: mainLayout is the root itself, cast to the root's type, so
      // mainLayout and getRoot() return the same object. A root of another type throws
      // ClassCastException rather than the missing-view error.
      QMUIWindowInsetLayout mainLayout = (QMUIWindowInsetLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((QMUIWindowInsetLayout) rootView, accPanel, mainLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
