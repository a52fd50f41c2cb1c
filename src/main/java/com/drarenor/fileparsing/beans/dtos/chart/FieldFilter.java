package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.LogicType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 字段过滤器
 */
public class FieldFilter {
    /**
     * 运算逻辑 0 : and, 1:or
     */
    @SerializedName(value = "logic", alternate = "Logic")
    public LogicType logic;
    /*
    条件
     */
    @SerializedName(value = "conditions", alternate = "Conditions")
    public List<FieldFilterCondition> conditions = new ArrayList<>();
}
