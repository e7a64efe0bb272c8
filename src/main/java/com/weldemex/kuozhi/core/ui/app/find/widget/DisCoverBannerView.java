/*
 * Shows a horizontal list of banners, one page at a time, in the recyclerView child of its layout.
 * setData copies the list into mBanners and refreshes the inline adapter, which binds each
 * banner's image, title and tap handler. openLink opens a link's URL in HTML5WebViewActivity and
 * can also be called without the view.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.ui.app.webview.HTML5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover page's banners, one page each; a tap follows the banner's link.
 */
public class DisCoverBannerView extends FrameLayout {
    /**
     * Filled by setData; the adapter reads it by position, so it should change only just before
     * notifyDataSetChanged.
     */
    private final List<DiscoverItemRes.Banner> mBanners = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public DisCoverBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child exists only after inflation, so a call to setData before onFinishInflate would
        // find mRecyclerView null.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper settles each fling on a single banner, which gives one page per banner.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_discover_banner_page, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DiscoverItemRes.Banner banner = mBanners.get(position);
                GlideApp.with(getContext()).load(banner.image).apply(Constants.IMAGE_COURSE_OPTION)
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_banner));
                ((TextView) holder.itemView.findViewById(R.id.tv_banner_title)).setText(banner.title);
                // The listener captures the banner from this bind, so a recycled view opens the
                // link of whatever banner it now shows.
                holder.itemView.setOnClickListener(v -> openLink(getContext(), banner.link));
            }

            @Override
            public int getItemCount() {
                return mBanners.size();
            }
        });
    }

    public void setData(FragmentActivity activity, List<DiscoverItemRes.Banner> banners, int position,
                        RecyclerView.Adapter<?> adapter) {
        mBanners.clear();
        if (banners != null) {
            mBanners.addAll(banners);
        }
        // A null or empty list hides the whole view, so it takes no space.
        setVisibility(mBanners.isEmpty() ? GONE : VISIBLE);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** A banner's or poster's link: its web page. */
    public static void openLink(Context context, DiscoverItemRes.LinkBean link) {
        // A null link, or one with an empty url, does nothing.
        if (link != null && !TextUtils.isEmpty(link.url)) {
            HTML5WebViewActivity.toActivity(context, link.url);
        }
    }
}
