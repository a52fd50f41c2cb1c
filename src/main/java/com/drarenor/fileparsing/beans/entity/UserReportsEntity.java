/*
 * Records one table generated from one sheet of a pushed report. relationId points at the
 * UserReportRelationEntity, so a re-push can find these rows and drop their tables.
 */
package com.drarenor.fileparsing.beans.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 报表的每个sheet生成的数据表
 */
@Data
@TableName("scrumbi_user_reports")
public class UserReportsEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer relationId;

    private String tableName;

    private String sheetName;

    /**
     * Sheet number as read by EasyExcel, also the suffix of tableName.
     */
    private Integer sheetIndex;

    private String userId;

    private String tenantId;
}
