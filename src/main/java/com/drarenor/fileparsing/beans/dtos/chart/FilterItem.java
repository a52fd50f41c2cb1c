/*
 * Request body for one detail-filter condition. Lombok's @Data generates accessors, equals,
 * hashCode and toString, and the Swagger annotations only describe the fields in API docs.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("明细筛选条件入参")
@Data
public class FilterItem {
    @ApiModelProperty("field")
    public FieldModel field;

    /**
     * A boxed Integer, so it stays null when no comparison is given.
     */
    @ApiModelProperty("compare")
    public Integer compare;

    @ApiModelProperty("compareValue")
    public String compareValue;

    @ApiModelProperty("compareValueLeft")
    public String compareValueLeft;

    @ApiModelProperty("compareValueRight")
    public String compareValueRight;
}
