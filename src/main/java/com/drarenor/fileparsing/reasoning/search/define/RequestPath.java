/*
 * Path templates for Elasticsearch REST endpoints. Facades fill index names, ids and query strings
 * through create() and pass the resulting path to EsFacade.
 */
package com.drarenor.fileparsing.reasoning.search.define;

/**
 * ES 路径模板
 *
 */
public enum RequestPath implements TemplateFormatAble {
  /**
   * Shared by the index detail, create and delete calls; only the HTTP method differs.
   */
  INFO("/{0}"),
  MAPPING("/{0}/_mapping"),
  REFRESH("/{0}/_refresh"),
  /**
   * URI参数 {0} - 索引； {1} - 文档ID
   */
  OPERATION_BY_ID("/{0}/_doc/{1}"),
  DO_COUNT("/{0}/_count"),
  /**
   * DSL 检索方式
   * URI参数 {0} - 索引、多个通过逗号组合； {1} - 一些控制查询的参数, 如 "size=25"
   */
  SEARCH_DSL("/{0}/_search?{1}"),
  /**
   * SQL 检索方式
   */
  SEARCH_SQL("/_sql?format=json"),
  BULK("/_bulk"),
  DOC_OPERATION("/{0}/_doc"),
  CREATE_BY_ID("/{0}/_create/{1}"),
  /**
   * conflicts=proceed keeps the update running past version conflicts instead of aborting.
   */
  UPDATE_BY_QUERY("/{0}/_update_by_query?conflicts=proceed"),
  /**
   * URI参数 {0} - 索引； {1} - 文档ID； {2} - 冲突重试次数
   */
  UPDATE_BY_ID("/{0}/_update/{1}?retry_on_conflict={2}"),
  DELETE_BY_QUERY("/{0}/_delete_by_query"),
  /**
   * create() with no arguments returns this path unchanged.
   */
  REINDEX("/_reindex"),
  ALIASES("/_aliases");
  
  
  private final String template;

  private RequestPath(String template) {
    this.template = template;
  }

  @Override
  public String getTemplate() {
    return template;
  }
}
