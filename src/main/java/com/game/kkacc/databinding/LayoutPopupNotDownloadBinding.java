/*
 * Wraps the view tree inflated from layout_popup_not_download and gives typed access to its
 * ConstraintLayout root and its one close button. Callers can use either inflate overload, both of
 * which end in bind, or pass an already inflated view straight to bind. bind is the only caller of
 * the private constructor, so it is the only way an instance is made.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutPopupNotDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNotDownloadClose;

  private LayoutPopupNotDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNotDownloadClose) {
    this.rootView = rootView;
    this.btnNotDownloadClose = btnNotDownloadClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupNotDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupNotDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Passing attachToParent true with a null parent therefore
    // reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_not_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupNotDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path. At that point id
    // still holds the resource id that was not found, so the message can name it.
    missingId: {
      id = R.id.btn_not_download_close;
      QMUIRoundButton btnNotDownloadClose = rootView.findViewById(id);
      if (btnNotDownloadClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutPopupNotDownloadBinding((ConstraintLayout) rootView, btnNotDownloadClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
