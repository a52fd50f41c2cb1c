/*
 * One matrix area's name and title, both null until set or read from JSON.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class MatrixArea {
    @SerializedName(value = "name", alternate = "Name")
    public String name;

    @SerializedName(value = "title", alternate = "Title")
    public String title;
}
