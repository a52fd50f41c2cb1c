/*
 * Pairs a point field id with its localized title, which starts as an empty LangModel.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class PointLangModel {
    @SerializedName(value = "id", alternate = "Id")
    public String id;

    @SerializedName(value = "title", alternate = "Title")
    public LangModel title = new LangModel();
}
