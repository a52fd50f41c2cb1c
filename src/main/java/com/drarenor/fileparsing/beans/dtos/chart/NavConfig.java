/*
 * Navigation styling with defaults: color strings for nav and no-nav states and a font size of 40.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class NavConfig {

    @SerializedName(value = "navColor", alternate = "NavColor")
    public String navColor = "#3dd4de";

    @SerializedName(value = "noNavColor", alternate = "NoNavColor")
    public String noNavColor = "#2C3B46";


    @SerializedName(value = "navFontSize", alternate = "NavFontSize")
    public int navFontSize = 40;
}
