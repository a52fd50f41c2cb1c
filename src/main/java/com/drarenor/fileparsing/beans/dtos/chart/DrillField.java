/*
 * Point field extended with the chart it drills into and whether it came from a point or a value.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class DrillField extends PointField {
    /**
     * 钻取对应的图表id
     */
    @SerializedName(value = "chartId", alternate = "ChartId")
    public String chartId;

    /**
     * 来源 是point或value
     */
    @SerializedName(value = "source", alternate = "Source")
    public String source = "point";

}
