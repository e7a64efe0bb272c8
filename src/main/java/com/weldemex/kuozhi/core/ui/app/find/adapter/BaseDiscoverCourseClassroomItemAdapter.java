/*
 * Base RecyclerView adapter for one course or classroom section. It holds a single CourseClassroom
 * set through setData and shows that section's items either in a grid or as single rows, depending
 * on the section's displayStyle. onCreateViewHolder picks one of four layouts from the concrete
 * subclass and the view type. The final onBindViewHolder sets the shared VIP and certificate
 * markers, then hands each item to the subclass's onBindView. The shared ViewHolder looks up every
 * child view the subclasses use; any view that a layout lacks is left null.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.commonlib.utils.ConvertUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.widget.ESLabelView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ScreenUtils;

//首页的课程，班级适配器
public abstract class BaseDiscoverCourseClassroomItemAdapter extends RecyclerView.Adapter<BaseDiscoverCourseClassroomItemAdapter.ViewHolder> {

    /**
     * View type values returned by getItemViewType. Every row in one adapter gets the same type,
     * because the choice depends only on the section.
     */
    public static final int ITEM_TYPE_GRID = 1;
    public static final int ITEM_TYPE_LINER = 2;

    protected Context mContext;
    /**
     * The section being shown. Until setData is called it is null and the list counts as empty.
     */
    private DiscoverItemRes.CourseClassroom mCourse;
    protected ISchoolService mSchoolService = new SchoolServiceImpl();
    protected int screenW;

    public BaseDiscoverCourseClassroomItemAdapter(Context context) {
        this.mContext = context;
        // Screen width in pixels, read once when the adapter is built and used for grid sizing.
        screenW = ScreenUtils.getScreenSize(context).x;
    }

    public void clear() {
        getListData().clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, which is positive only after setData, so
        // mCourse is set here. The value "row" selects the single-row layout; any other value,
        // including null, gives the grid.
        boolean isSingle = StringUtils.equals("row", mCourse.displayStyle);
        if (isSingle) {
            return ITEM_TYPE_LINER;
        }
        return ITEM_TYPE_GRID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res;
        // Course adapters get the course layouts. Every other subclass, such as the classroom
        // adapter, gets the classroom layouts.
        if (this instanceof DiscoverCourseItemAdapter) {
            if (viewType == ITEM_TYPE_GRID) {
                res = R.layout.find_card_item_layout_course_grid;
            } else {
                res = R.layout.find_card_item_layout_course_liner;
            }
        } else {
            if (viewType == ITEM_TYPE_GRID) {
                res = R.layout.find_card_item_layout_classroom_grid;
            } else {
                res = R.layout.find_card_item_layout_classroom_liner;
            }
        }
        View listItem = LayoutInflater.from(mContext).inflate(res, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DiscoverItemRes.CourseClassroom.ItemsBean itemsBean = getItem(position);
        setVipFreeView(holder, itemsBean);
        setCertificateView(holder, itemsBean);
        onBindView(holder, position, itemsBean);
    }

    protected void setCertificateView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean itemsBean) {
        // Protected so a subclass can change how the certificate marker is shown.
        holder.tvCertificateIcon.setVisibility(itemsBean.hasCertificate ? View.VISIBLE : View.GONE);
    }

    private void setVipFreeView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean itemsBean) {
        // Uses INVISIBLE rather than GONE, so the label keeps its space when the item has no VIP
        // level and rows keep the same layout.
        holder.tvVipFree.setVisibility(itemsBean.vipLevelId > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void adjustImageSize(ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.flImgContainer.getLayoutParams();
        // In the grid, two columns share the screen width minus 64dp. For example, 1080px at 3x
        // density gives (1080 - 192) / 2 = 444px wide and, by integer division, 444 * 9 / 16 =
        // 249px high. In rows, the layout's own width is kept and only a 16:9 height is set.
        if (getItemViewType(position) == ITEM_TYPE_GRID) {
            int width = (screenW - ConvertUtils.dp2px(64)) / 2;
            int height = width * 9 / 16;
            lp.width = width;
            lp.height = height;
        } else {
            int width = lp.width;
            int height = width * 9 / 16;
            lp.width = width;
            lp.height = height;
        }
        holder.flImgContainer.setLayoutParams(lp);
    }

    public abstract void onBindView(ViewHolder holder, int position, DiscoverItemRes.CourseClassroom.ItemsBean item);

    public void setData(DiscoverItemRes.CourseClassroom course) {
        // Replaces the whole section and rebinds all rows. The section's items list is used as it
        // is, not copied.
        this.mCourse = course;
        notifyDataSetChanged();
    }

    private List<DiscoverItemRes.CourseClassroom.ItemsBean> getListData() {
        if (mCourse != null) {
            return mCourse.items;
        }
        // Returns a fresh empty list when no section is set, so getItemCount returns 0 before
        // setData.
        return new ArrayList<>();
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
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View flImgContainer;
        public View tvVipFree;
        public ESLabelView eslvDiscount;
        public LinearLayout findCardView;
        public ImageView coverView;
        public TextView tvName;
        public TextView tvPlaneName;
        public TextView priceView;
        public TextView unitView;
        public TextView studentNumView;
        public TextView tvCertificateIcon;
        public ImageView ivLiveStatus;

        /**
         * A field whose id is absent from the inflated layout stays null, so a subclass should
         * only touch views that its layout provides.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            flImgContainer = itemView.findViewById(R.id.flImgContainer);
            tvVipFree = itemView.findViewById(R.id.tv_vip_free);
            eslvDiscount = itemView.findViewById(R.id.eslv_discount);
            findCardView = itemView.findViewById(R.id.llayout_find_card_layout);
            coverView = itemView.findViewById(R.id.card_cover);
            tvName = itemView.findViewById(R.id.card_title);
            tvPlaneName = itemView.findViewById(R.id.tv_plane_name);
            priceView = itemView.findViewById(R.id.card_price);
            unitView = itemView.findViewById(R.id.card_unit);
            studentNumView = itemView.findViewById(R.id.card_num);
            tvCertificateIcon = itemView.findViewById(R.id.tv_certificateIcon);
            ivLiveStatus = itemView.findViewById(R.id.iv_live_status);
        }
    }


}
