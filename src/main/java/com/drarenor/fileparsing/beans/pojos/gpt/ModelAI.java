/*
 * Holds one worksheet model: a data source's name and id, its field models, and the tenant and
 * application ids it belongs to.
 */
package com.drarenor.fileparsing.beans.pojos.gpt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 工作表模型pojo
 */
@ApiModel(value = "工作表模型")
@Data
public class ModelAI {

    /**
     * Swagger labels this datasourceName, but the Java property and its accessors use tableName.
     */
    @ApiModelProperty(value = "datasourceName")
    private String tableName;

    @ApiModelProperty(value = "datasourceId")
    private String datasourceId;

    @ApiModelProperty(value = "工作表模型集合")
    private List<FieldModelAI>schema;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "应用id")
    private Integer applicationId;

}
