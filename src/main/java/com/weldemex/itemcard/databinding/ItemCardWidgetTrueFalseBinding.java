/*
 * Gives typed access to the views of the true/false question card layout. Either inflate method
 * inflates that layout and hands the root to bind, which finds each required view by id inside the
 * root's tree. bind also wraps three included sub-layouts in their own binding classes and passes
 * everything to the private constructor. The result is a holder whose root is reached through
 * getRoot. If any required view is missing, bind throws NullPointerException naming that id
 * instead of returning a binding with empty fields.
 */
package com.weldemex.itemcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.itemcard.R;
import com.weldemex.itemcard.components.response.widget.AttachmentWidget;
import com.weldemex.itemcard.view.IBShadowLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree that bind was given.
 */
public final class ItemCardWidgetTrueFalseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six attachment widgets are each looked up under their own id, and a layout lacking any one
   * of them makes bind throw rather than leave this field null.
   */
  @NonNull
  public final AttachmentWidget attachmentView1;

  @NonNull
  public final AttachmentWidget attachmentView2;

  @NonNull
  public final AttachmentWidget attachmentView3;

  @NonNull
  public final AttachmentWidget attachmentView4;

  @NonNull
  public final AttachmentWidget attachmentView5;

  @NonNull
  public final AttachmentWidget attachmentView6;

  @NonNull
  public final CheckBox cbFavorite;

  /**
   * Holds the binding object of the included layout rather than a plain view, so views inside that
   * include are reached as fields of this object.
   */
  @NonNull
  public final ItemCardWidgetIncludeAnswerAndAnalysisBinding includeAnswerAnalysis;

  /**
   * The right option and the wrong option each have a container, a text view and two image views,
   * and bind checks every one of them separately.
   */
  @NonNull
  public final AppCompatImageView ivOptionRightSelectResult;

  @NonNull
  public final AppCompatImageView ivOptionRightSelectTag;

  @NonNull
  public final AppCompatImageView ivOptionWrongSelectResult;

  @NonNull
  public final AppCompatImageView ivOptionWrongSelectTag;

  @NonNull
  public final BLLinearLayout llAnalysisAttachments;

  /**
   * Like includeAnswerAnalysis and llPreviousNextPanel, this is a nested binding built by its own
   * class's bind from the view found under this id.
   */
  @NonNull
  public final ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis;

  @NonNull
  public final LinearLayout llOneQuestionSubmit;

  @NonNull
  public final BLLinearLayout llOptions;

  @NonNull
  public final ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel;

  @NonNull
  public final LinearLayout llStemAttachments;

  @NonNull
  public final BLTextView questionStem;

  @NonNull
  public final BLRelativeLayout rlOptionRight;

  @NonNull
  public final RelativeLayout rlOptionType;

  @NonNull
  public final BLRelativeLayout rlOptionWrong;

  @NonNull
  public final IBShadowLayout slLayout;

  @NonNull
  public final ScrollView svInside;

  @NonNull
  public final BLTextView tvOptionRight;

  @NonNull
  public final BLTextView tvOptionType;

  @NonNull
  public final BLTextView tvOptionWrong;

  @NonNull
  public final BLView vOptions;

  private ItemCardWidgetTrueFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentWidget attachmentView1, @NonNull AttachmentWidget attachmentView2,
      @NonNull AttachmentWidget attachmentView3, @NonNull AttachmentWidget attachmentView4,
      @NonNull AttachmentWidget attachmentView5, @NonNull AttachmentWidget attachmentView6,
      @NonNull CheckBox cbFavorite,
      @NonNull ItemCardWidgetIncludeAnswerAndAnalysisBinding includeAnswerAnalysis,
      @NonNull AppCompatImageView ivOptionRightSelectResult,
      @NonNull AppCompatImageView ivOptionRightSelectTag,
      @NonNull AppCompatImageView ivOptionWrongSelectResult,
      @NonNull AppCompatImageView ivOptionWrongSelectTag,
      @NonNull BLLinearLayout llAnalysisAttachments,
      @NonNull ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis,
      @NonNull LinearLayout llOneQuestionSubmit, @NonNull BLLinearLayout llOptions,
      @NonNull ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel,
      @NonNull LinearLayout llStemAttachments, @NonNull BLTextView questionStem,
      @NonNull BLRelativeLayout rlOptionRight, @NonNull RelativeLayout rlOptionType,
      @NonNull BLRelativeLayout rlOptionWrong, @NonNull IBShadowLayout slLayout,
      @NonNull ScrollView svInside, @NonNull BLTextView tvOptionRight,
      @NonNull BLTextView tvOptionType, @NonNull BLTextView tvOptionWrong,
      @NonNull BLView vOptions) {
    this.rootView = rootView;
    this.attachmentView1 = attachmentView1;
    this.attachmentView2 = attachmentView2;
    this.attachmentView3 = attachmentView3;
    this.attachmentView4 = attachmentView4;
    this.attachmentView5 = attachmentView5;
    this.attachmentView6 = attachmentView6;
    this.cbFavorite = cbFavorite;
    this.includeAnswerAnalysis = includeAnswerAnalysis;
    this.ivOptionRightSelectResult = ivOptionRightSelectResult;
    this.ivOptionRightSelectTag = ivOptionRightSelectTag;
    this.ivOptionWrongSelectResult = ivOptionWrongSelectResult;
    this.ivOptionWrongSelectTag = ivOptionWrongSelectTag;
    this.llAnalysisAttachments = llAnalysisAttachments;
    this.llItemMaterialQuestionAnalysis = llItemMaterialQuestionAnalysis;
    this.llOneQuestionSubmit = llOneQuestionSubmit;
    this.llOptions = llOptions;
    this.llPreviousNextPanel = llPreviousNextPanel;
    this.llStemAttachments = llStemAttachments;
    this.questionStem = questionStem;
    this.rlOptionRight = rlOptionRight;
    this.rlOptionType = rlOptionType;
    this.rlOptionWrong = rlOptionWrong;
    this.slLayout = slLayout;
    this.svInside = svInside;
    this.tvOptionRight = tvOptionRight;
    this.tvOptionType = tvOptionType;
    this.tvOptionWrong = tvOptionWrong;
    this.vOptions = vOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ItemCardWidgetTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWidgetTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but false is passed so
    // inflate returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_card_widget_true_false, parent, false);
    // Adding the view here keeps the returned root the same view whether or not it is attached;
    // attachToParent true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view exception can occur after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCardWidgetTrueFalseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of the ids, and the first null ends the block, so only one
    // missing id is ever reported. For example, if both cb_favorite and sv_inside are absent, the
    // error names cb_favorite, because the sv_inside lookup never runs.
    missingId: {
      id = R.id.attachment_view1;
      AttachmentWidget attachmentView1 = rootView.findViewById(id);
      if (attachmentView1 == null) {
        break missingId;
      }

      id = R.id.attachment_view2;
      AttachmentWidget attachmentView2 = rootView.findViewById(id);
      if (attachmentView2 == null) {
        break missingId;
      }

      id = R.id.attachment_view3;
      AttachmentWidget attachmentView3 = rootView.findViewById(id);
      if (attachmentView3 == null) {
        break missingId;
      }

      id = R.id.attachment_view4;
      AttachmentWidget attachmentView4 = rootView.findViewById(id);
      if (attachmentView4 == null) {
        break missingId;
      }

      id = R.id.attachment_view5;
      AttachmentWidget attachmentView5 = rootView.findViewById(id);
      if (attachmentView5 == null) {
        break missingId;
      }

      id = R.id.attachment_view6;
      AttachmentWidget attachmentView6 = rootView.findViewById(id);
      if (attachmentView6 == null) {
        break missingId;
      }

      id = R.id.cb_favorite;
      CheckBox cbFavorite = rootView.findViewById(id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.include_answer_analysis;
      // The include is first found as a plain View by the id given on its include tag, and checked
      // for null before it is handed to the nested binding.
      View includeAnswerAnalysis = rootView.findViewById(id);
      if (includeAnswerAnalysis == null) {
        break missingId;
      }
      // The nested bind receives the included view as its own root, so the views inside the
      // include are looked up by that class, not by this method.
      ItemCardWidgetIncludeAnswerAndAnalysisBinding binding_includeAnswerAnalysis = ItemCardWidgetIncludeAnswerAndAnalysisBinding.bind(includeAnswerAnalysis);

      id = R.id.iv_option_right_select_result;
      AppCompatImageView ivOptionRightSelectResult = rootView.findViewById(id);
      if (ivOptionRightSelectResult == null) {
        break missingId;
      }

      id = R.id.iv_option_right_select_tag;
      AppCompatImageView ivOptionRightSelectTag = rootView.findViewById(id);
      if (ivOptionRightSelectTag == null) {
        break missingId;
      }

      id = R.id.iv_option_wrong_select_result;
      AppCompatImageView ivOptionWrongSelectResult = rootView.findViewById(id);
      if (ivOptionWrongSelectResult == null) {
        break missingId;
      }

      id = R.id.iv_option_wrong_select_tag;
      AppCompatImageView ivOptionWrongSelectTag = rootView.findViewById(id);
      if (ivOptionWrongSelectTag == null) {
        break missingId;
      }

      id = R.id.ll_analysis_attachments;
      BLLinearLayout llAnalysisAttachments = rootView.findViewById(id);
      if (llAnalysisAttachments == null) {
        break missingId;
      }

      id = R.id.ll_item_material_question_analysis;
      View llItemMaterialQuestionAnalysis = rootView.findViewById(id);
      if (llItemMaterialQuestionAnalysis == null) {
        break missingId;
      }
      // Built at the point where its lookup occurs, so any failure inside the nested bind happens
      // before the remaining ids below are checked.
      ItemCardMaterialQuestionAnalysisBinding binding_llItemMaterialQuestionAnalysis = ItemCardMaterialQuestionAnalysisBinding.bind(llItemMaterialQuestionAnalysis);

      id = R.id.ll_one_question_submit;
      LinearLayout llOneQuestionSubmit = rootView.findViewById(id);
      if (llOneQuestionSubmit == null) {
        break missingId;
      }

      id = R.id.ll_options;
      BLLinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_previous_next_panel;
      View llPreviousNextPanel = rootView.findViewById(id);
      if (llPreviousNextPanel == null) {
        break missingId;
      }
      // Third and last nested binding, made the same way as the two above from the view found
      // under this include id.
      ItemCardLayoutQuestionPreviousNextBinding binding_llPreviousNextPanel = ItemCardLayoutQuestionPreviousNextBinding.bind(llPreviousNextPanel);

      id = R.id.ll_stem_attachments;
      LinearLayout llStemAttachments = rootView.findViewById(id);
      if (llStemAttachments == null) {
        break missingId;
      }

      id = R.id.question_stem;
      BLTextView questionStem = rootView.findViewById(id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.rl_option_right;
      BLRelativeLayout rlOptionRight = rootView.findViewById(id);
      if (rlOptionRight == null) {
        break missingId;
      }

      id = R.id.rl_option_type;
      RelativeLayout rlOptionType = rootView.findViewById(id);
      if (rlOptionType == null) {
        break missingId;
      }

      id = R.id.rl_option_wrong;
      BLRelativeLayout rlOptionWrong = rootView.findViewById(id);
      if (rlOptionWrong == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      IBShadowLayout slLayout = rootView.findViewById(id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.sv_inside;
      ScrollView svInside = rootView.findViewById(id);
      if (svInside == null) {
        break missingId;
      }

      id = R.id.tv_option_right;
      BLTextView tvOptionRight = rootView.findViewById(id);
      if (tvOptionRight == null) {
        break missingId;
      }

      id = R.id.tv_option_type;
      BLTextView tvOptionType = rootView.findViewById(id);
      if (tvOptionType == null) {
        break missingId;
      }

      id = R.id.tv_option_wrong;
      BLTextView tvOptionWrong = rootView.findViewById(id);
      if (tvOptionWrong == null) {
        break missingId;
      }

      id = R.id.v_options;
      BLView vOptions = rootView.findViewById(id);
      if (vOptions == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemCardWidgetTrueFalseBinding((ConstraintLayout) rootView, attachmentView1,
          attachmentView2, attachmentView3, attachmentView4, attachmentView5, attachmentView6,
          cbFavorite, binding_includeAnswerAnalysis, ivOptionRightSelectResult,
          ivOptionRightSelectTag, ivOptionWrongSelectResult, ivOptionWrongSelectTag,
          llAnalysisAttachments, binding_llItemMaterialQuestionAnalysis, llOneQuestionSubmit,
          llOptions, binding_llPreviousNextPanel, llStemAttachments, questionStem, rlOptionRight,
          rlOptionType, rlOptionWrong, slLayout, svInside, tvOptionRight, tvOptionType,
          tvOptionWrong, vOptions);
    }
    // Runs only when the block was left by a break, with id still holding the failing lookup's
    // resource id. getResourceName turns it into the package:type/entry form, so a missing
    // cb_favorite gives a message ending in ":id/cb_favorite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
