/*
 * One vector search hit: the matched page content and its score, with the score held as a String.
 */
package com.drarenor.fileparsing.beans.pojos.vector;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "向量库查询响应结果")
@Data
public class SearchDocsResult {
    @ApiModelProperty(value = "page_content")
    private String page_content;
    @ApiModelProperty(value = "score")
    private String score;
}
