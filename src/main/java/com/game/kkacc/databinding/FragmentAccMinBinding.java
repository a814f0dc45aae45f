/*
 * Wraps the fragment_acc_min layout in a holder of typed view references. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which also accepts a tree that
 * already exists. bind looks up six required children by ID and hands them, with the root, to the
 * private constructor. A missing ID aborts with a NullPointerException that names it, so a holder
 * that exists has all fields set.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class FragmentAccMinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton butAccStop;

  @NonNull
  public final GridLayout gameAccPanel;

  @NonNull
  public final QMUIRadiusImageView imageGameIcon;

  @NonNull
  public final TextView textAccTime;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final TextView textGameNode;

  private FragmentAccMinBinding(@NonNull FrameLayout rootView, @NonNull ImageButton butAccStop,
      @NonNull GridLayout gameAccPanel, @NonNull QMUIRadiusImageView imageGameIcon,
      @NonNull TextView textAccTime, @NonNull TextView textGameName,
      @NonNull TextView textGameNode) {
    this.rootView = rootView;
    this.butAccStop = butAccStop;
    this.gameAccPanel = gameAccPanel;
    this.imageGameIcon = imageGameIcon;
    this.textAccTime = textAccTime;
    this.textGameName = textGameName;
    this.textGameNode = textGameNode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccMinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's own layout_ attributes have no parent to
    // build LayoutParams from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams fit it, and attaching is left to addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_acc_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccMinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found and skips the rest. If image_game_icon and text_acc_time are both absent, only
    // image_game_icon is reported.
    missingId: {
      id = R.id.but_acc_stop;
      ImageButton butAccStop = rootView.findViewById(id);
      if (butAccStop == null) {
        break missingId;
      }

      id = R.id.game_acc_panel;
      GridLayout gameAccPanel = rootView.findViewById(id);
      if (gameAccPanel == null) {
        break missingId;
      }

      id = R.id.image_game_icon;
      QMUIRadiusImageView imageGameIcon = rootView.findViewById(id);
      if (imageGameIcon == null) {
        break missingId;
      }

      id = R.id.text_acc_time;
      TextView textAccTime = rootView.findViewById(id);
      if (textAccTime == null) {
        break missingId;
      }

      id = R.id.text_game_name;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.text_game_node;
      TextView textGameNode = rootView.findViewById(id);
      if (textGameNode == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, as getRoot promises; any other root type
      // fails here with ClassCastException.
      return new FragmentAccMinBinding((FrameLayout) rootView, butAccStop, gameAccPanel,
          imageGameIcon, textAccTime, textGameName, textGameNode);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
