package com.weldemex.kuozhi.core.module.message.im.dao.helper.factory.provider;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's IM server connection (the IM server cannot be had here): binding only notes
 * the user the messages would be for.
 */
public class IMServiceProvider {
    private static int sBoundUserId;

    public IMServiceProvider(Context context) {
    }

    public void bindServer(int userId, String nickname) {
        sBoundUserId = userId;
        Log.d("IMServiceProvider", "bound " + userId + " " + nickname);
    }
}
