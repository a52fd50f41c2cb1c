/*
 * String constants naming keys in Elasticsearch request and response JSON, so callers share them
 * instead of retyping literals.
 */
package com.drarenor.fileparsing.reasoning.search.define;

/**
 * ES 请求响应参数key常亮
 *
 */
public class EsConstant {

  public static final String ITEMS = "items";
  public static final String CREATE = "create";
  public static final String ERROR = "error";
  public static final String ERRORS = "errors";
  public static final String TOOK = "took";
  
  
}
