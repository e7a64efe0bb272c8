/*
 * Shows a flat list of VIPAdapterItemEntity rows in two layouts: a row's type is its view type,
 * types 0 and 2 get the header layout, and every other type gets the item layout. Header rows name
 * their kind and pass their type to the VipMoreListener when "more" is tapped. Item rows show a
 * cover, title, subtitle and price. The adapter reads the caller's list directly, so the list must
 * not change without the adapter being notified.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import java.util.List;

/**
 * A VIP level's courses and classrooms, each kind under a header whose "more" opens the whole list.
 */
public class VIPRightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<VIPAdapterItemEntity> mItems;
    private VipMoreListener mVipMoreListener;

    public interface VipMoreListener {
        /**
         * Gets 0 for the courses' header and 2 for the classrooms' header.
         */
        void onMoreClick(int type);
    }

    public VIPRightsAdapter(Context context, List<VIPAdapterItemEntity> items) {
        mContext = context;
        mItems = items;
    }

    public void setVipMoreListener(VipMoreListener listener) {
        mVipMoreListener = listener;
    }

    public VIPAdapterItemEntity getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    private static boolean isHeader(int type) {
        return type == 0 || type == 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = isHeader(viewType) ? R.layout.item_vip_rights_header : R.layout.item_vip_rights;
        // ViewHolder is abstract, hence the empty anonymous subclass; child views are looked up at
        // bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VIPAdapterItemEntity item = mItems.get(position);
        View view = holder.itemView;
        if (isHeader(item.getType())) {
            ((TextView) view.findViewById(R.id.tv_rights_header)).setText(item.getType() == 0
                    ? R.string.vip_rights_courses : R.string.vip_rights_classrooms);
            // The listener is read at tap time, so a listener set after binding still gets the
            // tap; until one is set, taps do nothing.
            view.findViewById(R.id.tv_rights_more).setOnClickListener(v -> {
                if (mVipMoreListener != null) {
                    mVipMoreListener.onMoreClick(item.getType());
                }
            });
            return;
        }
        // Covers load through Universal Image Loader with the app's shared display options, and a
        // free item shows the localized free label in place of its price text.
        ImageLoader.getInstance().displayImage(item.getCover(), (ImageView) view.findViewById(R.id.iv_rights_cover),
                WeldemexApp.app.mOptions);
        ((TextView) view.findViewById(R.id.tv_rights_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_rights_subtitle)).setText(item.getCourseSetTitle());
        ((TextView) view.findViewById(R.id.tv_rights_price)).setText(item.isFree()
                ? mContext.getString(R.string.price_free) : item.getPrice());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
