/*
 * Links a chart, by id, from a source field to a target field; all three are null until set or
 * deserialized.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class Linkage {
    @SerializedName(value = "chartId", alternate = "ChartId")
    public String chartId;

    @SerializedName(value = "fromField", alternate = "FromField")
    public FieldModel fromField;

    @SerializedName(value = "toField", alternate = "ToField")
    public FieldModel toField;
}
