/*
 * Identifies the field a filter condition applies to by name, display title and data type, read
 * from camel or capitalised keys.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldDataType;
import com.google.gson.annotations.SerializedName;

public class FieldFilterField {
    @SerializedName(value = "name", alternate = "Name")
    public String name;
    @SerializedName(value = "title", alternate = "Title")
    public String title;
    @SerializedName(value = "dataType", alternate = "DataType")
    public FieldDataType dataType;

}
