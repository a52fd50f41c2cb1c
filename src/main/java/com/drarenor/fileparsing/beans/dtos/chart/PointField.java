/*
 * Field subclass describing a point column through its granularity, ordering, subtotal,
 * conditional formatting, visibility, style and label settings. Only Swagger annotations appear,
 * with no serialized-name overrides, so the Java field names are the property names.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldGranularityType;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PointField extends Field {


    @ApiModelProperty(value = "granularity")
    public FieldGranularityType granularity = FieldGranularityType.DAY;

    @ApiModelProperty(value = "dateGranularityId")
    public String dateGranularityId;

    @ApiModelProperty(value = "granularityName")
    public String granularityName;

    @ApiModelProperty(value = "order")
    public String order;

    /**
     * A boxed Boolean left null by default, unlike the primitive flags below, which start false.
     */
    @ApiModelProperty(value = "subTotalEnabled")
    public Boolean subTotalEnabled;

    @ApiModelProperty(value = "totalAggregator")
    public String totalAggregator = "sum";

    @ApiModelProperty(value = "conditionalFormatters")
    public List<ConditionalFormatter> conditionalFormatters = new ArrayList<>();

    @ApiModelProperty(value = "displayOrder")
    public int displayOrder;

    @ApiModelProperty(value = "isHidden")
    public boolean isHidden;

    @ApiModelProperty(value = "autoMergeDisabled")
    public boolean autoMergeDisabled;

    @ApiModelProperty(value = "filterSortList")
    public List<String> filterSortList = new ArrayList<>();

    @ApiModelProperty(value = "valueStyle")
    public TextStyleProperty valueStyle = new TextStyleProperty();

    @ApiModelProperty(value = "alignment")
    public int alignment;

    /**
     * Each instance gets a random id: k plus the int hashCode of a UUID string, so values such as
     * k-77 can occur.
     */
    @ApiModelProperty(value = "id")
    public String id = "k" + UUID.randomUUID().toString().hashCode();

    @ApiModelProperty(value = "labelField")
    public String labelField = ""; // 标签 字段

}
