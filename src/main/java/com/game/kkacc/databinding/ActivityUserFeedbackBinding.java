/*
 * Collects the seven child views of the activity_user_feedback layout under a
 * QMUIWindowInsetLayout root: a QMUIRoundButton, two EditTexts, a ConstraintLayout, a ProgressBar,
 * a top bar and a TextView. bind is the single point that turns a root view into an instance: both
 * inflate overloads end there, it checks each child in turn, and it passes them to the private
 * constructor, which only assigns fields. Every field is final and non-null once bind returns, so
 * callers can use them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityUserFeedbackBinding implements ViewBinding {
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
  public final ProgressBar loadingProgress;

  @NonNull
  public final QMUITopBarLayout mTopBar;

  @NonNull
  public final TextView textFeedbackTitle;

  /**
   * Private, so instances come only from bind, which ensures each argument was found and is
   * non-null.
   */
  private ActivityUserFeedbackBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIRoundButton btnFeedback, @NonNull EditText editContactWay,
      @NonNull EditText editFeedbackDes, @NonNull ConstraintLayout layoutFeedbackProgress,
      @NonNull ProgressBar loadingProgress, @NonNull QMUITopBarLayout mTopBar,
      @NonNull TextView textFeedbackTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.editContactWay = editContactWay;
    this.editFeedbackDes = editFeedbackDes;
    this.layoutFeedbackProgress = layoutFeedbackProgress;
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
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so the result is the layout's own root. Passing true
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    // With attachToParent true, a null parent throws at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups follow, each overwriting id before its search. For example, if btn_feedback
    // through loading_progress are found and mTopBar is not, id equals R.id.mTopBar at the break
    // and text_feedback_title is never searched.
    missingId: {
      id = R.id.btn_feedback;
      QMUIRoundButton btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.edit_contact_way;
      EditText editContactWay = rootView.findViewById(id);
      if (editContactWay == null) {
        break missingId;
      }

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

      id = R.id.text_feedback_title;
      TextView textFeedbackTitle = rootView.findViewById(id);
      if (textFeedbackTitle == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout; a root of any other type passes the lookups and
      // then fails here with ClassCastException.
      return new ActivityUserFeedbackBinding((QMUIWindowInsetLayout) rootView, btnFeedback,
          editContactWay, editFeedbackDes, layoutFeedbackProgress, loadingProgress, mTopBar,
          textFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
