/*
 * Aggregate display settings bound by Gson, where each field accepts its camel-case key or the
 * capitalised alternate. The class has a no-arg constructor, so Gson keeps these initialisers for
 * keys that are absent, and all five flags start false.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class AggregateConfig {

    //标记值的字段名
    @SerializedName(value = "aggregateField", alternate = "AggregateField")
    public String aggregateField;

    //标记值的字段id
    @SerializedName(value = "aggregateFieldId", alternate = "AggregateFieldId")
    public String aggregateFieldId;

    //是否展示合计
    @SerializedName(value = "showSum", alternate = "ShowSum")
    public boolean showSum = Boolean.FALSE;

    //是否展示平均数
    @SerializedName(value = "showAvg", alternate = "ShowAvg")
    public boolean showAvg = Boolean.FALSE;

    //是否展示最大值
    @SerializedName(value = "showMax", alternate = "ShowMax")
    public boolean showMax = Boolean.FALSE;

    //是否展示最小值
    @SerializedName(value = "showMin", alternate = "ShowMin")
    public boolean showMin = Boolean.FALSE;

    //是否显示该目标值
    @SerializedName(value = "showTargetValue", alternate = "ShowTargetValue")
    public boolean showTargetValue = Boolean.FALSE;

    /**
     * No default: stays null unless the JSON supplies a value.
     */
    @SerializedName(value = "showFontColor", alternate = "ShowFontColor")
    public String showFontColor;
}
