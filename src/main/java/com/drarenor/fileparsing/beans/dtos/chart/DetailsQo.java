/*
 * Query input for detail rows: which data source, the global filter items and how they combine,
 * which columns to keep or hide, and paging. Lombok generates the accessors.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * logic, pageNum and pageSize are primitive ints and default to 0 when unset, while filterType and
 * both lists may stay null.
 */
@ApiModel("查询明细入参")
@Data
public class DetailsQo {

    /**
     * 查询的数据源id
     */
    @ApiModelProperty("dataSourceId")
    private String datasourceId;

    /**
     * 默认是and 0  1是 or
     */
    @ApiModelProperty("logic")
    private int logic;
    /**
     * 全局过滤的过滤条件
     */
    @ApiModelProperty("filterItems")
    private List<FilterItem> filterItems;
    /**
     * 筛选栏位过滤  0 : 只看, 1:不看
     */
    @ApiModelProperty("筛选栏位过滤  0 : 只看, 1:不看")
    private Integer filterType;
    /**
     * 只看或者不看的栏位集合
     */
    @ApiModelProperty("只看或者不看的栏位集合")
    private List<String> columns;
    /**
     * 页码
     */
    @ApiModelProperty("页码")
    private int pageNum;
    /**
     * 条数
     */
    @ApiModelProperty("条数")
    private int pageSize;
}
