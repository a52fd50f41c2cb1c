/*
 * Pairs a java.io.File with a FileInfo metadata object for a DMC file request, built through four
 * static factory overloads. The overloads differ in three ways: whether the File is created from a
 * path or passed in, whether the FileInfo names come from the question or the file name, and
 * whether an expire date is set. Nothing is validated, so null arguments are stored as given.
 */
package com.drarenor.fileparsing.beans;

import java.io.File;
import java.io.Serializable;

import org.springframework.util.StringUtils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 本体 dmc file 请求对象
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DmcFileRequest implements Serializable {

    private static final long serialVersionUID = -3815416640147573099L;

    /**
     * Sets only displayName, description and tenantId, leaving fileName unset; a question of
     * "sales" gives the description "sales的数据". Creating the File from the path does not touch the
     * disk.
     */
    public static DmcFileRequest build(String fileName, String question, String tenantId) {
        DmcFileRequest dmcFileRequest = new DmcFileRequest();
        dmcFileRequest.setFile(new File(fileName));
        FileInfo fileInfo = new FileInfo();
        fileInfo.setDisplayName(question);
        fileInfo.setDescription(question + "的数据");
        fileInfo.setTenantId(tenantId);
        dmcFileRequest.setFileInfo(fileInfo);
        return dmcFileRequest;
    }

    public static DmcFileRequest build(String fileName, String question, String tenantId, String expireDate) {
        DmcFileRequest dmcFileRequest = new DmcFileRequest();
        dmcFileRequest.setFile(new File(fileName));
        FileInfo fileInfo = new FileInfo();
        // A null or blank question leaves fileName, displayName and description all unset.
        if (StringUtils.hasText(question)) {
            fileInfo.setFileName(question);
            fileInfo.setDisplayName(question);
            fileInfo.setDescription(question + "的数据");
        }
        fileInfo.setTenantId(tenantId);
        // The expire date is copied only when it has non-whitespace text, so FileInfo keeps its
        // own default otherwise.
        if (StringUtils.hasText(expireDate)) {
            fileInfo.setExpireDate(expireDate);
        }
        dmcFileRequest.setFileInfo(fileInfo);
        return dmcFileRequest;
    }

    /**
     * The given file name, not the question, fills fileName, displayName and description alike.
     */
    public static DmcFileRequest build(String fileName, File file, String question, String tenantId, String expireDate) {
        DmcFileRequest dmcFileRequest = new DmcFileRequest();
        dmcFileRequest.setFile(file);
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(fileName);
        fileInfo.setDisplayName(fileName);
        fileInfo.setDescription(fileName);
        fileInfo.setTenantId(tenantId);
        if (StringUtils.hasText(expireDate)) {
            fileInfo.setExpireDate(expireDate);
        }
        dmcFileRequest.setFileInfo(fileInfo);
        return dmcFileRequest;
    }

    /**
     * Same as the five-argument overload above, but never sets an expire date.
     */
    public static DmcFileRequest build(String fileName, File file, String question, String tenantId) {
        DmcFileRequest dmcFileRequest = new DmcFileRequest();
        dmcFileRequest.setFile(file);
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(fileName);
        fileInfo.setDisplayName(fileName);
        fileInfo.setDescription(fileName);
        fileInfo.setTenantId(tenantId);
        dmcFileRequest.setFileInfo(fileInfo);
        return dmcFileRequest;
    }

    private File file;

    private FileInfo fileInfo;

}
