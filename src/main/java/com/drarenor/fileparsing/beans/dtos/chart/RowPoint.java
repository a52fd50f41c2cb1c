/*
 * A keyed row entry whose summary flag is true unless the JSON sets it to false.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class RowPoint {

    @SerializedName(value = "key", alternate = "Key")
    public String key;

    @SerializedName(value ="summary", alternate = "Summary")
    public boolean summary = true;
}
