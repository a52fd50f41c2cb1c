/*
 * Serializable description of an uploaded file: its names, description, tenant and expiry, with
 * the expiry kept as text and Lombok supplying the accessors.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * dmc 上传文件的文件信息
 */
@Data
public class FileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;

    private String displayName;

    private String description;

    private String tenantId;

    private String expireDate;
}
