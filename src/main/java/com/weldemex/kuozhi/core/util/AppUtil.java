package com.weldemex.kuozhi.core.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldemex.kuozhi.core.bean.Price;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtil {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The file behind a picked picture's address: a file address or the media store's entry. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Writes the picture as JPEG to the path, lowering the quality until it is at most maxKb. */
    public static void saveCompress(Bitmap bitmap, String path, long maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() / 1024 > maxKb && quality > 0);
        try (FileOutputStream file = new FileOutputStream(path)) {
            out.writeTo(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A VIP level's price for one term, as the VIP screens show it. */
    public static String getPriceInVip(Price price) {
        return price == null ? "" : price.getPriceWithUnit();
    }
}
