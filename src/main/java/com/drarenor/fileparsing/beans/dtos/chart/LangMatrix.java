/*
 * Localized titles for the four matrix areas, one LangTitle per corner. Every corner is created up
 * front, so a document that omits one still leaves a non-null title holder after Gson reads it.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class LangMatrix {
    @SerializedName(value = "upperLeftMatrixArea", alternate = "UpperLeftMatrixArea")
    public LangTitle upperLeftMatrixArea = new LangTitle();


    @SerializedName(value = "upperRightMatrixArea", alternate = "UpperRightMatrixArea")
    public LangTitle upperRightMatrixArea = new LangTitle();

    @SerializedName(value = "lowerLeftMatrixArea", alternate = "LowerLeftMatrixArea")
    public LangTitle lowerLeftMatrixArea = new LangTitle();

    @SerializedName(value = "lowerRightMatrixArea", alternate = "LowerRightMatrixArea")
    public LangTitle lowerRightMatrixArea = new LangTitle();
}
