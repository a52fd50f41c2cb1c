/*
 * Localized names for the four quadrant areas, each a LangName created eagerly. Gson writes
 * lower-camel keys and also accepts the capitalized forms when reading, so either spelling fills
 * the same area.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangQuadrant {
    @SerializedName(value = "upperRightArea", alternate = "UpperRightArea")
    public LangName upperRightArea = new LangName();


    @SerializedName(value = "upperLeftArea", alternate = "UpperLeftArea")
    public LangName upperLeftArea = new LangName();

    @SerializedName(value = "lowerLeftArea", alternate = "LowerLeftArea")
    public LangName lowerLeftArea = new LangName();

    @SerializedName(value = "lowerRightArea", alternate = "LowerRightArea")
    public LangName lowerRightArea = new LangName();
}
