/*
 * Binds the exercises layout: a LinearLayout root with an answer-status TextView and the questions
 * RecyclerView, which bind finds in that order. A missing view stops the lookup and throws with
 * its resource name.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class ActivityExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id tv_answer_status, which shows the answer record's status.
   */
  @NonNull
  public final TextView tvAnswerStatus;

  /**
   * The view with id rv_questions; the exercise screen sets its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  private ActivityExercisesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswerStatus, @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.tvAnswerStatus = tvAnswerStatus;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root, not the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesBinding bind(@NonNull View rootView) {
    int id;
    // If tv_answer_status is missing, the lookup never reaches rv_questions and the error names
    // tv_answer_status.
    missingId: {
      id = R.id.tv_answer_status;
      TextView tvAnswerStatus = rootView.findViewById(id);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExercisesBinding((LinearLayout) rootView, tvAnswerStatus, rvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
