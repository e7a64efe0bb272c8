/*
 * Holds the app's MIPUSH_RECEIVE permission name as a compile-time constant string.
 */
package com.weldemex.iyamusic;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.weldemex.iyamusic.permission.MIPUSH_RECEIVE";
    }
}
