package com.weldemex.cloud.player.entity;

import com.weldemex.cloud.player.listener.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's cloud player SDK (not published): what the player is to play.
 */
public class PlayerParam {
    public final String resNo;
    public final String token;
    public final String host;
    public final boolean ssl;
    public final List<PlayerEventListener> listeners;

    private PlayerParam(Builder builder) {
        resNo = builder.mResNo;
        token = builder.mToken;
        host = builder.mHost;
        ssl = "1".equals(builder.mSsl);
        listeners = builder.mListeners;
    }

    public static class Builder {
        private String mResNo;
        private String mToken;
        private String mHost;
        private String mSsl;
        private final List<PlayerEventListener> mListeners = new ArrayList<>();

        public Builder setResNo(String resNo) {
            mResNo = resNo;
            return this;
        }

        public Builder setToken(String token) {
            mToken = token;
            return this;
        }

        public Builder setDebugHost(String host) {
            mHost = host;
            return this;
        }

        public Builder setSSL(String ssl) {
            mSsl = ssl;
            return this;
        }

        public Builder addPlayerEventListener(PlayerEventListener listener) {
            mListeners.add(listener);
            return this;
        }

        public PlayerParam build() {
            return new PlayerParam(this);
        }
    }
}
