package com.weldemex.zhixiang.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an object too large for an intent to the screen being opened: put before the start, get in the
 * new screen.
 */
public class LargeIntentDataHolder {
    private static final Map<String, Object> DATA = new HashMap<>();

    public static void put(String key, Object value) {
        DATA.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) DATA.get(key);
    }
}
