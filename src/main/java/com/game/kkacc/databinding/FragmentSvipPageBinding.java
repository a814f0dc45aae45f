/*
 * Wraps the fragment_svip_page view tree, whose root is a ConstraintLayout, and exposes a
 * RecyclerView, a LinearLayout and two text views as typed fields. Both inflate overloads end in
 * bind, which looks up the four IDs in order. It returns a fully populated binding, or throws a
 * NullPointerException carrying the first missing ID's resource name. Unlike the window-inset
 * layouts, getRoot here returns a ConstraintLayout.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class FragmentSvipPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fmSvipCardPageRecView;

  @NonNull
  public final LinearLayout fmVipPayLayoutVipDes;

  @NonNull
  public final TextView fmVipPayTextVipDes;

  @NonNull
  public final TextView fmVipPayTextVipDes2;

  /**
   * Private, so instances come only from bind after every view was found; the fields are final.
   */
  private FragmentSvipPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fmSvipCardPageRecView,
      @NonNull LinearLayout fmVipPayLayoutVipDes, @NonNull TextView fmVipPayTextVipDes,
      @NonNull TextView fmVipPayTextVipDes2) {
    this.rootView = rootView;
    this.fmSvipCardPageRecView = fmSvipCardPageRecView;
    this.fmVipPayLayoutVipDes = fmVipPayLayoutVipDes;
    this.fmVipPayTextVipDes = fmVipPayTextVipDes;
    this.fmVipPayTextVipDes2 = fmVipPayTextVipDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvipPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the root's layout params; the attach itself happens below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_svip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvipPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return or by a break; after a break, id names the
    // view that was not found.
    missingId: {
      id = R.id.fm_svip_card_page_rec_view;
      RecyclerView fmSvipCardPageRecView = rootView.findViewById(id);
      if (fmSvipCardPageRecView == null) {
        break missingId;
      }

      id = R.id.fm_vip_pay_layout_vip_des;
      LinearLayout fmVipPayLayoutVipDes = rootView.findViewById(id);
      if (fmVipPayLayoutVipDes == null) {
        break missingId;
      }

      id = R.id.fm_vip_pay_text_vip_des;
      TextView fmVipPayTextVipDes = rootView.findViewById(id);
      if (fmVipPayTextVipDes == null) {
        break missingId;
      }

      id = R.id.fm_vip_pay_text_vip_des2;
      // The two description texts are separate IDs, fm_vip_pay_text_vip_des and
      // fm_vip_pay_text_vip_des2; each must be present for bind to succeed.
      TextView fmVipPayTextVipDes2 = rootView.findViewById(id);
      if (fmVipPayTextVipDes2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // four children were found.
      return new FragmentSvipPageBinding((ConstraintLayout) rootView, fmSvipCardPageRecView,
          fmVipPayLayoutVipDes, fmVipPayTextVipDes, fmVipPayTextVipDes2);
    }
    // Only the first missing ID is reported; lookups after it in the order above never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
