/*
 * MyBatis-Plus row that ties an uploaded report file either to a user's conversation message or,
 * for a common report, to its url alone. pushReportV2 looks it up to find an earlier push and sets
 * lockStatus around each push. Its id is part of every generated table's name.
 */
package com.drarenor.fileparsing.beans.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户上传的报表与会话消息的关系
 */
@Data
@TableName("scrumbi_user_report_relation")
public class UserReportRelationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this value on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private String userId;

    private String tenantId;

    private String conversationId;

    private String messageId;

    private String fileUrl;

    /**
     * Holds a ReportTypeEnum code; pushReportV2 sets it only when it creates the row.
     */
    private Integer reportType;

    /**
     * "1" while a push is running, "0" otherwise
     */
    private String lockStatus;

    private String lockTime;
}
