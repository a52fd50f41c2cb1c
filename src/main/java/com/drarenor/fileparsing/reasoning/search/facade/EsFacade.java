package com.drarenor.fileparsing.reasoning.search.facade;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.reasoning.search.client.EsClient;
import com.drarenor.fileparsing.reasoning.search.client.EsRestClient;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class EsFacade {

  /**
   * Bound by type to the REST client; every facade call goes through this one client.
   */
  @Resource(type = EsRestClient.class)
  private EsClient esClient;

  /**
   * @param url
   * @return JSONObject
   * @see EsClient doGet
   */
  public JSONObject doGet(String url) {
    // Raw response text is parsed here; a blank or non-JSON body gives null or a parse exception
    // to the caller.
    return JSONObject.parseObject(esClient.doGet(url));
  }

  /**
   * @param url
   * @return JSONObject
   * @see EsClient doDelete
   */
  public JSONObject doDelete(String url) {
    return JSONObject.parseObject(esClient.doDelete(url));
  }

  /**
   * @param url
   * @param param
   * @return JSONObject
   * @see EsClient doPut
   */
  public JSONObject doPut(String url, String param) {
    return JSONObject.parseObject(esClient.doPut(url, param));
  }

  /**
   * @param url
   * @param param
   * @return JSONObject
   * @see EsClient doPost
   */
  public JSONObject doPost(String url, String param) {
    return JSONObject.parseObject(esClient.doPost(url, param));
  }

}
