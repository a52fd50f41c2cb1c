package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

/**
 * 明细表格中列合计方式
 */
public class ColumnTotalValueField {
    /*
    字段路径
     */
    @SerializedName(value = "name", alternate = "Name")
    public String name;
    /*
    合计方式
    1==》求和
    10==》计数
     */
    @SerializedName(value = "type", alternate = "Type")
    public int type = 0;
}
