/*
 * Gson binding for one axis entry, reading each field from its camel-case key or the capitalised
 * alternate; any key left out stays null.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class AxisField {
    @SerializedName(value = "axisName", alternate = "AxisName")
    public String axisName;

    //    一X一Y才有 可以不传
    @SerializedName(value = "axisTitle", alternate = "AxisTitle")
    public String axisTitle;

    //    一X一Y才有 可以不传  默认值为sum
    @SerializedName(value = "aggregator", alternate = "Aggregator")
    public String aggregator;
}
