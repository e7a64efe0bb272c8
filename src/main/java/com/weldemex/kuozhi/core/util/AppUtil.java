package com.weldemex.kuozhi.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldemex.kuozhi.core.bean.Price;

public class AppUtil {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A VIP level's price for one term, as the VIP screens show it. */
    public static String getPriceInVip(Price price) {
        return price == null ? "" : price.getPriceWithUnit();
    }
}
