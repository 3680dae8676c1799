package com.dravadex.zhangtengkeji.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads extras from a Bundle that may be null; a null Bundle or a missing key gives the default.
 * Numbers are read whatever number type was put, so an int extra read as long is not lost.
 */
public class BundleUtil {

    public static String getStringFormBundle(Bundle bundle, String key) {
        return getStringFormBundle(bundle, key, null);
    }

    public static String getStringFormBundle(Bundle bundle, String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getString(key, defaultValue);
    }

    public static int getIntFormBundle(Bundle bundle, String key) {
        return getIntFormBundle(bundle, key, 0);
    }

    public static int getIntFormBundle(Bundle bundle, String key, int defaultValue) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    public static long getLongFormBundle(Bundle bundle, String key) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return 0L;
    }

    public static double getDoubleFormBundle(Bundle bundle, String key) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return 0D;
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }

    public static Serializable getSerializableFormBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }
}
