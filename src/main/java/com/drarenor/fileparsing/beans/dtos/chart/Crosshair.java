/*
 * Crosshair position for a chart, defaulting to the average type at zero on both axes.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.CrosshairType;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 交叉点，默认是平均线
 */
public class Crosshair {
    @SerializedName(value = "crosshairType", alternate = "CrosshairType")
    public CrosshairType crosshairType = CrosshairType.AVERAGE;
    /**
     * xAsix and yAsix use BigDecimal, so positions keep exact decimal values.
     */
    @SerializedName(value = "xAsix", alternate = "XAsix")
    public BigDecimal xAsix = BigDecimal.ZERO;
    @SerializedName(value = "yAsix", alternate = "YAsix")
    public BigDecimal yAsix = BigDecimal.ZERO;
}
