/*
 * Pivot table settings read by Gson under lower-camel keys or their capitalized alternates. Row
 * totals are off by default, and their defaults are position right, aggregator sum and target
 * point. Tree-data flags and the idKey and parentIdKey names sit alongside column configs, virtual
 * columns and formatting options.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PivotTableConfig {

    /**
     * A boxed Boolean, so a JSON null sets it to null rather than false, and callers that test it
     * must allow for that.
     */
    @SerializedName(value = "rowTotalEnabled", alternate = "RowTotalEnabled")
    public Boolean rowTotalEnabled = false;

    @SerializedName(value = "rowTotalPosition", alternate = "RowTotalPosition")
    public String rowTotalPosition = "right";

    @SerializedName(value = "rowTotalAggregator", alternate = "RowTotalAggregator")
    public String rowTotalAggregator = "sum";

    @SerializedName(value = "frozenColumnCount", alternate = "FrozenColumnCount")
    public int frozenColumnCount;

    @SerializedName(value = "availableCategoriesOfTotal", alternate = "AvailableCategoriesOfTotal")
    public ArrayList<String> availableCategoriesOfTotal = new ArrayList<>();

    @SerializedName(value = "totalAggregatorTarget", alternate = "TotalAggregatorTarget")
    public String totalAggregatorTarget = "point";

    @SerializedName(value = "isTreeData", alternate = "IsTreeData")
    public boolean isTreeData;

    @SerializedName(value = "autoMergeDisabled", alternate = "AutoMergeDisabled")
    public boolean autoMergeDisabled;

    /**
     * This is the only flag here that starts true; every other boolean, including rowTotalEnabled,
     * starts false.
     */
    @SerializedName(value = "relationIdHidden", alternate = "RelationIdHidden")
    public boolean relationIdHidden = true;

    @SerializedName(value = "useAsDetail", alternate = "UseAsDetail")
    public boolean useAsDetail = false;

    @SerializedName(value = "useVerboseSubDetail", alternate = "UseVerboseSubDetail")
    public boolean useVerboseSubDetail = false;  // 小计汇总方式是否使用详细版

    @SerializedName(value = "showLineNumber", alternate = "ShowLineNumber")
    public boolean showLineNumber = false;  // 是否显示 行号

    @SerializedName(value = "theme", alternate = "Theme")
    public String theme;

    @SerializedName(value = "idKey", alternate = "IdKey")
    public String idKey;

    @SerializedName(value = "parentIdKey", alternate = "ParentIdKey")
    public String parentIdKey;

    @SerializedName(value = "indentIndex", alternate = "IndentIndex")
    public int indentIndex;

    /**
     * Column configs and virtual columns start as empty lists, so iterating over them works on a
     * fresh instance.
     */
    @SerializedName(value = "columnConfigs", alternate = "ColumnConfigs")
    public ArrayList<ColumnConfig> columnConfigs = new ArrayList<>();

    @SerializedName(value = "updateTime", alternate = "UpdateTime")
    public long updateTime;

    @SerializedName(value = "virtualColumns", alternate = "VirtualColumns")
    public List<ValueFieldWithExpression> virtualColumns = new ArrayList<>(); // 虚拟列


    @SerializedName(value = "formatTotalColumnEnabled", alternate = "FormatTotalColumnEnabled")
    public boolean formatTotalColumnEnabled = false;  //总计列格式化
}
