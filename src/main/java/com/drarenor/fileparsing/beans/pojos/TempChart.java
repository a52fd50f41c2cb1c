/*
 * Maps one row of the tempchart table to a Java object for MyBatis-Plus mappers, with Lombok's
 * @Data generating getters, setters, equals/hashCode and toString. Each field is bound to the
 * column named in its annotation, so Java names and column names can differ, as with part_id and
 * partId. Chart settings are held as raw strings and nothing here parses them. Flags use Boolean
 * wrappers, so an unset flag stays null rather than false. The annotations must stay in step with
 * the table's real columns.
 */
package com.drarenor.fileparsing.beans.pojos;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("tempchart")
public class TempChart {
    /**
     * With ASSIGN_UUID, if chartId is null at insert MyBatis-Plus fills it with a generated UUID
     * string without dashes. A value set beforehand is kept.
     */
    @TableId(value = "ChartId", type = IdType.ASSIGN_UUID)
    private String chartId;

    @TableField("ParentId")
    private String parentId;

    @TableField("RelationSourceId")
    private String relationSourceId;

    @TableField("DashboardId")
    private String dashboardId;

    @TableField("DataSourceId")
    private String dataSourceId;

    @TableField("Title")
    private String title;

    @TableField(value = "Points")
    private String points;

    /**
     * The column name is wrapped in backticks because VALUES is a SQL keyword. Unquoted, the
     * generated SQL would not parse on MySQL-style databases.
     */
    @TableField(value = "`Values`")
    private String values;

    @TableField("SecondPoints")
    private String secondPoints;

    @TableField("SecondValues")
    private String secondValues;

    @TableField("ThirdValues")
    private String thirdValues;

    @TableField("FourthValues")
    private String fourthValues;

    @TableField("Filters")
    private String filters;

    @TableField("Property")
    private String property;

    @TableField("InnerFilters")
    private String innerFilters;

    @TableField("ChartFilters")
    private String chartFilters;

    @TableField("Type")
    private String type;

    @TableField("ColorFilters")
    private String colorFilters;

    /**
     * Under MyBatis-Plus's default not-null field strategy, a null wrapper is left out of updates
     * built from the entity, so the stored column value is kept. The same holds for every other
     * wrapper-typed field.
     */
    @TableField("ShowTitle")
    private Boolean showTitle;

    @TableField("ShowLegend")
    private Boolean showLegend;

    @TableField("Shape")
    private Boolean shape;

    /**
     * Because the field is a Boolean wrapper, Lombok keeps the "is" prefix and generates
     * getIsEmbeded and setIsEmbeded. The other is-prefixed fields follow the same pattern.
     */
    @TableField("IsEmbeded")
    private Boolean isEmbeded;

    @TableField("EditTopNum")
    private String editTopNum;

    @TableField("GaugeSection")
    private String gaugeSection;

    @TableField("ColorSettings")
    private String colorSettings;

    @TableField("WarnConfigData")
    private String warnConfigData;

    @TableField("PlotLineY")
    private String plotLineY;

    @TableField("PlotLineYOptional")
    private String plotLineYOptional;

    @TableField("LinkageId")
    private String linkageId;

    @TableField("LinkageField")
    private String linkageField;

    @TableField("Hide")
    private Boolean hide;

    @TableField("IsHorizontal")
    private Boolean isHorizontal;

    @TableField("MapConfig")
    private String mapConfig;

    @TableField("IsConcatenate")
    private Boolean isConcatenate;

    @TableField("MapLineSourceId")
    private String mapLineSourceId;

    @TableField("XDataZoom")
    private Boolean xDataZoom;

    @TableField("YDataZoom")
    private Boolean yDataZoom;

    @TableField("AggregateConfig")
    private String aggregateConfig;

    @TableField("RelationName")
    private String relationName;

    @TableField("NavConfig")
    private String navConfig;

    @TableField("IsShowPointLabel")
    private Boolean isShowPointLabel;

    @TableField("LegendStyle")
    private Integer legendStyle;

    @TableField("ShowXSplitLine")
    private Boolean showXSplitLine;

    @TableField("ShowYSplitLine")
    private Boolean showYSplitLine;

    @TableField("CustomOption")
    private String customOption;

    @TableField("IsShowRealValue")
    private Boolean isShowRealValue;

    @TableField("TableConfig")
    private String tableConfig;

    @TableField("PivotTableConfig")
    private String pivotTableConfig;

    @TableField("GanttConfig")
    private String ganttConfig;

    @TableField("DimensionSwitch")
    private String dimensionSwitch;

    /**
     * The annotation text is copied into the SQL as written, so it must name the real column even
     * where case differs from its neighbours, as with tenantSid and remark.
     */
    @TableField("tenantSid")
    private Long tenantSid;

    @TableField("DrillFields")
    private String drillFields;

    @TableField("ChartJump")
    private String chartJump;

    @TableField("IsSecondEmbeded")
    private Boolean isSecondEmbeded;

    @TableField("BubbleValues")
    private String bubbleValues;

    @TableField("remark")
    private String remark;

    @TableField("imageAnnex")
    private String imageAnnex;

    @TableField("Linkages")
    private String linkages;

    @TableField("AppCode")
    private String appCode;

    @TableField("LangConfig")
    private String langConfig;

    @TableField("TimeLineConfig")
    private String timeLineConfig;

    @TableField("IsGradient")
    private Boolean isGradient;

    @TableField("IsMarkSolid")
    private Boolean isMarkSolid;

    /**
     * This is the only snake_case column, so it needs an explicit mapping to the camelCase field.
     */
    @TableField("part_id")
    private Integer partId;

    @TableField("RemarkConfig")
    private String remarkConfig;
}
