/*
 * Pairs a plot line id with its localized name, which starts as an empty LangModel.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangPlotLineModel {
    @SerializedName(value = "id", alternate = "Id")
    public String id;

    @SerializedName(value = "name", alternate = "Name")
    public LangModel name = new LangModel();
}
