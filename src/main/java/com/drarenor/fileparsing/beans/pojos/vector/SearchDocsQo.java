/*
 * Request parameters for a vector store search: the query text, the knowledge base to search, the
 * number of top hits and a score threshold.
 */
package com.drarenor.fileparsing.beans.pojos.vector;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "向量库查询请求入参")
@Data
public class SearchDocsQo {
    @ApiModelProperty(value = "用户自然语言")
    private String query;
    @ApiModelProperty(value = "知识库名称（datasource）")
    private String knowledge_base_name;
    @ApiModelProperty(value = "显示前top")
    private Integer top_k;
    @ApiModelProperty(value = "记分阈值（0.5）")
    private Double score_threshold;
}
