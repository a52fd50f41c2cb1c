/*
 * Request body of pushReportV2. url, userId and tenantId are required there, while conversationId
 * and messageId select the relation of a user report.
 */
package com.drarenor.fileparsing.beans.pojos;

import lombok.Data;

/**
 * 推送报表请求：文件中心里的一个excel（按其url），挂在用户会话的某条消息下，或作为通用报表
 */
@Data
public class ReportV2Dto {

    /**
     * excel的下载地址（文件中心分享链接）
     */
    private String url;

    private String userId;

    private String tenantId;

    private String conversationId;

    private String messageId;

    /**
     * ReportTypeEnum 的 code：1 通用报表，其它（含空）为用户自上传报表
     */
    private Integer reportType;

    /**
     * 用户token，随调用大模型的请求带出
     */
    private String token;
}
