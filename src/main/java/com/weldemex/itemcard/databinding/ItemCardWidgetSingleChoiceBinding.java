/*
 * Binds the views of the single-choice item card layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which resolves each required child by ID, wraps the three
 * included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. The lookups run in a fixed order inside a labeled block, and each one writes the
 * shared id variable before searching. The first lookup that returns null leaves the block with id
 * still holding that view's ID, which the exception then names. An instance is built only after
 * all twenty lookups succeed, so every public field is non-null for the object's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.itemcard.R;
import com.weldemex.itemcard.components.response.view.ChoiceRadioGroup;
import com.weldemex.itemcard.components.response.widget.AttachmentWidget;
import com.weldemex.itemcard.view.IBShadowLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemCardWidgetSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six attachment slots are separate fields with one ID each. A layout that lacks any one of
   * the six IDs cannot be bound at all.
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
   * Holds a binding for the included sub-layout rather than its root view, so code reaches that
   * layout's children through this object's own fields. llItemMaterialQuestionAnalysis and
   * llPreviousNextPanel work the same way.
   */
  @NonNull
  public final ItemCardWidgetIncludeAnswerAndAnalysisBinding includeAnswerAnalysis;

  @NonNull
  public final BLLinearLayout llAnalysisAttachments;

  @NonNull
  public final ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis;

  @NonNull
  public final LinearLayout llOneQuestionSubmit;

  @NonNull
  public final ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel;

  @NonNull
  public final LinearLayout llStemAttachments;

  @NonNull
  public final BLTextView questionStem;

  @NonNull
  public final ChoiceRadioGroup responsePointsGroup;

  @NonNull
  public final RelativeLayout rlOptionType;

  @NonNull
  public final IBShadowLayout slLayout;

  @NonNull
  public final ScrollView svInside;

  @NonNull
  public final BLTextView tvOptionType;

  @NonNull
  public final BLView vOptions;

  private ItemCardWidgetSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentWidget attachmentView1, @NonNull AttachmentWidget attachmentView2,
      @NonNull AttachmentWidget attachmentView3, @NonNull AttachmentWidget attachmentView4,
      @NonNull AttachmentWidget attachmentView5, @NonNull AttachmentWidget attachmentView6,
      @NonNull CheckBox cbFavorite,
      @NonNull ItemCardWidgetIncludeAnswerAndAnalysisBinding includeAnswerAnalysis,
      @NonNull BLLinearLayout llAnalysisAttachments,
      @NonNull ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis,
      @NonNull LinearLayout llOneQuestionSubmit,
      @NonNull ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel,
      @NonNull LinearLayout llStemAttachments, @NonNull BLTextView questionStem,
      @NonNull ChoiceRadioGroup responsePointsGroup, @NonNull RelativeLayout rlOptionType,
      @NonNull IBShadowLayout slLayout, @NonNull ScrollView svInside,
      @NonNull BLTextView tvOptionType, @NonNull BLView vOptions) {
    this.rootView = rootView;
    this.attachmentView1 = attachmentView1;
    this.attachmentView2 = attachmentView2;
    this.attachmentView3 = attachmentView3;
    this.attachmentView4 = attachmentView4;
    this.attachmentView5 = attachmentView5;
    this.attachmentView6 = attachmentView6;
    this.cbFavorite = cbFavorite;
    this.includeAnswerAnalysis = includeAnswerAnalysis;
    this.llAnalysisAttachments = llAnalysisAttachments;
    this.llItemMaterialQuestionAnalysis = llItemMaterialQuestionAnalysis;
    this.llOneQuestionSubmit = llOneQuestionSubmit;
    this.llPreviousNextPanel = llPreviousNextPanel;
    this.llStemAttachments = llStemAttachments;
    this.questionStem = questionStem;
    this.responsePointsGroup = responsePointsGroup;
    this.rlOptionType = rlOptionType;
    this.slLayout = slLayout;
    this.svInside = svInside;
    this.tvOptionType = tvOptionType;
    this.vOptions = vOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always done by hand below, because attachToRoot here is false. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_widget_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCardWidgetSingleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // The label lets each null check jump straight to the throw after the block. The success path
    // returns from inside the block, so control reaches the code after it only when a lookup has
    // failed.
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
      // For example, if both cb_favorite and v_options were absent, the block would exit here at
      // cb_favorite, and the message would name only that ID.
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.include_answer_analysis;
      View includeAnswerAnalysis = rootView.findViewById(id);
      if (includeAnswerAnalysis == null) {
        break missingId;
      }
      // The include's root is found under the include ID and wrapped in its own binding at once,
      // so its inner views are resolved before the remaining outer lookups run.
      ItemCardWidgetIncludeAnswerAndAnalysisBinding binding_includeAnswerAnalysis = ItemCardWidgetIncludeAnswerAndAnalysisBinding.bind(includeAnswerAnalysis);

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
      ItemCardMaterialQuestionAnalysisBinding binding_llItemMaterialQuestionAnalysis = ItemCardMaterialQuestionAnalysisBinding.bind(llItemMaterialQuestionAnalysis);

      id = R.id.ll_one_question_submit;
      LinearLayout llOneQuestionSubmit = rootView.findViewById(id);
      if (llOneQuestionSubmit == null) {
        break missingId;
      }

      id = R.id.ll_previous_next_panel;
      View llPreviousNextPanel = rootView.findViewById(id);
      if (llPreviousNextPanel == null) {
        break missingId;
      }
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

      id = R.id.response_points_group;
      ChoiceRadioGroup responsePointsGroup = rootView.findViewById(id);
      if (responsePointsGroup == null) {
        break missingId;
      }

      id = R.id.rl_option_type;
      RelativeLayout rlOptionType = rootView.findViewById(id);
      if (rlOptionType == null) {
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

      id = R.id.tv_option_type;
      BLTextView tvOptionType = rootView.findViewById(id);
      if (tvOptionType == null) {
        break missingId;
      }

      id = R.id.v_options;
      BLView vOptions = rootView.findViewById(id);
      if (vOptions == null) {
        break missingId;
      }

      // All lookups succeeded, so the cast is the last step that can fail: it requires the
      // layout's root element to be a ConstraintLayout.
      return new ItemCardWidgetSingleChoiceBinding((ConstraintLayout) rootView, attachmentView1,
          attachmentView2, attachmentView3, attachmentView4, attachmentView5, attachmentView6,
          cbFavorite, binding_includeAnswerAnalysis, llAnalysisAttachments,
          binding_llItemMaterialQuestionAnalysis, llOneQuestionSubmit, binding_llPreviousNextPanel,
          llStemAttachments, questionStem, responsePointsGroup, rlOptionType, slLayout, svInside,
          tvOptionType, vOptions);
    }
    // Converts the integer ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by name at bind time, so a layout without a required ID fails here
    // and never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
