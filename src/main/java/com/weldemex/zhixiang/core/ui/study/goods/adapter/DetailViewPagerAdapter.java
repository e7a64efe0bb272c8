/*
 * Supplies the detail pages of a goods item to a RecyclerView, one page for each key of the
 * extensions map, and uses each key's enum ordinal as the view type. onCreateViewHolder inflates a
 * layout for each known key and wraps its root view, cast to its class, in DetailViewHolder.
 * onBindViewHolder then fills each page from shared fields: the goods, and for course goods the
 * course project and task items. setData must come first, because until a goods is set the item
 * count is zero and no page binds. Catalog data arrives separately through setCourseCatalogData,
 * which refreshes only the catalog page.
 */
package com.weldemex.zhixiang.core.ui.study.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.study.course.CourseProject;
import com.weldemex.zhixiang.core.bean.study.goods.Extensions;
import com.weldemex.zhixiang.core.bean.study.goods.Goods;
import com.weldemex.zhixiang.core.bean.study.goods.GoodsType;
import com.weldemex.zhixiang.core.bean.study.task.CourseItemBean;
import com.weldemex.zhixiang.core.ui.study.goods.widget.details.CatalogView;
import com.weldemex.zhixiang.core.ui.study.goods.widget.details.RecommendView;
import com.weldemex.zhixiang.core.ui.study.goods.widget.details.ReviewView;
import com.weldemex.zhixiang.core.ui.study.goods.widget.details.SummaryView;
import com.weldemex.zhixiang.core.ui.study.goods.widget.details.TeachersView;

import java.util.HashMap;
import java.util.List;

public class DetailViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the keys are used: they fix the page count and page order, and the string values are
     * never read in this class.
     */
    private HashMap<Extensions, String> mDetailExtensions;
    /**
     * Null until setData; getItemCount and every bind depend on it.
     */
    private Goods mGoods;
    private CourseProject mCourseProject;
    /**
     * Both this and mCourseProject must be set before a course catalog shows any data.
     */
    private List<CourseItemBean> mTaskItems;
    private Context context;
    private int lastH;

    public DetailViewPagerAdapter(Context context, HashMap<Extensions, String> mDetailExtensions, int lastH) {
        this.context = context;
        this.mDetailExtensions = mDetailExtensions;
        this.lastH = lastH;
    }

    @Override
    public int getItemViewType(int position) {
        // Page order follows the map's key iteration order, not the enum's declaration order; the
        // array is rebuilt on every call, and position must be below the map's size.
        Extensions[] keys = mDetailExtensions.keySet().toArray(new Extensions[0]);
        return keys[position].ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of each inflated layout must be the view class named in the DetailViewHolder
        // type argument, because the holder casts itemView to it.
        if (Extensions.SUMMARY.ordinal() == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_summary, parent, false);
            return new DetailViewHolder<SummaryView>(view);
        } else if (Extensions.TEACHER.ordinal() == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_teachers, parent, false);
            return new DetailViewHolder<TeachersView>(view);
        } else if (Extensions.CATALOG.ordinal() == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_catalog, parent, false);
            return new DetailViewHolder<CatalogView>(view);
        } else if (Extensions.REVIEW.ordinal() == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_review, parent, false);
            return new DetailViewHolder<ReviewView>(view);
        } else if (Extensions.RECOMMENDED.ordinal() == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_recommend, parent, false);
            return new DetailViewHolder<RecommendView>(view);
        }
        // Any unrecognised ordinal gets the empty-list layout, and nothing is bound to it later.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_list, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The checks are independent, so a known type matches exactly one block. mGoods is
        // non-null here because getItemCount returns 0 while it is null.
        if (Extensions.SUMMARY.ordinal() == getItemViewType(position)) {
            DetailViewHolder<SummaryView> viewHolder = (DetailViewHolder<SummaryView>) holder;
            viewHolder.mItemView.setLabel(StringUtils.getString(R.string.label_introduction));
            viewHolder.mItemView.setSummary(mGoods.getSummary());
        }
        if (Extensions.TEACHER.ordinal() == getItemViewType(position)) {
            DetailViewHolder<TeachersView> viewHolder = (DetailViewHolder<TeachersView>) holder;
            viewHolder.mItemView.setLabel(StringUtils.getString(R.string.teacher_style));
            viewHolder.mItemView.showTeacher(mGoods.getTeachers());
        }
        if (Extensions.CATALOG.ordinal() == getItemViewType(position)) {
            DetailViewHolder<CatalogView> viewHolder = (DetailViewHolder<CatalogView>) holder;
            // For COURSE goods the label is always set, but the catalog data is set only after
            // setCourseCatalogData has supplied both values; until then the page shows just the
            // label.
            if (GoodsType.COURSE == mGoods.getType()) {
                viewHolder.mItemView.setLabel(StringUtils.getString(R.string.learning_catalog));
                if (mCourseProject != null && mTaskItems != null) {
                    viewHolder.mItemView.setCourseCatalogData(mGoods, mCourseProject, mTaskItems);
                }
            }
            // CLASSROOM goods take their catalog from the goods' components instead, and null
            // components leave only the label.
            if (GoodsType.CLASSROOM == mGoods.getType()) {
                viewHolder.mItemView.setLabel(StringUtils.getString(R.string.learning_courses));
                if (mGoods.getComponents() != null) {
                    viewHolder.mItemView.setClassroomCatalog(mGoods, mGoods.getComponents().getClassroomCourses());
                }
            }
        }
        if (Extensions.REVIEW.ordinal() == getItemViewType(position)) {
            DetailViewHolder<ReviewView> viewHolder = (DetailViewHolder<ReviewView>) holder;
            // The course label is set first and then overwritten for classroom goods.
            viewHolder.mItemView.setLabel(StringUtils.getString(R.string.course_evaluation));
            if (GoodsType.CLASSROOM == mGoods.getType()) {
                viewHolder.mItemView.setLabel(StringUtils.getString(R.string.class_evaluation));
            }
            viewHolder.mItemView.setReviewData(mGoods);
        }
        if (Extensions.RECOMMENDED.ordinal() == getItemViewType(position)) {
            DetailViewHolder<RecommendView> viewHolder = (DetailViewHolder<RecommendView>) holder;
            viewHolder.mItemView.setLabel(StringUtils.getString(R.string.guess_you_want_to_learn));
            viewHolder.mItemView.setData(mGoods);
        }
    }

    @Override
    public int getItemCount() {
        // Zero pages until setData, even if the map already has keys; that is why the first
        // setData calls notifyDataSetChanged rather than item updates.
        if (mGoods == null) {
            return 0;
        }
        return mDetailExtensions.size();
    }

    public void setData(Goods goods) {
        // These positions assume the catalog page sits at position 2. That page is refreshed
        // separately by setCourseCatalogData, and the other four are refreshed here. The first
        // goods brings every page in, since there were none before.
        boolean firstGoods = mGoods == null;
        mGoods = goods;
        if (firstGoods) {
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(0);
        notifyItemChanged(1);
        notifyItemChanged(3);
        notifyItemChanged(4);
    }

    /**
     * Stores both values and rebinds position 2; the catalog view only receives them when the
     * goods type is COURSE.
     */
    public void setCourseCatalogData(CourseProject courseProject, List<CourseItemBean> taskItems) {
        mCourseProject = courseProject;
        mTaskItems = taskItems;
        notifyItemChanged(2);
    }

    public static class DetailViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * The inflated root view as its concrete class, read by onBindViewHolder.
         */
        private T mItemView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // The cast is unchecked because of generic erasure, so a root of the wrong type fails
            // later, when onBindViewHolder uses mItemView as its concrete view class.
            mItemView = (T) itemView;
        }
    }

    /**
     * Holder for unrecognised view types; it carries only the inflated view, and onBindViewHolder
     * binds nothing to it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
