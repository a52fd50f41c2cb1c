/*
 * End point of a comparison: an int type and an int offset, both 0 by default.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class YoYQoQSetEnd {
    @SerializedName(value = "type", alternate = "Type")
    public int type = 0;

    @SerializedName(value = "offset", alternate = "Offset")
    public int offset = 0;
}
