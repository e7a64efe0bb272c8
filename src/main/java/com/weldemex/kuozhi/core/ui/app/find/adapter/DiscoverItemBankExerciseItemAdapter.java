/*
 * Shows the item-bank exercises of one discovery section in a RecyclerView. setData stores a
 * single ItemBankExercise. Its items list backs the item count and positions, and its displayStyle
 * picks one layout, grid or row, for the whole section. Binding goes through the final
 * onBindViewHolder, which hides the VIP label and then calls the overridable onBindView for the
 * cover, title, click target, price and discount. Until setData receives a non-null exercise, the
 * adapter reports zero items.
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
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.commonlib.utils.GlideRequests;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes.ItemBankExercise;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;
import com.weldemex.kuozhi.core.ui.widget.ESLabelView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ScreenUtils;

public class DiscoverItemBankExerciseItemAdapter extends RecyclerView.Adapter<DiscoverItemBankExerciseItemAdapter.ViewHolder> {
    /**
     * These view type values are returned by getItemViewType and read by onCreateViewHolder. Grid
     * is used for any displayStyle other than "row".
     */
    public static final int ITEM_TYPE_GRID = 1;
    public static final int ITEM_TYPE_LINER = 2;
    protected Context mContext;
    private ItemBankExercise mExercise;
    /**
     * Screen width in pixels, read once when the adapter is built.
     */
    protected int screenW;
    protected GlideRequests glideRequests;

    protected ISchoolService mSchoolService = new SchoolServiceImpl();

    public DiscoverItemBankExerciseItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.screenW = ScreenUtils.getScreenSize(mContext).x;
        this.glideRequests = GlideApp.with(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // mExercise is read without a null check. RecyclerView asks for a view type only at
        // existing positions, and there are none unless setData received a non-null exercise.
        ItemBankExercise exercise = this.mExercise;
        if (StringUtils.equals("row", exercise.displayStyle)) {
            return ITEM_TYPE_LINER;
        }
        return ITEM_TYPE_GRID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The grid layout is inflated unless the type is the row type. Both layouts are read
        // through the same ViewHolder ids.
        int resId = R.layout.find_card_item_layout_bank_grid;
        if (viewType == ITEM_TYPE_LINER) {
            resId = R.layout.find_card_item_layout_bank_liner;
        }
        View view = LayoutInflater.from(mContext)
                .inflate(resId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ItemBankExercisesProject item = getItem(position);
        setVipFreeView(holder,item);
        onBindView(holder, position, item);
    }

    private void setVipFreeView(ViewHolder holder, ItemBankExercisesProject item) {
        // INVISIBLE hides the label for every item while keeping its space in the layout.
        holder.tvVipFree.setVisibility(View.INVISIBLE);
    }

    private void adjustImageSize(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.flImgContainer.getLayoutParams();
        if (getItemViewType(position) == ITEM_TYPE_GRID) {
            int itemWidth = screenW - ConvertUtils.dp2px(52);
            int imgWidth = itemWidth / 2;
            int imgHeight = imgWidth * 9 / 16;
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
        } else {
            int imgWidth = layoutParams.width;
            int imgHeight = imgWidth * 9 / 16;
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
        }
        holder.flImgContainer.setLayoutParams(layoutParams);
    }

    /**
     * Empties the exercise's own items list in place, so the object passed to setData loses its
     * items too. It does not call notifyDataSetChanged, unlike setData. With no data it empties a
     * fresh throwaway list and has no effect.
     */
    public void clear() {
        getListData().clear();
    }

    public void setData(ItemBankExercise data) {
        // Replaces the whole section at once. Passing null leaves the adapter with zero items.
        mExercise = data;
        notifyDataSetChanged();
    }

    /**
     * With no data, each call returns a new empty list, so anything written to it is lost.
     */
    private List<ItemBankExercisesProject> getListData() {
        if (mExercise != null) {
            return mExercise.items;
        } else {
            return new ArrayList<>();
        }
    }

    public ItemBankExercisesProject getItem(int position) {
        return getListData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes if it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return getListData().size();
    }

    /**
     * The plan-name view is hidden for every exercise. A tap opens the exercise page with the
     * exercise id and the "learn" tag.
     */
    public void onBindView(ViewHolder holder, int position, final ItemBankExercisesProject exercise) {
        glideRequests.load(exercise.getCover().large)
                .apply(Constants.IMAGE_COURSE_OPTION)
                .into(holder.coverView);
        holder.tvName.setText(exercise.getTitle());
        holder.tvPlaneName.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            ItemBankExerciseActivity.launch(mContext, exercise.getId(), "learn");
        });
        setPriceView(holder, exercise);
        setDiscountView(holder, exercise);
    }

    private void setDiscountView(ViewHolder holder, ItemBankExercisesProject exercise) {
        // The discount label is always gone here, whatever the exercise data holds.
        holder.discount.setVisibility(View.GONE);
    }

    private void setPriceView(ViewHolder holder, ItemBankExercisesProject exercise) {
        // A price above 0 shows getPrice2's amount with its unit in the secondary color. A price
        // of 0 or below shows the free text in the primary color. The unit view is emptied in both
        // cases.
        if (exercise.getPrice() > 0) {
            holder.priceView.setText(exercise.getPrice2().getAmountWithUnit());
            holder.unitView.setText("");
            holder.priceView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
            holder.unitView.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
        } else {
            holder.priceView.setText(mContext.getResources().getString(R.string.price_free));
            holder.unitView.setText("");
            holder.priceView.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }
    }

    /**
     * Holds the views of either layout, each looked up by id once per holder. If an id is missing
     * from the inflated layout, findViewById leaves that field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout findCardView;
        public ImageView coverView;
        public View flImgContainer;
        public TextView tvName;
        public TextView priceView;
        public TextView unitView;

        public TextView tvVipFree;
        public ESLabelView discount;
        public TextView studentNumView;
        public TextView tvPlaneName;

        public ViewHolder(View view) {
            super(view);
            flImgContainer = view.findViewById(R.id.flImgContainer);
            tvVipFree = view.findViewById(R.id.tv_vip_free);
            discount = view.findViewById(R.id.eslv_discount);
            findCardView = view.findViewById(R.id.llayout_find_card_layout);
            coverView = view.findViewById(R.id.card_cover);
            tvName = view.findViewById(R.id.card_title);
            tvPlaneName = view.findViewById(R.id.tv_plane_name);
            priceView = view.findViewById(R.id.card_price);
            unitView = view.findViewById(R.id.card_unit);
            studentNumView = view.findViewById(R.id.card_num);
        }
    }
}
