/*
 * Holds one localized title, created empty so a fresh instance has a non-null title.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangTitle {
    @SerializedName(value = "title", alternate = "Title")
    public LangModel title = new LangModel();
}
