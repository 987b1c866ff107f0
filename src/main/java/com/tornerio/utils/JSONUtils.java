/*
 * Wraps fastjson's parseObject so that malformed input gives null after a log line naming the
 * target class, instead of an exception.
 */
package com.tornerio.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON helper over fastjson.
 */
public class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Parses json into an object of the given class; malformed json gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            Logger.error("JSONUtils", "cannot parse " + clazz.getSimpleName(), e);
            return null;
        }
    }
}
