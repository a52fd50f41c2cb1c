/*
 * Two range modes, read from and written to JSON as "in" and "notIn".
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public enum RangeType {
    @SerializedName("in")
    in,@SerializedName("notIn")
    notIn;
}
