/*
 * One filter condition: a calculation type and the value it applies to, which Gson reads under
 * camel or capitalised keys.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.CalcType;
import com.google.gson.annotations.SerializedName;

public class ChartFilterCondition {
    /*
    计算类型
     */
    @SerializedName(value = "calcType",alternate = "CalcType")
    public CalcType calcType;
    /*
    值
     */
    @SerializedName(value = "value",alternate = "Value")
    public String value;
}
