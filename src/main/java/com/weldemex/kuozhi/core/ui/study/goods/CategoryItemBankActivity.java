/*
 * Shows item banks by category. The presenter gets the item-bank category tree and a page source
 * that asks getItemBanks for a category with the current sort and ANY_PRICE. A tap opens the item
 * bank on its "learn" tab.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service.IItemBankExerciseStudyService;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service.ItemBankExerciseStudyServiceImpl;
import com.weldemex.kuozhi.core.ui.study.goods.adapter.CategoryItemBankAdapter;
import com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;

/**
 * The item banks of a category. The item-bank service sends a category's item banks in one page.
 */
public class CategoryItemBankActivity extends BaseCategoryGoodsActivity<ItemBankExercisesProject> {
    /** any price: the service filters by price only when it is given 0 (free ones) */
    private static final int ANY_PRICE = -1;

    /**
     * The base launch puts the category id and sort into the intent for this class.
     */
    public static void launch(int categoryId, String sort) {
        launch(CategoryItemBankActivity.class, categoryId, sort);
    }

    @Override
    protected CategoryGoodsContract.Presenter createPresenter() {
        IItemBankExerciseStudyService service = new ItemBankExerciseStudyServiceImpl();
        return new CategoryGoodsPresenter<>(this, service.getItemBankCategory(),
                (categoryId, offset, limit) -> service.getItemBanks(categoryId, mSort == null ? "" : mSort, ANY_PRICE));
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.category_item_bank_title);
    }

    @Override
    protected BaseQuickAdapter<ItemBankExercisesProject, ?> createAdapter() {
        return new CategoryItemBankAdapter(mContext);
    }

    @Override
    protected void onItemClick(ItemBankExercisesProject item) {
        // Unlike courses and classrooms, an item bank opens directly on ItemBankExerciseActivity
        // by its own id.
        ItemBankExerciseActivity.launch(mContext, item.getId(), "learn");
    }
}
