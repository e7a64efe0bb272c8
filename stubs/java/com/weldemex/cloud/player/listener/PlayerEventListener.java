package com.weldemex.cloud.player.listener;

/**
 * Stand-in for the maker's cloud player SDK (not published): what the player tells its screen.
 */
public class PlayerEventListener {

    public void onPrepared(String data) {
    }
}
