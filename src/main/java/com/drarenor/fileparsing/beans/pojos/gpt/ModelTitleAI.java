/*
 * Pairs a data source id with its name for ChatGPT table-name interpretation; unlike ModelAI, the
 * name property here is called datasourceName.
 */
package com.drarenor.fileparsing.beans.pojos.gpt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * ChatGPT 模块tableName解释专属
 */
@ApiModel(value = "工作表Title模型4ChatGPT")
@Data
public class ModelTitleAI {

    @ApiModelProperty(value = "datasourceId")
    private String datasourceId;

    @ApiModelProperty(value = "datasourceName")
    private String datasourceName;

}
