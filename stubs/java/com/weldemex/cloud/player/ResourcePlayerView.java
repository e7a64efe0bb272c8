package com.weldemex.cloud.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldemex.cloud.player.entity.PlayerParam;
import com.weldemex.cloud.player.listener.PlayerEventListener;

/**
 * Stand-in for the maker's cloud player view (its SDK and cloud cannot be had here): it plays nothing
 * and reaches no server; it shows which resource it was given and reports it prepared.
 */
public class ResourcePlayerView extends AppCompatTextView {
    private PlayerParam mParam;

    public ResourcePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(PlayerParam param) {
        mParam = param;
        setText("资源 " + param.resNo + (param.token == null ? "" : "（已授权）"));
        for (PlayerEventListener listener : param.listeners) {
            listener.onPrepared(param.resNo);
        }
    }

    public void release() {
        mParam = null;
        setText("");
    }

    /** The resource being shown, or null. */
    public String getResNo() {
        return mParam == null ? null : mParam.resNo;
    }
}
