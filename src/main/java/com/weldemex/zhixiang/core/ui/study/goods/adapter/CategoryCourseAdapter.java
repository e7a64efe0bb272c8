/*
 * Binds CourseProject items into course cards for a paged list built on BaseQuickAdapter, which
 * calls convert once for each row it shows. convert loads the cover and both titles, then passes
 * the same holder to one helper per element: the VIP badge, the price, the discount tag, the
 * live-status block and the view or learner count. The count helper reads its display switches
 * from a school service object the adapter creates for itself. Implementing LoadMoreModule makes
 * the library call addLoadMoreModule to get the module that pages the list.
 */
package com.weldemex.zhixiang.core.ui.study.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.zhixiang.commonlib.utils.GlideApp;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.study.course.CourseProject;
import com.weldemex.zhixiang.core.bean.study.courseset.CourseSet;
import com.weldemex.zhixiang.core.module.Constants;
import com.weldemex.zhixiang.core.module.school.service.ISchoolService;
import com.weldemex.zhixiang.core.module.school.service.SchoolServiceImpl;

public class CategoryCourseAdapter extends BaseQuickAdapter<CourseProject, BaseViewHolder> implements LoadMoreModule {

    /**
     * Source of the school display switches, created with the adapter and queried on every row
     * bind inside setHitNum.
     */
    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    /**
     * Context held for the adapter's lifetime and used only for Glide image loads.
     */
    private final Context mContext;

    public CategoryCourseAdapter(Context context) {
        super(R.layout.find_card_item_layout_course_liner);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseProject item) {
        ImageView imageView = helper.getView(R.id.card_cover);
        // item.courseSet and its cover must be non-null here; a row without a courseSet throws
        // before any text is set.
        GlideApp.with(mContext)
                .load(item.courseSet.cover.large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into(imageView);
        helper.setText(R.id.card_title, item.courseSet.title);
        // card_title takes the course set's title and tv_plane_name the course's own title, so one
        // card shows both levels.
        helper.setText(R.id.tv_plane_name, item.getTitle());

        setVipFreeView(helper, item);
        setPriceView(helper, item.courseSet);
        setSalesView(helper, item.courseSet);
        setLiveStatus(helper, item);
        setHitNum(helper, item);
    }

    private void setHitNum(BaseViewHolder helper, CourseProject item) {
        // Hit count wins when both switches are on, the student count is used only when hit
        // display is off, and with both off the field is hidden.
        if (mSchoolService.isShowCourseStudentHitNum()) {
            // %s formats the count whatever its numeric type, so 120 prints as "120" followed by
            // the fixed suffix.
            helper.setText(R.id.tv_hit_num, String.format("%s人浏览", item.hitNum));
        } else if (mSchoolService.isShowCourseStudentNum()) {
            helper.setText(R.id.tv_hit_num, String.format("%s人在学", item.studentNum));
        } else {
            helper.setGone(R.id.tv_hit_num, true);
        }
    }

    private void setVipFreeView(BaseViewHolder helper, CourseProject item) {
        // Any positive vipLevelId shows the badge; zero or below hides it, and the library's
        // setVisible switches to INVISIBLE, so the badge keeps its space.
        helper.setVisible(R.id.tv_vip_free, item.vipLevelId > 0);
    }

    private void setPriceView(BaseViewHolder helper, CourseSet item) {
        // 最低, 最高价一样是固定价格
        if (item.minCoursePrice == item.maxCoursePrice) {
            // Worked cases: min 30 and max 30 show the price from minCoursePrice2; min 0 and max 0
            // show the free label; min 0 and max 99 skip this block entirely.
            if (item.minCoursePrice > 0) {
                helper.setText(R.id.card_price, item.minCoursePrice2.getPriceWithUnit());
                // card_unit is cleared on every branch so a recycled row drops unit text left by
                // an earlier bind.
                helper.setText(R.id.card_unit, "");
            } else {
                helper.setText(R.id.card_price, R.string.price_free);
                helper.setText(R.id.card_unit, "");
            }
        } else {
            // For a price range only the minimum is shown, through getAmountWithUnit rather than
            // the getPriceWithUnit used for a fixed price.
            helper.setText(R.id.card_price, item.minCoursePrice2.getAmountWithUnit());
            helper.setText(R.id.card_unit, "");
        }
    }

    private void setSalesView(BaseViewHolder helper, CourseSet item) {
        TextView tvDiscount = helper.getView(R.id.tv_sales);
        // The tag appears only for a discount strictly between 0 and 10; for example 8 shows it,
        // while 0 and 10 hide it.
        if (item.discount > 0 && item.discount < 10) {
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    private void setLiveStatus(BaseViewHolder helper, CourseProject item) {
        // Each recognised status sets the background, icon visibility and label together; only
        // "living" shows the icon view and the living background, and any other value, including
        // null, hides the whole block.
        if (StringUtils.equals(item.getLiveStatus(), "ahead")) {
            helper.setVisible(R.id.ll_course_live_status, true);
            helper.setBackgroundResource(R.id.ll_course_live_status, R.drawable.bg_course_status_finished);
            helper.setGone(R.id.lav_course_live_icon, true);
            helper.setText(R.id.tv_live_status, R.string.live_status_ahead);
        } else if (StringUtils.equals(item.getLiveStatus(), "living")) {
            helper.setVisible(R.id.ll_course_live_status, true);
            helper.setBackgroundResource(R.id.ll_course_live_status, R.drawable.bg_course_status_living);
            helper.setVisible(R.id.lav_course_live_icon, true);
            helper.setText(R.id.tv_live_status, R.string.live_status_living);
        } else if (StringUtils.equals(item.getLiveStatus(), "end")) {
            helper.setVisible(R.id.ll_course_live_status, true);
            helper.setBackgroundResource(R.id.ll_course_live_status, R.drawable.bg_course_status_finished);
            helper.setGone(R.id.lav_course_live_icon, true);
            helper.setText(R.id.tv_live_status, R.string.live_status_end);
        } else if (StringUtils.equals(item.getLiveStatus(), "hasReplay")) {
            helper.setVisible(R.id.ll_course_live_status, true);
            helper.setBackgroundResource(R.id.ll_course_live_status, R.drawable.bg_course_status_finished);
            helper.setGone(R.id.lav_course_live_icon, true);
            helper.setText(R.id.tv_live_status, R.string.live_status_replay);
        } else {
            helper.setGone(R.id.ll_course_live_status, true);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
