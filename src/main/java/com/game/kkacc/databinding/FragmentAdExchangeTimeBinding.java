/*
 * Wraps the fragment_ad_exchange_time layout in a holder of eighteen typed view references under a
 * QMUIWindowInsetLayout root. Both inflate overloads build the tree from that layout and pass its
 * root to bind, which also works on a tree built elsewhere. bind checks each required ID in a
 * fixed order and only then calls the private constructor. A missing ID stops binding with a
 * NullPointerException that names it, so any holder returned has every field set, and callers read
 * views through the public final fields and the root through getRoot.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.skydoves.progressview.ProgressView;

/**
 * Instances come only from bind, since the constructor is private; the holder only holds
 * references, and nothing here removes or releases the views.
 */
public final class FragmentAdExchangeTimeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView adTaskListRecyclerView;

  @NonNull
  public final ProgressView barFmAdTaskProgress;

  @NonNull
  public final QMUIAlphaImageButton btnPlayVideo;

  @NonNull
  public final ImageView imageFmAdExchangeImg;

  @NonNull
  public final ImageView imageFmAdExchangeImg2;

  @NonNull
  public final ConstraintLayout layoutFmtAdExchangeLayout1;

  @NonNull
  public final ConstraintLayout layoutFmtAdExchangeLayout2;

  @NonNull
  public final LinearLayoutCompat layoutFmtAdJumpPay;

  @NonNull
  public final LinearLayoutCompat layoutFmtAdRules;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  /**
   * textFmAdExchangeDes3 and textFmtAdExchangeDes3 come from different IDs,
   * text_fm_ad_exchange_des3 and text_fmt_ad_exchange_des3, and are separate views; only the Fm or
   * Fmt part tells them apart.
   */
  @NonNull
  public final TextView textFmAdExchangeDes3;

  @NonNull
  public final TextView textFmAdExchangeDes4;

  @NonNull
  public final TextView textFmtAdExchangeDes;

  @NonNull
  public final TextView textFmtAdExchangeDes2;

  @NonNull
  public final TextView textFmtAdExchangeDes3;

  @NonNull
  public final TextView textFmtAdExchangeTime;

  @NonNull
  public final TextView textFmtAdKcoin;

  @NonNull
  public final TextView textFmtAdProgressDes;

  /**
   * Takes the root and the eighteen views in the order bind found them; it does no checks of its
   * own, so bind is what guarantees non-null arguments.
   */
  private FragmentAdExchangeTimeBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView adTaskListRecyclerView, @NonNull ProgressView barFmAdTaskProgress,
      @NonNull QMUIAlphaImageButton btnPlayVideo, @NonNull ImageView imageFmAdExchangeImg,
      @NonNull ImageView imageFmAdExchangeImg2,
      @NonNull ConstraintLayout layoutFmtAdExchangeLayout1,
      @NonNull ConstraintLayout layoutFmtAdExchangeLayout2,
      @NonNull LinearLayoutCompat layoutFmtAdJumpPay,
      @NonNull LinearLayoutCompat layoutFmtAdRules, @NonNull QMUITopBarLayout mTopBar,
      @NonNull TextView textFmAdExchangeDes3, @NonNull TextView textFmAdExchangeDes4,
      @NonNull TextView textFmtAdExchangeDes, @NonNull TextView textFmtAdExchangeDes2,
      @NonNull TextView textFmtAdExchangeDes3, @NonNull TextView textFmtAdExchangeTime,
      @NonNull TextView textFmtAdKcoin, @NonNull TextView textFmtAdProgressDes) {
    this.rootView = rootView;
    this.adTaskListRecyclerView = adTaskListRecyclerView;
    this.barFmAdTaskProgress = barFmAdTaskProgress;
    this.btnPlayVideo = btnPlayVideo;
    this.imageFmAdExchangeImg = imageFmAdExchangeImg;
    this.imageFmAdExchangeImg2 = imageFmAdExchangeImg2;
    this.layoutFmtAdExchangeLayout1 = layoutFmtAdExchangeLayout1;
    this.layoutFmtAdExchangeLayout2 = layoutFmtAdExchangeLayout2;
    this.layoutFmtAdJumpPay = layoutFmtAdJumpPay;
    this.layoutFmtAdRules = layoutFmtAdRules;
    this.mTopBar = mTopBar;
    this.textFmAdExchangeDes3 = textFmAdExchangeDes3;
    this.textFmAdExchangeDes4 = textFmAdExchangeDes4;
    this.textFmtAdExchangeDes = textFmtAdExchangeDes;
    this.textFmtAdExchangeDes2 = textFmtAdExchangeDes2;
    this.textFmtAdExchangeDes3 = textFmtAdExchangeDes3;
    this.textFmtAdExchangeTime = textFmtAdExchangeTime;
    this.textFmtAdKcoin = textFmtAdKcoin;
    this.textFmtAdProgressDes = textFmtAdProgressDes;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdExchangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container; the root's layout_ attributes get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdExchangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent without
    // adding the view. The add happens next, and only when asked, so a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_ad_exchange_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAdExchangeTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before calling findViewById, so a break carries the failing
    // ID out of the labeled block. The order of steps decides which ID is reported when several
    // are absent: if both btn_play_video and mTopBar are missing, the message names
    // btn_play_video, the earlier one.
    missingId: {
      id = R.id.ad_task_list_recycler_view;
      // findViewById searches the root and all its descendants, so a view can be nested at any
      // depth; if an ID appears more than once, only one match is bound.
      RecyclerView adTaskListRecyclerView = rootView.findViewById(id);
      if (adTaskListRecyclerView == null) {
        break missingId;
      }

      id = R.id.bar_fm_ad_task_progress;
      ProgressView barFmAdTaskProgress = rootView.findViewById(id);
      if (barFmAdTaskProgress == null) {
        break missingId;
      }

      id = R.id.btn_play_video;
      QMUIAlphaImageButton btnPlayVideo = rootView.findViewById(id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.image_fm_ad_exchange_img;
      ImageView imageFmAdExchangeImg = rootView.findViewById(id);
      if (imageFmAdExchangeImg == null) {
        break missingId;
      }

      id = R.id.image_fm_ad_exchange_img2;
      ImageView imageFmAdExchangeImg2 = rootView.findViewById(id);
      if (imageFmAdExchangeImg2 == null) {
        break missingId;
      }

      id = R.id.layout_fmt_ad_exchange_layout1;
      ConstraintLayout layoutFmtAdExchangeLayout1 = rootView.findViewById(id);
      if (layoutFmtAdExchangeLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_fmt_ad_exchange_layout2;
      ConstraintLayout layoutFmtAdExchangeLayout2 = rootView.findViewById(id);
      if (layoutFmtAdExchangeLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_fmt_ad_jump_pay;
      LinearLayoutCompat layoutFmtAdJumpPay = rootView.findViewById(id);
      if (layoutFmtAdJumpPay == null) {
        break missingId;
      }

      id = R.id.layout_fmt_ad_rules;
      LinearLayoutCompat layoutFmtAdRules = rootView.findViewById(id);
      if (layoutFmtAdRules == null) {
        break missingId;
      }

      // The exchange-code layouts also use the mTopBar ID, but the search stays within this
      // rootView, so only this layout's top bar is found.
      id = R.id.mTopBar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_fm_ad_exchange_des3;
      TextView textFmAdExchangeDes3 = rootView.findViewById(id);
      if (textFmAdExchangeDes3 == null) {
        break missingId;
      }

      id = R.id.text_fm_ad_exchange_des4;
      TextView textFmAdExchangeDes4 = rootView.findViewById(id);
      if (textFmAdExchangeDes4 == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_exchange_des;
      TextView textFmtAdExchangeDes = rootView.findViewById(id);
      if (textFmtAdExchangeDes == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_exchange_des2;
      TextView textFmtAdExchangeDes2 = rootView.findViewById(id);
      if (textFmtAdExchangeDes2 == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_exchange_des3;
      TextView textFmtAdExchangeDes3 = rootView.findViewById(id);
      if (textFmtAdExchangeDes3 == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_exchange_time;
      TextView textFmtAdExchangeTime = rootView.findViewById(id);
      if (textFmtAdExchangeTime == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_kcoin;
      TextView textFmtAdKcoin = rootView.findViewById(id);
      if (textFmtAdKcoin == null) {
        break missingId;
      }

      id = R.id.text_fmt_ad_progress_des;
      TextView textFmtAdProgressDes = rootView.findViewById(id);
      if (textFmtAdProgressDes == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a QMUIWindowInsetLayout and throws ClassCastException otherwise.
      return new FragmentAdExchangeTimeBinding((QMUIWindowInsetLayout) rootView,
          adTaskListRecyclerView, barFmAdTaskProgress, btnPlayVideo, imageFmAdExchangeImg,
          imageFmAdExchangeImg2, layoutFmtAdExchangeLayout1, layoutFmtAdExchangeLayout2,
          layoutFmtAdJumpPay, layoutFmtAdRules, mTopBar, textFmAdExchangeDes3,
          textFmAdExchangeDes4, textFmtAdExchangeDes, textFmtAdExchangeDes2,
          textFmtAdExchangeDes3, textFmtAdExchangeTime, textFmtAdKcoin, textFmtAdProgressDes);
    }
    // Runs only after a break. getResourceName gives the ID's package:type/entry name, and itself
    // throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
