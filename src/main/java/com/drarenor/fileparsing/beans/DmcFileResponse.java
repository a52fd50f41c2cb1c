/*
 * Serializable result of a file upload: the stored file's id and its expiry date, with Lombok
 * accessors.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * dmc 上传文件返回对象
 */
@Data
public class DmcFileResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * getDmcShareUrl passes this id on to request the share link.
     */
    private String id;

    private Date expireDate;
}
