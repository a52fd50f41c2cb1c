/*
 * Chart definition read from and written to JSON through Gson, with every field mapped from its
 * camel-case key or a capitalised alternate. Scalar flags and nested configs carry defaults in
 * their initialisers, which Gson keeps for absent keys because the class has a no-arg constructor.
 * A JSON null, or a setter given null, can still clear a private list or config. The getters then
 * rebuild an empty list or a fresh default object on first read and store it back, so callers
 * never get null from them.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.LegendType;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a Swagger model for chart queries. Most list and config members are private and reached
 * through the null-guarded getters below; titles, ids, boolean switches and three configs are
 * public fields with no such guard.
 */
@ApiModel("查询图表入参ChartBase")
public class ChartBase {

    @SerializedName(value = "chartId", alternate = "ChartId")
    public String chartId;//报表Id

    @SerializedName(value = "dashboardId", alternate = "DashboardId")
    public String dashboardId; //控制台id

    @SerializedName(value = "dataSourceId", alternate = "DataSourceId")
    public String dataSourceId; //报表的数据集

    @SerializedName(value = "parentId", alternate = "ParentId")
    public String parentId; //所属文件夹id

    @SerializedName(value = "title", alternate = "Title")
    public String title;    //图表显示title

    /**
     * Private, so reads go through getPoints, which never returns null; this empty initial list is
     * what an absent key leaves in place.
     */
    @SerializedName(value = "points", alternate = "Points")
    private List<PointField> points = new ArrayList<>();

    @SerializedName(value = "values", alternate = "Values")
    private List<ValueField> values = new ArrayList<>();

    @SerializedName(value = "secondPoints", alternate = "SecondPoints")
    private List<PointField> secondPoints = new ArrayList<>(); //第二维度

    @SerializedName(value = "drillFields", alternate = "DrillFields")
    private List<DrillField> drillFields = new ArrayList<>(); //钻取维度

    @SerializedName(value = "secondValues", alternate = "SecondValues")
    private List<ValueField> secondValues = new ArrayList<>(); //第二值域

    @SerializedName(value = "thirdValues", alternate = "ThirdValues")
    private List<ValueField> thirdValues = new ArrayList<>(); //第三值域

    @SerializedName(value = "fourthValues", alternate = "FourthValues")
    private List<ValueField> fourthValues = new ArrayList<>(); //第四值域

    @SerializedName(value = "bubbleValues", alternate = "BubbleValues")
    private List<ValueField> bubbleValues = new ArrayList<>(); //气泡值域

    @SerializedName(value = "filters", alternate = "Filters")
    private List<FilterField> filters = new ArrayList<>();

    @SerializedName(value = "property", alternate = "Property")
    private Property property = new Property();

    @SerializedName(value = "innerFilters", alternate = "InnerFilters")
    private List<InnerFilterField> innerFilters = new ArrayList<>();

    //图表文件夹下才有
    @SerializedName(value = "chartFilters", alternate = "ChartFilters")
    private List<ChartFilterField> chartFilters = new ArrayList<>();


    /**
     * Chart kind. An absent key keeps bar, but a JSON null sets the field to null, because Gson
     * writes null into non-primitive fields and nothing here restores the default.
     */
    @SerializedName(value = "type", alternate = "Type")
    public String type = "bar";

    /**
     * Primitive boolean unboxed from Boolean.TRUE. Gson skips a JSON null for primitive fields, so
     * the initialiser survives both a missing key and an explicit null.
     */
    @SerializedName(value = "showTitle", alternate = "ShowTitle")
    public boolean showTitle = Boolean.TRUE;

    @SerializedName(value = "isGradient", alternate = "IsGradient")
    public boolean isGradient = Boolean.FALSE;

    @SerializedName(value = "isMarkSolid", alternate = "IsMarkSolid")
    public boolean isMarkSolid = Boolean.FALSE;

    @SerializedName(value = "shape", alternate = "Shape")
    public boolean shape = Boolean.TRUE;

    @SerializedName(value = "isEmbeded", alternate = "IsEmbeded")
    public boolean isEmbeded = Boolean.FALSE;//是否勾选嵌套

    @SerializedName(value = "isSecondEmbeded", alternate = "IsSecondEmbeded")
    public boolean isSecondEmbeded = Boolean.FALSE;//是否勾选二维嵌套 --六面体

    @SerializedName(value = "editTopNum", alternate = "EditTopNum")
    private EditTopNum editTopNum = new EditTopNum();

    @SerializedName(value = "gaugeSection", alternate = "GaugeSection")
    private List<GaugeSection> gaugeSection = new ArrayList<>();

    @SerializedName(value = "colorSettings", alternate = "ColorSettings")
    private List<ColorSetting> colorSettings = new ArrayList<>();

    /**
     * Public and without a getter, so unlike the private configs, a JSON null here leaves the
     * field null for any caller that reads it.
     */
    @SerializedName(value = "warnConfigData", alternate = "WarnConfigData")
    public WarnConfigData warnConfigData = new WarnConfigData();

    //第一 Y轴 色块色段
    @SerializedName(value = "plotLineY", alternate = "PlotLineY")
    private List<PlotLine> plotLineY = new ArrayList<>();

    //第二 Y轴 色块色段
    @SerializedName(value = "plotLineYOptional", alternate = "PlotLineYOptional")
    private List<PlotLine> plotLineYOptional = new ArrayList<>();

    @SerializedName(value = "linkageId", alternate = "LinkageId")
    public String linkageId;

    @SerializedName(value = "linkageField", alternate = "LinkageField")
    public String linkageField; //联动维度

    @SerializedName(value = "hide", alternate = "Hide")
    public boolean hide = Boolean.FALSE; //联动-隐藏未选中的数据

    @SerializedName(value = "isHorizontal", alternate = "IsHorizontal")
    public boolean isHorizontal = Boolean.TRUE;//联动-展开模式

    /**
     * Same exposure as warnConfigData: the initial MapConfig is replaced by null if the JSON sends
     * null.
     */
    @SerializedName(value = "mapConfig", alternate = "MapConfig")
    public MapConfig mapConfig = new MapConfig();//地图配置

    @SerializedName(value = "mapLineSourceId", alternate = "MapLineSourceId")
    public String mapLineSourceId;//地图生成线数据源

    /**
     * Read from xDataZoom or XDataZoom; the capitalised alternate is accepted only on input, and
     * output always uses the first name.
     */
    @SerializedName(value = "xDataZoom", alternate = "XDataZoom")
    public boolean xDataZoom = Boolean.FALSE; //x轴数据缩放

    @SerializedName(value = "yDataZoom", alternate = "YDataZoom")
    public boolean yDataZoom = Boolean.FALSE; //y轴数据缩放

    @SerializedName(value = "aggregateConfig", alternate = "AggregateConfig")
    private AggregateConfig aggregateConfig = new AggregateConfig();//聚集配置

    @SerializedName(value = "navConfig", alternate = "NavConfig")
    private NavConfig navConfig = new NavConfig();//桑葚图配置

    @SerializedName(value = "isShowPointLabel", alternate = "IsShowPointLabel")
    public boolean isShowPointLabel = Boolean.FALSE;//是否显示点标签

    /**
     * Defaults to BOTTOM. Gson matches enum constants by name, or by their own serialized names;
     * an unrecognised value reads as null, which getLegendStyle turns back into BOTTOM.
     */
    @SerializedName(value = "legendStyle", alternate = "LegendStyle")
    private LegendType legendStyle = LegendType.BOTTOM;//图例样式

    @SerializedName(value = "showXSplitLine", alternate = "ShowXSplitLine")
    public boolean showXSplitLine = Boolean.FALSE; //是否显示X轴网格线

    @SerializedName(value = "showYSplitLine", alternate = "ShowYSplitLine")
    public boolean showYSplitLine = Boolean.TRUE; //是否显示Y轴网格线

    @SerializedName(value = "customOption", alternate = "CustomOption")
    public String customOption;

    @SerializedName(value = "isShowRealValue", alternate = "IsShowRealValue")
    public boolean isShowRealValue = Boolean.FALSE;//是否显示真实值

    @SerializedName(value = "tableConfig", alternate = "TableConfig")
    private TableConfig tableConfig=new TableConfig();

    // 透视表配置
    @SerializedName(value = "pivotTableConfig", alternate = "PivotTableConfig")
    private PivotTableConfig pivotTableConfig = new PivotTableConfig();

    @SerializedName(value = "ganttConfig", alternate = "GanttConfig")
    private GanttConfig ganttConfig = new GanttConfig();

    /**
     * Kept as an untyped JSON tree with no initialiser, so it is null whenever the key is absent
     * or null.
     */
    @SerializedName(value = "dimensionSwitch", alternate = "DimensionSwitch")
    private JsonObject dimensionSwitch;

    @SerializedName(value = "chartJump", alternate = "ChartJump")
    private ChartJump chartJump = new ChartJump();

    @SerializedName(value = "remark", alternate = "Remark")
    public String remark;

    @SerializedName(value = "imageAnnex", alternate = "ImageAnnex")
    public String imageAnnex;

    @SerializedName(value = "linkages", alternate = "Linkages")
    private List<Linkage> linkages = new ArrayList<>();

    /**
     * No initialiser, unlike the other configs: null unless supplied.
     */
    @SerializedName(value = "langConfig", alternate = "LangConfig")
    public ChartLangConfig langConfig;

    @SerializedName(value = "timeLineConfig", alternate = "TimeLineConfig")
    private TimeLineConfig timeLineConfig = new TimeLineConfig();

    // 以下 getter 在字段为 null 时补上默认值
    public List<PointField> getPoints() {
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    /**
     * Accepts null; the next getPoints call then installs a fresh empty list rather than keeping
     * anything passed earlier.
     */
    public void setPoints(final List<PointField> points) {
        this.points = points;
    }

    /**
     * Same contract as setPoints; getSecondPoints restores an empty list after a null.
     */
    public void setSecondPoints(List<PointField> secondPoints) {
        this.secondPoints = secondPoints;
    }

    /**
     * values, drillFields, the second to fourth value groups and most other lists have no setter.
     * Apart from Gson, they change only through the list each getter returns.
     */
    public List<ValueField> getValues() {
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }

    public List<PointField> getSecondPoints() {
        if (secondPoints == null) {
            secondPoints = new ArrayList<>();
        }
        return secondPoints;
    }

    public List<DrillField> getDrillFields() {
        if (drillFields == null) {
            drillFields = new ArrayList<>();
        }
        return drillFields;
    }

    public List<ValueField> getSecondValues() {
        if (secondValues == null) {
            secondValues = new ArrayList<>();
        }
        return secondValues;
    }

    public List<ValueField> getThirdValues() {
        if (thirdValues == null) {
            thirdValues = new ArrayList<>();
        }
        return thirdValues;
    }

    public List<ValueField> getFourthValues() {
        if (fourthValues == null) {
            fourthValues = new ArrayList<>();
        }
        return fourthValues;
    }

    public List<ValueField> getBubbleValues() {
        if (bubbleValues == null) {
            bubbleValues = new ArrayList<>();
        }
        return bubbleValues;
    }

    public List<FilterField> getFilters() {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        return filters;
    }

    /**
     * Nested objects follow the same rule as the lists: a nulled property comes back as a new
     * Property built by its no-arg constructor.
     */
    public Property getProperty() {
        if (property == null) {
            property = new Property();
        }
        return property;
    }

    public List<InnerFilterField> getInnerFilters() {
        if (innerFilters == null) {
            innerFilters = new ArrayList<>();
        }
        return innerFilters;
    }

    public List<ChartFilterField> getChartFilters() {
        if (chartFilters == null) {
            chartFilters = new ArrayList<>();
        }
        return chartFilters;
    }


    public EditTopNum getEditTopNum() {
        if (editTopNum == null) {
            editTopNum = new EditTopNum();
        }
        return editTopNum;
    }

    public List<GaugeSection> getGaugeSection() {
        if (gaugeSection == null) {
            gaugeSection = new ArrayList<>();
        }
        return gaugeSection;
    }

    public List<ColorSetting> getColorSettings() {
        if (colorSettings == null) {
            colorSettings = new ArrayList<>();
        }
        return colorSettings;
    }

    /**
     * Stores the list as given, like the other setters; a null here is hidden by getColorSettings
     * on the next read.
     */
    public void setColorSettings(List<ColorSetting> colorSettings) {
        this.colorSettings = colorSettings;
    }

    public List<PlotLine> getPlotLineY() {
        if (plotLineY == null) {
            plotLineY = new ArrayList<>();
        }
        return plotLineY;
    }

    public List<PlotLine> getPlotLineYOptional() {
        if (plotLineYOptional == null) {
            plotLineYOptional = new ArrayList<>();
        }
        return plotLineYOptional;
    }

    public AggregateConfig getAggregateConfig() {
        if (aggregateConfig == null) {
            aggregateConfig = new AggregateConfig();
        }
        return aggregateConfig;
    }

    public NavConfig getNavConfig() {
        if (navConfig == null) {
            navConfig = new NavConfig();
        }
        return navConfig;
    }

    /**
     * Worked case: JSON legendStyle set to an unknown name gives null after parsing, and this
     * getter stores and returns BOTTOM.
     */
    public LegendType getLegendStyle() {
        if (legendStyle == null) {
            legendStyle = LegendType.BOTTOM;
        }
        return legendStyle;
    }

    public PivotTableConfig getPivotTableConfig() {
        if (pivotTableConfig == null) {
            pivotTableConfig = new PivotTableConfig();
        }
        return pivotTableConfig;
    }

    public GanttConfig getGanttConfig() {
        if (ganttConfig == null) {
            ganttConfig = new GanttConfig();
        }
        return ganttConfig;
    }

    public ChartJump getChartJump() {
        if (chartJump == null) {
            chartJump = new ChartJump();
        }
        return chartJump;
    }

    public TableConfig getTableConfig() {
        if (tableConfig == null) {
            tableConfig = new TableConfig();
        }
        return tableConfig;
    }

    public List<Linkage> getLinkages() {
        if (linkages == null) {
            linkages = new ArrayList<>();
        }
        return linkages;
    }



    /**
     * Each lazy getter writes to its field, so reading can change later output. Under Gson's
     * default of omitting nulls, a null timeLineConfig is left out of the JSON; after this call it
     * is written as a default object.
     */
    public TimeLineConfig getTimeLineConfig() {
        if (timeLineConfig == null) {
            timeLineConfig = new TimeLineConfig();
        }
        return timeLineConfig;
    }
}
