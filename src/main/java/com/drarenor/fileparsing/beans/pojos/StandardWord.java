/*
 * Describes one standard word for the API docs: its synonyms, its standard name, and the field it
 * belongs to, given by English and Chinese names and a type.
 */
package com.drarenor.fileparsing.beans.pojos;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "StandardWord类",description = "标准词")
@Data
public class StandardWord {
    @ApiModelProperty(value = "同义词集合",example = "[\"笔记\",\"笔记型\"]")
    private List<String> synonyms;
    @ApiModelProperty(value = "标准名称",example = "笔记型计算")
    private String standard_name;
    @ApiModelProperty(value = "字段英文名",example = "ITEMNAME")
    private String field_name_en;
    @ApiModelProperty(value = "字段中文名",example = "品名")
    private String field_name;
    /**
     * The example text for this property is a sample for the docs.
     */
    @ApiModelProperty(value = "字段类型",example = "类型")
    private String word_type;
}
