/*
 * Binds the user's item-bank exercise entries into the shared study row. It hides the course
 * count, live, exit and student-count parts, and loads a cover only when one exists. It shows the
 * exercise title and two percentage lines: the completion rate in tvStudyProgress and the mastery
 * rate in tv_plane_name, recoloured to the primary colour. The Glide request manager is made once
 * from the constructor's context, and a load-more module lets the list page.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.module.Constants;

/**
 * 【学习】-【题库】列表
 */
public class StudyItemBankExercisesListAdapter extends BaseQuickAdapter<StudyItemBankExercise, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Created once from the constructor's context and used both to load covers and to clear them.
     */
    private RequestManager mRequestManager;

    public StudyItemBankExercisesListAdapter(Context context) {
        super(R.layout.item_study_type_list);
        mRequestManager = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyItemBankExercise itemBankExercise) {
        // llCourse is not touched here, so its visibility comes from the layout.
        baseViewHolder.setGone(R.id.tvCourseNum, true);/*不展示课程数*/
        baseViewHolder.setGone(R.id.ll_live, true);
        baseViewHolder.setGone(R.id.iv_exit, true);
        baseViewHolder.setGone(R.id.card_num, true);
        // The cover is loaded only when both the exercise and its cover exist; otherwise a reused
        // row's cover is cleared.
        if (itemBankExercise.getItemBankExercise() != null && itemBankExercise.getItemBankExercise().getCover() != null) {
            mRequestManager
                    .load(itemBankExercise.getItemBankExercise().getCover().large)
                    .apply(Constants.IMAGE_COURSE_OPTION)
                    .into((ImageView) baseViewHolder.getView(R.id.ivCover));/*展示封面*/
        } else {
            mRequestManager.clear((ImageView) baseViewHolder.getView(R.id.ivCover));
        }
        // There is no fallback title: a missing exercise gives an empty title.
        baseViewHolder.setText(R.id.tvTitle, itemBankExercise.getItemBankExercise() == null ? ""
                : itemBankExercise.getItemBankExercise().getTitle());/*展示名称*/
        // Each rate fills the single placeholder of its own format string.
        baseViewHolder.setText(R.id.tvStudyProgress, String.format(StringUtils.getString(R.string.label_item_bank_answer_percent), itemBankExercise.getCompletionRate()));
        baseViewHolder.setText(R.id.tv_plane_name, String.format(StringUtils.getString(R.string.label_item_bank_learning_percent), itemBankExercise.getMasteryRate()));
        // The colour is read through the adapter's own context, not the constructor's.
        baseViewHolder.setTextColor(R.id.tv_plane_name, getContext().getResources().getColor(R.color.primary_color));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
