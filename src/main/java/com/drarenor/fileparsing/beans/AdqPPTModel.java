/*
 * Serializable Lombok bean holding one PPT record (ids, tenant and user, URLs, content, dates and
 * flags), with generated accessors, equals, hashCode and toString, plus a no-arg and an all-args
 * constructor.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 智能体AIP PPT内容
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AdqPPTModel implements Serializable {

    private static final long serialVersionUID = -6346352396662336044L;

    private String pptId;

    private String pptName;

    private String pptDocId;

    private String pptType;

    private Boolean defaultPpt;

    private String tenantId;

    private String userId;

    private String pptUrl;

    private String pptPreviewUrl;

    private String pptContent;

    private String pptCoverUrl;

    /**
     * These defaults hold after the no-arg constructor; the all-args constructor assigns its
     * arguments over them, including null.
     */
    private String dataType = "user";

    private String expireDate;

    private String createDate;

    private String deleteFile;

    private String pptPageSize;

    private Boolean modifyPPT = false;

}
