/*
 * Wraps one localized name, created empty so callers can read it directly.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangName {
    @SerializedName(value = "name", alternate = "Name")
    public LangModel name = new LangModel();
}
