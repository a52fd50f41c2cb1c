/*
 * Converts LocalDateTime values to and from JSON for Gson. serialize always writes a "yyyy-MM-dd
 * HH:mm:ss" string. deserialize accepts either an object form or a string with a space or a 'T'
 * between date and time. The formatter field is shared between calls and is overwritten by
 * deserialize, so its value depends on the last string parsed.
 */
package com.drarenor.fileparsing.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class LocalDataTypeAdapter implements JsonSerializer<LocalDateTime>,JsonDeserializer<LocalDateTime> {
    DateTimeFormatter format =  DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");


    @Override
    public LocalDateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        //当字段是格式{"date":"xxx"}时,使用Gson
        if (jsonElement.toString().indexOf("date")>0){
            return new Gson().fromJson(jsonElement.toString(),LocalDateTime.class);
        }else {
            //使用DateTimeFormatter指定解析格式,切割字符串
            if (jsonElement.toString().indexOf(' ')==11){
                format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            } else if (jsonElement.toString().indexOf('T')==11) {
                format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
            }
            return LocalDateTime.parse(jsonElement.getAsJsonPrimitive().getAsString(),format);
        }
    }

    @Override
    public JsonElement serialize(LocalDateTime localDateTime, Type type, JsonSerializationContext jsonSerializationContext) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return new JsonPrimitive(dateTimeFormatter.format(localDateTime));
    }
}
