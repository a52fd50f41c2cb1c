/*
 * Query input for listing data sources, carrying only the tenant id; Lombok adds the accessors.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("查询数据源入参")
@Data
public class DatasourceQo {
    /**
     * 租户Id
     */
    @ApiModelProperty("租户Id")
    private Long tenantSid;

}
