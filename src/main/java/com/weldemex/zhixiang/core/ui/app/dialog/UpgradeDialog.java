/*
 * Builds an upgrade prompt from a type, release notes, a download address and a version. setData
 * stores these as fragment arguments. onCreate turns them into the title, message and buttons of
 * the ESAlertDialog and opens the address on confirm.
 */
package com.weldemex.zhixiang.core.ui.app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.zhixiang.core.R;

/**
 * Offers a newer build: type 1 a beta, 2 a release, 3 a release that must be installed (no way to put it
 * off). Updating opens the build's address.
 */
public class UpgradeDialog extends ESAlertDialog {
    public static final int BETA = 1;
    public static final int NORMAL = 2;
    public static final int FORCED = 3;
    private static final String TYPE = "type";
    private static final String INFO = "info";
    private static final String URL = "url";
    private static final String VERSION = "version";

    /**
     * Use this instead of the constructor, since onCreate reads every value from the arguments set
     * here.
     */
    public static UpgradeDialog setData(int type, String info, String url, String version) {
        UpgradeDialog dialog = new UpgradeDialog();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(INFO, info);
        args.putString(URL, url);
        args.putString(VERSION, version);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // A missing type reads as 0, which is neither BETA nor FORCED, so the dialog behaves like
        // NORMAL.
        int type = data.getInt(TYPE);
        String url = data.getString(URL);
        String title = getString(type == BETA ? R.string.upgrade_title_beta : R.string.upgrade_title, data.getString(VERSION));
        // Replaces the stored arguments with the dialog's own. For FORCED the second button's text
        // is null.
        setArguments(arguments(title, data.getString(INFO), getString(R.string.upgrade_now),
                type == FORCED ? null : getString(R.string.upgrade_later)));
        // A forced upgrade cannot be dismissed with back or an outside tap.
        setCancelable(type != FORCED);
        // The url is captured in a local because the arguments that held it were just replaced.
        setConfirmListener(dialog -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
