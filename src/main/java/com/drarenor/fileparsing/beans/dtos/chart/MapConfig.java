/*
 * Map chart settings read by Gson: granularity defaults to CITY, and the visual map is shown
 * unless the document turns it off.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.MapGranularityType;
import com.google.gson.annotations.SerializedName;

public class MapConfig {
    @SerializedName(value = "granularity", alternate = "Granularity")
    public MapGranularityType granularity = MapGranularityType.CITY;

    @SerializedName(value = "visualMapShow", alternate = "VisualMapShow")
    public boolean visualMapShow = true;
}
