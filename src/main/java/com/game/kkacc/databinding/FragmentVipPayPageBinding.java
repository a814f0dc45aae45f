/*
 * Binds the fragment_vip_pay_page layout, which has a RecyclerView, a LinearLayout and two
 * TextViews under a ConstraintLayout root. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind resolves each child by ID in a fixed order and builds
 * the holder only after all four are found. The private constructor is reached only from bind, so
 * no public field of an instance is ever null.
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

public final class FragmentVipPayPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView fmVipCardPageRecView;

    @NonNull
    public final LinearLayout fmVipPayLayoutVipDes;

    @NonNull
    public final TextView fmVipPayTextVipDes;

    @NonNull
    public final TextView fmVipPayTextVipDes2;

    private FragmentVipPayPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView fmVipCardPageRecView,
            @NonNull LinearLayout fmVipPayLayoutVipDes, @NonNull TextView fmVipPayTextVipDes,
            @NonNull TextView fmVipPayTextVipDes2) {
        this.rootView = rootView;
        this.fmVipCardPageRecView = fmVipCardPageRecView;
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
    public static FragmentVipPayPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the three-argument form with no parent. Without a parent, LayoutInflater ignores
        // the layout_ attributes on the layout's root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipPayPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_pay_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipPayPageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and can be
        // turned into a resource name below.
        int id;
        missingId: {
            id = R.id.fm_vip_card_page_rec_view;
            RecyclerView fmVipCardPageRecView = rootView.findViewById(id);
            if (fmVipCardPageRecView == null) {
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
            TextView fmVipPayTextVipDes2 = rootView.findViewById(id);
            if (fmVipPayTextVipDes2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, even when all four children were found.
            return new FragmentVipPayPageBinding((ConstraintLayout) rootView, fmVipCardPageRecView,
                    fmVipPayLayoutVipDes, fmVipPayTextVipDes, fmVipPayTextVipDes2);
        }
        // Reached only through a break above. getResourceName turns the numeric ID into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
