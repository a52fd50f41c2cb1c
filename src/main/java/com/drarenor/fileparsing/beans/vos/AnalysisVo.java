/*
 * Holds the result of planning an analysis: a status code, the planned steps as AnalysisDetailVo
 * entries on success, a failure message, any fuzzy or inferred datasources, and a round-limit
 * flag.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "分析规划对象")
@Data
public class AnalysisVo {
    /**
     * According to its annotation, 0 means the request is within capability and each negative
     * value names a failure kind. GptDataSourceVo uses a different numbering for similar cases.
     */
    @ApiModelProperty(value = "0:能力范围内，-1：能力范围外,-2:描述中没有数据分析方式（没有描述数据呈现方式、聚合方式、维度、数值等）, -3：模糊的数据来源, -4：语法错误或者无法识别出用户的意图,-5:若在能力范围内，但匹配不到任何数据源")
    private Integer code;
    @ApiModelProperty(value = "成功的msg信息")
    private List<AnalysisDetailVo> msgSuccess;
    @ApiModelProperty(value = "失败的msg信息")
    private String msgFail;
    @ApiModelProperty(value = "模糊的数据源")
    private List<String> fuzzyDataSources;
    @ApiModelProperty(value = "推测的数据源")
    private List<String> inferDataSources;
    /**
     * This is a boxed Boolean, so it stays null unless it is set.
     */
    @ApiModelProperty(value = "是否达到最大轮次，10轮")
    private Boolean maxRound;

}
