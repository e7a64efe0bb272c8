/*
 * Binds the rich-text question card layout, rooted in a ConstraintLayout, to typed references for
 * its views. inflate builds the tree from R.layout.item_card_widget_rich_text and hands it to
 * bind. bind looks up each id under the root in a fixed order and stops at the first absent one
 * with a NullPointerException naming that id. Three entries are included sub-layouts: bind finds
 * their root view and delegates to the matching binding class, so those fields hold binding
 * objects whose views are reached through their own fields. All references are final and set once
 * in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.itemcard.R;
import com.weldemex.itemcard.components.response.view.SelfReviewWithAssessment;
import com.weldemex.itemcard.components.response.view.SelfReviewWithExercise;
import com.weldemex.itemcard.components.response.widget.AttachmentWidget;
import com.weldemex.itemcard.view.IBShadowLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemCardWidgetRichTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * attachmentView1 through attachmentView6 are six separate AttachmentWidget references, each
   * found by its own id, so a layout lacking any of the six ids cannot be bound.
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

  @NonNull
  public final BLEditText etEssayContent;

  /**
   * Holds the nested binding, not a view. Its root is includeAnswerAnalysis.getRoot(), and its
   * eight children were checked by that class's own bind.
   */
  @NonNull
  public final ItemCardWidgetIncludeTextAnswerAndAnalysisBinding includeAnswerAnalysis;

  @NonNull
  public final BLLinearLayout llAnalysisAttachments;

  /**
   * Also a nested binding, built by ItemCardMaterialQuestionAnalysisBinding.bind from the view
   * with id ll_item_material_question_analysis.
   */
  @NonNull
  public final ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis;

  @NonNull
  public final LinearLayout llOneQuestionSubmit;

  /**
   * Nested binding for the previous/next panel, produced by
   * ItemCardLayoutQuestionPreviousNextBinding.bind from the view found at ll_previous_next_panel.
   */
  @NonNull
  public final ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel;

  @NonNull
  public final SelfReviewWithAssessment llSelfReviewWithAssessment;

  @NonNull
  public final SelfReviewWithExercise llSelfReviewWithExercise;

  @NonNull
  public final LinearLayout llStemAttachments;

  @NonNull
  public final BLTextView questionStem;

  @NonNull
  public final RelativeLayout rlOptionType;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final IBShadowLayout slLayout;

  @NonNull
  public final ScrollView svInside;

  @NonNull
  public final BLTextView tvOptionType;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final BLView vOptions;

  /**
   * Private so that instances come only from bind after every lookup has succeeded. The argument
   * order must match the order used in the return statement of bind.
   */
  private ItemCardWidgetRichTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentWidget attachmentView1, @NonNull AttachmentWidget attachmentView2,
      @NonNull AttachmentWidget attachmentView3, @NonNull AttachmentWidget attachmentView4,
      @NonNull AttachmentWidget attachmentView5, @NonNull AttachmentWidget attachmentView6,
      @NonNull CheckBox cbFavorite, @NonNull BLEditText etEssayContent,
      @NonNull ItemCardWidgetIncludeTextAnswerAndAnalysisBinding includeAnswerAnalysis,
      @NonNull BLLinearLayout llAnalysisAttachments,
      @NonNull ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis,
      @NonNull LinearLayout llOneQuestionSubmit,
      @NonNull ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel,
      @NonNull SelfReviewWithAssessment llSelfReviewWithAssessment,
      @NonNull SelfReviewWithExercise llSelfReviewWithExercise,
      @NonNull LinearLayout llStemAttachments, @NonNull BLTextView questionStem,
      @NonNull RelativeLayout rlOptionType, @NonNull RecyclerView rvImages,
      @NonNull IBShadowLayout slLayout, @NonNull ScrollView svInside,
      @NonNull BLTextView tvOptionType, @NonNull BLTextView tvSubmit, @NonNull BLView vOptions) {
    this.rootView = rootView;
    this.attachmentView1 = attachmentView1;
    this.attachmentView2 = attachmentView2;
    this.attachmentView3 = attachmentView3;
    this.attachmentView4 = attachmentView4;
    this.attachmentView5 = attachmentView5;
    this.attachmentView6 = attachmentView6;
    this.cbFavorite = cbFavorite;
    this.etEssayContent = etEssayContent;
    this.includeAnswerAnalysis = includeAnswerAnalysis;
    this.llAnalysisAttachments = llAnalysisAttachments;
    this.llItemMaterialQuestionAnalysis = llItemMaterialQuestionAnalysis;
    this.llOneQuestionSubmit = llOneQuestionSubmit;
    this.llPreviousNextPanel = llPreviousNextPanel;
    this.llSelfReviewWithAssessment = llSelfReviewWithAssessment;
    this.llSelfReviewWithExercise = llSelfReviewWithExercise;
    this.llStemAttachments = llStemAttachments;
    this.questionStem = questionStem;
    this.rlOptionType = rlOptionType;
    this.rvImages = rvImages;
    this.slLayout = slLayout;
    this.svInside = svInside;
    this.tvOptionType = tvOptionType;
    this.tvSubmit = tvSubmit;
    this.vOptions = vOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWidgetRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWidgetRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the inflated root, but attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_card_widget_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardWidgetRichTextBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; the id is then reported below.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if cb_favorite and tv_submit are both absent,
      // the break happens at cb_favorite, and that is the id reported.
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

      id = R.id.et_essay_content;
      BLEditText etEssayContent = rootView.findViewById(id);
      if (etEssayContent == null) {
        break missingId;
      }

      id = R.id.include_answer_analysis;
      // The include is fetched as a plain View. The nested bind that follows requires it to be a
      // LinearLayout holding all eight of its own children.
      View includeAnswerAnalysis = rootView.findViewById(id);
      if (includeAnswerAnalysis == null) {
        break missingId;
      }
      // A failure inside this nested bind throws directly from there. The message then names the
      // inner view's id rather than include_answer_analysis, and the outer id variable is not
      // used.
      ItemCardWidgetIncludeTextAnswerAndAnalysisBinding binding_includeAnswerAnalysis = ItemCardWidgetIncludeTextAnswerAndAnalysisBinding.bind(includeAnswerAnalysis);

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
      // Like the include above, any exception from this nested bind escapes without reaching the
      // report below.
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
      // Third and last delegated bind; its result, not the raw view, is what the constructor
      // stores.
      ItemCardLayoutQuestionPreviousNextBinding binding_llPreviousNextPanel = ItemCardLayoutQuestionPreviousNextBinding.bind(llPreviousNextPanel);

      id = R.id.ll_self_review_with_assessment;
      // Custom view types such as SelfReviewWithAssessment are assigned straight from the generic
      // findViewById. The view at this id must therefore be that class or a subclass, and a
      // mismatch throws ClassCastException instead of the missing-view message.
      SelfReviewWithAssessment llSelfReviewWithAssessment = rootView.findViewById(id);
      if (llSelfReviewWithAssessment == null) {
        break missingId;
      }

      id = R.id.ll_self_review_with_exercise;
      SelfReviewWithExercise llSelfReviewWithExercise = rootView.findViewById(id);
      if (llSelfReviewWithExercise == null) {
        break missingId;
      }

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

      id = R.id.rl_option_type;
      RelativeLayout rlOptionType = rootView.findViewById(id);
      if (rlOptionType == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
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

      id = R.id.tv_submit;
      BLTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_options;
      BLView vOptions = rootView.findViewById(id);
      if (vOptions == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the layout root. The three nested results are
      // passed where the constructor expects binding objects.
      return new ItemCardWidgetRichTextBinding((ConstraintLayout) rootView, attachmentView1,
          attachmentView2, attachmentView3, attachmentView4, attachmentView5, attachmentView6,
          cbFavorite, etEssayContent, binding_includeAnswerAnalysis, llAnalysisAttachments,
          binding_llItemMaterialQuestionAnalysis, llOneQuestionSubmit, binding_llPreviousNextPanel,
          llSelfReviewWithAssessment, llSelfReviewWithExercise, llStemAttachments, questionStem,
          rlOptionType, rvImages, slLayout, svInside, tvOptionType, tvSubmit, vOptions);
    }
    // Reached only through a break, when id holds the first top-level view for which findViewById
    // returned null. getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
