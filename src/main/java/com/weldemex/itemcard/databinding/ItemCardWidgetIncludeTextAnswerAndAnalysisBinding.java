/*
 * Binds a LinearLayout-rooted answer-and-analysis layout to typed view references. inflate builds
 * the tree from R.layout.item_card_widget_include_text_answer_and_analysis and passes it to bind.
 * bind looks up eight child views by id and stores them in final fields. bind can also be called
 * directly on an existing tree, as the rich-text binding does for its include_answer_analysis
 * child. Views are resolved once, so callers read the public fields instead of repeating
 * findViewById.
 */
package com.weldemex.itemcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.itemcard.R;

public final class ItemCardWidgetIncludeTextAnswerAndAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnswerResult;

  @NonNull
  public final LinearLayout llTvUserAnswer;

  @NonNull
  public final TextView tvQuestionAnalysis;

  @NonNull
  public final TextView tvQuestionComment;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvUserAnswerLabel;

  /**
   * Private so that instances come only from bind, after each of the eight lookups has returned a
   * non-null view.
   */
  private ItemCardWidgetIncludeTextAnswerAndAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAnswerResult, @NonNull LinearLayout llTvUserAnswer,
      @NonNull TextView tvQuestionAnalysis, @NonNull TextView tvQuestionComment,
      @NonNull TextView tvQuestionScore, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvUserAnswer, @NonNull TextView tvUserAnswerLabel) {
    this.rootView = rootView;
    this.ivAnswerResult = ivAnswerResult;
    this.llTvUserAnswer = llTvUserAnswer;
    this.tvQuestionAnalysis = tvQuestionAnalysis;
    this.tvQuestionComment = tvQuestionComment;
    this.tvQuestionScore = tvQuestionScore;
    this.tvRightAnswer = tvRightAnswer;
    this.tvUserAnswer = tvUserAnswer;
    this.tvUserAnswerLabel = tvUserAnswerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWidgetIncludeTextAnswerAndAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWidgetIncludeTextAnswerAndAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while the
    // attach is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_card_widget_include_text_answer_and_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardWidgetIncludeTextAnswerAndAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; the id is then reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the first
      // one. For example, if tv_question_score and tv_right_answer are both missing, id still
      // holds tv_question_score at the break.
      id = R.id.iv_answer_result;
      AppCompatImageView ivAnswerResult = rootView.findViewById(id);
      if (ivAnswerResult == null) {
        break missingId;
      }

      id = R.id.ll_tv_user_answer;
      LinearLayout llTvUserAnswer = rootView.findViewById(id);
      if (llTvUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_analysis;
      TextView tvQuestionAnalysis = rootView.findViewById(id);
      if (tvQuestionAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_question_comment;
      TextView tvQuestionComment = rootView.findViewById(id);
      if (tvQuestionComment == null) {
        break missingId;
      }

      id = R.id.tv_question_score;
      TextView tvQuestionScore = rootView.findViewById(id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = rootView.findViewById(id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_user_answer_label;
      TextView tvUserAnswerLabel = rootView.findViewById(id);
      if (tvUserAnswerLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ItemCardWidgetIncludeTextAnswerAndAnalysisBinding((LinearLayout) rootView,
          ivAnswerResult, llTvUserAnswer, tvQuestionAnalysis, tvQuestionComment, tvQuestionScore,
          tvRightAnswer, tvUserAnswer, tvUserAnswerLabel);
    }
    // Reached only through a break, with id naming the view that findViewById could not find
    // beneath rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
