/*
 * Shows the outcome of a submitted test paper. onCreate reads the task, an optional course and the
 * result id from the launching Intent, then creates the presenter and subscribes; the presenter
 * answers through renderTestpaperResult or the loading and error methods. Rendering picks a
 * finished or a reviewing layout, fills the score line and one row per question type, and for
 * finished papers decides whether redo is open now or after a countdown run by a Timer. The redo
 * and analysis clicks read the stored result, so renderTestpaperResult must run first, and
 * onDestroy cancels the countdown Timer.
 */
package com.weldemex.kuozhi.clean.module.course.tasks.testpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.clean.bean.TaskEvent;
import com.weldemex.kuozhi.clean.bean.test.Accuracy;
import com.weldemex.kuozhi.clean.bean.test.PaperResult;
import com.weldemex.kuozhi.clean.bean.test.QuestionItem;
import com.weldemex.kuozhi.clean.bean.test.QuestionType;
import com.weldemex.kuozhi.clean.bean.test.TestpaperResult;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.clean.module.course.dialog.TaskFinishDialog;
import com.weldemex.kuozhi.clean.utils.DigitalUtils;
import com.weldemex.kuozhi.clean.utils.TimeUtils;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.clean.utils.biz.BizUtils;
import com.weldemex.kuozhi.clean.utils.biz.CheckVersionUtils;
import com.weldemex.kuozhi.clean.utils.biz.TaskFinishActionHelper;
import com.weldemex.kuozhi.clean.utils.biz.TaskFinishHelper;
import com.weldemex.kuozhi.clean.widget.ESContentLoadingLayout;
import com.weldemex.kuozhi.v3.ui.test.TestpaperActivity;
import com.weldemex.kuozhi.v3.ui.test.TestpaperParseActivity;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 试卷结果页面
 */

public class TestpaperResultActivity extends ToolbarBaseActivity<TestpaperResultContract.Presenter> implements TestpaperResultContract.View {

    /**
     * Intent extra keys shared by both launch methods and onCreate; renaming one on only one side
     * breaks the handoff.
     */
    private static final String RESULT_ID = "result_id";
    private static final String TASK = "task";
    private static final String COURSE = "course";
    /**
     * Value that mRedoButtonState takes once redo is allowed; redoOnClick acts only on this value.
     */
    private static final int START_REDO_TESTPAPER = 1;//重做试卷
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_testpaper_result_state)
    TextView tvTestpaperResultState;
    @BindView(R.id.ll_testpaper_question_list)
    LinearLayout llTestpaperQuestionList;
    @BindView(R.id.tv_testpaper_full_score)
    TextView tvTestpaperFullScore;
    @BindView(R.id.tv_teacher_comment_label)
    TextView tvTeacherCommentLabel;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.loading)
    ESContentLoadingLayout esLoading;
    @BindView(R.id.btn_show_testpaper_analysis)
    Button btnTestpaperAnalysis;
    @BindView(R.id.btn_redo)
    Button btnRedo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomLayout;
    @BindView(R.id.ll_bottom_corner)
    LinearLayout llBottomCornerLayout;
    @BindView(R.id.btn_redo_corner)
    Button btnCornerRedo;
    @BindView(R.id.btn_show_testpaper_analysis_corner)
    Button btnTestpaperAnalysisCorner;
    @BindView(R.id.sv_testpaper_result)
    ScrollView scrollView;

    CourseTask mTask;
    CourseProject mCourseProject;
    int mResultId;
    /**
     * Minimum wait between the paper's check time and a redo, in milliseconds; it stays 0 when no
     * task was passed, which counts as no wait.
     */
    long mRedoIntervalTime;
    TestpaperResult mTestpaperResult;
    String mTestpaperState;
    /**
     * Set true when the countdown starts and false once it runs out; the timer task keeps firing
     * every second but does nothing while this is false.
     */
    boolean isLeftTimeRunnable;//允许定时器运行标志
    /**
     * Starts at -1, so redo clicks are ignored until renderTestpaperRedoButton or the countdown
     * sets it to START_REDO_TESTPAPER.
     */
    int mRedoButtonState = -1;//重做按钮状态。1：按钮可以点击，试卷可以重做
    Timer mTimer;
    /**
     * Remaining countdown in milliseconds, reduced by 1000 on each tick that runs on the UI
     * thread.
     */
    long mLeftTime;

    /**
     * 打开试卷结果页面
     *
     * @param context context
     * @param task    task
     * @param resultId 试卷结果id
     */
    public static void launch(Context context, CourseTask task, int resultId) {
        // Without a course, showTaskFinishDialog returns early because it needs mCourseProject.
        Intent intent = new Intent(context, TestpaperResultActivity.class);
        intent.putExtra(RESULT_ID, resultId);
        intent.putExtra(TASK, task);
        context.startActivity(intent);
    }

    /**
     * Variant that also passes the course, which allows the task-finish dialog and is forwarded to
     * TestpaperActivity on redo.
     */
    public static void launch(Context context, CourseProject courseProject, CourseTask task, int resultId) {
        Intent intent = new Intent(context, TestpaperResultActivity.class);
        intent.putExtra(COURSE, courseProject);
        intent.putExtra(RESULT_ID, resultId);
        intent.putExtra(TASK, task);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpaper_result);
        // When this check returns true, setup stops here: no extras are read and no presenter is
        // created.
        if (CheckVersionUtils.checkTestpaper(this)) {
            return;
        }

        mTask = (CourseTask) getIntent().getSerializableExtra(TASK);
        mCourseProject = (CourseProject) getIntent().getSerializableExtra(COURSE);
        mResultId = getIntent().getIntExtra(RESULT_ID, 0);

        if (mTask != null) {
            // Converts the redo interval from minutes to milliseconds, e.g. 5 becomes 5 * 60 *
            // 1000 = 300000.
            mRedoIntervalTime = mTask.activity.testpaperInfo.getRedoInterval() * 60 * 1000;
        }

        // 0 is the getIntExtra default, so a missing result id closes the activity with a toast
        // before any request is made.
        if (mResultId == 0) {
            ToastUtils.show(this, "参数出错");
            finish();
            return;
        }

        // The presenter loads the result for mResultId and reports back through showLoading,
        // hideLoading, showError or renderTestpaperResult.
        mPresenter = new TestpaperResultPresenter(this, mResultId);
        mPresenter.subscribe();

        // Retry after an error just subscribes again with the same presenter.
        esLoading.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the once-per-second task, so it no longer posts updates to a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void renderTestpaperResult(TestpaperResult testpaperResult) {
        // The task title is used when a task was passed; otherwise the paper's own name is shown.
        if (mTask == null) {
            setTitle(testpaperResult.testpaper.name);
        } else {
            setTitle(mTask.title);
        }
        // Stored for the click handlers and for isShowMaterialScoreResult, which read it later.
        mTestpaperResult = testpaperResult;
        mTestpaperState = testpaperResult.testpaperResult.status;
        // Only the "finished" status gets score, comment and redo handling; every other status is
        // shown as under review.
        if ("finished".equals(mTestpaperState)) {
            renderTestpaperRedoButton(testpaperResult);
            ivResult.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.testpaper_finished));
            ivResult.setBackground(ContextCompat.getDrawable(this, R.drawable.testpaper_result_state_finished_bg));
            tvTestpaperResultState.setText(R.string.testpaper_result_finished);
            tvTeacherComment.setVisibility(View.VISIBLE);
            String teacherComments = testpaperResult.testpaperResult.teacherSay;
            // An empty or null comment is replaced by a fixed placeholder text.
            tvTeacherComment.setText(TextUtils.isEmpty(teacherComments) ? "没有评语" : teacherComments);
            renderTestpaperFullScore(testpaperResult.testpaperResult.score);

            //判断是否能够完成任务
            showTaskFinishDialog(mTestpaperResult.testpaperResult);
            // When resultShow is false, both analysis buttons are hidden and only the redo
            // controls remain.
            if (!testpaperResult.resultShow) {
                btnTestpaperAnalysis.setVisibility(View.GONE);
                btnTestpaperAnalysisCorner.setVisibility(View.GONE);
            }
        } else {
            // Redo stays disabled here because mRedoButtonState is left at -1; when results are
            // also hidden, both bottom bars are removed.
            btnRedo.setVisibility(View.GONE);
            ivResult.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.testpaper_reviewing));
            ivResult.setBackground(ContextCompat.getDrawable(this, R.drawable.testpaper_result_state_reviewing_bg));
            tvTestpaperResultState.setText(R.string.testpaper_result_reviewing);
            tvTeacherCommentLabel.setVisibility(View.GONE);
            tvTeacherComment.setText(R.string.testpaper_reviewing_comments);
            tvTeacherComment.setGravity(Gravity.CENTER);
            tvTestpaperFullScore.setText(R.string.testpaper_reviewing_score);
            if (!testpaperResult.resultShow) {
                llBottomLayout.setVisibility(View.GONE);
                llBottomCornerLayout.setVisibility(View.GONE);
            }
        }
        // Question rows are added in both states, and isShowResult decides for each type which
        // numbers appear.
        renderTestpaperQuestions(testpaperResult.accuracy);
    }

    @Override
    public void showLoading() {
        esLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        esLoading.hideLoading();
    }

    @Override
    public void showError() {
        esLoading.showError();
    }

    @OnClick({R.id.btn_show_testpaper_analysis, R.id.btn_show_testpaper_analysis_corner})
    public void showAnalysisOnClick() {
        // Reads mTestpaperResult, which renderTestpaperResult sets, to pass the result id and the
        // paper's type titles and fragments.
        TestpaperParseActivity.launch(this, mTestpaperResult.testpaperResult.id,
                BizUtils.getTestpaperTypeTitles(mTestpaperResult.testpaper),
                BizUtils.getTestpaperFragments(mTestpaperResult.testpaper));
    }

    @OnClick({R.id.btn_redo, R.id.btn_redo_corner})
    public void redoOnClick() {
        // Clicks before redo is unlocked are ignored; both redo buttons share this handler.
        if (mRedoButtonState == START_REDO_TESTPAPER) {
            TestpaperActivity.launch(
                    this,
                    mCourseProject,
                    mTask,
                    mTestpaperResult.testpaper.id,
                    "redo",
                    BizUtils.getTestpaperTypeTitles(mTestpaperResult.testpaper),
                    BizUtils.getTestpaperFragments(mTestpaperResult.testpaper));
        }
    }

    private void renderTestpaperRedoButton(TestpaperResult testpaperResult) {
        // Without a task there is no redo rule to check, so the redo controls are hidden and
        // mRedoButtonState stays -1.
        if (mTask == null) {
            llBottomCornerLayout.setVisibility(View.GONE);
            btnRedo.setVisibility(View.GONE);
        } else {
            long nowTime = System.currentTimeMillis();
            // checkedTime is in seconds and is converted to milliseconds so it can be compared
            // with currentTimeMillis.
            long finishTime = testpaperResult.testpaperResult.checkedTime * 1000L;
            // The scroll view's params are edited in the branches below and applied at the end, so
            // the list sits above whichever bottom bar is chosen.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            if (mTask.activity.testpaperInfo.getDoTimes() == 1) {//不允许重做
                llBottomLayout.setVisibility(View.VISIBLE);
                llBottomCornerLayout.setVisibility(View.GONE);
                btnRedo.setVisibility(View.GONE);
            } else {
                // Redo is open when no interval is set or the interval has passed, e.g. checked at
                // time t with interval 300000, it is open from t + 300000 on.
                if (mRedoIntervalTime == 0 || nowTime >= finishTime + mRedoIntervalTime) {//允许重做
                    llBottomCornerLayout.setVisibility(View.VISIBLE);
                    llBottomLayout.setVisibility(View.GONE);
                    layoutParams.addRule(RelativeLayout.ABOVE, llBottomCornerLayout.getId());
                    mRedoButtonState = START_REDO_TESTPAPER;
                } else {//计时重做
                    llBottomCornerLayout.setVisibility(View.GONE);
                    llBottomLayout.setVisibility(View.VISIBLE);
                    layoutParams.addRule(RelativeLayout.ABOVE, llBottomLayout.getId());
                    isLeftTimeRunnable = true;
                    // Remaining wait, e.g. an interval of 300000 with the paper checked 120000 ms
                    // ago gives 180000.
                    mLeftTime = mRedoIntervalTime + finishTime - nowTime;
                    mTimer = new Timer();
                    // Ticks start at once and repeat every second; the Timer thread only posts to
                    // the UI thread, where the text and mLeftTime change.
                    mTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (isLeftTimeRunnable) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String btnText = getString(R.string.left_testpaper_time) + "\n" + TimeUtils.getLeftTime(mLeftTime);
                                        btnRedo.setText(btnText);
                                        // The first tick shows the full remainder; starting at
                                        // 180000, the label reaches 0 on the 181st tick, mLeftTime
                                        // drops to -1000, and the corner bar with working redo
                                        // buttons replaces the countdown.
                                        mLeftTime = mLeftTime - (long) 1000;
                                        if (mLeftTime < 0) {
                                            isLeftTimeRunnable = false;
                                            mRedoButtonState = START_REDO_TESTPAPER;
                                            llBottomCornerLayout.setVisibility(View.VISIBLE);
                                            llBottomLayout.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 1000);
                }
            }
            // Applied in all three task cases; in the no-redo case no ABOVE rule was added.
            scrollView.setLayoutParams(layoutParams);
        }
    }

    private void renderTestpaperFullScore(double score) {
        StringBuilder strScore = new StringBuilder();
        strScore.append("考试成绩： ");
        // The span covers only the number: "考试成绩： " is 6 characters, so a score string "85" is
        // styled from 6 to 8 and " 分" stays plain.
        int spanStart = strScore.toString().length();
        strScore.append(DigitalUtils.removeZero(score));
        int spanEnd = strScore.toString().length();
        strScore.append(" 分");
        SpannableString spannableString = new SpannableString(strScore);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_xxl)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTestpaperFullScore.setText(spannableString);
    }

    private void renderTestpaperQuestions(LinkedTreeMap<QuestionType, Accuracy> accuracies) {
        for (Map.Entry<QuestionType, Accuracy> entry : accuracies.entrySet()) {
            // Each question type in the accuracy map becomes one inflated row appended to the
            // list, in the map's iteration order.
            View itemQuestion = LayoutInflater.from(this).inflate(R.layout.item_testpaper_question_list, null);
            TextView title = itemQuestion.findViewById(R.id.tv_question_type);
            title.setText(entry.getKey().title());
            TextView tvQuestionRight = itemQuestion.findViewById(R.id.tv_question_answer);
            // Hidden results show "-" instead of the right count or the earned score, while totals
            // are always shown, e.g. "-/5".
            if (isShowResult(mTestpaperState, entry.getKey())) {
                setSpannableText(tvQuestionRight, entry.getValue().right + "", entry.getValue().all + "");
            } else {
                setSpannableText(tvQuestionRight, "-", entry.getValue().all + "");
            }
            TextView tvQuestionScore = itemQuestion.findViewById(R.id.tv_question_score);
            if (isShowResult(mTestpaperState, entry.getKey())) {
                setSpannableText(tvQuestionScore,
                        DigitalUtils.removeZero(entry.getValue().score),
                        DigitalUtils.removeZero(entry.getValue().totalScore));
            } else {
                setSpannableText(tvQuestionScore, "-", DigitalUtils.removeZero(entry.getValue().totalScore));
            }
            llTestpaperQuestionList.addView(itemQuestion);
        }
    }

    private boolean isShowResult(String testpaperState, QuestionType questionType) {
        // Finished papers show every type; under review, only objective types are shown, plus
        // material questions whose sub-questions are all objective.
        return "finished".equals(testpaperState)
                || ("reviewing".equals(mTestpaperState) && isObjectiveQuestion(questionType))
                || ("reviewing".equals(mTestpaperState) && (questionType == QuestionType.material) && isShowMaterialScoreResult());
    }

    private void setSpannableText(TextView textView, String left, String right) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(left);
        // Only the part before the slash gets the primary font color, e.g. "3/5" colors "3"
        // (indices 0 to 1).
        int splitIndex = stringBuilder.length();
        stringBuilder.append("/").append(right);
        SpannableString spannableString = new SpannableString(stringBuilder);
        int spanColor = getResources().getColor(R.color.primary_font_color);
        spannableString.setSpan(new ForegroundColorSpan(spanColor), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 判断问题是否是客观题
     *
     * @param type 问题类型
     * @return true/false
     */
    private boolean isObjectiveQuestion(QuestionType type) {
        boolean isObjective = false;
        // Types not listed here, including material, count as not objective.
        switch (type) {
            case single_choice:
            case choice:
            case fill:
            case uncertain_choice:
            case determine:
                isObjective = true;
                break;
        }
        return isObjective;
    }

    private boolean isShowMaterialScoreResult() {
        boolean isShowMaterialScore = true;
        // Only the sub-questions of the first material item are checked; any non-objective one
        // hides the material result.
        for (QuestionItem subQuestionItem : mTestpaperResult.items.get(QuestionType.material).get(0).subs) {
            if (!isObjectiveQuestion(subQuestionItem.type)) {
                isShowMaterialScore = false;
                break;
            }
        }
        return isShowMaterialScore;
    }

    /**
     * 弹出task完成后提示框
     */
    private void showTaskFinishDialog(PaperResult paperResult) {
        // No dialog is shown unless both course and task are present and the task is not already
        // finished.
        if (mCourseProject == null || mTask == null || mTask.isFinish()) {
            return;
        }
        TaskFinishHelper.Builder builder = new TaskFinishHelper.Builder()
                .setCourseId(mCourseProject.id)
                .setCourseTask(mTask)
                .setScore(paperResult.score)
                .setEnableFinish(mCourseProject.enableFinish);
        // The listener is set before helper.finish() is called, so the helper can report through
        // onFinish or onDoing.
        TaskFinishHelper helper = new TaskFinishHelper(builder, this).setActionListener(new TaskFinishActionHelper() {
            @Override
            public void onFinish(TaskEvent taskEvent) {
                // onFinish posts a sticky event carrying the task with code 4 before it copies the
                // result onto the task and shows the dialog.
                EventBus.getDefault().postSticky(new MessageEvent<CourseTask>(mTask, 4));
                mTask.result = taskEvent.result;
                TaskFinishDialog.newInstance(taskEvent, mTask, mCourseProject)
                        .show(getSupportFragmentManager(), "TaskFinishDialog");
            }

            @Override
            public void onDoing(TaskEvent taskEvent) {
                mTask.result = taskEvent.result;
                final TaskFinishDialog dialog = TaskFinishDialog.newInstance(taskEvent, mTask, mCourseProject);
                // In the doing case, the dialog's redo action only dismisses the dialog, which
                // leaves the user on this page.
                dialog.setTestRedoAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "mTaskFinishDialog");
            }
        });
        helper.finish();
    }
}
