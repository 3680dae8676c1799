/*
 * Routes all conversion through one static Gson, so every caller gets the same default settings. A
 * Gson instance is thread-safe, so sharing it needs no locking.
 */
package com.dravadex.zhangtengkeji.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON through one shared Gson. Parsing a malformed string throws Gson's JsonSyntaxException; an
 * empty or null string gives null.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    public static String list2Json(List list) {
        return GSON.toJson(list);
    }

    public static String map2Json(Map map) {
        return GSON.toJson(map);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A TypeToken keeps generic arguments, e.g. new TypeToken<Map<String, Integer>>(){} parses
     * into a typed map where a plain Class could not.
     */
    public static <T> T json2Bean(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static <T> List<T> json2List(String json, TypeToken<List<T>> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
