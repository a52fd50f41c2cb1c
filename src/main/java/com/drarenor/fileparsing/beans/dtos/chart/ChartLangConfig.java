package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表DSL中的语言配置模型对象，用于解析图表DSL内容中langConfig字段
 */
public class ChartLangConfig {

    /**
     * 标题多语言模型
     */
    @SerializedName(value = "title", alternate = "Title")
    public LangModel title = new LangModel();

    /**
     * 维度列多语言配置模型
     */
    @SerializedName(value = "points", alternate = "Points")
    public List<PointLangModel> points = new ArrayList<>();

    /**
     * 值轴多语言配置模型
     */
    @SerializedName(value = "values", alternate = "Values")
    public List<ValueLangModel> values = new ArrayList<>();

    /**
     * 维度列(第二组)多语言配置模型
     */
    @SerializedName(value = "secondPoints", alternate = "SecondPoints")
    public List<PointLangModel> secondPoints = new ArrayList<>();


    /**
     * 值轴(第二组)多语言配置模型
     */
    @SerializedName(value = "secondValues", alternate = "SecondValues")
    public List<ValueLangModel> secondValues = new ArrayList<>();

    /**
     * 值轴(第三组)多语言配置模型
     */
    @SerializedName(value = "thirdValues", alternate = "ThirdValues")
    public List<ValueLangModel> thirdValues = new ArrayList<>();

    /**
     * 值轴(第四组)多语言配置模型
     */
    @SerializedName(value = "fourthValues", alternate = "FourthValues")
    public List<ValueLangModel> fourthValues = new ArrayList<>();

    /**
     * 值轴(气泡图)多语言配置模型
     */
    @SerializedName(value = "bubbleValues", alternate = "BubbleValues")
    public List<ValueLangModel> bubbleValues = new ArrayList<>();

    /**
     * 维度列属性(主要是高级字段)多语言配置模型
     */
    @SerializedName(value = "property", alternate = "Property")
    public LangProperty property = new LangProperty();

    /**
     * 参考线多语言配置
     */
    @SerializedName(value = "plotLineY", alternate = "PlotLineY")
    public List<LangPlotLineModel> plotLineY = new ArrayList<>();


    /**
     * 第二参考线多语言配置
     */
    @SerializedName(value = "plotLineYOptional", alternate = "PlotLineYOptional")
    public List<LangPlotLineModel> plotLineYOptional = new ArrayList<>();



    /**
     * 甘特图配置
     */
    @SerializedName(value = "ganttConfig", alternate = "GanttConfig")
    public LangGanttConfig ganttConfig = new LangGanttConfig();


    /**
     * 透视表自定义列语言配置
     */
    @SerializedName(value = "pivotTableVirtualColumns", alternate = "PivotTableVirtualColumns")
    public List<PointLangModel> pivotTableVirtualColumns = new ArrayList<>();


    /**
     * 时序图配置
     */
    @SerializedName(value = "timeLineConfig", alternate = "TimeLineConfig")
    public LangGanttConfig timeLineConfig = new LangGanttConfig();


}
