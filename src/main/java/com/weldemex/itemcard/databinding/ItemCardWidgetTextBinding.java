/*
 * Binds the views of the text-answer item card layout to typed fields. The flow matches the other
 * item card bindings: inflate creates the tree, and bind finds each required child by ID in a
 * fixed order, wraps the three includes in their own bindings, and builds the instance. This
 * layout adds a fill area and a submit text view and has no radio group. Its answer-and-analysis
 * include is bound with the text variant of that binding class. All twenty-one lookups must
 * succeed before an instance exists, so no public field is ever null.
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
import com.weldemex.itemcard.components.response.widget.AttachmentWidget;
import com.weldemex.itemcard.view.IBShadowLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemCardWidgetTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six individually named attachment slots. Each ID must exist in the layout or binding fails.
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
   * Typed as the text variant of the answer-and-analysis binding, so this include must have the
   * view hierarchy that class expects, not the one the single-choice card uses.
   */
  @NonNull
  public final ItemCardWidgetIncludeTextAnswerAndAnalysisBinding includeAnswerAnalysis;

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

  /**
   * The fill area of the text card. Its lookup sits between ll_stem_attachments and question_stem,
   * so a missing fill layout is reported before the stem.
   */
  @NonNull
  public final BLLinearLayout questionFillLayout;

  @NonNull
  public final BLTextView questionStem;

  @NonNull
  public final RelativeLayout rlOptionType;

  @NonNull
  public final IBShadowLayout slLayout;

  @NonNull
  public final ScrollView svInside;

  @NonNull
  public final BLTextView tvOptionType;

  /**
   * Submit text view specific to this layout. It is looked up second to last, just before
   * v_options.
   */
  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final BLView vOptions;

  /**
   * Called only from bind, with arguments that have already been checked for null. Several
   * parameters share the types BLTextView, BLLinearLayout or LinearLayout, so the order must match
   * the call in bind or fields would silently receive the wrong views.
   */
  private ItemCardWidgetTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentWidget attachmentView1, @NonNull AttachmentWidget attachmentView2,
      @NonNull AttachmentWidget attachmentView3, @NonNull AttachmentWidget attachmentView4,
      @NonNull AttachmentWidget attachmentView5, @NonNull AttachmentWidget attachmentView6,
      @NonNull CheckBox cbFavorite,
      @NonNull ItemCardWidgetIncludeTextAnswerAndAnalysisBinding includeAnswerAnalysis,
      @NonNull BLLinearLayout llAnalysisAttachments,
      @NonNull ItemCardMaterialQuestionAnalysisBinding llItemMaterialQuestionAnalysis,
      @NonNull LinearLayout llOneQuestionSubmit,
      @NonNull ItemCardLayoutQuestionPreviousNextBinding llPreviousNextPanel,
      @NonNull LinearLayout llStemAttachments, @NonNull BLLinearLayout questionFillLayout,
      @NonNull BLTextView questionStem, @NonNull RelativeLayout rlOptionType,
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
    this.includeAnswerAnalysis = includeAnswerAnalysis;
    this.llAnalysisAttachments = llAnalysisAttachments;
    this.llItemMaterialQuestionAnalysis = llItemMaterialQuestionAnalysis;
    this.llOneQuestionSubmit = llOneQuestionSubmit;
    this.llPreviousNextPanel = llPreviousNextPanel;
    this.llStemAttachments = llStemAttachments;
    this.questionFillLayout = questionFillLayout;
    this.questionStem = questionStem;
    this.rlOptionType = rlOptionType;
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
  public static ItemCardWidgetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but attaches it manually below, so attaching happens only
    // when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_widget_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a failed lookup leaves an already-attached root in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCardWidgetTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // Breaking out of this label leaves id at the ID whose lookup returned null. Falling through
    // the block is impossible because its last statement returns.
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
      View includeAnswerAnalysis = rootView.findViewById(id);
      if (includeAnswerAnalysis == null) {
        break missingId;
      }
      // Wraps the include's root immediately, so the text answer-and-analysis binding resolves its
      // own children before the outer lookups continue.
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

      id = R.id.question_fill_layout;
      BLLinearLayout questionFillLayout = rootView.findViewById(id);
      if (questionFillLayout == null) {
        // For example, if question_fill_layout and tv_submit were both absent, the block would
        // exit here and only question_fill_layout would appear in the message.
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

      // Reached only when all twenty-one views were found. The cast then requires the layout's
      // root element to be a ConstraintLayout.
      return new ItemCardWidgetTextBinding((ConstraintLayout) rootView, attachmentView1,
          attachmentView2, attachmentView3, attachmentView4, attachmentView5, attachmentView6,
          cbFavorite, binding_includeAnswerAnalysis, llAnalysisAttachments,
          binding_llItemMaterialQuestionAnalysis, llOneQuestionSubmit, binding_llPreviousNextPanel,
          llStemAttachments, questionFillLayout, questionStem, rlOptionType, slLayout, svInside,
          tvOptionType, tvSubmit, vOptions);
    }
    // Looks up the full resource name for the failing ID so the message is readable. An ID without
    // a name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raises the failure at bind time with the view's name, so callers never receive a binding
    // whose fields are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
