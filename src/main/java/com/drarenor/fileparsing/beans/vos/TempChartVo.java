/*
 * Carries one chart template: its dashboard, data source, folder, name and chart id, plus two sets
 * of points and values held as plain strings.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("tempchart")
@Data
public class TempChartVo {
    @ApiModelProperty("仪表板Id")
    private String dashboardId;
    @ApiModelProperty("数据源Id")
    private String dataSourceId;
    @ApiModelProperty("点")
    private String points;
    @ApiModelProperty("值")
    private String values;
    @ApiModelProperty("第二个点")
    private String secondPoints;
    @ApiModelProperty("第二个值")
    private String secondValues;
    @ApiModelProperty("文件夹Id")
    private String projectId;
    @ApiModelProperty("模板名")
    private String name;
    @ApiModelProperty("图表Id")
    private String chartId;
}
