/*
 * Opens a product's page from the goods id and spec id carried in its intent. The page loads the
 * product by its goods id through the goods service and shows its title and subtitle.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;

/**
 * A product's page, opened on the product and the spec chosen.
 */
public class GoodsActivity extends ItemPageActivity {
    private static final String GOODS_ID = "goods_id";
    private static final String SPECS_ID = "specs_id";

    /**
     * Both ids travel as int extras under the keys declared above. The category screens pass a
     * course's or a classroom's goods and spec ids.
     */
    public static void launch(Context context, int goodsId, int specsId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(SPECS_ID, specsId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing goods extra falls back to 0. The lambdas pick the title and subtitle of the
        // loaded product.
        showItem(new GoodsServiceImpl().getGoods(getIntent().getIntExtra(GOODS_ID, 0)), goods -> goods.title,
                goods -> goods.subtitle);
    }
}
