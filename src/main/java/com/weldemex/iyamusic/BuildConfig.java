package com.weldemex.iyamusic;

/**
 * The build's facts, as the Android build would write them; UPDATE_CODE names this app when it asks the
 * school for a newer build, VERSION_TYPE says whether this build is a beta.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.weldemex.iyamusic";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
    public static final String VERSION_TYPE = "release";
    public static final String UPDATE_CODE = "iyamusic";
}
