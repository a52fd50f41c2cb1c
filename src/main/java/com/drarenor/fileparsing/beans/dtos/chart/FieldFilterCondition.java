/*
 * One condition in a field filter: the field, the comparison, its value and separate left and
 * right values.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class FieldFilterCondition {
    @SerializedName(value = "field", alternate = "Field")
    public FieldFilterField field;
    /**
     * Kept as a plain string, so nothing here checks which comparison values are accepted.
     */
    @SerializedName(value = "compare", alternate = "Compare")
    public String compare;
    @SerializedName(value = "compareValue", alternate = "CompareValue")
    public String compareValue;
    @SerializedName(value = "compareValueLeft", alternate = "CompareValueLeft")
    public String compareValueLeft;
    @SerializedName(value = "compareValueRight", alternate = "CompareValueRight")
    public String compareValueRight;
}
