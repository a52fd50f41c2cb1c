/*
 * Jump settings from a source field to a target field, with a jumpParams string, lists of field
 * names and global filter fields, and a global filter flag that starts false.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YxJump {

    @SerializedName(value = "sourceFieldName", alternate = "SourceFieldName")
    public String sourceFieldName;

    @SerializedName(value = "targetFieldName", alternate = "TargetFieldName")
    public String targetFieldName;

    @SerializedName(value = "jumpParams", alternate = "JumpParams")
    public String jumpParams;

    /**
     * Lists of Object start empty through Guava, and Gson fills them with whatever JSON values
     * appear, such as strings, doubles, maps or lists.
     */
    @SerializedName(value = "fieldsNames", alternate = "FieldsNames")
    public List<Object> fieldsNames = Lists.newArrayList();

    @SerializedName(value = "globFilterFields", alternate = "GlobFilterFields")
    public List<Object> globFilterFields = Lists.newArrayList();

    @SerializedName(value = "isGlobFilter", alternate = "IsGlobFilter")
    public boolean isGlobFilter = false;
}
