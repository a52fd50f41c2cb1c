/*
 * Reference line on a chart: a name, a value type, a fixed value, an axis field and a formula,
 * plus line and label colors with defaults. Gson reads each key in lower-camel or capitalized
 * form.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FormulaType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.PlotValueType;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class PlotLine {
    @SerializedName(value = "name", alternate = "Name")
    public String name;

    @SerializedName(value = "valueType", alternate = "ValueType")
    public PlotValueType valueType;

    @SerializedName(value = "value", alternate = "Value")
    public double value;

    @SerializedName(value = "axisField", alternate = "AxisField")
    public AxisField axisField;

    @SerializedName(value = "formula", alternate = "Formula")
    public FormulaType formula;

    /**
     * Each instance gets a random id: p followed by the int hashCode of a UUID string, which may
     * be negative, as in p-42.
     */
    @SerializedName(value = "id", alternate = "Id")
    public String id = "p" + UUID.randomUUID().toString().hashCode();

    @SerializedName(value = "lineColor", alternate = "LineColor")
    public String lineColor = "#5DA4FE";

    @SerializedName(value = "labelColor", alternate = "LabelColor")
    public String labelColor = "#FFF";
}
