/*
 * Opens an item bank exercise's page. launch packs the exercise id and a tab into the intent, and
 * initView reads the id back, fetches that exercise and hands it to showItem together with how to
 * get its title and its price text.
 */
package com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin;

import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;

/**
 * An item bank's page, opened on the tab given.
 */
public class ItemBankExerciseActivity extends ItemPageActivity {
    private static final String EXERCISE_ID = "exercise_id";
    private static final String TAB = "tab";

    /**
     * The EXERCISE_ID key used here must match the one initView reads back.
     */
    public static void launch(Context context, int exerciseId, String tab) {
        Intent intent = new Intent(context, ItemBankExerciseActivity.class);
        intent.putExtra(EXERCISE_ID, exerciseId);
        intent.putExtra(TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing id reads as 0. A price above zero shows getPrice2's amount with its unit. A
        // price of zero or below shows the fixed label instead, so a price of 0 gives the label.
        showItem(new GoodsServiceImpl().getItemBankExercise(getIntent().getIntExtra(EXERCISE_ID, 0)),
                exercise -> exercise.getTitle(),
                exercise -> exercise.getPrice() > 0 ? exercise.getPrice2().getAmountWithUnit() : "免费");
    }
}
