/*
 * Wraps the fragment_game_acc layout and keeps a final, typed reference to its root and to each of
 * its 21 id-tagged views, so callers reach them without repeated lookups. Control enters through
 * either inflate overload, which builds the view tree and passes it to bind, or through bind
 * directly on a tree that already exists. bind looks up every id in a fixed order. It either
 * constructs the holder with all views present or throws on the first id it cannot find, so a
 * holder never carries a null view.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.game.kkacc.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances are immutable: every field is final and set once in the private constructor, and only
 * bind calls that constructor, so a holder stays tied to the one tree it was built from.
 */
public final class FragmentGameAccBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as the window-inset layout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final TextView accMode;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnCloseNodelist;

  @NonNull
  public final QMUIRoundButton btnNodeType;

  @NonNull
  public final QMUIRoundButton btnOperatorType;

  @NonNull
  public final QMUIButton btnStartGame;

  @NonNull
  public final QMUIButton btnStop;

  @NonNull
  public final ImageView imageNodeMark;

  @NonNull
  public final QMUIRadiusImageView imgAccIcon;

  @NonNull
  public final LinearLayout layoutAccStatus;

  @NonNull
  public final LinearLayout layoutAccTime;

  @NonNull
  public final LinearLayout layoutNodelist;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final LinearLayout nodelLoading;

  @NonNull
  public final RecyclerView nodelistrecyclerView;

  @NonNull
  public final TextView textAccDes;

  @NonNull
  public final TextView textAccTime;

  @NonNull
  public final TextView textDelay;

  @NonNull
  public final TextView textEfficiency;

  @NonNull
  public final TextView textNodeName;

  private FragmentGameAccBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull TextView accMode, @NonNull LottieAnimationView animationView,
      @NonNull ImageButton btnCloseNodelist, @NonNull QMUIRoundButton btnNodeType,
      @NonNull QMUIRoundButton btnOperatorType, @NonNull QMUIButton btnStartGame,
      @NonNull QMUIButton btnStop, @NonNull ImageView imageNodeMark,
      @NonNull QMUIRadiusImageView imgAccIcon, @NonNull LinearLayout layoutAccStatus,
      @NonNull LinearLayout layoutAccTime, @NonNull LinearLayout layoutNodelist,
      @NonNull ProgressBar loadingProgress, @NonNull QMUITopBarLayout mTopBar,
      @NonNull LinearLayout nodelLoading, @NonNull RecyclerView nodelistrecyclerView,
      @NonNull TextView textAccDes, @NonNull TextView textAccTime, @NonNull TextView textDelay,
      @NonNull TextView textEfficiency, @NonNull TextView textNodeName) {
    this.rootView = rootView;
    this.accMode = accMode;
    this.animationView = animationView;
    this.btnCloseNodelist = btnCloseNodelist;
    this.btnNodeType = btnNodeType;
    this.btnOperatorType = btnOperatorType;
    this.btnStartGame = btnStartGame;
    this.btnStop = btnStop;
    this.imageNodeMark = imageNodeMark;
    this.imgAccIcon = imgAccIcon;
    this.layoutAccStatus = layoutAccStatus;
    this.layoutAccTime = layoutAccTime;
    this.layoutNodelist = layoutNodelist;
    this.loadingProgress = loadingProgress;
    this.mTopBar = mTopBar;
    this.nodelLoading = nodelLoading;
    this.nodelistrecyclerView = nodelistrecyclerView;
    this.textAccDes = textAccDes;
    this.textAccTime = textAccTime;
    this.textDelay = textDelay;
    this.textEfficiency = textEfficiency;
    this.textNodeName = textNodeName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentGameAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentGameAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return the parent rather than the layout's own root, which is what bind needs; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_game_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the looked-up ids makes bind throw here, so the failure shows at
    // inflation rather than at first use of a view.
    return bind(root);
  }

  /**
   * rootView must itself be a QMUIWindowInsetLayout, or the cast at construction throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentGameAccBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check either breaks out of this labelled block or falls through to the next, so the
    // return is reached only when all 21 lookups succeed; any break jumps to the error path below.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the failed view;
      // e.g. if acc_mode and animationView resolve but btn_close_nodelist does not, id is left as
      // R.id.btn_close_nodelist and the remaining checks never run.
      id = R.id.acc_mode;
      // findViewById matches the root itself or any descendant, so views nested at any depth are
      // found.
      TextView accMode = rootView.findViewById(id);
      if (accMode == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_close_nodelist;
      ImageButton btnCloseNodelist = rootView.findViewById(id);
      if (btnCloseNodelist == null) {
        break missingId;
      }

      id = R.id.btn_node_type;
      QMUIRoundButton btnNodeType = rootView.findViewById(id);
      if (btnNodeType == null) {
        break missingId;
      }

      id = R.id.btn_operator_type;
      QMUIRoundButton btnOperatorType = rootView.findViewById(id);
      if (btnOperatorType == null) {
        break missingId;
      }

      id = R.id.btn_start_game;
      QMUIButton btnStartGame = rootView.findViewById(id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      QMUIButton btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.image_node_mark;
      ImageView imageNodeMark = rootView.findViewById(id);
      if (imageNodeMark == null) {
        break missingId;
      }

      id = R.id.img_acc_icon;
      QMUIRadiusImageView imgAccIcon = rootView.findViewById(id);
      if (imgAccIcon == null) {
        break missingId;
      }

      id = R.id.layout_acc_status;
      LinearLayout layoutAccStatus = rootView.findViewById(id);
      if (layoutAccStatus == null) {
        break missingId;
      }

      id = R.id.layout_acc_time;
      LinearLayout layoutAccTime = rootView.findViewById(id);
      if (layoutAccTime == null) {
        break missingId;
      }

      id = R.id.layout_nodelist;
      LinearLayout layoutNodelist = rootView.findViewById(id);
      if (layoutNodelist == null) {
        break missingId;
      }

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

      id = R.id.nodelLoading;
      LinearLayout nodelLoading = rootView.findViewById(id);
      if (nodelLoading == null) {
        break missingId;
      }

      id = R.id.nodelistrecyclerView;
      RecyclerView nodelistrecyclerView = rootView.findViewById(id);
      if (nodelistrecyclerView == null) {
        break missingId;
      }

      id = R.id.text_acc_des;
      TextView textAccDes = rootView.findViewById(id);
      if (textAccDes == null) {
        break missingId;
      }

      id = R.id.text_acc_time;
      TextView textAccTime = rootView.findViewById(id);
      if (textAccTime == null) {
        break missingId;
      }

      id = R.id.text_delay;
      TextView textDelay = rootView.findViewById(id);
      if (textDelay == null) {
        break missingId;
      }

      id = R.id.text_efficiency;
      TextView textEfficiency = rootView.findViewById(id);
      if (textEfficiency == null) {
        break missingId;
      }

      id = R.id.text_node_name;
      TextView textNodeName = rootView.findViewById(id);
      if (textNodeName == null) {
        break missingId;
      }

      // Reached only with every reference non-null, which is what lets all fields be marked
      // @NonNull.
      return new FragmentGameAccBinding((QMUIWindowInsetLayout) rootView, accMode, animationView,
          btnCloseNodelist, btnNodeType, btnOperatorType, btnStartGame, btnStop, imageNodeMark,
          imgAccIcon, layoutAccStatus, layoutAccTime, layoutNodelist, loadingProgress, mTopBar,
          nodelLoading, nodelistrecyclerView, textAccDes, textAccTime, textDelay, textEfficiency,
          textNodeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null spares callers a null check and stops binding at the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
