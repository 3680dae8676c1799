package com.dravadex.zhangtengkeji.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks used across the app: a value is empty when it is null, an empty
 * string, an empty collection or map, or an empty array.
 */
public class CheckUtil {

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }
}
