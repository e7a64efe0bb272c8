/*
 * Shows one card page per VIP level item in a ViewPager and, as a CardAdapter, gives the page
 * transformer the card view and base elevation for each position. It keeps two parallel lists: the
 * items, and the CardView currently inflated for each position. addVipCardItem appends a null view
 * slot along with each item, so both lists always have the same length. instantiateItem fills a
 * slot and destroyItem empties it. clear must run before refilling, and
 * updateCourseAndClassroomNums can only reach positions whose page is currently instantiated.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片Adapter
 */
public class VIPCardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * One entry per item, holding null while the page at that position is not instantiated, so
     * getCardViewAt may return null.
     */
    private List<CardView> mViews = new ArrayList<>();
    private List<VIPCardItem> mItems = new ArrayList<>();
    private float mBaseElevation;

    @Override
    public int getCount() {
        return mItems.size();
    }

    public void clear() {
        mItems.clear();
        mViews.clear();
    }

    public void addVipCardItem(VIPCardItem item) {
        // Reserves the slot that instantiateItem later fills with set(position); ArrayList.set
        // throws for an index past the end, so skipping this would break inflation.
        mViews.add(null);
        mItems.add(item);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_vip_card, container, false);
        container.addView(view);
        bindCardViews(mItems.get(position), view);
        CardView cardView = view.findViewById(R.id.cv_vip_level);

        // Zero marks "not read yet", so the first inflated card sets the base elevation. If the
        // layout's elevation is itself zero, it is read again on every inflation.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The max elevation leaves room for the transformer to raise the shadow, e.g. base 2 gives
        // a max of 16.
        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Emptying the slot keeps getCardViewAt from handing out a view that has left the
        // container.
        mViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    public void updateCourseAndClassroomNums(int position, int freeCourseNums, int freeClassroomNums) {
        // The count text views are looked up inside the card itself, so they must be descendants
        // of cv_vip_level in item_vip_card; the position must also be instantiated, since its slot
        // holds null otherwise.
        CardView cardView = mViews.get(position);
        TextView tvCourseNums = cardView.findViewById(R.id.tv_vip_free_course);
        TextView tvClassroomNums = cardView.findViewById(R.id.tv_vip_free_classroom);
        tvCourseNums.setText(String.format("%d 门免费课程", freeCourseNums));
        tvClassroomNums.setText(String.format("%d 个免费班级", freeClassroomNums));
    }

    private void bindCardViews(VIPCardItem vipCardItem, View view) {
        ImageView ivVIPIcon = view.findViewById(R.id.iv_vip_icon);
        TextView tvVIPName = view.findViewById(R.id.tv_vip_name);
        TextView tvVIPPrice = view.findViewById(R.id.tv_vip_price);
        TextView tvUnit = view.findViewById(R.id.tv_vip_price_unit);

        ImageLoader.getInstance().displayImage(vipCardItem.getIcon(), ivVIPIcon, WeldemexApp.app.mVipIconOptions);
        tvVIPName.setText(vipCardItem.getVipName());
        tvVIPPrice.setText(vipCardItem.getVipPrice());
        tvUnit.setText(vipCardItem.getUnit());
    }
}
