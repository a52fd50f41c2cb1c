/*
 * Response object pairing a chart definition with its built option, plus the data source name and
 * chart id.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.ChartBase;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class ChartVo {
    @ApiModelProperty("数据源")
    private String dataSourceName;
    @ApiModelProperty("chart")
    private ChartBase chart;
    @ApiModelProperty("图表id")
    private Option option;
    @ApiModelProperty("图表id")
    private String id;
}
