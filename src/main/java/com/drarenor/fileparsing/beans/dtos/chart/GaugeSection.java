/*
 * One gauge band: a numeric section value, 0 by default, and its color string, which is null until
 * set.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class GaugeSection {
    @SerializedName(value = "section", alternate = "Section")
    public double section = 0;

    @SerializedName(value = "sectionColor", alternate = "SectionColor")
    public String sectionColor;
}
