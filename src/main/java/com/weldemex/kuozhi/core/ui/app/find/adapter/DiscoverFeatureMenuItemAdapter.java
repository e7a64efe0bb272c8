/*
 * Binds each feature-menu entry's title and icon into item_discover_feature_menu_item, loading the
 * icon through Glide.
 */
package com.weldemex.kuozhi.core.ui.app.find.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;

/**
 * The feature menu's entries: an icon over a title.
 */
public class DiscoverFeatureMenuItemAdapter extends BaseQuickAdapter<DiscoverItemRes.ImageTextMenuBean, BaseViewHolder> {
    /**
     * Held for GlideApp.with, which ties each image load to this context.
     */
    private final Context mContext;

    public DiscoverFeatureMenuItemAdapter(Context context) {
        super(R.layout.item_discover_feature_menu_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverItemRes.ImageTextMenuBean item) {
        helper.setText(R.id.tv_menu_title, item.title);
        // ic_menu_default shows while the icon loads; calling into on a recycled view replaces
        // that view's earlier request.
        GlideApp.with(mContext).load(item.image).placeholder(R.drawable.ic_menu_default)
                .into((ImageView) helper.getView(R.id.iv_menu_icon));
    }
}
