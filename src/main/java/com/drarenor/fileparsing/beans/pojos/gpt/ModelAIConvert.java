/*
 * Carries a data source's name, id and field list for ChatGPT interpretation, without the tenant
 * and application ids that ModelAI holds.
 */
package com.drarenor.fileparsing.beans.pojos.gpt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * ChatGPT 模块解释专属
 */
@ApiModel(value = "工作表模型4ChatGPT")
@Data
public class ModelAIConvert {

    @ApiModelProperty(value = "datasourceName")
    private String tableName;

    @ApiModelProperty(value = "datasourceId")
    private String datasourceId;

    @ApiModelProperty(value = "工作表模型集合(GPT解析使用)")
    private List<FieldModelAIConvert>schema;

}
