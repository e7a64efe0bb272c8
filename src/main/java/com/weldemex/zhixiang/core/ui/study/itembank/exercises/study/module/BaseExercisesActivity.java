/*
 * Lists an exercise's questions. initIntentData reads the project, module, mode and category, and
 * loadData calls initAssessmentData, which a subclass fills with a start or resume call.
 * showAssessment then shows the returned record status and questions, and tapping a question
 * passes its resource to the subclass's showDoc or playVideo according to its type.
 */
package com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.assessment.bean.AssessmentDataBean;
import com.weldemex.itemcard.bean.TestType;
import com.weldemex.itemcard.rxbus.listener.CallBackListener;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.player.LessonPlayerActivity;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.databinding.ActivityExercisesBinding;
import com.weldemex.zhixiang.core.ui.study.tasks.ItemDetail;
import com.weldemex.zhixiang.core.util.LargeIntentDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An item-bank exercise of a chapter or a paper: the subclass starts it or resumes its answer record in
 * initAssessmentData; the questions the school returns are listed, and a question's document or video
 * opens its player.
 */
public abstract class BaseExercisesActivity<T> extends BaseActivity<ActivityExercisesBinding, BaseExercisesContract.Presenter>
        implements BaseExercisesContract.View {
    /**
     * Intent keys; EXTRA_CATEGORY names a slot in LargeIntentDataHolder, not an Intent extra.
     */
    public static final String EXTRA_EXERCISES_PROJECT = "exercises_project";
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_MODULE_ID = "module_id";

    protected TestType mTestType;
    protected T mCategory;
    protected ItemBankExercisesProject mItemBankExercisesProject;
    protected int mModuleId;
    /**
     * Read from the literal "exercise_mode" extra; 0 when absent.
     */
    protected int mExerciseMode;
    /**
     * Backs the adapter. Only showAssessment changes it, so the rows reflect the latest assessment
     * shown.
     */
    private final List<AssessmentDataBean.Question> mQuestions = new ArrayList<>();

    @Override
    protected void initIntentData(Intent intent) {
        // Null when the extra is missing.
        mItemBankExercisesProject = (ItemBankExercisesProject) intent.getSerializableExtra(EXTRA_EXERCISES_PROJECT);
        mModuleId = intent.getIntExtra(EXTRA_MODULE_ID, 0);
        mExerciseMode = intent.getIntExtra("exercise_mode", 0);
        // The category comes from LargeIntentDataHolder by key rather than from the Intent.
        mCategory = LargeIntentDataHolder.get(EXTRA_CATEGORY);
    }

    @Override
    protected BaseExercisesContract.Presenter createPresenter() {
        return new BaseExercisesPresenter(this);
    }

    @Override
    protected void initView() {
        getBinding().rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds no data of its own; it reads mQuestions on each bind and count.
        getBinding().rvQuestions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass is used. The item
                // layout's root must be a TextView for the cast when rows are bound.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_exercise_question, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rows are numbered from 1: position 0 with stem "X" shows "1. X".
                AssessmentDataBean.Question question = mQuestions.get(position);
                ((TextView) holder.itemView).setText((position + 1) + ". " + question.stem);
                // The lambda captures this row's question, so the click opens that question's
                // resource.
                holder.itemView.setOnClickListener(v -> openResource(question));
            }

            @Override
            public int getItemCount() {
                return mQuestions.size();
            }
        });
    }

    @Override
    protected void loadData() {
        // Does nothing here unless a subclass overrides initAssessmentData.
        initAssessmentData();
    }

    /** Starts the exercise or resumes its answer record. */
    public void initAssessmentData() {
    }

    protected void setToolbarTitle(String title) {
        initToolBar(title);
    }

    @Override
    public void showAssessment(AssessmentDataBean assessment) {
        // Needs initView to have set the adapter and the assessment to carry an answer record.
        // Formats exercise_record with the record id and the name of the status enum.
        getBinding().tvAnswerStatus.setText(getString(R.string.exercise_record, assessment.answer_record.id,
                assessment.answer_record.status.name()));
        // Clearing and refilling the same list keeps the adapter reading the current questions;
        // notifyDataSetChanged then redraws every row.
        mQuestions.clear();
        mQuestions.addAll(assessment.assessment.questions);
        getBinding().rvQuestions.getAdapter().notifyDataSetChanged();
    }

    private void openResource(AssessmentDataBean.Question question) {
        // Matches literal type strings; any other resType, null included, makes the tap do
        // nothing.
        if ("doc".equals(question.resType)) {
            showDoc(new ItemDetail(question.resNo, question.resToken), question.stem);
        } else if ("video".equals(question.resType)) {
            // When the subclass's fetch returns the resource map, its "title" value goes to
            // LessonPlayerActivity.play along with "video".
            playVideo(question.resNo, question.resToken, resource ->
                    LessonPlayerActivity.play(this, resource.get("title"), "video", 0, 0));
        }
    }

    /**
     * The subclass decides how a document opens, given its number and token wrapped in an
     * ItemDetail.
     */
    public abstract void showDoc(ItemDetail itemDetail, String docTitle);

    /**
     * The subclass fetches the resource and calls back with its map; openResource then starts the
     * player.
     */
    public abstract void playVideo(String resNo, String token, CallBackListener<Map<String, String>> callBackListener);
}
