/*
 * Thin static wrappers over fastjson: one serializer with a fixed date format and several parsers
 * that pass straight through to JSON.parseObject or JSON.parseArray.
 */
package com.drarenor.fileparsing.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * JSON helpers over fastjson. Dates are written as "yyyy-MM-dd HH:mm:ss".
 */
public class JSONUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String toJsonString(Object object) {
        // getDmcShareUrl serializes fileData here and parses it back with toList to get typed
        // ExcelSheet objects.
        return JSON.toJSONStringWithDateFormat(object, DATE_FORMAT);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    /**
     * Same call as parseObject(json, clazz).
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * The JSONObject that fastjson returns is itself a Map<String, Object>.
     */
    public static Map<String, Object> toMap(String json) {
        return JSON.parseObject(json);
    }
}
