/*
 * Maps one row of the dashboard template table to a Java object for MyBatis-Plus, with each field
 * bound to its column by its annotation. Lombok generates getters, setters, equals, hashCode,
 * toString and a builder, so instances are built with Template.builder() before insert or update.
 */
package com.drarenor.fileparsing.beans.pojos;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Builder;
import lombok.Data;

import java.time.LocalDateTime;

/**
 *
 * Dashboard数据模板实体对象
 *
 */
@Data
@Builder
public class Template {

    /**
     * When a row is inserted with a null id, MyBatis-Plus fills this primary key with a generated
     * UUID string, so callers need not set it.
     */
    @TableId(value = "DashboardId", type = IdType.ASSIGN_UUID)
    private String dashboardId;

    @TableField(value = "ProjectId")
    private String projectId;

    @TableField(value = "Name")
    private String name;

    @TableField(value = "Description")
    private String description;

    @TableField(value = "Aspects")
    private String aspects;

    @TableField(value = "CreateBy")
    private String createBy;

    @TableField(value = "CreateDate")
    private LocalDateTime createDate;

    @TableField(value = "GlobalFilter")
    private String globalFilter;

    @TableField(value = "DimensionSwitch")
    private String dimensionSwitch;

    /**
     * The column name is wrapped in backticks because ORDER is a reserved SQL word, and generated
     * statements would fail to parse without them.
     */
    @TableField(value = "`Order`")
    private Double order;

    @TableField(value = "DashBoardParams")
    private String dashBoardParams;

    @TableField(value = "Locked")
    private Integer locked;

    @TableField(value = "remark")
    private String remark;

    @TableField(value = "tenantSid")
    private Long tenantSid;

    @TableField(value = "adapter")
    private Integer adapter;

    @TableField(value = "adapterParams")
    private String adapterParams;

    @TableField(value = "SourceId")
    private String sourceId;

    @TableField(value = "AppCode")
    private String appCode;

    @TableField(value = "Property")
    private String property;

    @TableField(value = "LangConfig")
    private String langConfig;

    @TableField(value = "RemarkConfig")
    private String remarkConfig;

}
