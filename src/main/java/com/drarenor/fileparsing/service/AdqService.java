/*
 * Spring service that calls the remote agile-data-query REST API to save, list, fetch and delete
 * PPT and file records, find, check and add report relations, and lock or unlock them. Each method
 * builds a URL from adqUrl and API_PREFIX, sends JSON with a header carrying tenant, locale and
 * token, with the tenant also used as router key, and then maps the payload under "response" into
 * a bean. Calls through doPostForEntity check a "status" field equal to "200", while doGet and
 * doPost calls check the HTTP status code. Exceptions are logged rather than thrown, and callers
 * see null, false, an empty list or an empty model instead.
 */
package com.drarenor.fileparsing.service;

import com.drarenor.fileparsing.beans.AdqFileModel;
import com.drarenor.fileparsing.beans.AdqPPTModel;
import com.drarenor.fileparsing.beans.AthenaBasicHttpRequestHead;
import com.drarenor.fileparsing.beans.DmcShareFileRequest;
import com.drarenor.fileparsing.beans.entity.UserReportRelationEntity;
import com.drarenor.fileparsing.beans.entity.UserReportsEntity;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.JSONUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class AdqService {

    private static final Logger log = LoggerFactory.getLogger(AdqService.class);

    /**
     * Path segment placed between the configured base URL and each endpoint name. With dap.adq.url
     * set to B, saving a PPT posts to B/restful/service/agiledataquery/ppt/save, so the base
     * should not end in a slash.
     */
    private static final String API_PREFIX = "/restful/service/agiledataquery/";

    /**
     * Base address of the remote service, injected from the dap.adq.url property. It is read on
     * every call, so no URL is built at startup.
     */
    @Value("${dap.adq.url}")
    private String adqUrl;

    @Autowired
    private HttpService httpService;

    /**
     * Used only after a delete, to expire the stored document through a service-user token.
     */
    @Autowired
    private DmcService dmcService;

    /**
     * Builds the save body from the share data returned by the document center (fileId, url,
     * dates, deleteFile, page size) plus the caller's values. It returns the saved record parsed
     * from response.data, or null when the reply is missing, not "200", or has no non-empty data
     * map.
     */
    public AdqPPTModel savePPT(String userToken, String userId, String tenantId, String locale,
                               Map<String, Object> fileShareData, Boolean template, String fileName, String previewUrl, List<Object> templatePPTJson, String coverPng, List<String> snapShotIds, String messageId) {
        String url = adqUrl + API_PREFIX + "ppt/save";
        Map<String, Object> params = new HashMap<>(9);
        params.put("pptName", fileName);
        params.put("pptDocId", fileShareData.get("fileId"));
        params.put("pptUrl", fileShareData.get("url"));
        params.put("pptPreviewUrl", previewUrl);
        params.put("expireDate", fileShareData.get("expireDate"));
        params.put("createDate", fileShareData.get("createDate"));
        params.put("deleteFile", fileShareData.get("deleteFile"));
        params.put("pptPageSize", fileShareData.get("pptPageSize"));
        // template is unboxed here, before the try block, so a null value throws to the caller
        // instead of being caught. Only template saves send the slide JSON and cover image, and
        // they are marked defaultPpt true; ordinary saves are typed "create".
        if (template) {
            params.put("pptType", "template");
            params.put("defaultPpt", true);
            params.put("pptContent", templatePPTJson);
            params.put("pptCoverUrl", coverPng);
        } else {
            params.put("pptType", "create");
            params.put("defaultPpt", false);
        }
        params.put("dataType", "user");
        params.put("tenantId", tenantId);
        params.put("userId", userId);
        params.put("snapshotIds", snapShotIds);
        params.put("messageId", messageId);
        try {
            Map<String, Object> response =
                    httpService.doPostForEntity(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(params), Map.class);
            // A reply without a "status" key makes toString throw; the catch below turns that into
            // a logged error and a null result.
            if (CollectionUtils.isEmpty(response) || !"200".equals(response.get("status").toString())) {
                return null;
            }
            if (ObjectUtils.isEmpty(response.get("response")) || !(response.get("response") instanceof Map)) {
                return null;
            }
            // data must be a Map with at least one entry. An empty map or a list is treated like a
            // failed save.
            if (!(((Map) response.get("response")).get("data") instanceof Map) || !MapUtils.isNotEmpty((Map) ((Map) response.get("response")).get("data"))) {
                return null;
            }
            // The untyped data map is written back to JSON and parsed again, which is how it is
            // turned into an AdqPPTModel without a manual field copy.
            return JSONUtils.parseObject(JSONUtils.toJsonString(((Map) response.get("response")).get("data")), AdqPPTModel.class);
        } catch (Exception e) {
            log.error("存储到ADQ失败，错误原因{}：", e.getMessage());
        }
        return null;
    }

    /**
     * Overload that posts an already-built model as the whole body. It reports only whether the
     * reply status was "200", and the saved record is not read back.
     */
    public Boolean savePPT(String userToken, String userId, String tenantId, String locale, AdqPPTModel pptModel) {
        String url = adqUrl + API_PREFIX + "ppt/save";
        try {
            Map<String, Object> response =
                    httpService.doPostForEntity(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(pptModel), Map.class);
            if (!CollectionUtils.isEmpty(response) && "200".equals(response.get("status").toString())) {
                return true;
            }
        } catch (Exception e) {
            log.error("存储PPT到ADQ失败，错误原因{}：", e.getMessage());
        }
        return false;
    }

    /**
     * tenantId and userId go in first and the caller's params are merged after them, so a params
     * map with the same keys overrides them. The result is the "response" list as models, or an
     * empty list on any failure.
     */
    public List<AdqPPTModel> listPPT(String tenantId, String userId, String locale, String userToken, Map<String, Object> params) {
        String url = adqUrl + API_PREFIX + "ppt/list";
        Map<String, Object> bodyParams = new HashMap<>(8);
        bodyParams.put("tenantId", tenantId);
        bodyParams.put("userId", userId);
        bodyParams.putAll(params);
        try {
            Map<String, Object> response =
                    httpService.doPostForEntity(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(bodyParams), Map.class);
            if (!CollectionUtils.isEmpty(response) && "200".equals(response.get("status").toString())) {
                return JSONUtils.toList(JSONUtils.toJsonString(response.get("response")), AdqPPTModel.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取PPT列表失败，错误原因{}：", e.getMessage());
        }
        return Collections.emptyList();
    }

    /**
     * Asks the service to pick the default system PPT and returns it. On failure it returns an
     * empty AdqPPTModel, not null, so callers must check the model's fields rather than test for
     * null.
     */
    public AdqPPTModel setDefaultSystemPPT(String tenantId, String locale, String token) {
        String url = adqUrl + API_PREFIX + "ppt/setDefaultSystemPpt";
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doGet(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.parseObject(JSONUtils.toJsonString(responseEntity.getBody().get("response")), AdqPPTModel.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取默认PPT失败，错误原因:{}", e.getMessage());
        }
        return new AdqPPTModel();
    }

    /**
     * fileId is appended to the query string as given, as the pptId parameter. The method returns
     * null when the call fails or the body has no "response".
     */
    public AdqPPTModel getPPT(String tenantId, String userId, String locale, String token, String fileId) {
        String url = adqUrl + API_PREFIX + "ppt/get?pptId=" + fileId;
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doGet(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.parseObject(JSONUtils.toJsonString(responseEntity.getBody().get("response")), AdqPPTModel.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取PPT失败，pptId为:{}，错误原因:{}", fileId, e.getMessage());
        }
        return null;
    }

    /**
     * Deletes a PPT record by both its id and its document id. Any 2xx reply counts as success,
     * and the result does not depend on whether the body has content.
     */
    public Boolean deletePPT(String userToken, String tenantId, String locale, String pptId, String pptDocId) {
        String url = adqUrl + API_PREFIX + "ppt/delete";
        Map<String, Object> params = new HashMap<>(2);
        params.put("pptId", pptId);
        params.put("pptDocId", pptDocId);
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful()) {
                // ADQ did not remove the file from the document center, so expire it there directly
                if (!CollectionUtils.isEmpty(responseEntity.getBody()) && responseEntity.getBody().get("response") != null &&
                        ((Map) responseEntity.getBody().get("response")).get("dmcDeleted") != null
                        && !(Boolean) ((Map) responseEntity.getBody().get("response")).get("dmcDeleted")) {
                    try {
                        // A service-user token, not the caller's token, is used to change the
                        // document. An empty token ends the step early, but the ADQ delete has
                        // already succeeded, so the method still returns true.
                        String dmcToken = dmcService.getDMCUserToken(tenantId, "dmc-service-user", "DMC_USER_PASSWORD");
                        if (!StringUtils.hasLength(dmcToken)) {
                            return true;
                        }
                        DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                        fileRequest.setFileId(pptDocId);
                        // The file is not removed directly. Instead the document is re-shared with
                        // deleteFile set and an expiry computed by getNextWeekTimeToString(1), so
                        // it lapses later.
                        fileRequest.setDeleteFile(true);
                        fileRequest.setExpireDate(DateTimeUtil.getNextWeekTimeToString(1));
                        dmcService.getFileShareData(dmcToken, "dmc-service-user", locale, tenantId, fileRequest);
                    } catch (Exception e) {
                        log.error("调用文档中心删除文件报错，错误信息:{}", e.getMessage());
                    }
                }
                return true;
            }
        } catch (Exception e) {
            log.error("调用ADQ删除PPT失败，错误原因{}：", e.getMessage());
        }
        return false;
    }

    /**
     * Each id is sent only if it has non-blank text, under the keys id and dmcId. When both are
     * blank the method returns false without making any request.
     */
    public Boolean deleteFile(String userToken, String tenantId, String locale, String pptId, String pptDocId) {
        String url = adqUrl + API_PREFIX + "file/delete";
        Map<String, Object> params = new HashMap<>(2);
        if (StringUtils.hasText(pptId)) {
            params.put("id", pptId);
        }
        if (StringUtils.hasText(pptDocId)) {
            params.put("dmcId", pptDocId);
        }
        if (params.isEmpty()) {
            return false;
        }
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful()) {
                // Unlike deletePPT, the document-center expiry runs after every 2xx reply,
                // whatever the body says. It uses pptDocId as the file id, and its errors are only
                // logged.
                try {
                    String dmcToken = dmcService.getDMCUserToken(tenantId, "dmc-service-user", "DMC_USER_PASSWORD");
                    if (!StringUtils.hasLength(dmcToken)) {
                        return true;
                    }
                    DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                    fileRequest.setFileId(pptDocId);
                    fileRequest.setDeleteFile(true);
                    fileRequest.setExpireDate(DateTimeUtil.getNextWeekTimeToString(1));
                    dmcService.getFileShareData(dmcToken, "dmc-service-user", locale, tenantId, fileRequest);
                } catch (Exception e) {
                    log.error("调用文档中心删除文件报错，错误信息:{}", e.getMessage());
                }
                return true;
            }
        } catch (Exception e) {
            log.error("调用ADQ删除文件{}失败，错误原因{}：", pptId, e.getMessage());
        }
        return false;
    }

    /**
     * Stores a generated file record, always typed "pdf". The page size is read from the share
     * data's "pptPageSize" key and sent as pageSize. previewUrl is left out entirely when blank,
     * not sent as null.
     */
    public Boolean saveFile(String userToken, String userId, String tenantId, String locale, String fileName,
                            Map<String, Object> shareData, String filePreviewUrl, String fileId) {
        String url = adqUrl + API_PREFIX + "file/save";
        Map<String, Object> params = new HashMap<>(9);
        params.put("name", fileName);
        params.put("dmcId", fileId);
        params.put("url", shareData.get("url"));
        if (StringUtils.hasText(filePreviewUrl)) {
            params.put("previewUrl", filePreviewUrl);
        }
        params.put("expireDate", shareData.get("expireDate"));
        params.put("createDate", shareData.get("createDate"));
        params.put("deleteFile", shareData.get("deleteFile"));
        params.put("pageSize", shareData.get("pptPageSize"));
        params.put("type", "pdf");
        params.put("tenantId", tenantId);
        params.put("userId", userId);
        try {
            Map<String, Object> response =
                    httpService.doPostForEntity(url, new AthenaBasicHttpRequestHead(tenantId, locale, userToken).setRouterKey(tenantId), JSONUtils.toJsonString(params), Map.class);
            if (!CollectionUtils.isEmpty(response) && "200".equals(response.get("status").toString())) {
                return true;
            }
        } catch (Exception e) {
            log.error("存储文件到ADQ失败，错误原因{}：", e.getMessage());
        }
        return false;
    }

    /**
     * Looks the file up by its document id (dmcId) and maps "response" to AdqFileModel. It returns
     * null on failure or when the body has no payload.
     */
    public AdqFileModel getFile(String tenantId, String userId, String locale, String token, String fileId) {
        String url = adqUrl + API_PREFIX + "file/get?dmcId=" + fileId;
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doGet(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.parseObject(JSONUtils.toJsonString(responseEntity.getBody().get("response")), AdqFileModel.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取文件失败，fileId为:{}，错误原因:{}", fileId, e.getMessage());
        }
        return null;
    }

    /**
     * tenantId and userId are written into the caller's own map before the try block. The map must
     * therefore be non-null and mutable, and the caller sees those keys afterwards. This method
     * returns null, not an empty list, when the lookup fails.
     */
    public List<UserReportRelationEntity> findReportRelations(String tenantId, String userId, String locale, String token, Map<String, Object> params) {
        String url = adqUrl + API_PREFIX + "report-relations/find";
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        params.put("tenantId", tenantId);
        params.put("userId", userId);
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.toList(JSONUtils.toJsonString(responseEntity.getBody().get("response")), UserReportRelationEntity.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取当前会话的文件失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(params), e.getMessage());
        }
        return null;
    }

    /**
     * Same request pattern as findReportRelations, and it also writes tenantId and userId into the
     * caller's map. A non-null result is the single relation returned in "response"; null means
     * the call failed or the body had no payload.
     */
    public UserReportRelationEntity checkPermission(String tenantId, String userId, String locale, String token, Map<String, Object> params) {
        String url = adqUrl + API_PREFIX + "report-relations/checkPermission";
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        params.put("tenantId", tenantId);
        params.put("userId", userId);
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.jsonToObject(JSONUtils.toJsonString(responseEntity.getBody().get("response")), UserReportRelationEntity.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取当前会话的文件失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(params), e.getMessage());
        }
        return null;
    }

    /**
     * Tenant and router key come from the entity itself, and the entity is posted unchanged as the
     * body. The stored relation echoed in "response" is returned, or null on failure.
     */
    public UserReportRelationEntity insertReportRelation(UserReportRelationEntity userReportRelationEntity, String locale, String token) {
        String url = adqUrl + API_PREFIX + "report-relations/add";
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(userReportRelationEntity.getTenantId(), locale, token).setRouterKey(userReportRelationEntity.getTenantId()), JSONUtils.toJsonString(userReportRelationEntity), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.jsonToObject(JSONUtils.toJsonString(responseEntity.getBody().get("response")), UserReportRelationEntity.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取插入当前会话对应的文件失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(userReportRelationEntity), e.getMessage());
        }
        return null;
    }

    /**
     * The entity's id is put in the path. lockStatus "1" and the current time are set on the
     * caller's object before sending, so they stay set even if the request fails. Success also
     * requires a non-null "response" in the reply.
     */
    public Boolean lock(UserReportRelationEntity userReportRelationCheck, String locale, String token) {
        String url = adqUrl + API_PREFIX + "report-relations/update/" + userReportRelationCheck.getId();
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        userReportRelationCheck.setLockStatus("1");
        userReportRelationCheck.setLockTime(DateTimeUtil.format(new Date()));
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(userReportRelationCheck.getTenantId(), locale, token).setRouterKey(userReportRelationCheck.getTenantId()), JSONUtils.toJsonString(userReportRelationCheck), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return true;
            }
        } catch (Exception e) {
            log.error("调用ADQ锁定当前会话对应的文件失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(userReportRelationCheck), e.getMessage());
        }
        return false;
    }

    /**
     * A null relationId returns null at once, without a request. Otherwise the reports linked to
     * that relation are listed, and null is again returned on any failure.
     */
    public List<UserReportsEntity> selectReportByRelationId(String tenantId, String locale, String token, Integer relationId) {
        if (Objects.isNull(relationId)) {
            return null;
        }
        String url = adqUrl + API_PREFIX + "reports/find";
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        Map<String, Object> params = new HashMap<>(1);
        params.put("relationId", relationId);
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(tenantId, locale, token).setRouterKey(tenantId), JSONUtils.toJsonString(params), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return JSONUtils.toList(JSONUtils.toJsonString(responseEntity.getBody().get("response")), UserReportsEntity.class);
            }
        } catch (Exception e) {
            log.error("调用ADQ获取当前文件创建的文件表失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(params), e.getMessage());
        }
        return null;
    }

    /**
     * Uses the same update endpoint as lock but sets lockStatus "0". lockTime is left as it was,
     * and the status change stays on the caller's object even if the request fails.
     */
    public Boolean releaseLock(UserReportRelationEntity userReportRelationCheck, String locale, String token) {
        String url = adqUrl + API_PREFIX + "report-relations/update/" + userReportRelationCheck.getId();
        ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<Map<String, Object>>() {
        };
        userReportRelationCheck.setLockStatus("0");
        try {
            ResponseEntity<Map<String, Object>> responseEntity =
                    httpService.doPost(url, new AthenaBasicHttpRequestHead(userReportRelationCheck.getTenantId(), locale, token).setRouterKey(userReportRelationCheck.getTenantId()), JSONUtils.toJsonString(userReportRelationCheck), responseType);
            if (responseEntity.getStatusCode().is2xxSuccessful() && !CollectionUtils.isEmpty(responseEntity.getBody()) &&
                    responseEntity.getBody().get("response") != null) {
                return true;
            }
        } catch (Exception e) {
            log.error("调用ADQ解除锁定当前会话对应的文件失败，请求入参为:{}，错误原因:{}", JSONUtils.toJsonString(userReportRelationCheck), e.getMessage());
        }
        return false;
    }
}
