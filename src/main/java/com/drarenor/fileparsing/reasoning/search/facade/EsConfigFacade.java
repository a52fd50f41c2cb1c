package com.drarenor.fileparsing.reasoning.search.facade;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.reasoning.search.define.RequestPath;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 索引相关的操作
 * 包含修改需要的步骤，创建索引修改索引别名重建索引
 *
 */
@Component
public class EsConfigFacade {
  
  @Resource
  private EsFacade esFacade;
  
  /**
   * 获取indexName对应的索引详细信息
   * @param indexName 索引名称
   * @return JSONObject
   */
  public JSONObject getIndexDetail(String indexName) {
    // Index name goes into the path as given, so a comma-joined list addresses several indices.
    return esFacade.doGet(RequestPath.INFO.create(indexName));
  }
  
  /**
   * 创建新索引
   * @param indexName 索引名称
   * @param param 索引配置信息
   * @return JSONObject
   */
  public JSONObject setNewIndex(String indexName, JSONObject param) {
    // PUT on an existing index name is answered by Elasticsearch with an error rather than an
    // overwrite.
    return esFacade.doPut(RequestPath.INFO.create(indexName), param.toJSONString());
  }

  /**
   * 修改indexName对应索引的mapping
   * @param indexName 索引名称
   * @param param mapping配置信息
   * @return JSONObject
   */
  public JSONObject changeMapping(String indexName, JSONObject param) {
    return esFacade.doPut(RequestPath.MAPPING.create(indexName), param.toJSONString());
  }

  /**
   * reindex 重建索引
   * @param param {'source':{'index':'${sourceIndexNames}'},'dest':{'index':'${destIndexNames}'}}
   * @return JSONObject
   */
  public JSONObject reIndex(JSONObject param) {
    // Blocks until the copy finishes; the body must already hold source and dest indices.
    return esFacade.doPost(RequestPath.REINDEX.create(), param.toJSONString());
  }
  
  /**
   * index aliases
   * @param param {'actions': [{'remove': {'index': '${sourceIndexName}','alias': '${sourceAlias}' } }, { 'add': {'index': '${destIndexName}','alias': '${destAlias }' } } ]}
   * @return JSONObject
   */
  public JSONObject setAliases(JSONObject param) {
    // All actions in one aliases request apply together, so a remove plus add switches an alias
    // with no gap.
    return esFacade.doPost(RequestPath.ALIASES.create(), param.toJSONString());
  }
  
  /**
   * 删除索引
   * @param index 索引名称
   * @return JSONObject
   */
  public JSONObject deleteIndex(String index) {
    // Deletes the whole index and its documents, not a single document.
    return esFacade.doDelete(RequestPath.INFO.create(index));
  }
}
