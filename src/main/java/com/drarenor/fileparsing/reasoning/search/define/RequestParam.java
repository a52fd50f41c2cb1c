/*
 * Request body templates for Elasticsearch bulk, update, SQL search and reindex calls, each filled
 * by create() from TemplateFormatAble.
 */
package com.drarenor.fileparsing.reasoning.search.define;

/**
 * ES请求参数模板
 *
 */
public enum RequestParam implements TemplateFormatAble {
  /**
   * 批量数据插入、存在则更新
   */
  BULK_INSERT("'{'\"index\": '{'\"_index\": \"{0}\", \"_id\": \"{1}\"'}}'\n{2}\n"),
  /**
   * 批量数据插入、存在则跳过
   */
  BULK_CREATE("'{'\"create\": '{'\"_index\": \"{0}\", \"_id\": \"{1}\"'}}'\n{2}\n"),
  /**
   * Quoted '{' and '}}' stay literal braces. For example, create("idx","7","{\"a\":1}") gives an
   * update action line and then {"doc":{"a":1}}, each ending in a newline.
   */
  BULK_UPDATE("'{'\"update\": '{'\"_index\": \"{0}\", \"_id\": \"{1}\"'}}'\n'{'\"doc\":{2}'}'\n"),
  /**
   * 按_id更新doc的参数模板
   * @see com.drarenor.fileparsing.reasoning.search.facade.EsIndexFacade#updateById
   */
  UPDATE_BY_ID("'{'\"doc\":{0}'}'"),
  /**
   * The argument is placed inside JSON string quotes without escaping.
   */
  SEARCH_BY_PARAM("'{'\"query\": \"{0}\"'}'"),
  REINDEX("'{'\"source\": '{'\"index\": \"{0}\"'}',\"dest\": '{'\"index\": \"{1}\"'}}'");
  
  
  private String template;

  private RequestParam(String template) {
    this.template = template;
  }

  @Override
  public String getTemplate() {
    return template;
  }
  
}
