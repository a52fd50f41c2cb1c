/*
 * Advanced filter settings: how the conditions combine, and the list of conditions, which starts
 * empty.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.ConditionType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级筛选
 */
public class FilterConfig {
    @SerializedName(value = "conditionType", alternate = "ConditionType")
    public ConditionType conditionType;
    @SerializedName(value = "conditions", alternate = "Conditions")
    public List<ChartFilterCondition> conditions = new ArrayList<>();

    /**
     * Sets ANY here, so Gson's use of this constructor leaves ANY when the key is missing.
     */
    public FilterConfig() {
        conditionType = ConditionType.ANY;
    }
}
