/*
 * Fills the VIP card of the discover page from the VIP data: the title, then one line per level
 * with its monthly price where one is given. A tap passes the login check before the VIP screen is
 * launched; with no data the card is hidden.
 */
package com.weldemex.kuozhi.core.ui.app.find.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.clean.module.vip.main.VIPMainActivity;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;

/**
 * The VIP section: the school's VIP levels with their monthly price; a tap opens the VIP screen, after
 * login.
 */
public class DiscoverVipView extends LinearLayout {

    public DiscoverVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DiscoverItemRes.Vip vip) {
        if (vip == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.card_title)).setText(vip.title);
        StringBuilder levels = new StringBuilder();
        for (DiscoverItemRes.Vip.VipLevel level : vip.items) {
            // A line break goes only between entries, so two levels give the first name, then the
            // second on the next line, with no break at the end.
            levels.append(levels.length() == 0 ? "" : "\n").append(level.name);
            // A level without a month price shows only its name.
            if (level.monthPrice != null) {
                levels.append("  ").append(level.monthPrice.getAmountWithUnit()).append("/月");
            }
        }
        ((TextView) findViewById(R.id.tv_vip_levels)).setText(levels);
        setOnClickListener(v -> {
            // The VIP screen opens only when isLoginOrTarget returns true; the cast needs the view
            // to have been inflated with an Activity as its context.
            if (UserHelper.isLoginOrTarget((Activity) getContext())) {
                VIPMainActivity.launch(getContext());
            }
        });
    }
}
