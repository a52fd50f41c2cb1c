/*
 * Reports the result of matching datasources: a status code, the matched datasource ids on
 * success, a failure message, and inferred datasources; Lombok provides the builder and accessors.
 */
package com.drarenor.fileparsing.beans.vos;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@ApiModel(value = "数据源对象")
@Data
@Builder
public class GptDataSourceVo {
    /**
     * Here 1, not -1, marks a request outside capability and -2 marks a fuzzy source, which
     * differs from AnalysisVo's codes.
     */
    @ApiModelProperty(value = "0:能力范围内，1：能力范围外,-2:模糊数据源, -3：无法识别意图, -4：匹配不到数据源")
    private Integer code;
    @ApiModelProperty(value = "成功的数据源")
    private List<String> datasourceIds;
    @ApiModelProperty(value = "失败的msg信息")
    private String msgFail;
    @ApiModelProperty(value = "推测的数据源")
    private List<String> inferDataSources;

}
