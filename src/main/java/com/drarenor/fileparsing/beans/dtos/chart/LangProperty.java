/*
 * Root of the localized quadrant and matrix texts, with both parts built at construction so
 * neither starts null.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangProperty {
    @SerializedName(value = "quadrant", alternate = "Quadrant")
    public LangQuadrant quadrant = new LangQuadrant();

    @SerializedName(value = "matrix", alternate = "Matrix")
    public LangMatrix matrix = new LangMatrix();
}
