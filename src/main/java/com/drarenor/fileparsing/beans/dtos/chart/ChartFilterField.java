/*
 * Filter field that adds a match mode and an advanced filter configuration to the inherited filter
 * field.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.AdvType;
import com.google.gson.annotations.SerializedName;

public class ChartFilterField extends InnerFilterField {
    /**
     * Defaults to Exact when the key is absent.
     */
    @SerializedName(value = "advType",alternate = "AdvType")
    public AdvType advType = AdvType.Exact;
    @SerializedName(value = "filterConfig",alternate = "FilterConfig")
    public FilterConfig filterConfig = new FilterConfig();

}
