/*
 * Value object pairing a parameter code with its display name, built through the Lombok builder.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class SysParamVo {
    @ApiModelProperty("参数code")
    private String paramCode;
    @ApiModelProperty("参数名")
    private String paramName;
}
