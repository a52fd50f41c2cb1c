/*
 * Sort setting used by TableConfig: a property name and an order string, both left null when
 * absent.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class RowSort {
    @SerializedName(value = "prop", alternate = "Prop")
    public String prop;
    @SerializedName(value = "order", alternate = "Order")
    public String order;
}
