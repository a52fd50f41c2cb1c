/*
 * Extends PointLangModel with one LangModel for a custom unit, null when absent.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class ValueLangModel extends PointLangModel {

    @SerializedName(value = "customUnit", alternate = "CustomUnit")
    public LangModel customUnit;
}
