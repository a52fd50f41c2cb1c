/*
 * One text in three locales. Gson writes the keys zh_cn, zh_tw and en, also reads the upper-case
 * region variants, and leaves a field null when its key is absent.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangModel {
    @SerializedName(value = "zh_cn", alternate = "zh_CN")
    public String zh_cn;

    @SerializedName(value = "zh_tw", alternate = "zh_TW")
    public String zh_tw;

    @SerializedName(value = "en", alternate = "EN")
    public String en;
}
