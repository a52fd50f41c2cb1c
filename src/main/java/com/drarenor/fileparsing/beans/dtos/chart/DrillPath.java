/*
 * One drill step: the field path and the global filter it targets.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

/**
 * 钻取路径
 */
public class DrillPath {
    @SerializedName(value = "path", alternate = "Path")
    public String path;
    /**
     * Defaults to the literal string shown rather than null.
     */
    @SerializedName(value = "globalFilterId", alternate = "GlobalFilterId")
    public String globalFilterId = "globalFilterId";

}
