/*
 * Wraps an inflated fragment_user_pay view tree and exposes sixteen of its child views as typed,
 * non-null fields: a pay button, an XRadioGroup with two radio buttons, a rounded image view,
 * several linear, frame and constraint layouts, a top bar and four text views. Callers get an
 * instance only through the inflate overloads or bind; inflate always ends in bind. bind looks up
 * each child by id in a fixed order and creates the binding only if all sixteen are found,
 * otherwise it throws with the name of the first id that was missing. Once built, the fields never
 * change.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.XRadioGroup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentUserPayBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a QMUIWindowInsetLayout, the class bind casts the root
     * to.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final QMUIRoundButton btnPay;

    /**
     * Typed as the app's own XRadioGroup, so the layout has to declare that class under
     * group_user_pay.
     */
    @NonNull
    public final XRadioGroup groupUserPay;

    @NonNull
    public final QMUIRadiusImageView imageUserPayUserIcon;

    @NonNull
    public final LinearLayout layoutClayout;

    @NonNull
    public final FrameLayout layoutFmVipType;

    @NonNull
    public final LinearLayout layoutPayArea;

    @NonNull
    public final ConstraintLayout layoutPayAreaBackground;

    @NonNull
    public final LinearLayout layoutPayBackgroundLayout;

    @NonNull
    public final LinearLayout layoutUserPayUserInfo;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final RadioButton radionBtnSvip;

    @NonNull
    public final RadioButton radionBtnVip;

    @NonNull
    public final TextView textPayPrice;

    @NonNull
    public final TextView textPayUserName;

    @NonNull
    public final TextView textUserAgreement;

    @NonNull
    public final TextView textUserPayVipTime;

    /**
     * Private, so the only caller is bind, which passes seventeen non-null views; the argument
     * order here must match the order used at the constructor call in bind.
     */
    private FragmentUserPayBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull QMUIRoundButton btnPay, @NonNull XRadioGroup groupUserPay,
            @NonNull QMUIRadiusImageView imageUserPayUserIcon, @NonNull LinearLayout layoutClayout,
            @NonNull FrameLayout layoutFmVipType, @NonNull LinearLayout layoutPayArea,
            @NonNull ConstraintLayout layoutPayAreaBackground,
            @NonNull LinearLayout layoutPayBackgroundLayout,
            @NonNull LinearLayout layoutUserPayUserInfo,
            @NonNull QMUITopBarLayout mTopBar, @NonNull RadioButton radionBtnSvip,
            @NonNull RadioButton radionBtnVip, @NonNull TextView textPayPrice,
            @NonNull TextView textPayUserName, @NonNull TextView textUserAgreement,
            @NonNull TextView textUserPayVipTime) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.groupUserPay = groupUserPay;
        this.imageUserPayUserIcon = imageUserPayUserIcon;
        this.layoutClayout = layoutClayout;
        this.layoutFmVipType = layoutFmVipType;
        this.layoutPayArea = layoutPayArea;
        this.layoutPayAreaBackground = layoutPayAreaBackground;
        this.layoutPayBackgroundLayout = layoutPayBackgroundLayout;
        this.layoutUserPayUserInfo = layoutUserPayUserInfo;
        this.mTopBar = mTopBar;
        this.radionBtnSvip = radionBtnSvip;
        this.radionBtnVip = radionBtnVip;
        this.textPayPrice = textPayPrice;
        this.textPayUserName = textPayUserName;
        this.textUserAgreement = textUserAgreement;
        this.textUserPayVipTime = textUserPayVipTime;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's XML layout parameters are not resolved against any container,
        // and the view starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the new root and not the parent, keeping bind's
        // search rooted correctly; parent, when given, still sets the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_user_pay, parent, false);
        if (attachToParent) {
            // Attaching after inflation needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserPayBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each of the sixteen lookups, so a break out of this labelled block
        // leaves it holding the first view that was not found; the return at the end is reached
        // only when every lookup succeeded.
        missingId: {
            id = R.id.btn_pay;
            // Each assignment casts findViewById's generic result, so a view found under the right
            // id but of another class throws ClassCastException instead of being reported as
            // missing.
            QMUIRoundButton btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.group_user_pay;
            // The view under group_user_pay has to be an XRadioGroup for this cast to succeed.
            XRadioGroup groupUserPay = rootView.findViewById(id);
            if (groupUserPay == null) {
                break missingId;
            }

            id = R.id.image_user_pay_user_icon;
            QMUIRadiusImageView imageUserPayUserIcon = rootView.findViewById(id);
            if (imageUserPayUserIcon == null) {
                break missingId;
            }

            id = R.id.layout_clayout;
            LinearLayout layoutClayout = rootView.findViewById(id);
            if (layoutClayout == null) {
                break missingId;
            }

            id = R.id.layout_fm_vip_type;
            FrameLayout layoutFmVipType = rootView.findViewById(id);
            if (layoutFmVipType == null) {
                break missingId;
            }

            id = R.id.layout_pay_area;
            LinearLayout layoutPayArea = rootView.findViewById(id);
            if (layoutPayArea == null) {
                break missingId;
            }

            id = R.id.layout_pay_area_background;
            // Unlike the other layout fields this one is a ConstraintLayout, and the cast requires
            // that class.
            ConstraintLayout layoutPayAreaBackground = rootView.findViewById(id);
            if (layoutPayAreaBackground == null) {
                break missingId;
            }

            id = R.id.layout_pay_background_layout;
            LinearLayout layoutPayBackgroundLayout = rootView.findViewById(id);
            if (layoutPayBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.layout_user_pay_user_info;
            LinearLayout layoutUserPayUserInfo = rootView.findViewById(id);
            if (layoutUserPayUserInfo == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            // Lookups follow the field order, so radion_btn_svip is checked before radion_btn_vip;
            // if both are absent, only radion_btn_svip is named.
            id = R.id.radion_btn_svip;
            RadioButton radionBtnSvip = rootView.findViewById(id);
            if (radionBtnSvip == null) {
                break missingId;
            }

            id = R.id.radion_btn_vip;
            RadioButton radionBtnVip = rootView.findViewById(id);
            if (radionBtnVip == null) {
                break missingId;
            }

            id = R.id.text_pay_price;
            TextView textPayPrice = rootView.findViewById(id);
            if (textPayPrice == null) {
                break missingId;
            }

            id = R.id.text_pay_user_name;
            TextView textPayUserName = rootView.findViewById(id);
            if (textPayUserName == null) {
                break missingId;
            }

            id = R.id.text_user_agreement;
            TextView textUserAgreement = rootView.findViewById(id);
            if (textUserAgreement == null) {
                break missingId;
            }

            id = R.id.text_user_pay_vip_time;
            TextView textUserPayVipTime = rootView.findViewById(id);
            if (textUserPayVipTime == null) {
                break missingId;
            }

            // The root has to be a QMUIWindowInsetLayout; arguments follow the constructor's
            // parameter order.
            return new FragmentUserPayBinding((QMUIWindowInsetLayout) rootView, btnPay,
                    groupUserPay, imageUserPayUserIcon, layoutClayout, layoutFmVipType,
                    layoutPayArea, layoutPayAreaBackground, layoutPayBackgroundLayout,
                    layoutUserPayUserInfo, mTopBar, radionBtnSvip, radionBtnVip, textPayPrice,
                    textPayUserName, textUserAgreement, textUserPayVipTime);
        }
        // For example, if text_pay_price and text_user_agreement are both missing, the search
        // breaks at text_pay_price, so id holds R.id.text_pay_price and only that name appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
