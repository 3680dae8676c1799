package com.dravadex.zhangtengkeji.net.okgo;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * The Gson that JsonConvert reads reply bodies with. A Class is a Type too, so one method serves
 * both of JsonConvert's cases.
 */
public class Convert {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
