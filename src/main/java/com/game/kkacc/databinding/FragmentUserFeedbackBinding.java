/*
 * Binds the fragment_user_feedback layout: inflate builds the view tree and passes its root to
 * bind, which finds eight named views under that root. It then wraps them with the
 * QMUIWindowInsetLayout root in an object whose fields never change. Callers may also skip inflate
 * and call bind on a tree they inflated themselves. A view absent from the tree ends bind with an
 * exception naming its ID.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields are the eight views found beneath it.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIRoundButton btnFeedback;

  @NonNull
  public final EditText editContactWay;

  @NonNull
  public final EditText editFeedbackDes;

  @NonNull
  public final ConstraintLayout layoutFeedbackProgress;

  @NonNull
  public final LinearLayoutCompat layoutTextFeedbackTitle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final TextView textFeedbackTitle;

  /**
   * Private, so bind is the only caller and the null checks there are the only guard on these
   * values.
   */
  private FragmentUserFeedbackBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIRoundButton btnFeedback, @NonNull EditText editContactWay,
      @NonNull EditText editFeedbackDes, @NonNull ConstraintLayout layoutFeedbackProgress,
      @NonNull LinearLayoutCompat layoutTextFeedbackTitle, @NonNull ProgressBar loadingProgress,
      @NonNull QMUITopBarLayout mTopBar, @NonNull TextView textFeedbackTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.editContactWay = editContactWay;
    this.editFeedbackDes = editFeedbackDes;
    this.layoutFeedbackProgress = layoutFeedbackProgress;
    this.layoutTextFeedbackTitle = layoutTextFeedbackTitle;
    this.loadingProgress = loadingProgress;
    this.mTopBar = mTopBar;
    this.textFeedbackTitle = textFeedbackTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching; the inflater still uses parent to build layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a QMUIWindowInsetLayout, because the return statement casts it after the
   * lookups.
   */
  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      // The lookup covers rootView and everything below it; the assignment casts the result, so a
      // view with this ID but another class throws ClassCastException rather than reaching the
      // null check.
      QMUIRoundButton btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.edit_contact_way;
      EditText editContactWay = rootView.findViewById(id);
      if (editContactWay == null) {
        break missingId;
      }

      // editContactWay and editFeedbackDes are both EditText, so swapping their IDs or their
      // constructor arguments would still compile.
      id = R.id.edit_feedback_des;
      EditText editFeedbackDes = rootView.findViewById(id);
      if (editFeedbackDes == null) {
        break missingId;
      }

      id = R.id.layout_feedback_progress;
      ConstraintLayout layoutFeedbackProgress = rootView.findViewById(id);
      if (layoutFeedbackProgress == null) {
        break missingId;
      }

      id = R.id.layout_text_feedback_title;
      LinearLayoutCompat layoutTextFeedbackTitle = rootView.findViewById(id);
      if (layoutTextFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      QMUITopBarLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_feedback_title;
      TextView textFeedbackTitle = rootView.findViewById(id);
      if (textFeedbackTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentUserFeedbackBinding((QMUIWindowInsetLayout) rootView, btnFeedback,
          editContactWay, editFeedbackDes, layoutFeedbackProgress, layoutTextFeedbackTitle,
          loadingProgress, mTopBar, textFeedbackTitle);
    }
    // Turns the int ID into its full resource name of the form package:id/entry, so the message
    // shows a readable name, and with several views absent only the one looked up first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
