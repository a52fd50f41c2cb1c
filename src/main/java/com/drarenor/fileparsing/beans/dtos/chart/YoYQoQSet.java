/*
 * Settings for a period comparison on a date field: the field's name, title and type, a comparison
 * type, an aggregator that defaults to Grow, and an end setting. The end object is created up
 * front, so it is non-null on a fresh instance.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.AggregatorType;
import com.google.gson.annotations.SerializedName;

public class YoYQoQSet {
    @SerializedName(value = "dateFieldName", alternate = "DateFieldName")
    public String dateFieldName;

    @SerializedName(value = "dateFieldTitle", alternate = "DateFieldTitle")
    public String dateFieldTitle;

    @SerializedName(value = "dateFieldType", alternate = "DateFieldType")
    public String dateFieldType;

    @SerializedName(value = "type", alternate = "Type")
    public String type;

    @SerializedName(value = "aggregator", alternate = "Aggregator")
    public AggregatorType aggregator = AggregatorType.Grow;

    @SerializedName(value = "end", alternate = "End")
    public YoYQoQSetEnd end = new YoYQoQSetEnd();
}
