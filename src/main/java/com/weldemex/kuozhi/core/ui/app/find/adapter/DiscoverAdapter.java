/*
 * Top-level adapter for the discovery list, where each row is one whole section: a banner, a
 * course or classroom list, an open-course list, a coupon block, a poster, a VIP block, an
 * image-text menu or an item-bank exercise list. replaceData swaps in the sections, and
 * getItemViewType reads each section's own type index. onCreateViewHolder inflates the layout for
 * that index. onBindViewHolder casts the inflated root to the matching custom view and passes it
 * the section's data. Both methods must use the same type index, because the cast during binding
 * assumes the layout chosen at creation.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.ui.app.find.widget.DisCoverBannerView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCouponView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCourseClassroomView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverFeatureMenuView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverItemBankExerciseView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverOpenCourseView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverPosterView;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverVipView;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the context for the adapter and also passed to the banner view when binding.
     */
    private final FragmentActivity mActivity;
    /**
     * List owned by this adapter and filled only through replaceData.
     */
    private final List<DiscoverItemRes> dataList;

    public DiscoverAdapter(FragmentActivity context) {
        dataList = new ArrayList<>();
        this.mActivity = context;
    }

    private List<DiscoverItemRes> getData() {
        return dataList;
    }

    public void replaceData(List<DiscoverItemRes> discoverItemResList) {
        // Clears the list, then copies the new sections into it, so later changes to the caller's
        // list do not show here. The argument must not be null, or addAll throws.
        dataList.clear();
        dataList.addAll(discoverItemResList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks for no positions when there is no data; this branch falls back to the
        // default type rather than reading the list.
        if (getData().size() <= 0) {
            return super.getItemViewType(position);
        }
        // Returns the section's own type index. onCreateViewHolder and onBindViewHolder compare it
        // against the DiscoverItemRes.Type values.
        return getItem(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known index maps to a layout whose root is the custom view cast in
        // onBindViewHolder. Course and classroom lists share one layout.
        if (viewType == DiscoverItemRes.Type.slide_show.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_banner);
        } else if (viewType == DiscoverItemRes.Type.course_list.index
                || viewType == DiscoverItemRes.Type.classroom_list.index) {
            //课程或班级
            return new BaseViewHolder(parent, R.layout.item_discover_course_classroom);
        } else if (viewType == DiscoverItemRes.Type.open_course_list.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_open_course);
        } else if (viewType == DiscoverItemRes.Type.coupon.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_coupon);
        } else if (viewType == DiscoverItemRes.Type.poster.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_poster);
        } else if (viewType == DiscoverItemRes.Type.vip.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_vip);
        } else if (viewType == DiscoverItemRes.Type.graphic_navigation.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_feature_menu);
        } else if (viewType == DiscoverItemRes.Type.item_bank_exercise.index) {
            return new BaseViewHolder(parent, R.layout.item_discover_item_bank_exercise);
        }
        // Unknown type indexes get a placeholder row, and onBindViewHolder binds nothing for them.
        return new BaseViewHolder(parent, R.layout.item_none);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the section instead of reading it from the holder. This works
        // because replaceData always notifies, which keeps the holder's layout and this type in
        // step.
        int itemViewType = getItemViewType(position);
        DiscoverItemRes discoverItemRes = getItem(position);
        if (itemViewType == DiscoverItemRes.Type.slide_show.index) {
            DisCoverBannerView disCoverBannerView = (DisCoverBannerView) holder.itemView;
            // Besides the banner data, the banner view also receives the activity, its position
            // and this adapter.
            disCoverBannerView.setData(mActivity, discoverItemRes.mBanner, position, this);
        } else if (itemViewType == DiscoverItemRes.Type.course_list.index
                || itemViewType == DiscoverItemRes.Type.classroom_list.index) {
            DiscoverCourseClassroomView discoverCardView = (DiscoverCourseClassroomView) holder.itemView;
            // Course and classroom sections both bind mCourseClassroom here, together with the row
            // position.
            discoverCardView.setDiscoveryCardEntity(discoverItemRes.mCourseClassroom, position);
        } else if (itemViewType == DiscoverItemRes.Type.open_course_list.index) {
            DiscoverOpenCourseView discoverCardView = (DiscoverOpenCourseView) holder.itemView;
            // Open-course sections also read their data from mCourseClassroom.
            discoverCardView.setData(discoverItemRes.mCourseClassroom, position);
        } else if (itemViewType == DiscoverItemRes.Type.coupon.index) {
            DiscoverCouponView discoverCouponView = (DiscoverCouponView) holder.itemView;
            discoverCouponView.setData(discoverItemRes.mCoupon);
        } else if (itemViewType == DiscoverItemRes.Type.poster.index) {
            DiscoverPosterView discoverPosterView = (DiscoverPosterView) holder.itemView;
            discoverPosterView.setData(discoverItemRes.mPoster);
        } else if (itemViewType == DiscoverItemRes.Type.vip.index) {
            DiscoverVipView discoverVipView = (DiscoverVipView) holder.itemView;
            discoverVipView.setData(discoverItemRes.mVip);
        } else if (itemViewType == DiscoverItemRes.Type.graphic_navigation.index) {
            DiscoverFeatureMenuView discoverFeatureMenuView = (DiscoverFeatureMenuView) holder.itemView;
            discoverFeatureMenuView.setData(discoverItemRes.mImageTextMenuBeans);
        } else if (itemViewType == DiscoverItemRes.Type.item_bank_exercise.index) {
            DiscoverItemBankExerciseView itemBankExerciseView = (DiscoverItemBankExerciseView) holder.itemView;
            // Exercise sections bind mExercises along with the row position.
            itemBankExerciseView.setDiscoveryCardEntity(discoverItemRes.mExercises, position);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the current list.
     */
    public DiscoverItemRes getItem(int position) {
        return getData().get(position);
    }
}
