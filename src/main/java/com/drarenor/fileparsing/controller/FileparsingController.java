/*
 * Exposes HTTP endpoints under "fileparsing" that build report, Excel, PPT, PDF and
 * markdown-derived files, and that upload, list, rename and delete PPT records. Most handlers
 * check their request fields, return a localized failure message through ResultBean.fail as soon
 * as a check fails, and otherwise hand the work to the report, file-creation, storage, DMC and
 * chat-BI services. The handlers that time themselves with a StopWatch also log elapsed time. When
 * the delegated call throws, they return its message converted to Traditional Chinese for locale
 * "zh_TW" and to Simplified Chinese otherwise. PPT records of type "create" carry an expire date:
 * the delete and modify handlers refuse expired ones, and listing removes them.
 */
package com.drarenor.fileparsing.controller;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.beans.AdqFileModel;
import com.drarenor.fileparsing.beans.AdqPPTModel;
import com.drarenor.fileparsing.beans.PPTPageDetail;
import com.drarenor.fileparsing.beans.ResultBean;
import com.drarenor.fileparsing.beans.pojos.ReportV2Dto;
import com.drarenor.fileparsing.common.util.CommonUtil;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.JSONUtils;
import com.drarenor.fileparsing.service.AdqService;
import com.drarenor.fileparsing.service.AnalysisReportService;
import com.drarenor.fileparsing.service.ChatBiService;
import com.drarenor.fileparsing.service.CreateFileService;
import com.drarenor.fileparsing.service.DmcService;
import com.github.houbb.opencc4j.util.ZhConverterUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ForkJoinPool;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Besides the logger, the only fields are the injected services and the configured day count, so
 * handlers share no mutable state and each request works only with its own arguments.
 */
@RestController
@RequestMapping("fileparsing")
@Api(value = "FileparsingController", tags = "FileparsingController")
public class FileparsingController {

    private static final Logger log = LoggerFactory.getLogger(FileparsingController.class);

    @Resource
    private AnalysisReportService analysisReportService;
    @Resource
    private CreateFileService createFileService;
    @Resource
    private AdqService adqService;
    /**
     * Number of days read from the file.expireDate property; listFile returns it as "limitDay" for
     * non-template listings, and nothing else here reads it.
     */
    @Value("${file.expireDate}")
    private int amountDay;
    @Resource
    private DmcService dmcService;
    @Resource
    private ChatBiService chatBiService;

    /**
     * Passes the report DTO and locale straight to the analysis service and wraps its JSON in a
     * success result; any exception becomes a failure result with the converted message, and
     * elapsed time is logged on both paths.
     */
    @ApiOperation("推送报表")
    @PostMapping("/pushReport/v2")
    public ResultBean<JSONObject> pushReportV2(@RequestBody ReportV2Dto reportV2Dto, @RequestHeader(value="locale", required=false) String locale) {
        log.info("FileparsingController#pushReportV2 reportV2Dto: {}", reportV2Dto);
        StopWatch stopWatch = StopWatch.createStarted();

        try {
            final JSONObject res = analysisReportService.pushReportV2(reportV2Dto, locale);
            log.info("FileparsingController#pushReportV2 elapsed time: {}ms", stopWatch.getTime());
            return ResultBean.ok(res);
        } catch (Exception e) {
            log.info("FileparsingController#pushReportV2 elapsed time: {}ms", stopWatch.getTime());
            log.error("pushReportV2失败：{}", e);
            // opencc4j converts the script of the message: "zh_TW" gets Traditional characters,
            // and every other locale, including a missing header (null), gets Simplified.
            return ResultBean.fail("zh_TW".equals(locale) ? ZhConverterUtil.toTraditional(e.getMessage()) : ZhConverterUtil.toSimple(e.getMessage()));
        }
    }

    /**
     * 导出excel
     * @param excelRequest
     * @return
     */
    @PostMapping("getDmcShareUrl")
    public ResultBean<String> getDmcShareUrl(@RequestBody Map<String, Object> excelRequest, @RequestHeader(value="locale", required=false) String locale) {
        // Builds an Excel file through the analysis service and returns its share URL. The body
        // must carry a non-empty "tenantId" string, a "fileName" and a non-empty "fileData"
        // collection, and each missing item yields its own localized message.
        log.info("FileparsingController#getDmcShareUrl getDmcShareUrl: {}", JSONUtils.toJsonString(excelRequest));
        StopWatch stopWatch = StopWatch.createStarted();
        String tenantId = "";
        // The checks run only when the body has entries; an empty map skips them all and reaches
        // the service with tenantId left as "".
        if (!CollectionUtils.isEmpty(excelRequest)) {
            if (excelRequest.get("tenantId") == null || !StringUtils.hasLength((String) excelRequest.get("tenantId"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.excel.error.tenant.empty", locale));
            }
            // tenantId is taken only after the check, so whenever the body has entries the service
            // receives a non-empty value.
            tenantId = (String) excelRequest.get("tenantId");
            if (excelRequest.get("fileName") == null) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.excel.error.filename.empty", locale));
            }
            // "fileData" is read as a Collection, so it must arrive as a JSON array; a missing key
            // or an empty array both fail here.
            if (CollectionUtils.isEmpty((Collection<?>) excelRequest.get("fileData"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.excel.error.data.empty", locale));
            }
        }
        try {
            final String shareUrl = analysisReportService.getDmcShareUrl(excelRequest, tenantId, locale);
            log.info("FileparsingController#getDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
            return ResultBean.ok(shareUrl);
        } catch (Exception e) {
            log.info("FileparsingController#getDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
            log.error("getDmcShareUrl：{}", e);
            return ResultBean.fail("zh_TW".equals(locale) ? ZhConverterUtil.toTraditional(e.getMessage()) : ZhConverterUtil.toSimple(e.getMessage()));
        }
    }

    /**
     * 生成ppt
     * @param pptContentRequest
     * @return
     */
    @PostMapping("getPPTDmcShareUrl")
    public ResultBean<Object> getPPTDmcShareUrl(@RequestBody Map<String, Object> pptContentRequest, @RequestHeader(value="locale", required=false) String locale,
                                                @RequestHeader(value="token", required=false) String token) {
        // Creates a PPT through the file-creation service and returns the service's result map.
        // Only "tenantId" and a non-empty "pptData" collection are checked; "messageId" is read as
        // a String and passed on unchecked.
        log.info("FileparsingController#getPPTDmcShareUrl getPPTDmcShareUrl: {}", JSONUtils.toJsonString(pptContentRequest));
        StopWatch stopWatch = StopWatch.createStarted();
        String tenantId = "";
        if (!CollectionUtils.isEmpty(pptContentRequest)) {
            if (pptContentRequest.get("tenantId") == null || !StringUtils.hasLength((String) pptContentRequest.get("tenantId"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.ppt.error.tenant.empty", locale));
            }
            tenantId = (String) pptContentRequest.get("tenantId");

            if (CollectionUtils.isEmpty((Collection<?>) pptContentRequest.get("pptData"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.ppt.error.data.empty", locale));
            }
        }
        try {
            // The service reports business errors by putting an "errorMessage" entry in its map
            // rather than throwing, so that key is checked before the map is treated as success.
            final Map<String, Object> result = createFileService.getFileDmcShareUrl(pptContentRequest, token, tenantId, locale, (String) pptContentRequest.get("messageId"));
            log.info("FileparsingController#getPPTDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
            if (MapUtils.isNotEmpty(result)) {
                if (result.get("errorMessage") != null) {
                    return ResultBean.fail((String) result.get("errorMessage"));
                }
                return ResultBean.ok(result);
            }
        } catch (Exception e) {
            log.info("FileparsingController#getPPTDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
            log.error("getPPTDmcShareUrl：{}", e);
            return ResultBean.fail("zh_TW".equals(locale) ? ZhConverterUtil.toTraditional(e.getMessage()) : ZhConverterUtil.toSimple(e.getMessage()));
        }
        // Reached when the service returns null or an empty map; the response then uses the
        // DMC-token error message.
        return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale));
    }

    @PostMapping("getPDFDmcShareUrl")
    public ResultBean<String> getPDFDmcShareUrl(@RequestBody Map<String, Object> pdfContentRequest, @RequestHeader(value="locale", required=false) String locale,
                                                  @RequestHeader(value="token", required=true) String token) {
        // Returns a PDF share URL for a file ID, reusing an earlier conversion when one is stored
        // and converting the PPT otherwise. Unlike the other handlers, this one requires the token
        // header. "tenantId", "fileId" and "userId" must be non-blank, and a blank userId reports
        // the tenant-or-user message.
        log.info("FileparsingController#getPDFDmcShareUrl getPDFDmcShareUrl: {}", JSONUtils.toJsonString(pdfContentRequest));
        StopWatch stopWatch = StopWatch.createStarted();
        String tenantId = "";
        String fileId = "";
        String userId = "";
        if (!CollectionUtils.isEmpty(pdfContentRequest)) {
            if (pdfContentRequest.get("tenantId") == null || !StringUtils.hasLength((String) pdfContentRequest.get("tenantId"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.pdf.error.tenant.empty", locale));
            }
            tenantId = (String) pdfContentRequest.get("tenantId");

            if (!StringUtils.hasText((String) pdfContentRequest.get("fileId"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.pdf.error.fileId.empty", locale));
            }
            fileId = (String) pdfContentRequest.get("fileId");
            if (!StringUtils.hasText((String) pdfContentRequest.get("userId"))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.exception.tenantIdOrUserId.empty", locale));
            }
            userId = (String) pdfContentRequest.get("userId");
        }
        // 查询是否已存在当前文件ID对应的转换得到的PDF
        final AdqFileModel adqFileModel = adqService.getFile(tenantId, userId, locale, token, fileId);
        // Only a stored model with a non-blank URL counts as a hit; its URL is returned at once
        // and no conversion is started.
        if (null != adqFileModel && StringUtils.hasText(adqFileModel.getUrl())) {
            return ResultBean.ok(adqFileModel.getUrl());
        }
        log.error("没找到历史转换文件，故重新生成");

        try {
            // The conversion result counts as success only if it is non-blank and contains "http";
            // any other string, for example an empty one or a bare ID, becomes the
            // cover.file.error message.
            final String shareUrl = createFileService.convertPPTToPDF(fileId, (String) pdfContentRequest.get("fileName"), tenantId, locale, token, userId);
            if (StringUtils.hasText(shareUrl) && shareUrl.contains("http")) {
                log.info("FileparsingController#getPDFDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
                return ResultBean.ok(shareUrl);
            }
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.cover.file.error", locale));
        } catch (Exception e) {
            log.info("FileparsingController#getPDFDmcShareUrl elapsed time: {}ms", stopWatch.getTime());
            log.error("getPDFDmcShareUrl：{}", e.getMessage());
            return ResultBean.fail("zh_TW".equals(locale) ? ZhConverterUtil.toTraditional(e.getMessage()) : ZhConverterUtil.toSimple(e.getMessage()));
        }
    }

    /**
     * 根据fileId删除文件
     * @param request
     * @return
     */
    @PostMapping("deleteFile")
    public ResultBean<Object> deleteFile(@RequestBody Map<String, String> request, @RequestHeader(value="locale", required=false) String locale,
                                         @RequestHeader(value="token", required=false) String token) {
        // IDs are read from the body without checks; "pptId" identifies the storage record and
        // "pptDocId" the DMC document, and both are passed to deletePPT.
        String userId = request.get("userId");
        String tenantId = request.get("tenantId");
        String fileId = request.get("pptId");
        String dmcFileId = request.get("pptDocId");

        // The record is fetched first, so a missing record and an expired generated one are both
        // rejected before any deletion is attempted.
        AdqPPTModel pptModel = adqService.getPPT(tenantId, userId, locale, token, fileId);
        if (pptModel == null) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.file.is.not.exits", locale));
        }

        // Only records whose type is "create" expire; templates and other types are never blocked
        // by this date check.
        if ("create".equals(pptModel.getPptType()) && DateTimeUtil.isBeforeNowDateTime(pptModel.getExpireDate())) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.The.resource.has.expired", locale));
        }

        // deletePPT reports whether removal succeeded, and the response carries only a localized
        // success or failure message, not the record.
        Boolean flag = adqService.deletePPT(token, tenantId, locale, fileId, dmcFileId);
        if (flag) {
            return ResultBean.ok(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.delete.success", locale));
        }
        return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.delete.error", locale));
    }

    /**
     * 修改文件名称
     * @param request
     * @return
     */
    @PostMapping("modifyFile")
    public ResultBean<Object> modifyFile(@RequestBody Map<String, String> request, @RequestHeader(value="locale", required=false) String locale,
                                         @RequestHeader(value="token", required=false) String token) {
        // Renames a PPT. The same existence and expiry checks as deleteFile run first, then the
        // model, the DMC document ID and the new name go to the file-creation service.
        String userId = request.get("userId");
        String tenantId = request.get("tenantId");
        String fileId = request.get("pptId");
        String dmcFileId = request.get("pptDocId");
        String fileName = request.get("fileName");
        // Boolean.valueOf is true only for "true" in any letter case, so an absent key and any
        // other text, for example "yes", both give false.
        Boolean template = (request.get("template") == null ? false : Boolean.valueOf(request.get("template")));

        AdqPPTModel pptModel = adqService.getPPT(tenantId, userId, locale, token, fileId);
        if (pptModel == null) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.file.is.not.exits", locale));
        }

        if ("create".equals(pptModel.getPptType()) && DateTimeUtil.isBeforeNowDateTime(pptModel.getExpireDate())) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.The.resource.has.expired", locale));
        }

        // The "template" flag changes the default marker only on template records; for other types
        // it is ignored.
        if ("template".equals(pptModel.getPptType())) {
            pptModel.setDefaultPpt(template);
        }
        Boolean flag = createFileService.modifyFile(dmcFileId, pptModel, fileName, userId, tenantId, locale, token);
        if (flag) {
            return ResultBean.ok(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.modify.success", locale));
        }
        return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.modify.error", locale));
    }

    /**
     * 获取PPT或者PPT模板列表
     * @param request
     * @return
     */
    @PostMapping("listFile")
    public ResultBean<Object> listFile(@RequestBody Map<String, String> request, @RequestHeader(value="locale", required=false) String locale,
                                       @RequestHeader(value="token", required=false) String token) {
        // Lists PPT records or templates filtered by "pptType" and, if given, "defaultPpt", and
        // marks a default template when none is marked.
        String userId = request.get("userId");
        String tenantId = request.get("tenantId");
        String pptType = request.get("pptType");
        // Unlike modifyFile, an absent "defaultPpt" stays null, so the filter is left out instead
        // of becoming false.
        Boolean defaultPpt = (request.get("defaultPpt") == null ? null : Boolean.valueOf(request.get("defaultPpt")));

        Map<String, Object> params = new HashMap<>(2);
        params.put("pptType", pptType);
        if (defaultPpt != null) {
            params.put("defaultPpt", defaultPpt);
        }
        Map<String, Object> result = new HashMap<>(2);
        // Templates do not expire, so the day limit is returned only for other listing types,
        // including a missing pptType.
        if (!"template".equals(pptType)) {
            result.put("limitDay", amountDay);
        }
        // 查询
        List<AdqPPTModel> adqPPTModelList = adqService.listPPT(tenantId, userId, locale, token, params);
        if (!CollectionUtils.isEmpty(adqPPTModelList)) {
            List<AdqPPTModel> newPPTList = new ArrayList<>(adqPPTModelList.size());
            Boolean hasDefaultPpt = false;
            // One pass both looks for a default marker and drops expired "create" records. Each
            // expired record is deleted from storage during the listing; a failed deletion is only
            // logged, and the record is still left out of the response.
            for (AdqPPTModel adqPPTModel : adqPPTModelList) {
                // The default check runs before the expiry check, so an expired record that was
                // marked default still counts and suppresses the fallback below.
                if (adqPPTModel.getDefaultPpt()) {
                    hasDefaultPpt = true;
                }
                if ("create".equals(adqPPTModel.getPptType()) && DateTimeUtil.isBeforeNowDateTime(adqPPTModel.getExpireDate())) {
                    boolean flag = adqService.deletePPT(token, tenantId, locale, adqPPTModel.getPptId(), adqPPTModel.getPptDocId());
                    if (!flag) {
                        log.error("ppt删除失败，ppt为:{}", JSONUtils.toJsonString(adqPPTModel));
                    }
                    continue;
                }
                newPPTList.add(adqPPTModel);
            }

            // When no record is marked default, the service sets the system default template. The
            // matching record in the filtered list is then marked and saved as well, so the
            // response shows the same marker as storage; only the first match is updated.
            if (!hasDefaultPpt) {
                // 没有默认模板时，把系统默认模板标记为默认并保存
                AdqPPTModel defaultSystemPPT = adqService.setDefaultSystemPPT(tenantId, locale, token);
                for (AdqPPTModel adqPPTModel : newPPTList) {
                    if (adqPPTModel.getPptId().equals(defaultSystemPPT.getPptId())) {
                        adqPPTModel.setDefaultPpt(true);
                        adqService.savePPT(token, userId, tenantId, locale, adqPPTModel);
                        break;
                    }
                }
            }
            if (!CollectionUtils.isEmpty(newPPTList)) {
                // 排序，dataType为system的排在前面
                List<AdqPPTModel> systemPPTList = new ArrayList<>(2);
                for (int i = 0; i < newPPTList.size(); i++) {
                    if ("system".equals(newPPTList.get(i).getDataType())) {
                        systemPPTList.add(newPPTList.get(i));
                    }
                }
                for (int i =0; i< newPPTList.size(); i++) {
                    if (!"system".equals(newPPTList.get(i).getDataType())) {
                        systemPPTList.add(newPPTList.get(i));
                    }
                }
                result.put("pptData", systemPPTList);
            } else {
                // Both empty cases put an empty list under "pptData" instead of leaving the key
                // out, so the response always has it.
                result.put("pptData", Collections.EMPTY_LIST);
            }
        } else {
            result.put("pptData", Collections.EMPTY_LIST);
        }
        // 返回
        return ResultBean.ok(result);
    }

    /**
     * 文件上传转文件及URL接口
     * @param file
     * @param tenantId
     * @param locale
     * @return
     */
    @PostMapping("uploadFile")
    public ResultBean<Object> uploadFile(@RequestParam("file") MultipartFile file, @RequestParam("tenantId") String tenantId, @RequestParam("userId") String userId,
                                         @RequestParam(value = "template", required = false) String template, @RequestHeader(value="locale", required=false) String locale,
                                         @RequestHeader(value="token", required=false) String token) {
        // Uploads a PPT, extracts JSON for each page, stores the result as a PPT record and
        // returns it in a one-element list. The order matters: the DMC token is needed for the
        // upload and the preview, the upload result supplies the page details that are parsed, and
        // the page JSON is saved together with the share data.
        Long startTime = System.currentTimeMillis();
        // An absent or blank "template" parameter treats the upload as a template; a value of
        // "true" in any case keeps it so, and any other text makes it false.
        boolean isTemplate = true;
        if (StringUtils.hasText(template)) {
            isTemplate = Boolean.valueOf(template);
        }
        if (file != null && !file.isEmpty()) {
            // The DMC token is fetched per request for the tenant; a blank token stops the upload
            // before any file is sent.
            String dmcToken = dmcService.getDMCUserToken(tenantId, "<DMC_USER>", "<DMC_PASSWORD>");
            if (!StringUtils.hasLength(dmcToken)) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale));
            }
            final Map<String, Object>  shareUrl = createFileService.getPPTFileShareUrl(file, userId, tenantId, locale, token, dmcToken);
            // "errorMessage" is checked before emptiness, so a service error message takes
            // priority over the generic upload failure.
            if (shareUrl.containsKey("errorMessage")) {
                return ResultBean.fail((String) shareUrl.get("errorMessage"));
            }
            if (MapUtils.isEmpty(shareUrl)) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.upload.error", locale));
            }
            boolean error = false;
            List<AdqPPTModel> pptModels = new ArrayList<>(1);
            String filename = file.getOriginalFilename();
            // The upload result holds the file's share data under its original file name, next to
            // keys such as "pageDetails", "coverPng" and "isModifyPPT" that are read below.
            Map<String, Object> fileShareData = (Map<String, Object>) shareUrl.get(filename);
            String previewUrl = dmcService.getPreviewUrl(dmcToken, locale, tenantId, (String) fileShareData.get("fileId"), isTemplate, "YOUR_DMC_BIZ_KEY", null);

            log.error("上传文件到dmc+解析PPT原始结构耗时:{} 毫秒", (System.currentTimeMillis() - startTime));
            Long pptTime = System.currentTimeMillis();
            List<PPTPageDetail> pageDetails = (List<PPTPageDetail>) shareUrl.get("pageDetails");
            // A sorted concurrent map lets page threads insert in any order while iteration later
            // yields ascending keys; pages finishing as 3, 1, 2 are read back as 1, 2, 3.
            Map<Integer, Object> pptPageJsonList = new ConcurrentSkipListMap<>();
            List<Boolean> errorFlag = new ArrayList<>(1);
            // 并行获取每页的JSON，并行度指定为四
            ForkJoinPool pool = new ForkJoinPool(4);
            try {
                pool.submit(() -> pageDetails.parallelStream().forEach(pageDetail->{
                    Map<Integer, Object> pptPageJsonMap = chatBiService.getPPTPageJson(token, locale, tenantId, null, pageDetail);
                    if (pptPageJsonMap == null) {
                        errorFlag.add(true);
                    }
                    pptPageJsonList.putAll(pptPageJsonMap);
                })).get();
            } catch (Exception e) {
                log.error("获取PPT页面json失败，错误原因{}：", e.getMessage());
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.scrum.bi.analysis.error", locale));
            } finally {
                // The pool is created for each request, so it is shut down in finally on success
                // and on failure alike.
                pool.shutdown();
            }
            // 返回错误信息
            if (CollectionUtils.isEmpty(pptPageJsonList)
                    || (errorFlag.size() > 0 && errorFlag.get(0))) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.scrum.bi.analysis.error", locale));
            }
            log.error("语义精简PPT页面总耗时:{} 毫秒", (System.currentTimeMillis() - pptTime));
            List<Object> pptPageJson = new ArrayList<>(pptPageJsonList.size());
            // 按页码顺序收集PPT页面json
            for (Map.Entry<Integer, Object> entry : pptPageJsonList.entrySet()) {
                pptPageJson.add(entry.getValue());
            }
            // The ordered page list is serialized here only for the log line; savePPT receives the
            // list itself.
            String templatePPTJson =  JSONUtils.toJsonString(pptPageJson);
            log.error("生成的PPT页面json为:{}", templatePPTJson);
            Long savePptTime = System.currentTimeMillis();
            // 上传到adq中
            AdqPPTModel adqPPTModel = adqService.savePPT(token, userId, tenantId, locale, fileShareData, isTemplate,
                                                        file.getOriginalFilename(), previewUrl, pptPageJson, (String) shareUrl.get("coverPng"), null, null);
            // A null model from savePPT means the upload failed. On success the record is flagged
            // with the "isModifyPPT" value from the upload step before it is returned.
            if (adqPPTModel == null) {
                error = true;
            }else {
                adqPPTModel.setModifyPPT((Boolean)shareUrl.get("isModifyPPT"));
                pptModels.add(adqPPTModel);
            }

            log.error("adq存储PPT耗时:{} 毫秒", (System.currentTimeMillis() - savePptTime));

            if (error) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.upload.error", locale));
            }

            log.error("上传文件总耗时:{} 毫秒", (System.currentTimeMillis() - startTime));
            return ResultBean.ok(pptModels);
        } else {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.error.file.data.empty", locale));
        }
    }

    @PostMapping("v2/uploadFile")
    public ResultBean<Object> uploadFile(@RequestParam("file") MultipartFile file, @RequestParam("tenantId") String tenantId,
                                         @RequestParam("userId") String userId, @RequestHeader(value="locale", required=false) String locale,
                                         @RequestHeader(value="token", required=false) String token) {
        // A second upload variant uploads the file and returns its share data with a preview URL
        // added. It does no page parsing, stores no PPT record and has no template parameter; the
        // preview is always requested with the template flag false.
        Long startTime = System.currentTimeMillis();
        if (file != null && !file.isEmpty()) {
            String dmcToken = dmcService.getDMCUserToken(tenantId, "<DMC_USER>", "<DMC_PASSWORD>");
            if (!StringUtils.hasLength(dmcToken)) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale));
            }
            final Map<String, Object>  shareUrl = createFileService.getFileShareUrl(file, userId, tenantId, locale, token, dmcToken, 0);
            if (shareUrl.containsKey("errorMessage")) {
                return ResultBean.fail((String) shareUrl.get("errorMessage"));
            }
            if (MapUtils.isEmpty(shareUrl)) {
                return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.upload.error", locale));
            }
            String filename = file.getOriginalFilename();
            Map<String, Object> fileShareData = (Map<String, Object>) shareUrl.get(filename);
            String previewUrl = dmcService.getPreviewUrl(dmcToken, locale, tenantId, (String) fileShareData.get("fileId"), false, "YOUR_DMC_BIZ_KEY", null);
            // The preview URL is written into the share-data map taken from the upload result, so
            // the returned object is that same map with one extra "previewUrl" entry.
            fileShareData.put("previewUrl", previewUrl);

            log.error("上传文件总耗时:{} 毫秒", (System.currentTimeMillis() - startTime));
            return ResultBean.ok(fileShareData);
        } else {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.error.file.data.empty", locale));
        }
    }

    /**
     * 测试文件迁移接口
     * @param request
     * @param locale
     * @param token
     * @return
     */
    @RequestMapping("uploadByTest")
    public ResultBean<Object> uploadByTest(@RequestHeader(value="locale", required=false) String locale, @RequestHeader(value="token", required=false) String token, @RequestBody AdqPPTModel request) {
        // Sets cover and preview URLs on a PPT model supplied in the body and saves it. A fixed
        // local image file is uploaded to DMC as the cover, and the preview is built from the
        // model's "pptDocId". The flag from savePPT is returned in a success result even when it
        // is false.
        String dmcToken = dmcService.getDMCUserToken(request.getTenantId(), "<DMC_USER>", "<DMC_PASSWORD>");
        Map<String, Object> shareData = createFileService.getDMCShareUrl("/Users/sampleuser/develope/git/athenaweb/fileparsing/蓝色科技.png", request.getTenantId(), locale, dmcToken, false);
        request.setPptCoverUrl((String) shareData.get("url"));
        String previewUrl = dmcService.getPreviewUrl(dmcToken, locale, request.getTenantId(), request.getPptDocId(), true, "YOUR_DMC_BIZ_KEY", null);
        request.setPptPreviewUrl(previewUrl);
        Boolean saved = adqService.savePPT(token, request.getUserId(), request.getTenantId(), locale, request);
        return ResultBean.ok(saved);
    }

    /**
     * 将markdown数据转换为文件并获取DMC地址
     * @param request
     * @return
     */
    @PostMapping("getDmcUrlByMarkDown")
    public ResultBean<Object> getDmcUrlByMarkDown(@RequestBody Map<String, String> request, @RequestHeader(value="locale", required=false) String locale,
                                                  @RequestHeader(value="token", required=false) String token) {
        // Converts markdown text to a file of the requested type and returns the service's result
        // map. "tenantId" and "markdownData" must be non-blank, while "userId", "fileName" and
        // "fileType" are passed on unchecked.
        log.info("FileparsingController#getDmcUrlByMarkDown getDmcUrlByMarkDown: request:{}", JSONUtils.toJsonString(request));
        StopWatch stopWatch = StopWatch.createStarted();
        String userId = request.get("userId");
        String tenantId = request.get("tenantId");
        String data = request.get("markdownData");
        String fileName = request.get("fileName");
        String fileType = request.get("fileType");
        if (!StringUtils.hasText(tenantId)) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.error.tenant.empty", locale));
        }
        if (!StringUtils.hasText(data)) {
            return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.error.data.empty", locale));
        }
        try {
            final Map<String, Object> result = createFileService.convertMKToFile(data, fileName, userId, token, tenantId, locale, fileType);
            log.info("FileparsingController#getDmcUrlByMarkDown elapsed time: {}ms, shareUrl: {}", stopWatch.getTime(), JSONUtils.toJsonString(result));
            // As in getPPTDmcShareUrl, an "errorMessage" entry means failure, and a null or empty
            // map falls through to the cover.file.error message at the end.
            if (MapUtils.isNotEmpty(result)) {
                if (result.get("errorMessage") != null) {
                    return ResultBean.fail((String) result.get("errorMessage"));
                }
                return ResultBean.ok(result);
            }
        } catch (Exception e) {
            log.info("FileparsingController#getDmcUrlByMarkDown elapsed time: {}ms", stopWatch.getTime());
            log.error("getDmcUrlByMarkDown：{}", e.getMessage());
            return ResultBean.fail("zh_TW".equals(locale) ? ZhConverterUtil.toTraditional(e.getMessage()) : ZhConverterUtil.toSimple(e.getMessage()));
        }
        return ResultBean.fail(CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.cover.file.error", locale));
    }

}
