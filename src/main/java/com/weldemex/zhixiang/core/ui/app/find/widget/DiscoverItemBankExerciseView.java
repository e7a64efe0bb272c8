/*
 * A discovery-feed card for item-bank exercises. setDiscoveryCardEntity fills the title, wires the
 * "more" link and turns up to three exercise projects into tab-like text slots. Selecting a slot,
 * by tap or automatically for the first item, runs showItemList, which restyles every child of
 * llItemList and calls showCard to swap the cover, title, price and click target. The binding is
 * created only in onFinishInflate, so the view must be inflated from XML before any setter is
 * called.
 */
package com.weldemex.zhixiang.core.ui.app.find.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.weldemex.zhixiang.commonlib.utils.GlideApp;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.bean.app.DiscoverItemRes;
import com.weldemex.zhixiang.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.zhixiang.core.databinding.ItemDiscoverItemBankExerciseIncludeBinding;
import com.weldemex.zhixiang.core.module.Constants;
import com.weldemex.zhixiang.core.ui.study.goods.CategoryItemBankActivity;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;

public class DiscoverItemBankExerciseView extends LinearLayout {

    private final Context mContext;
    /**
     * Null until onFinishInflate runs initView; every setter below dereferences it.
     */
    private ItemDiscoverItemBankExerciseIncludeBinding mBinding;

    public DiscoverItemBankExerciseView(Context context) {
        this(context, null);
    }

    public DiscoverItemBankExerciseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverItemBankExerciseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    protected void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding = ItemDiscoverItemBankExerciseIncludeBinding.inflate(LayoutInflater.from(mContext), this, true);
    }

    public void setDiscoveryCardEntity(DiscoverItemRes.ItemBankExercise discoveryCardEntity) {
        // A null entity hides the whole card and leaves the bindings untouched.
        if (discoveryCardEntity==null){
            setVisibility(GONE);
            return;
        }
        mBinding.cardTitle.setText(discoveryCardEntity.title);
        setMoreClickListener(discoveryCardEntity.getSort(),discoveryCardEntity.getCategoryId());
        //遍历题库类型
        for (int i = 0; i < discoveryCardEntity.items.size(); i++) {
            // Only indexes 0, 1 and 2 have a slot, so a fourth or later item is skipped. Each
            // lambda captures its own project, so a slot always shows the project it was filled
            // with.
            ItemBankExercisesProject project=discoveryCardEntity.items.get(i);
            if (i==0){
                mBinding.tvQuestionItem1.setText(project.getTitle());
                mBinding.tvQuestionItem1.setVisibility(View.VISIBLE);
                mBinding.tvQuestionItem1.setOnClickListener(view -> {
                    showItemList(view,project);
                });
            }else if (i==1){
                mBinding.tvQuestionItem2.setText(project.getTitle());
                mBinding.tvQuestionItem2.setVisibility(View.VISIBLE);
                mBinding.tvQuestionItem2.setOnClickListener(view -> {
                    showItemList(view,project);
                });
            }else if (i==2){
                mBinding.tvQuestionItem3.setText(project.getTitle());
                mBinding.tvQuestionItem3.setVisibility(View.VISIBLE);
                mBinding.tvQuestionItem3.setOnClickListener(view -> {
                    showItemList(view,project);
                });
            }
        }
        // With at least one item, the first slot is selected on load so the card body shows that
        // project. With an empty list no slot is selected.
        if (discoveryCardEntity.items.size()>0){
            showItemList(mBinding.tvQuestionItem1, discoveryCardEntity.items.get(0));
        }
    }

    /**
     * 点击条目，对应更换卡片信息
     * @param itemList
     */
    private void showCard(ItemBankExercisesProject itemList) {
        mBinding.tvTitle.setText(itemList.getTitle());
        String pic=itemList.getCover().large;
        GlideApp.with(mContext).load(pic).apply(Constants.IMAGE_COURSE_OPTION).into(mBinding.cardCover);

        // Zero or a negative price shows R.string.price_free. For example, price 0 gives the free
        // text, while a positive price shows getPrice2's amount with its unit.
        if (itemList.getPrice() > 0) {
            mBinding.tvPrice.setText(itemList.getPrice2().getAmountWithUnit());
        } else {
            mBinding.tvPrice.setText(mContext.getResources().getString(R.string.price_free));
        }
        mBinding.tvPriceUnit.setText("");
        // Replaces the previous listener, so the panel opens the exercise screen in "learn" mode
        // for the most recently shown project.
        mBinding.llQuestionPanel.setOnClickListener(view ->
                ItemBankExerciseActivity.launch(mContext, itemList.getId(),"learn"));
    }

    private void showItemList(View view, ItemBankExercisesProject itemList) {
        showCard(itemList);
        // Every child is cast to TextView, so llItemList may hold only TextViews. Matching is by
        // view id, so ids must be unique for exactly one child to be highlighted.
        for (int i = 0; i < mBinding.llItemList.getChildCount(); i++) {
            TextView textView;
            textView=(TextView)mBinding.llItemList.getChildAt(i);
            // Example: tapping tvQuestionItem2 gives it the selected background and white bold
            // text, and resets the other children to normal weight and the dark colour.
            if(view.getId()==mBinding.llItemList.getChildAt(i).getId()){
                view.setBackgroundResource(R.drawable.bg_question_selected);
                TextView text=(TextView)view;
                text.setTextColor(ColorUtils.getColor(R.color.white));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                textView.setBackgroundResource(R.drawable.bg_question_item_normal);
                textView.setTextColor(ColorUtils.getColor(R.color.bg_1D2129));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 更多跳转，带上type类型
     * @param sort
     * @param typeId
     */
    public void setMoreClickListener(String sort, int typeId) {
        // typeId and sort are captured at call time, and a later call replaces this listener.
        mBinding.llayoutMore.setOnClickListener(v -> CategoryItemBankActivity.launch(typeId, sort));
    }

}
