/*
 * Wraps the progress-dialog layout, a CardView root holding a tips TextView and a ProgressBar, so
 * callers can set the tip text or progress through fields instead of lookups. inflate creates the
 * views detached, optionally adds them to a parent, and always passes through bind. bind finds
 * both children by id and builds the binding only if both exist.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = rootView.findViewById(id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type fails this cast with
      // ClassCastException.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
          progressBar);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. If
    // loading_tips is found but progressBar is not, the message names the progressBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
