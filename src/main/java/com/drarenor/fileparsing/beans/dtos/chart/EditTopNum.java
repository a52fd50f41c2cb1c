/*
 * Top-N settings: whether the count is shown, the direction, the number, the mode and the sort
 * key, each with a default when Gson finds no key.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.DirectionType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.EditTopType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.SortBy;
import com.google.gson.annotations.SerializedName;

/**
 * 设置topNum信息
 */
public class EditTopNum {
    @SerializedName(value = "showItemNum", alternate = "ShowItemNum")
    public boolean showItemNum = false;
    @SerializedName(value = "direction", alternate = "Direction")
    public DirectionType direction = DirectionType.BEFORE;
    /**
     * Starts at 0; the enum fields default to BEFORE, ITEM and VALUE.
     */
    @SerializedName(value = "num", alternate = "Num")
    public int num = 0;
    @SerializedName(value = "mode", alternate = "Mode")
    public EditTopType mode = EditTopType.ITEM;
    @SerializedName(value = "sortBy", alternate = "SortBy")
    public SortBy sortBy = SortBy.VALUE;
}
