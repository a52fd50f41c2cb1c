/*
 * Serializes a fastjson query object to its JSON text, returning the empty object "{}" for null.
 */
package com.drarenor.fileparsing.reasoning.search.util;

import com.alibaba.fastjson.JSONObject;

/**
 * 查询语句转换工具类
 */
public class DslUtil {

    public static String JsonToString(JSONObject dsl){
        String queryDsl = "{}";
        if(null != dsl){
            queryDsl = dsl.toJSONString();
        }
        return queryDsl;
    }
}
