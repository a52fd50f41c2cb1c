/*
 * Sends one slide's page description to the remote refine endpoint and returns the parsed JSON
 * result keyed by page number. The page detail is serialized to a JSON string and wrapped as the
 * single "data" field of the request body. The reply's "data" field is expected to be a JSON
 * string, which is parsed back into a generic object. A non-2xx status, an empty body or any
 * exception yields null, so callers must null-check the result.
 */
package com.drarenor.fileparsing.service;

import com.drarenor.fileparsing.beans.AthenaBasicHttpRequestHead;
import com.drarenor.fileparsing.beans.PPTPageDetail;
import com.drarenor.fileparsing.common.util.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ChatBiService {

    private static final Logger log = LoggerFactory.getLogger(ChatBiService.class);

    private static final String API_PREFIX = "/scrumbi/";

    private static final String REFINE = "ppt/refine";

    @Value("${dap.chatbi.url}")
    private String chatBIUrl;

    @Autowired
    private HttpService httpService;

    public Map<Integer, Object> getPPTPageJson(String userToken, String locale, String tenantId, String messageId,
                                               PPTPageDetail pageDetail) {
        Long start = System.currentTimeMillis();
        // The base URL from dap.chatbi.url gets "/scrumbi/ppt/refine" appended exactly as written,
        // with no separator handling.
        String url = this.chatBIUrl + API_PREFIX + REFINE;
        Map<Integer, Object> pptPageJsonMap = new HashMap<>(1);
        Map<String, String> params = new HashMap<>(1);
        // The page detail is encoded twice, first here and then again with params at the call
        // below, so the body has the form {"data":"<escaped page JSON>"}.
        params.put("data", JSONUtils.toJsonString(pageDetail));
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
        };
        try {
            // The tenant id is also used as the router key, and the message id is forwarded on the
            // header.
            ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doPost(url,
                    new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId).setMessageId(messageId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody())) {
                // A "data" value that is not a string throws a ClassCastException here, which is
                // caught below and leads to the null return.
                String data = (String) responseEntity.getBody().get("data");
                // The map holds a single entry, keyed by this page's number.
                pptPageJsonMap.put(pageDetail.getPageNo(), JSONUtils.parseObject(data, Object.class));
                log.error("解析成功，耗时：{}毫秒,json:{}", System.currentTimeMillis() - start, data);
                return pptPageJsonMap;
            }
        } catch (Exception e) {
            log.error("获取PPT页面json失败，耗时：{}毫秒，json:{},错误原因{}：", System.currentTimeMillis() - start, JSONUtils.toJsonString(params), e.getMessage());
        }
        log.error("解析失败，pageNo：{}", pageDetail.getPageNo());
        // Reached on a non-2xx status, an empty body or an exception, and returns null rather than
        // an empty map.
        return null;
    }
}
