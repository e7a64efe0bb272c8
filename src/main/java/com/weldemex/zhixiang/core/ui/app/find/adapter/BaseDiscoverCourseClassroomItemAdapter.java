/*
 * Base RecyclerView adapter for a discover-page card of courses or classrooms. It holds one
 * CourseClassroom: the items list is the adapter's data, and displayStyle picks grid or list
 * layout for every row. setData swaps the whole object and refreshes the list. onCreateViewHolder
 * chooses the layout by view type and by whether the concrete adapter is the course subclass.
 * onBindViewHolder runs the shared VIP-free and certificate badges, then the subclass's
 * onBindView, then the view-count line, so subclasses fill in only the item-specific views.
 */
package com.weldemex.zhixiang.core.ui.app.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.zhixiang.commonlib.utils.ConvertUtils;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.app.DiscoverItemRes;
import com.weldemex.zhixiang.core.module.school.service.ISchoolService;
import com.weldemex.zhixiang.core.module.school.service.SchoolServiceImpl;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ScreenUtils;

/**
 * 发现页-课程计划课程班
 */
public abstract class BaseDiscoverCourseClassroomItemAdapter extends RecyclerView.Adapter<BaseDiscoverCourseClassroomItemAdapter.ViewHolder> {

    //布局样式 1:网格
    public static final int ITEM_TYPE_GRID = 1;
    //布局样式 2:列表
    public static final int ITEM_TYPE_LINER = 2;
    /**
     * Used to inflate rows and, by subclasses, to load images, read resources and launch screens.
     */
    protected Context mContext;
    /**
     * Screen width in pixels, read once at construction; it does not follow later size changes.
     */
    protected int screenW;
    /**
     * Null until setData is called. While it is null the adapter reports zero items, so
     * getItemViewType, which reads it directly, is only reached after data is set.
     */
    private DiscoverItemRes.CourseClassroom mCourse;

    public BaseDiscoverCourseClassroomItemAdapter(Context context) {
        mContext = context;
        screenW = ScreenUtils.getScreenSize(mContext).x;
    }

    @Override
    public int getItemViewType(int position) {

        // One style applies to the whole card: "row" gives list rows, and any other value,
        // including null, gives grid cells.
        if (StringUtils.equals("row", mCourse.displayStyle)) {
            return ITEM_TYPE_LINER;
        } else {
            return ITEM_TYPE_GRID;
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = 0;
        // Any subclass other than the course adapter gets the classroom layouts.
        if (this instanceof DiscoverCourseItemAdapter) {
            res = viewType == ITEM_TYPE_GRID ? R.layout.find_card_item_layout_course_grid : R.layout.find_card_item_layout_course_liner;
        } else {
            res = viewType == ITEM_TYPE_GRID ? R.layout.find_card_item_layout_classroom_grid : R.layout.find_card_item_layout_classroom_liner;
        }
        View view = LayoutInflater.from(mContext).inflate(res, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The method is final, so subclasses change only what onBindView does. The badge and count
        // steps around it run for every row, in this order.
        final DiscoverItemRes.CourseClassroom.ItemsBean item = getItem(position);
        setVipFreeView(holder, item);
        setCertificateView(holder, item);
        onBindView(holder, item);
        setHitNum(holder, item);
    }

    protected void setCertificateView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        holder.tvCertificateIcon.setVisibility(item.hasCertificate ? View.VISIBLE : View.GONE);
    }

    private void setVipFreeView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // INVISIBLE keeps the badge's space whether or not vipLevelId is above zero, whereas the
        // certificate badge above collapses with GONE.
        holder.tvVIPFree.setVisibility(item.vipLevelId > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    private void setHitNum(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // The browse count wins when both school settings are on. The learner count shows only
        // when the browse count is off, and with both off the line is hidden. For example, hitNum
        // 120 produces "120人浏览".
        if (mSchoolService.isShowCourseStudentHitNum()){
            holder.tvHitNum.setText(String.format("%s人浏览", item.hitNum));
        }else if (mSchoolService.isShowCourseStudentNum()) {
            holder.tvHitNum.setText(String.format("%s人在学", item.studentNum));
        } else {
            holder.tvHitNum.setVisibility(View.GONE);
        }
    }

    private void adjustImageSize(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.flImgContainer.getLayoutParams();
        if (getItemViewType(position) == ITEM_TYPE_GRID) {
            // Grid cells take half of the screen width less 64dp. On a 1080px screen at density 3,
            // (1080 - 192) / 2 = 444px wide and 444 * 9 / 16 = 249px high, a 16:9 box.
            int imgWidth = (screenW - ConvertUtils.dp2px(64)) / 2;
            int imgHeight = imgWidth * 9 / 16;
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
        } else {
            // List rows keep the width already in the container's layout params and only recompute
            // a 16:9 height from it.
            int imgWidth = (layoutParams.width);
            int imgHeight = imgWidth * 9 / 16;
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
        }

        holder.flImgContainer.setLayoutParams(layoutParams);
    }


    public abstract void onBindView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item);


    public void clear() {
        // Empties the current data's own items list in place; with no data set it clears a fresh
        // empty list, so nothing changes. No refresh is triggered here.
        getListData().clear();
    }


    public void setData(DiscoverItemRes.CourseClassroom data) {
        this.mCourse = data;
        notifyDataSetChanged();
    }

    private List<DiscoverItemRes.CourseClassroom.ItemsBean> getListData() {
        // Returns the live items list of the current data, so clear, getItem and getItemCount all
        // act on that same list.
        return mCourse != null ? mCourse.items : new ArrayList<>();
    }

    public DiscoverItemRes.CourseClassroom.ItemsBean getItem(int position) {
        return getListData().get(position);
    }


    @Override
    public int getItemCount() {
        return getListData().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they carry no item identity across data changes.
        return position;
    }


    /**
     * Holds every view that the course and classroom layouts may use, each looked up once per
     * holder. An id absent from the inflated layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCertificateIcon;
        public ImageView coverView;
        public View flImgContainer;
        public LinearLayout findCardView;
        public TextView tvName;
        public TextView tvPlaneName;
        public TextView priceView;
        public TextView unitView;
        public TextView tvSales;
        public LinearLayout llCourseLiveStatus;
        public LottieAnimationView lavCourseLiveIcon;
        public TextView tvLiveStatus;
        public TextView tvVIPFree;
        public TextView tvHitNum;

        public ViewHolder(View itemView) {
            super(itemView);
            flImgContainer = itemView.findViewById(R.id.flImgContainer);
            findCardView = itemView.findViewById(R.id.llayout_find_card_layout);
            coverView = itemView.findViewById(R.id.card_cover);
            tvName = itemView.findViewById(R.id.card_title);
            tvPlaneName = itemView.findViewById(R.id.tv_plane_name);
            priceView = itemView.findViewById(R.id.card_price);
            unitView = itemView.findViewById(R.id.card_unit);
            tvCertificateIcon = itemView.findViewById(R.id.tv_certificateIcon);
            llCourseLiveStatus = itemView.findViewById(R.id.ll_course_live_status);
            lavCourseLiveIcon = itemView.findViewById(R.id.lav_course_live_icon);
            tvLiveStatus = itemView.findViewById(R.id.tv_live_status);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvVIPFree = itemView.findViewById(R.id.tv_vip_free);
            tvHitNum = itemView.findViewById(R.id.tv_hit_num);
        }
    }
}
