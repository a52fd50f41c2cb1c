/*
 * Pairs a list of datasource ids with a prompt sentence and is built through Lombok's builder.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
public class DataSourceListVo {
    @ApiModelProperty(value = "数据源id")
    private List<String> dataSourceIds;
    @ApiModelProperty(value = "提示语句")
    private String prompt;


}
