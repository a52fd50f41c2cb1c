/*
 * Couples an error message with a list of recommended alternatives and is created through Lombok's
 * builder.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
public class ErrorResult {
    @ApiModelProperty(value = "提示语句")
    private String msg;
    @ApiModelProperty(value = "推荐组")
    private List<String> recommend;


}
