/*
 * Binds classroom items inside a course or classroom section. Each row gets a cover image, a
 * title, a course-count line with the number tinted, a price or free label, an optional student
 * count, and a click that opens a detail screen. The base adapter handles the layout choice and
 * the VIP and certificate markers. This adapter hides the discount label on every row.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.goods.GoodsActivity;
import com.weldemex.kuozhi.core.util.CompatibleUtils;

public class DiscoverClassroomItemAdapter extends BaseDiscoverCourseClassroomItemAdapter {

    public DiscoverClassroomItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, int position, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // Loads the large cover with the classroom image options, so item.cover must be non-null.
        GlideApp.with(mContext)
                .load(item.cover.large)
                .apply(Constants.IMAGE_CLASSROOM_OPTION)
                .into(holder.coverView);
        holder.tvName.setText(item.title);
        setCourseNum(holder, item);
        // If CompatibleUtils.isSupportVersion(17) is true, the click opens the goods page with the
        // goods and specs ids. Otherwise it opens the classroom page with the item's id.
        holder.itemView.setOnClickListener(v -> {
            if (CompatibleUtils.isSupportVersion(17)) {
                GoodsActivity.launch(mContext, item.getGoodsId(), item.getSpecsId());
            } else {
                ClassroomActivity.launch(mContext, item.id);
            }
        });
        // Appending an empty string turns studentNum into text before it is shown.
        setStudentNumView(holder, item.studentNum + "");
        setPriceView(holder, item);
        holder.eslvDiscount.setVisibility(View.GONE);
    }

    private void setCourseNum(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // The formatted text contains the course number, and the span covers its first occurrence.
        // For example, if courseNum is "12" and first appears at index 5, the span runs from 5 to
        // 7 with the end exclusive.
        String courseNumStr = String.format(StringUtils.getString(R.string.courses_total_num), item.courseNum);
        SpannableStringBuilder spanString = new SpannableStringBuilder(courseNumStr);
        int startIndex = courseNumStr.indexOf(item.courseNum);
        // The span is used only for how it draws: secondary colour and no underline. Its onClick
        // does nothing.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtils.getColor(R.color.secondary_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, startIndex, startIndex + item.courseNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvPlaneName.setText(spanString);
    }

    private void setPriceView(ViewHolder holder, DiscoverItemRes.CourseClassroom.ItemsBean item) {
        // A positive price shows price2's amount and unit in the secondary colour. A zero or
        // negative price shows the free label, clears the unit text and colours the label with the
        // primary colour.
        if (item.price > 0) {
            holder.priceView.setText(item.price2.getAmountText());
            holder.unitView.setText(item.price2.getUnit());
            holder.priceView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
            holder.unitView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
        } else {
            holder.priceView.setText(mContext.getResources().getString(R.string.price_free));
            holder.unitView.setText("");
            holder.priceView.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }
    }

    private void setStudentNumView(ViewHolder holder, String studentNum) {
        // The student count is shown only when the school service says classroom student numbers
        // should be shown.
        if (mSchoolService.isShowClassroomStudentNum()) {
            holder.studentNumView.setVisibility(View.VISIBLE);
            holder.studentNumView.setText(studentNum);
        } else {
            holder.studentNumView.setVisibility(View.GONE);
        }
    }

}
