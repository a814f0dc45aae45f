/*
 * Holds typed references for the fragment_game_acc_userinfo layout: ten public view fields, nine
 * found by id lookup and one that is the root itself. The inflate overloads build the tree and
 * pass it to bind. bind checks each id in order, throws on the first one missing, and otherwise
 * builds the immutable holder.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.SimpleMarqueeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentGameAccUserinfoBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so that view must be a ConstraintLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAccFmPayVip;

  @NonNull
  public final ImageView imageAccFmSvipMarkIcon;

  @NonNull
  public final QMUIRadiusImageView imageAccFmUserIcon;

  @NonNull
  public final ImageView imageAccFmVipMarkIcon;

  @NonNull
  public final ImageView imageAccMsgJump;

  @NonNull
  public final ConstraintLayout layoutAccFmUserMsg;

  /**
   * Refers to the same object as rootView, not a separate child, so anything done through either
   * field acts on the same view.
   */
  @NonNull
  public final ConstraintLayout layoutAccFmUserinfoPanel;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeViewAccFm;

  @NonNull
  public final TextView textAccFmUserName;

  @NonNull
  public final TextView textAccFmVipTime;

  private FragmentGameAccUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAccFmPayVip, @NonNull ImageView imageAccFmSvipMarkIcon,
      @NonNull QMUIRadiusImageView imageAccFmUserIcon, @NonNull ImageView imageAccFmVipMarkIcon,
      @NonNull ImageView imageAccMsgJump, @NonNull ConstraintLayout layoutAccFmUserMsg,
      @NonNull ConstraintLayout layoutAccFmUserinfoPanel,
      @NonNull SimpleMarqueeView simpleMarqueeViewAccFm, @NonNull TextView textAccFmUserName,
      @NonNull TextView textAccFmVipTime) {
    this.rootView = rootView;
    this.btnAccFmPayVip = btnAccFmPayVip;
    this.imageAccFmSvipMarkIcon = imageAccFmSvipMarkIcon;
    this.imageAccFmUserIcon = imageAccFmUserIcon;
    this.imageAccFmVipMarkIcon = imageAccFmVipMarkIcon;
    this.imageAccMsgJump = imageAccMsgJump;
    this.layoutAccFmUserMsg = layoutAccFmUserMsg;
    this.layoutAccFmUserinfoPanel = layoutAccFmUserinfoPanel;
    this.simpleMarqueeViewAccFm = simpleMarqueeViewAccFm;
    this.textAccFmUserName = textAccFmUserName;
    this.textAccFmVipTime = textAccFmVipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameAccUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameAccUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_game_acc_userinfo, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameAccUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Leaving this block early means some required view was not found; falling out of its end
    // cannot happen because the block ends in a return.
    missingId: {
      // Set before the lookup so a failed check leaves id pointing at the view that was missing.
      id = R.id.btn_acc_fm_pay_vip;
      QMUIRoundButton btnAccFmPayVip = rootView.findViewById(id);
      if (btnAccFmPayVip == null) {
        break missingId;
      }

      id = R.id.image_acc_fm_svip_mark_icon;
      ImageView imageAccFmSvipMarkIcon = rootView.findViewById(id);
      if (imageAccFmSvipMarkIcon == null) {
        break missingId;
      }

      id = R.id.image_acc_fm_user_icon;
      QMUIRadiusImageView imageAccFmUserIcon = rootView.findViewById(id);
      if (imageAccFmUserIcon == null) {
        break missingId;
      }

      id = R.id.image_acc_fm_vip_mark_icon;
      ImageView imageAccFmVipMarkIcon = rootView.findViewById(id);
      if (imageAccFmVipMarkIcon == null) {
        break missingId;
      }

      id = R.id.image_acc_msg_jump;
      ImageView imageAccMsgJump = rootView.findViewById(id);
      if (imageAccMsgJump == null) {
        break missingId;
      }

      id = R.id.layout_acc_fm_user_msg;
      ConstraintLayout layoutAccFmUserMsg = rootView.findViewById(id);
      if (layoutAccFmUserMsg == null) {
        break missingId;
      }

      // No lookup and no null check: the panel is the root that bind already holds. id is not
      // updated here because this step cannot break out of the block.
      ConstraintLayout layoutAccFmUserinfoPanel = (ConstraintLayout) rootView;

      id = R.id.simple_marquee_view_acc_fm;
      SimpleMarqueeView simpleMarqueeViewAccFm = rootView.findViewById(id);
      if (simpleMarqueeViewAccFm == null) {
        break missingId;
      }

      id = R.id.text_acc_fm_user_name;
      TextView textAccFmUserName = rootView.findViewById(id);
      if (textAccFmUserName == null) {
        break missingId;
      }

      id = R.id.text_acc_fm_vip_time;
      TextView textAccFmVipTime = rootView.findViewById(id);
      if (textAccFmVipTime == null) {
        break missingId;
      }

      // Only reached once all nine lookups have returned non-null views.
      return new FragmentGameAccUserinfoBinding((ConstraintLayout) rootView, btnAccFmPayVip,
          imageAccFmSvipMarkIcon, imageAccFmUserIcon, imageAccFmVipMarkIcon, imageAccMsgJump,
          layoutAccFmUserMsg, layoutAccFmUserinfoPanel, simpleMarqueeViewAccFm, textAccFmUserName,
          textAccFmVipTime);
    }
    // Converts the id left by the failing check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
