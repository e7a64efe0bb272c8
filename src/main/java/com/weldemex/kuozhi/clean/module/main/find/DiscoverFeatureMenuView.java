package com.weldemex.kuozhi.clean.module.main.find;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.DiscoverItemRes;
import com.weldemex.kuozhi.clean.module.webview.HTML5WebViewActivity;

import java.util.List;

public class DiscoverFeatureMenuView extends LinearLayout {

    private List<DiscoverItemRes.ImageTextMenuBean> dataList;
    private LayoutInflater mLayoutInflater;
    private LinearLayout llContent;

    public DiscoverFeatureMenuView(Context context) {
        this(context, null);
    }

    public DiscoverFeatureMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverFeatureMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One inflater, taken from the view's own context, is reused for every menu item that
        // setData builds.
        mLayoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // llContent is only available from this point on, so setData called before inflation
        // finishes would fail on a null container.
        llContent = findViewById(R.id.llContent);
    }

    public void setData(List<DiscoverItemRes.ImageTextMenuBean> dataList) {
        this.dataList = dataList;
        // Clearing first makes each call replace the row instead of appending to the items a
        // previous call added.
        llContent.removeAllViews();
        int index = 0;
        for (DiscoverItemRes.ImageTextMenuBean menuBean : dataList) {
            // With a null parent, the layout params from the item's XML root are dropped, so the
            // params passed to addView below decide its size.
            View item = mLayoutInflater.inflate(R.layout.item_discover_feature_menu_item, null);
            // Zero width with weight 1 splits the row evenly; four items each get a quarter of the
            // space the dividers leave.
            llContent.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            //设置分割线
            if (index < dataList.size() - 1) {
                View view = new View(getContext());
                view.setBackgroundColor(ColorUtils.getColor(R.color.stroke_divider_E1E1E1));
                // Each divider is 0.5dp wide and 32dp tall, and has no weight, so it keeps that
                // fixed width.
                llContent.addView(view, new LayoutParams(ConvertUtils.dp2px(0.5f), ConvertUtils.dp2px(32)));
            }
            item.setOnClickListener(new OnViewClick(menuBean));
            ImageView ivContent = item.findViewById(R.id.ivContent);
            TextView tvContent = item.findViewById(R.id.tvContent);
            // The same type-based drawable serves as both placeholder and error image, so a failed
            // load still shows the type's icon.
            Glide.with(getContext())
                    .load(menuBean.getImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(getDefaultImage(menuBean.getLinkType()))
                            .error(getDefaultImage(menuBean.getLinkType())))
                    .into(ivContent);
            tvContent.setText(menuBean.title);
            index++;
        }

    }

    /**
     * Each listener keeps its own bean, so every item opens the link that belongs to it.
     */
    private class OnViewClick implements OnClickListener {

        private DiscoverItemRes.ImageTextMenuBean item;

        public OnViewClick(DiscoverItemRes.ImageTextMenuBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // A null or empty link makes the tap do nothing.
            if (!TextUtils.isEmpty(item.getLinkUrl())) {
                HTML5WebViewActivity.toActivity(getContext(), item.getLinkUrl());
            }
        }
    }

    /**
     * Maps the three known link types to bundled icons; any other type, including null, gets a
     * plain grey colour drawable.
     */
    private Drawable getDefaultImage(DiscoverItemRes.LinkBean.Type linkType) {
        if (linkType == DiscoverItemRes.LinkBean.Type.openCourse) {
            return ResourceUtils.getDrawable(R.drawable.ic_open_course);
        } else if (linkType == DiscoverItemRes.LinkBean.Type.course) {
            return ResourceUtils.getDrawable(R.drawable.ic_hot_course);
        } else if (linkType == DiscoverItemRes.LinkBean.Type.classroom) {
            return ResourceUtils.getDrawable(R.drawable.ic_hot_classroom);
        } else {
            return new ColorDrawable(ColorUtils.string2Int("#999999"));
        }
    }
}
