/*
 * Binds the fragment_game_library layout. It looks up four views by id, including a tab segment
 * and a view pager, and keeps them with the root in final fields. It either returns a fully
 * populated holder or throws on the first missing id.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.MessageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class FragmentGameLibraryBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so that view must be a QMUIWindowInsetLayout.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final MessageButton fmGameLibraryMsg;

  @NonNull
  public final QMUITabSegment gameLibTabs;

  @NonNull
  public final QMUIViewPager mViewPager;

  @NonNull
  public final ImageView webApp;

  private FragmentGameLibraryBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull MessageButton fmGameLibraryMsg, @NonNull QMUITabSegment gameLibTabs,
      @NonNull QMUIViewPager mViewPager, @NonNull ImageView webApp) {
    this.rootView = rootView;
    this.fmGameLibraryMsg = fmGameLibraryMsg;
    this.gameLibTabs = gameLibTabs;
    this.mViewPager = mViewPager;
    this.webApp = webApp;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked, happens
    // next via addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_game_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any failed lookup breaks out with id holding that view's id, skipping the later checks.
    missingId: {
      // The id is stored before searching so the error path can report exactly which view was
      // absent.
      id = R.id.fm_game_library_msg;
      MessageButton fmGameLibraryMsg = rootView.findViewById(id);
      if (fmGameLibraryMsg == null) {
        break missingId;
      }

      id = R.id.gameLibTabs;
      QMUITabSegment gameLibTabs = rootView.findViewById(id);
      if (gameLibTabs == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      QMUIViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.web_app;
      ImageView webApp = rootView.findViewById(id);
      if (webApp == null) {
        break missingId;
      }

      // All four views are non-null here, which the @NonNull fields rely on.
      return new FragmentGameLibraryBinding((QMUIWindowInsetLayout) rootView, fmGameLibraryMsg,
          gameLibTabs, mViewPager, webApp);
    }
    // getResourceName gives the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
