/*
 * Describes a chart's drill or jump target: where to go, which fields feed which global filters,
 * and the nested drill paths, advanced jumps and YxJump settings. Gson accepts each key in camel
 * or capitalised form. The collections and nested objects start non-null, so readers need no null
 * checks when the JSON leaves them out.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻取/跳转
 */
public class ChartJump {
    /**
     * 钻取/跳转 类型
     * 0:钻取
     * 1:单据钻取
     * 3:网址跳转
     * 2:独立仪表盘跳转
     * 4:嵌套仪表盘
     */
    @SerializedName(value = "type", alternate = "Type")
    public int type = 0;
    /*
     是否允许跳转
    */
    @SerializedName(value = "canJump", alternate = "CanJump")
    public boolean canJump;
    /*
    模块代号，跳转地址项目id
    */
    @SerializedName(value = "projectId", alternate = "ProjectId")
    public String projectId;
    /*
    仪表盘，跳转地址仪表盘id
     */
    @SerializedName(value = "dashboardId", alternate = "DashboardId")
    public String dashboardId;

    /**
     * The first field-to-global-filter mapping; its three strings start empty rather than null.
     */
    @SerializedName(value = "fieldName", alternate = "FieldName")
    public String fieldName = "";
    @SerializedName(value = "globalFilterName", alternate = "GlobalFilterName")
    public String globalFilterName = "";
    @SerializedName(value = "globalFilterId", alternate = "GlobalFilterId")
    public String globalFilterId = "";
    /**
     * A second mapping with the same shape as the first, also empty by default.
     */
    @SerializedName(value = "secondFieldName", alternate = "SecondFieldName")
    public String secondFieldName = "";
    @SerializedName(value = "secondGlobalFilterName", alternate = "SecondGlobalFilterName")
    public String secondGlobalFilterName = "";
    @SerializedName(value = "secondGlobalFilterId", alternate = "SecondGlobalFilterId")
    public String secondGlobalFilterId = "";
    /**
     * Primitive, so it reads false when the key is missing.
     */
    @SerializedName(value = "isBlank", alternate = "IsBlank")
    public boolean isBlank;
    @SerializedName(value = "drillPaths", alternate = "DrillPaths")
    public List<DrillPath> drillPaths = new ArrayList<>();

    @SerializedName(value = "seniorJumps", alternate = "SeniorJumps")
    public List<SeniorJump> seniorJumps =new ArrayList<>();

    @SerializedName(value = "yxJump", alternate = "YxJump")
    public YxJump yxJump = new YxJump();


}
