/*
 * Serializable holder of one stored file's url; Lombok generates its accessors.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * adq 存储的文件
 */
@Data
public class AdqFileModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
}
