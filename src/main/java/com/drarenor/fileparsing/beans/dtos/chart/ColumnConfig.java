package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

/**
 * 明细表格中列设置
 */
public class ColumnConfig {
    /*
    路径，代表字段
     */
    @SerializedName(value = "path", alternate = "Path")
    public String path;
    /*
    列宽
     */
    @SerializedName(value = "width", alternate = "Width")
    public int width;
}
