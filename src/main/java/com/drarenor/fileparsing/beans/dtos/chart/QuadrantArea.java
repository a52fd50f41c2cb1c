/*
 * One quadrant's label text plus its text style, which starts with the TextStyleProperty defaults.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class QuadrantArea {
    @SerializedName(value = "name", alternate = "Name")
    public String name;
    @SerializedName(value = "textStyle", alternate = "TextStyle")
    public TextStyleProperty textStyle = new TextStyleProperty();
}
