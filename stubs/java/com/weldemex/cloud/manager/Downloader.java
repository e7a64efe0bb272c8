package com.weldemex.cloud.manager;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the maker's cloud downloader (not published): it only prepares the folder that
 * downloads would go to.
 */
public class Downloader {
    private static File sDirectory;

    public static void init(Context context) {
        sDirectory = new File(context.getFilesDir(), "downloads");
        sDirectory.mkdirs();
    }
}
