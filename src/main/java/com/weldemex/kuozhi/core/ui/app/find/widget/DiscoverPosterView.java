/*
 * Shows one poster image on the discover page. Glide loads it with the app's course image options,
 * and a tap opens the poster's link through the banner view's link handling; with no poster data
 * the view is hidden.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldemex.kuozhi.commonlib.utils.GlideApp;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.Constants;

/**
 * A poster across the discover page; a tap follows its link.
 */
public class DiscoverPosterView extends AppCompatImageView {

    public DiscoverPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DiscoverItemRes.Poster poster) {
        // Hiding the view on null keeps an earlier poster from staying on screen.
        if (poster == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        GlideApp.with(getContext()).load(poster.image).apply(Constants.IMAGE_COURSE_OPTION).into(this);
        setOnClickListener(v -> DisCoverBannerView.openLink(getContext(), poster.link));
    }
}
