/*
 * Table display options read from JSON, covering row and column totals, merging of repeated rows,
 * row sorting, subtotals, a line-number column and a list of row points. Lists and the sort object
 * start non-null, and isMerge is the only flag that defaults to true.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TableConfig {

    @SerializedName(value = "showRowTotal", alternate = "ShowRowTotal")
    public boolean showRowTotal = false;

    /**
     * 行计算
     */
    @SerializedName(value = "rowCompute", alternate = "RowCompute")
    public int rowCompute = 0;

    /**
     * 是否显示列合计
     */
    @SerializedName(value = "showColumnTotal", alternate = "ShowColumnTotal")
    public boolean showColumnTotal = false;

    /**
     * 列合计
     */
    @SerializedName(value = "values", alternate = "Values")
    public List<ColumnTotalValueField> values = new ArrayList<>();

    /**
     * 重复行内容合并
     */
    @SerializedName(value = "isMerge", alternate = "IsMerge")
    public boolean isMerge = true;

    /**
     * 显示行列字段名
     */
    @SerializedName(value = "rowColumn", alternate = "RowColumn")
    public boolean rowColumn = false;

    /**
     * The RowSort exists even when the JSON has no order key, so its prop and order can be read
     * directly, though both are then null.
     */
    @SerializedName(value = "order", alternate = "Order")
    public RowSort order = new RowSort();

    /**
     * 是否显示分段小计
     */
    @SerializedName(value ="subTotal", alternate = "SubTotal")
    public boolean subTotal = false;

    /**
     * 增加行号列
     */
    @SerializedName(value = "addLineNum", alternate = "AddLineNum")
    public boolean addLineNum = false;

    @SerializedName(value = "points", alternate = "Points")
    public List<RowPoint> points = new ArrayList<>();
}
