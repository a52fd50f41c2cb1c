/*
 * Serializable request for sharing one file or directory, or lists of them, with expiry and share
 * count; the no-argument constructor leaves deleteFile TRUE, while the all-arguments constructor
 * takes whatever is passed.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DmcShareFileRequest implements Serializable {

  private static final long serialVersionUID = 1728190554058660602L;
  /**
   * 檔案id
   */
  private String fileId;
  /**
   * 目錄id(分享目錄)
   */
  private String dirId;
  /**
   * 批量檔案id(分享檔案)
   */
  private List<String> fileIds;
  /**
   * 批量目錄id(分享目錄)
   */
  private List<String> dirIds;
  /**
   * Held as a plain string; no date format is parsed or checked here.
   */
  private String expireDate;
  /**
   * 允許分享次數
   */
  private Integer allowCount;
  /**
   * 是否刪除原始檔
   */
  private Boolean deleteFile = Boolean.TRUE;
}
