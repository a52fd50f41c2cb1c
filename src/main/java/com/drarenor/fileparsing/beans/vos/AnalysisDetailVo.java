/*
 * Holds one step of an analysis plan: its description, the API capability it uses, a data name, a
 * datasource id and a filter, with Lombok supplying the accessors.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "分析规划详情对象")
@Data
public class AnalysisDetailVo {
    @ApiModelProperty(value = "步骤")
    private String step;
    @ApiModelProperty(value = "步骤说明")
    private String description;
    @ApiModelProperty(value = "API能力")
    private String api;
    /**
     * Because the field name is snake_case, Lombok generates getData_name and setData_name.
     */
    @ApiModelProperty(value = "可用数据的:NAME")
    private String data_name;
    @ApiModelProperty(value = "可用数据的:datasourceId")
    private String datasourceId;
    @ApiModelProperty(value = "筛选条件")
    private String filter;

}
