/*
 * Edits and displays an essay-style answer made of free text plus up to five attached images, and
 * shows how that answer was graded. The answer is kept as one string: the editor text followed by
 * an `<img src="..."/>` tag for each image in the grid. Every typing change, image add or image
 * delete rebuilds that string into mAnswers and pushes it with setQuestionResponse. When a saved
 * answer is restored, the image URLs are split out of the string into the grid and the remaining
 * text goes back into the editor. In analysis or single-submit result mode, the editor and grid
 * are hidden and the user answer, right answer, result icon, comment and self-review panels are
 * filled from the report or the single response.
 */
package com.weldemex.itemcard.components.response.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.itemcard.R;
import com.weldemex.itemcard.bean.AssessmentSingleResponse;
import com.weldemex.itemcard.bean.ItemQuestion;
import com.weldemex.itemcard.bean.QuestionReport;
import com.weldemex.itemcard.bean.QuestionReportStatus;
import com.weldemex.itemcard.bean.TestType;
import com.weldemex.itemcard.components.response.view.SelfReviewWithAssessment;
import com.weldemex.itemcard.components.response.view.SelfReviewWithExercise;
import com.weldemex.itemcard.rxbus.Bridge;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.itemcard.ui.photo.ItemCardViewPagerActivity;
import com.weldemex.itemcard.utils.ConvertUtils;
import com.weldemex.itemcard.utils.ItemCardStringUtils;
import com.weldemex.itemcard.utils.html.HtmlHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fields used here but not declared in this class, such as mAnswers, mItemQuestion,
 * llOneQuestionSubmit, includeAnswerAnalysis and tvQuestionComment, are inherited from BaseWidget.
 */
public class RichTextWidget extends BaseWidget {

  /**
   * Used as a pixel width threshold in insertImage, and as a dp value that scaleImage converts to
   * pixels for its target size.
   */
  private static final int IMAGE_SIZE = 500;
  private TextView tvSubmit;
  private EditText etEssayContent;
  private SelfReviewWithAssessment lLSelfReviewWithAssessment;
  private SelfReviewWithExercise lLSelfReviewWithExercise;
  private RecyclerView rvImages;
  private ImageView ivAnswerResult;
  private TextView tvUserAnswer;
  private TextView tvRightAnswer;
  private TextView tvTextQuestionAnalysis;
  /**
   * 插入图片跳转photo
   */
  ItemCardImageAdapter mImageAdapter;

  public RichTextWidget(Context context) {
    super(context);
  }

  /**
   * The mode goes to BaseWidget, and the question is stored because initData and the analysis
   * views read mItemQuestion.
   */
  public RichTextWidget(Context context, ItemQuestion itemQuestion,int mode) {
    super(context,mode);
    this.mItemQuestion = itemQuestion;
  }

  public RichTextWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RichTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getWidgetLayoutId() {
    return R.layout.item_card_widget_rich_text;
  }

  @Override
  public void initView() {
    tvSubmit = findViewById(R.id.tv_submit);
    llOneQuestionSubmit = findViewById(R.id.ll_one_question_submit);
    etEssayContent = findViewById(R.id.et_essay_content);
    lLSelfReviewWithAssessment = findViewById(R.id.ll_self_review_with_assessment);
    lLSelfReviewWithExercise = findViewById(R.id.ll_self_review_with_exercise);
    rvImages = findViewById(R.id.rv_images);
    ivAnswerResult = findViewById(R.id.iv_answer_result);
    tvUserAnswer = findViewById(R.id.tv_user_answer);
    tvRightAnswer = findViewById(R.id.tv_right_answer);
    tvTextQuestionAnalysis = findViewById(R.id.tv_question_analysis);
    // Thumbnails are laid out four per row, so the placeholder plus five images fill one full row
    // and part of a second.
    rvImages.setLayoutManager(new GridLayoutManager(getContext(), 4));
    mImageAdapter = new ItemCardImageAdapter();
    rvImages.setAdapter(mImageAdapter);
    // Only views registered here are delivered to the child-click listener below.
    mImageAdapter.addChildClickViewIds(R.id.iv_thread_take_photo, R.id.iv_thread_image, R.id.iv_thread_image_delete);
    mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.iv_thread_take_photo) {
        // The count includes the add-photo placeholder, so 6 means five real images are already
        // attached.
        int imageSize = mImageAdapter.getData().size();
        if (imageSize == 6) {
          ToastUtils.showShort("最多只能添加 5 张图片");
        } else {

          Bundle bundle = new Bundle();
          // The remaining slot count goes to the gallery, for example 2 images means imageSize 3
          // and a limit of 6 - 3 = 3.
          bundle.putInt("size", 6 - imageSize);
          // The gallery replies with a map whose "url" entry is appended to the grid by
          // addImageToEdit.
          Bridge.getInstance().dispatchEvent("OpenImageGalleryAction", bundle,
              (CallBackListener<Map>) map -> addImageToEdit(map));
        }
      } else if (view.getId() == R.id.iv_thread_image_delete) {
        // After the removal the answer string is rebuilt, so the stored response drops the deleted
        // image's tag.
        mImageAdapter.removeAt(position);
        mAnswers.clear();
        mAnswers.add(getAnswerText());
        setQuestionResponse(mAnswers);
      } else {
        // Opens a full-screen viewer for the tapped image alone, which is why the array has one
        // URL and the index is 0.
        ImageEntity imageEntity = mImageAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        bundle.putStringArray("lottie_images", new String[]{imageEntity.getUrl()});
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The target activity is named explicitly by package and class name.
        intent.setComponent(new ComponentName(mContext.getPackageName(), ItemCardViewPagerActivity.class.getName()));
        mContext.startActivity(intent);
      }
    });
    // The placeholder goes in first, and getAnswerText relies on it sitting at index 0.
    mImageAdapter.addData(new ImageEntity());
  }

  @Override
  public void initData() {
    // The submit bar is configured before restoring, so the continue-answer branch can still hide
    // it afterwards.
    initSingleSubmit();
    // The watcher is attached before restoreResult, so its setText fires afterTextChanged and
    // pushes the restored text plus the restored images as the response again.
    etEssayContent.addTextChangedListener(onTextChangedListener);
    if (isContinueAnswerMode()) {
      // Mode 0 restores an editable answer, while other modes show the result of an already
      // submitted single answer if there is one.
      if (mExerciseMode == 0) {
        restoreResult(mItemQuestion.getItemQuestionResponse().getResponse());
      } else if (getCurrentSingleResponse() != null){
        llOneQuestionSubmit.setVisibility(GONE);
        showSingleAnswerAnalysis(getCurrentSingleResponse());
      }
    }
    // Analysis setup runs last, and it hides the editor and grid even after a restore.
    if (isAnalysis()){
      setAnalysisView();
    }
  }

  @Override
  protected void submitSingleAnswer() {
    // mAnswers is pushed first so the base submission sends the latest text and images.
    setQuestionResponse(mAnswers);
    super.submitSingleAnswer();
  }

  private void initSingleSubmit() {
    // The per-question bar exists only when answering in a non-zero exercise mode.
    if (isAnalysis() || mExerciseMode == 0) {
      llOneQuestionSubmit.setVisibility(GONE);
    } else {
      llOneQuestionSubmit.setVisibility(VISIBLE);
      llOneQuestionSubmit.setOnClickListener(view -> {
        String string = "完成批阅";
        // The bar's label picks the action: showSingleAnswerAnalysis relabels it for review, and
        // any other label means a normal submit.
        if (StringUtils.equals(string, tvSubmit.getText().toString())) {
          // A status of reviewing means no self-review verdict has been chosen yet.
          if (lLSelfReviewWithExercise.getStatus() == QuestionReportStatus.reviewing) {
            ToastUtils.showShort("当前题目未批阅");
          } else {
            reviewSingleAnswer(lLSelfReviewWithExercise.getStatus().toString());
            llOneQuestionSubmit.setVisibility(GONE);
          }
        } else {
          // An empty answer (nothing entered, or text typed and then erased) needs confirmation in
          // a dialog before it is submitted.
          if (mAnswers.size() == 0 || ItemCardStringUtils.isEmpty(mAnswers.get(0))) {
            showConfirmDialog(fragment -> {
              submitSingleAnswer();
              llOneQuestionSubmit.setVisibility(GONE);
              fragment.dismiss();
            });
          } else {
            submitSingleAnswer();
            llOneQuestionSubmit.setVisibility(GONE);
          }
        }
      });
    }
    // Only a visible bar reserves space under the scroll view.
    if (llOneQuestionSubmit.getVisibility() == VISIBLE) {
      setOneQuestionSubmitLayout();
    }
  }

  private void setOneQuestionSubmitLayout() {
    ScrollView scrollView = findViewById(R.id.sv_inside);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
    // Ends the scroll view at the top of the submit bar, so the bar does not cover the last lines
    // of the content.
    layoutParams.bottomToTop = R.id.ll_one_question_submit;
    scrollView.setLayoutParams(layoutParams);
  }

  @Override
  protected void showSingleAnswerAnalysis(AssessmentSingleResponse assessmentSingleResponse) {
    // The editor and grid are replaced by the read-only answer and analysis block.
    etEssayContent.setVisibility(GONE);
    rvImages.setVisibility(GONE);
    includeAnswerAnalysis.setVisibility(VISIBLE);
    showSingleAnswer(assessmentSingleResponse);
    showSingleAnalysis(assessmentSingleResponse);
    // Only a manually marked answer that is still reviewing gets the bar back, now relabelled and
    // paired with the self-review panel.
    if (assessmentSingleResponse.getManualMarking() == 1 &&
            StringUtils.equals(QuestionReportStatus.reviewing.toString(), assessmentSingleResponse.getStatus())) {
      llOneQuestionSubmit.setVisibility(VISIBLE);
      tvSubmit.setText("完成批阅");
      lLSelfReviewWithExercise.setVisibility(VISIBLE);
    }
  }

  @Override
  public void showItemQuestionAnalysis() {
    super.showItemQuestionAnalysis();
    // In whole-question analysis the user-answer rows are hidden, and only the right answer and,
    // if enabled, the analysis remain.
    findViewById(R.id.tv_user_answer_label).setVisibility(GONE);
    findViewById(R.id.ll_tv_user_answer).setVisibility(GONE);
    setQuestionRightAnswer(tvRightAnswer);
    includeAnswerAnalysis.setVisibility(mItemQuestion.isShowAnalysis() ? VISIBLE : GONE);
  }


  @Override
  protected void showSingleAnswer(AssessmentSingleResponse assessmentSingleResponse) {
    int textColor;
    // The status is compared as a string, and any value other than wrong or right hides the icon
    // and uses the neutral text colour.
    if ("wrong".equals(assessmentSingleResponse.getStatus())) {
      ivAnswerResult.setImageResource(R.drawable.item_card_text_wrong);
      textColor = ColorUtils.getColor(R.color.item_card_F53F3F);
    } else if ("right".equals(assessmentSingleResponse.getStatus())) {
      ivAnswerResult.setImageResource(R.drawable.item_card_text_right);
      textColor= ColorUtils.getColor(R.color.item_card_00B42A);
    } else {
      ivAnswerResult.setVisibility(GONE);
      textColor = ColorUtils.getColor(R.color.item_card_37393D);
    }
    tvUserAnswer.setTextColor(textColor);
    // Only the first entry is rendered as HTML, because this widget stores its whole answer as a
    // single string.
    if (assessmentSingleResponse.getResponse() != null && assessmentSingleResponse.getResponse().size() > 0) {
      SpannableStringBuilder htmlTextSpan = HtmlHelper.getHtmlTextSpan(mContext, assessmentSingleResponse.getResponse().get(0), tvUserAnswer);
      tvUserAnswer.setText(htmlTextSpan);
    } else {
      tvUserAnswer.setText(R.string.item_card_no_answer);
    }
    if (assessmentSingleResponse.getAnswer() != null && assessmentSingleResponse.getAnswer().size() > 0) {
      SpannableStringBuilder htmlTextSpan = HtmlHelper.getHtmlTextSpan(mContext, assessmentSingleResponse.getAnswer().get(0), tvRightAnswer);
      tvRightAnswer.setText(htmlTextSpan);
    }
  }

  @Override
  public void showSingleAnalysis(AssessmentSingleResponse assessmentSingleResponse) {
      // The analysis is set as plain text with no HTML conversion.
      tvTextQuestionAnalysis.setText(assessmentSingleResponse.getQuestionAnalysis());
  }

  @Override
  protected void setAnalysisView() {
    super.setAnalysisView();
    showFavoriteView(true);
    etEssayContent.setVisibility(GONE);
    rvImages.setVisibility(GONE);
    // Switching the adapter to analysis rebinds every row, so existing thumbnails lose their
    // delete button.
    mImageAdapter.setAnalysis(true);
    initQuestionResultView(this);
  }
  /**
   * 转化插入的图片存储
   */
  private SpannableStringBuilder getAnswerByImageSpanToText(Editable editable) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(editable);
    Object[] spans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
    for (Object span : spans) {
      ImageSpan img = (ImageSpan) span;
      int start = ssb.getSpanStart(img);
      int end = ssb.getSpanEnd(img);
      String format = String.format("<img src=\"%s\"/>", img.getSource());
      ssb.replace(start, end, format);
    }
    return ssb;
  }

  /**
   * Text comes first, then one tag per grid image in grid order, skipping the placeholder at index
   * 0. For example, "Hi" with images a.png and b.png gives `Hi<img src="a.png"/><img
   * src="b.png"/>`.
   */
  private String getAnswerText() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(etEssayContent.getText().toString());
    if (mImageAdapter.getData().size() > 1) {
      for (ImageEntity imageEntity : mImageAdapter.getData().subList(1, mImageAdapter.getData().size())) {
        String format = String.format("<img src=\"%s\"/>", imageEntity.getUrl());
        stringBuilder.append(format);
      }
    }
    return stringBuilder.toString();
  }

  @Override
  protected void restoreResult(List<String> response) {
    // An empty list leaves the editor empty and the grid holding only the placeholder from
    // initView.
    if (response.size() > 0) {
      String text = response.get(0);
      List<String> imgSrc = getImgSrc(text);
      List<ImageEntity> imageEntities = new ArrayList<>();
      // setList replaces the whole grid, so the placeholder is added again at index 0 ahead of the
      // restored images.
      imageEntities.add(new ImageEntity());
      for (String string : imgSrc) {
        imageEntities.add(new ImageEntity(string, null));
      }
      mImageAdapter.setList(imageEntities);
      // Each tag is removed non-greedily up to its "/>", for example `Hi<img src="a"/>` becomes
      // "Hi".
      String content = RegexUtils.getReplaceAll(text, "<img.+?\\/>", "");
      // The answer was saved from the editor's plain text, so it is put back as plain text.
      etEssayContent.setText(content);
    }
  }

  @Override
  protected void initQuestionResultView(View view) {
    // Both self-review panels receive the question before either of them may be made visible
    // below.
    lLSelfReviewWithAssessment.setItemQuestion(mItemQuestion);
    lLSelfReviewWithExercise.setItemQuestion(mItemQuestion);
    if (mItem.isShowFavoriteMode()) {
      hideAnalysisPartViewByIsShowFavoriteMode(view);
    }
    QuestionReport questionReport = mItemQuestion.getItemQuestionReport();
    restoreQuestionResponse(questionReport);
    String answer = "";
    // With no report or a reviewing status there is no verdict, so the icon is hidden and the
    // neutral colour is used.
    if (questionReport == null || QuestionReportStatus.reviewing == questionReport.getStatus()) {
      // Without a report there is no response; the no-answer text below is shown.
      answer = questionReport == null ? "" : answerListToStr(coverResultAnswer(questionReport.getResponse()));
      ivAnswerResult.setVisibility(View.GONE);
      tvUserAnswer.setTextColor(ColorUtils.getColor(R.color.item_card_37393D));
    } else if (QuestionReportStatus.wrong == questionReport.getStatus() || QuestionReportStatus.part_right
        == questionReport.getStatus()) {
      ivAnswerResult.setImageResource(R.drawable.item_card_text_wrong);
      tvUserAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.item_card_secondary_color));
      answer = answerListToStr(coverResultAnswer(questionReport.getResponse()));
    } else if (QuestionReportStatus.right == questionReport.getStatus()) {
      ivAnswerResult.setImageResource(R.drawable.item_card_text_right);
      tvUserAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.item_card_00B42A));
      answer = answerListToStr(coverResultAnswer(questionReport.getResponse()));
    }
    // The no-answer text is shown when there is no report, the response list is empty or the
    // status is no_answer, whatever the branch above set.
    String solveAnswer =
        questionReport == null || questionReport.getResponse().size() == 0 || QuestionReportStatus.no_answer == questionReport.getStatus() ?
            getResources().getString(R.string.item_card_no_answer) : answer;
    SpannableStringBuilder htmlTextSpan = HtmlHelper.getHtmlTextSpan(mContext, solveAnswer, tvUserAnswer);
    tvUserAnswer.setText(htmlTextSpan);
    setQuestionRightAnswer(tvRightAnswer);
    showAnalysisView(true);
    // While the answer is self-reviewed or still reviewing, the teacher comment is hidden; the
    // self-review panel is chosen by test type only when both manual marking and self review are
    // on.
    if (mItemQuestion.isSelfReview() || (questionReport != null && QuestionReportStatus.reviewing == questionReport.getStatus())) {
      tvQuestionComment.setVisibility(View.GONE);
      if (mItemQuestion.getManualMarking() && mItemQuestion.isSelfReview()) {
        if (mItemQuestion.getAnswerScene() != null && mItemQuestion.getAnswerScene().getTestType() == TestType.ASSESSMENT_EXERCISE){
          lLSelfReviewWithAssessment.setVisibility(View.VISIBLE);
        }
        if (mItemQuestion.getAnswerScene() != null && mItemQuestion.getAnswerScene().getTestType() == TestType.CHAPTER_EXERCISE){
          lLSelfReviewWithExercise.setVisibility(View.VISIBLE);
        }
      }
    } else if (questionReport != null && !mItemQuestion.isSelfReview()) {
      StringUtils.getString(R.string.item_card_question_score);
      tvQuestionComment.setVisibility(View.VISIBLE);
    }
    // In question-marker mode the method returns before the comment text is filled in.
    if (mItem.isQuestionMarkerMode()) {
      return;
    }
    if (mItemQuestion.getAnswerScene() != null &&mItemQuestion.getAnswerScene().getTestType() == TestType.ASSESSMENT_EXERCISE) {

    } else if (mItemQuestion.getAnswerScene() != null && mItemQuestion.getAnswerScene().getTestType() == TestType.CHAPTER_EXERCISE) {

    }
    // A non-empty comment is rendered as HTML and prefixed with the comment label; otherwise the
    // label is followed by the no-comment text.
    if (questionReport != null && !ItemCardStringUtils.isEmpty(questionReport.getComment())) {
      SpannableStringBuilder questionComment = HtmlHelper.getHtmlTextSpan(mContext, questionReport.getComment(), tvQuestionComment);
      tvQuestionComment.setText(questionComment);
      tvQuestionComment.setText(questionComment.insert(0, StringUtils.getString(R.string.item_card_question_comment)));
    } else {
      tvQuestionComment.setText(StringUtils.getString(R.string.item_card_question_comment) + StringUtils.getString(R.string.item_card_no_teacher_comments));
    }
  }

  @Override
  public void setQuestionRightAnswer(TextView textView) {
    // The whole right answer is tinted with the primary colour, and the exclusive-inclusive flag
    // also extends the tint to any text appended at its end.
    String s = answerListToStr(mItemQuestion.getAnswer());
    SpannableStringBuilder htmlTextSpan = HtmlHelper.getHtmlTextSpan(mContext, s, textView);
    int primaryColor = mContext.getResources().getColor(R.color.primary_color);
    htmlTextSpan.setSpan(new ForegroundColorSpan(primaryColor), 0, htmlTextSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    textView.setText(htmlTextSpan);
  }

  /**
   * The new image is appended after the existing ones; the five-image limit is enforced before the
   * gallery is opened, not here.
   */
  private void addImageToEdit(Map<String, String> data) {
    String filePath = data.get("url");
    mImageAdapter.addData(new ImageEntity(filePath, null));
    mAnswers.clear();
    // As after a text change or image delete, the rebuilt answer is pushed as the response.
    mAnswers.add(getAnswerText());
    setQuestionResponse(mAnswers);
  }

  /**
   * 向EditText中插入图片
   */

  private void insertImage(EditText editText, String line, Bitmap bitmap, String url) {
    Editable editable = editText.getEditableText(); //获取EditText的文字
    int start = editText.getSelectionStart(); //获取光标所在位置
    // With no cursor the selection start is negative, so the image is inserted at the start of the
    // text.
    if (start < 0) {
      start = 0;
    }
    SpannableString span = new SpannableString(String.format("<img src=\"%s\"/>", url));
    // Only bitmaps wider than 500 px are scaled.
    if (IMAGE_SIZE < bitmap.getWidth()) {
      bitmap = scaleImage(bitmap);
    }
    Drawable drawable = new BitmapDrawable(bitmap);
    // The bounds shift the image 2 px to the right and make it 2 px taller than its intrinsic
    // height.
    drawable.setBounds(2, 0, drawable.getIntrinsicWidth() + 2, drawable.getIntrinsicHeight() + 2);
    ImageSpan imgSpan = null; //封装要插入的图片
    imgSpan = new ImageSpan(drawable, url);
    span.setSpan(imgSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    editable.insert(start, span);
  }

  /**
   * 按比例缩放图片
   */
  private Bitmap scaleImage(Bitmap bitmap) {
    int originWidth = bitmap.getWidth();
    int originHeight = bitmap.getHeight();

    float maxWithSpace = ConvertUtils.dp2px(IMAGE_SIZE);

    // 根据比例缩放，原理是：计算出所需的缩放因子后，生成一个Matrix矩阵，再调用Bitmap.createBitmap按这个矩阵生成缩放后的图片。
    float widthScale = maxWithSpace / originWidth;
    float heightScale = maxWithSpace / originHeight;
    // The smaller factor keeps the whole image inside a square of maxWithSpace. For example, if
    // dp2px(500) is 500, a 1000x800 bitmap gets min(0.5, 0.625) = 0.5 and becomes 500x400.
    float scale = widthScale <= heightScale ? widthScale : heightScale;
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
  }

  public static List<String> getImgSrc(String str) {
    List<String> imgUrl = new ArrayList<>();
    // The greedy ".*" lets one match run from the first `<img` to the end of the last tag, so
    // `<img src="a"/><img src="b"/>` yields a single outer match.
    String regex = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
    Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(str);
    String group = "";
    while (matcher.find()) {
      group = matcher.group();
      // The inner pattern then finds every src in that match and captures up to a quote, ">" or
      // whitespace, giving "a" and "b" in the example above.
      Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(group);
      while (m.find()) {
        imgUrl.add(m.group(1));
      }
    }
    return imgUrl;
  }

  /**
   * Renders the placeholder and the attached images as two view types, and supplies a load-more
   * module through LoadMoreModule.
   */
  public static class ItemCardImageAdapter extends BaseMultiItemQuickAdapter<ImageEntity, BaseViewHolder> implements
      LoadMoreModule {

    /**
     * Thumbnails are centre-cropped to fill their cells.
     */
    private final RequestOptions mGlideOptions = new RequestOptions()
        .centerCrop();
    private boolean isAnalysis;

    public ItemCardImageAdapter() {
      addItemType(ImageEntity.PHOTO, R.layout.item_card_photo);
      addItemType(ImageEntity.IMAGE, R.layout.item_card_image);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
      return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageEntity item) {
      // Only image rows are bound; the placeholder row shows its layout unchanged.
      if (item.getItemType() == ImageEntity.IMAGE) {
        ImageView ivThreadImage = holder.getView(R.id.iv_thread_image);
        if (item.getUrl() != null) {
          Glide.with(getContext())
              .load(item.getUrl())
              .apply(mGlideOptions)
              .into(ivThreadImage);
        }
        // In analysis mode the delete button is hidden, so no image can be removed.
        if (isAnalysis) {
          holder.setGone(R.id.iv_thread_image_delete, true);
        }
      }
    }

    public void setAnalysis(boolean analysis) {
      isAnalysis = analysis;
      notifyDataSetChanged();
    }
  }

  /**
   * The no-argument constructor builds the add-photo placeholder, and the URL constructor builds
   * an attached image; this widget always passes a null bitmap.
   */
  public static class ImageEntity implements Serializable, MultiItemEntity {

    public static final int PHOTO = 0;
    public static final int IMAGE = 1;
    private String url;
    private Bitmap bitmap;
    private int mType = PHOTO;

    public ImageEntity() {
      this.mType = PHOTO;
    }

    public ImageEntity(String url, Bitmap bitmap) {
      this.url = url;
      this.bitmap = bitmap;
      this.mType = IMAGE;
    }

    @Override
    public int getItemType() {
      return mType;
    }

    public String getUrl() {
      return url;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }
  }

  /**
   * Only afterTextChanged does any work, rebuilding the whole answer string on every edit.
   */
  private TextWatcher onTextChangedListener = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      mAnswers.clear();
      mAnswers.add(getAnswerText());
      setQuestionResponse(mAnswers);
    }
  };
}
