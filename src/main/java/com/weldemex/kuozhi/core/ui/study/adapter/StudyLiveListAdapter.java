/*
 * Binds the user's live courses into the shared study row. It hides every block except the cover,
 * title and student count, then loads the cover through a Glide request manager made once from the
 * constructor's context. A load-more module lets the list page.
 */
package com.weldemex.kuozhi.core.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.module.Constants;

/**
 * 直播课程学习列表
 */
public class StudyLiveListAdapter extends BaseQuickAdapter<Study, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Reused for every cover load so Glide.with is not called per row.
     */
    private RequestManager mRequestManager;

    public StudyLiveListAdapter(Context context) {
        super(R.layout.item_study_type_list);
        mRequestManager = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Study study) {
        // Live rows hide the progress, course count, live and exit parts.
        baseViewHolder.setGone(R.id.llCourse, true);/*不展示学习情况*/
        baseViewHolder.setGone(R.id.tvCourseNum, true);
        baseViewHolder.setGone(R.id.ll_live, true);
        baseViewHolder.setGone(R.id.iv_exit, true);
        // Reads cover.large directly, so each entry must have a non-null cover.
        mRequestManager
                .load(study.cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into((ImageView) baseViewHolder.getView(R.id.ivCover));
        baseViewHolder.setText(R.id.tvTitle, study.title);
        // The count text is set without changing card_num's visibility, which stays as the layout
        // defines it.
        baseViewHolder.setText(R.id.card_num, study.studentNum + "");
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
