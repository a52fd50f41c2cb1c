/*
 * Response payload for one page of detail rows: the records as a string, the header from a data
 * source, the paging query echoed back and the row count.
 */
package com.drarenor.fileparsing.beans;

import com.drarenor.fileparsing.beans.dtos.chart.DetailsQo;
import com.drarenor.fileparsing.beans.vos.DatasourceVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DetailListVo {
    @ApiModelProperty(value = "明细数据")
    private String records;

    @ApiModelProperty(value = "表头")
    private DatasourceVo datasource;

    @ApiModelProperty(value = "分页请求参数")
    private DetailsQo detailsQo;

    /**
     * Starts at 0, so an empty result reports zero instead of null.
     */
    @ApiModelProperty(value = "明细数据行数")
    private Integer rows = 0;
}
