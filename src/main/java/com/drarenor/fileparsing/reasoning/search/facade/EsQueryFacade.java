package com.drarenor.fileparsing.reasoning.search.facade;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.reasoning.search.define.RequestParam;
import com.drarenor.fileparsing.reasoning.search.define.RequestPath;
import com.drarenor.fileparsing.reasoning.search.dto.RequestDto;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class EsQueryFacade {
  

  private static final Logger log = LoggerFactory.getLogger(EsQueryFacade.class);

  @Resource
  private EsFacade esFacade;
  
  /**
   * 根据_id获取doc
   * @param requestDto { indexName 索引名称; id 对应doc的_id }
   * @return JSONObject doc document 数据
   */
  public JSONObject queryById(RequestDto requestDto) {
    // Missing ids return a found:false body only if the client returns error bodies instead of
    // throwing.
    return esFacade.doGet(RequestPath.OPERATION_BY_ID.create(requestDto.getIndexName(),requestDto.getId()));
  }

  /**
   * DSL 查询
   * doc count
   * @param requestDto { indexName 索引名称; param 查询条件 }
   * @return JSONObject { count 查询匹配的文档数量 }
   */
  public JSONObject countByParam(RequestDto requestDto) {
    // The param string is sent raw as the count body, so it must be a JSON query or empty.
    return esFacade.doPost(RequestPath.DO_COUNT.create(requestDto.getIndexName()),requestDto.getParam());
  }
  
  /**
   * DSL 查询
   * {"took":2,"timed_out":false,"_shards":{"total":1,"successful":1,"skipped":0,"failed":0},"hits":{"total":{"value":2,"relation":"eq"},"max_score":1.0,"hits":[{"_index":"test-demo","_type":"_doc","_id":"Y","_score":1.0,"_source":{"id":"Y","content":"-------"}},{"_index":"test-demo","_type":"_doc","_id":"X","_score":1.0,"_source":{"id":"X","content":"-------"}}]}}
   * @param requestDto { indexName 索引名称; param 查询条件 }
   * @return JSONObject 查询结果
   */
  public JSONObject queryByParam(RequestDto requestDto) {
    // A blank query string still leaves a trailing ?, which Elasticsearch accepts.
    return esFacade.doPost(
        RequestPath.SEARCH_DSL.create(requestDto.getIndexName(), StringUtils.isNotBlank(requestDto.getQueryString())? requestDto.getQueryString():""),
        requestDto.getParam());
  }
  
  /**
   * SQL 查询
   * @param requestDto { param 查询条件 }
   * @return JSONObject 查询结果
   */
  public JSONObject searchByParam(RequestDto requestDto) {
    // The param is quoted into the query field without escaping, so SQL holding double quotes
    // yields invalid JSON.
    return esFacade.doPost(
        RequestPath.SEARCH_SQL.create(),
        RequestParam.SEARCH_BY_PARAM.create(requestDto.getParam()));
  }
  

  
  
}
