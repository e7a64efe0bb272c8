package com.weldemex.kuozhi.commonlib.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
