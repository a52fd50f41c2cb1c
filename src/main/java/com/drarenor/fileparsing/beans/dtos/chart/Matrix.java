/*
 * Matrix chart layout: four areas, one per corner, each created empty, plus background and card
 * color strings with defaults. Gson keeps these defaults for keys the document leaves out, so a
 * partial document still gives four non-null areas.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class Matrix {
    @SerializedName(value = "upperLeftMatrixArea", alternate = "UpperLeftMatrixArea")
    public MatrixArea upperLeftMatrixArea = new MatrixArea();


    @SerializedName(value = "upperRightMatrixArea", alternate = "UpperRightMatrixArea")
    public MatrixArea upperRightMatrixArea = new MatrixArea();

    @SerializedName(value = "lowerLeftMatrixArea", alternate = "LowerLeftMatrixArea")
    public MatrixArea lowerLeftMatrixArea = new MatrixArea();

    @SerializedName(value = "lowerRightMatrixArea", alternate = "LowerRightMatrixArea")
    public MatrixArea lowerRightMatrixArea = new MatrixArea();

    /**
     * Any color string the document supplies replaces the default as it stands.
     */
    @SerializedName(value = "bgColor", alternate = "BgColor")
    public String bgColor = "#fff8e7";

    @SerializedName(value = "cardColor", alternate = "CardColor")
    public String cardColor = "#dae3f3";
}
