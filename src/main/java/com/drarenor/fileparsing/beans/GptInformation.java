package com.drarenor.fileparsing.beans;

import lombok.Data;

/**
 * 传给 GPT 的对话信息
 */
@Data
public class GptInformation {
    /**
     * 用户的需求
     */
    private String question;

    /**
     * 用户意图
     */
    private String intention;

    /**
     * 数据名id
     */
    private String dataSourceId;

    /**
     * 数据名name
     */
    private String dataSourceName;

    /**
     * 再次传输gpt需要的数据
     */
    private String schema;

    /**
     * 本体或者数据库的某一列/某一个字段的含义，描述
     */
    private String detail;
    /**
     * 统一gpt需要的图表样式
     */
    private String chartBase;
}
