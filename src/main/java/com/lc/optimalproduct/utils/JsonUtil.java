/*
 * Parses a JSON string into an instance of the given class with one shared Gson.
 */
package com.lc.optimalproduct.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
