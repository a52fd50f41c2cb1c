/*
 * Builds presentation, PDF and Word files, uploads them to DMC through DmcService, and returns
 * share links, preview links and file metadata in maps. The generation paths (getFileDmcShareUrl,
 * convertMKToFile) create a local file, upload it with an expiry derived from amountDay, fetch
 * share data for the returned file id, then delete the local copy. The upload paths
 * (getPPTFileShareUrl, getFileShareUrl) first copy a MultipartFile into the working directory with
 * multipartFileToFile. convertLocalFileToPDF and convertPPTToPDF turn a presentation into a PDF
 * with PPTUtils and upload that PDF. Most failures come back as a localized "errorMessage" entry,
 * an empty string or an empty map rather than as exceptions, and every share request follows an
 * upload that returned a response.
 */
package com.drarenor.fileparsing.service;

import com.alibaba.fastjson.TypeReference;
import com.drarenor.fileparsing.beans.AdqPPTModel;
import com.drarenor.fileparsing.beans.DmcFileRequest;
import com.drarenor.fileparsing.beans.DmcFileResponse;
import com.drarenor.fileparsing.beans.DmcShareFileRequest;
import com.drarenor.fileparsing.common.util.CommonUtil;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.JSONUtils;
import com.drarenor.fileparsing.util.FileUtils;
import com.drarenor.fileparsing.util.MarkDownUtils;
import com.drarenor.fileparsing.util.PPTUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring singleton whose fields are only injected services and two configuration values, so no
 * per-request data is kept between calls.
 */
@Service
public class CreateFileService {


    private static final Logger log = LoggerFactory
            .getLogger(CreateFileService.class);

    @Autowired
    private DmcService dmcService;

    @Autowired
    private CreatePPTService createPPTService;

    @Autowired
    private AdqService adqService;


    /**
     * Number of days until generated files expire, read from file.expireDate;
     * getNextWeekTimeToString turns it into an expiry string, and convertMKToFile reports it back
     * as limitDay.
     */
    @Value("${file.expireDate}")
    private int amountDay;

    /**
     * When this equals "local", .pptx previews are made by converting the local file to PDF and
     * uploading it, instead of asking DMC for a preview URL.
     */
    @Value("${deploy.cloud}")
    private String deployCloud;


    /**
     * 生成文件并获取下载链接
     */
    public Map<String, Object> getFileDmcShareUrl(Map<String, Object> pptContentRequest, String userToken,
                                                  String tenantId, String locale, String messageId) {

        // On success holds the saved model's fields plus url, pptPageSize and the share data;
        // otherwise only errorMessage.
        Map<String, Object> result = new HashMap<>(2);

        String localFileName = "";

        // Without a "name" entry the current time formatted by DateTimeUtil.format becomes the
        // name; whitespace is then stripped, so "Q3 Report" becomes "Q3Report". A non-empty map
        // from create replaces this name later.
        String fileName;
        if (pptContentRequest.get("name") != null) {
            fileName = String.valueOf(pptContentRequest.get("name"));
        } else {
            Date date = new Date(System.currentTimeMillis());
            fileName = DateTimeUtil.format(date);
        }
        if (!StringUtils.isEmpty(fileName)) {
            fileName = fileName.replaceAll("\\s", "");
        }
        String userId;
        if (pptContentRequest.get("userId") != null) {
            userId = String.valueOf(pptContentRequest.get("userId"));
        } else {
            userId = "";
        }

        // The token is requested with an empty tenant argument, unlike the other methods, which
        // pass tenantId.
        String dmcToken = dmcService.getDMCUserToken("", "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
        if (!org.springframework.util.StringUtils.hasLength(dmcToken)) {
            result.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale));
            return result;
        }

        Map<String, Object> params;
        try {
            // create builds the presentation and returns filename, localFileName and pptPageSize;
            // any exception it throws becomes the localized creation error and nothing is
            // uploaded.
            params = createPPTService.create(pptContentRequest, userId, tenantId, locale, userToken, dmcToken);
        } catch (Exception e) {
            log.error("生成文件失败，错误原因:{}", e.getMessage());
            result.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.ppt.error", locale));
            return result;
        }

        // If create returned an empty map, localFileName stays "" and the request-derived name is
        // kept, and the upload is still attempted with those values.
        if (MapUtils.isNotEmpty(params)) {
            fileName = (String) params.get("filename");
            localFileName = (String) params.get("localFileName");

        }

        // The expiry string is amountDay days ahead of now; with amountDay 7 it is one week later.
        DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId
                , DmcFileRequest.build(localFileName, fileName, tenantId, DateTimeUtil.getNextWeekTimeToString(amountDay)));

        if (Objects.nonNull(fileResponse)) {
            DmcShareFileRequest fileRequest = new DmcShareFileRequest();
            fileRequest.setFileId(fileResponse.getId());
            // The share link reuses the expiry DMC recorded for the upload, so link and file lapse
            // together.
            fileRequest.setExpireDate(DateTimeUtil.format(fileResponse.getExpireDate()));

            Map<String, Object> fileShareData = dmcService.getFileShareData(dmcToken, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);

            String url = (String) fileShareData.get("url");

            // pptPageSize is copied into the share data here so that savePPT receives it along
            // with the link details.
            fileShareData.put("pptPageSize", params.get("pptPageSize"));

            if (MapUtils.isNotEmpty(fileShareData) && org.springframework.util.StringUtils.hasLength(url)) {

                String previewUrl;

                // For a local deployment "deck.pptx" is converted and uploaded as "deck.pdf" and
                // that link becomes the preview. The value may also be "" or the token error text,
                // and it is stored unchanged.
                if ("local".equals(deployCloud) && fileName.contains(".pptx")) {
                    previewUrl = convertLocalFileToPDF(tenantId, locale, localFileName, fileName.replace(".pptx", ".pdf"));
                } else {
                    previewUrl = dmcService.getPreviewUrl(dmcToken, locale, tenantId, (String) fileShareData.get("fileId"), false, "YOUR_DMC_BIZ_KEY", null);
                }

                // Round-tripping through JSON turns whatever the request holds under snapShotIds
                // into a List<String>.
                List<String> snapShotIds = JSONUtils.parseObject(JSONUtils.toJsonString(pptContentRequest.get("snapShotIds")), new TypeReference<List<String>>() {
                });
                AdqPPTModel pptModel = adqService.savePPT(userToken, userId, tenantId, locale, fileShareData, false, fileName, previewUrl, Collections.EMPTY_LIST, "", snapShotIds, messageId);
                if (Objects.nonNull(pptModel)) {
                    // Model fields go in first, then url and pptPageSize, then all share data;
                    // later puts win, so share data entries overwrite model fields with the same
                    // key.
                    result.putAll(JSONUtils.toMap(JSONUtils.toJsonString(pptModel)));
                    result.put("url", url);
                    result.put("pptPageSize", params.get("pptPageSize"));
                    result.putAll(fileShareData);
                    // The generated local file is removed only after the model has been saved.
                    FileUtils.deleteTempFile(localFileName);
                    return result;
                }

            }
        }

        // Every path that does not return a saved model ends here; the local generated file is
        // deleted here too before the error message is returned.
        FileUtils.deleteTempFile(localFileName);

        result.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.create.ppt.error", locale));

        return result;
    }


    /**
     * 转换本地生成的PPT文件
     */
    public String convertLocalFileToPDF(String tenantId, String locale, String fileUrl, String pdfFileName) {
        // 获取dmc 的token
        String token = dmcService.getDMCUserToken(tenantId, "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
        // On token failure the localized message text is returned where callers expect a URL.
        if (!org.springframework.util.StringUtils.hasLength(token)) {
            return CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale);
        }

        String pdfName;
        try {
            // The presentation is looked up in three places and the first existing one is
            // converted: the path as given, then under /usr/local/fileparsing/, then with a
            // leading "/". For "a.pptx" that is a.pptx, /usr/local/fileparsing/a.pptx, /a.pptx.
            File pptFile = new File(fileUrl);
            if (pptFile.exists()) {
                // The converter returns the PDF's name, which is resolved against several folders
                // below.
                pdfName = PPTUtils.convertToPDFByLibreOffice(pptFile.getCanonicalPath());
            } else {
                log.error("first fileUrl:{} is not fount", fileUrl);
                pptFile = new File("/usr/local/fileparsing/" + fileUrl);
                if (pptFile.exists()) {
                    pdfName = PPTUtils.convertToPDFByLibreOffice(pptFile.getCanonicalPath());
                } else {
                    log.error("second fileUrl:{} is not fount", "/usr/local/fileparsing/" + fileUrl);
                    pptFile = new File("/" + fileUrl);
                    if (pptFile.exists()) {
                        pdfName = PPTUtils.convertToPDFByLibreOffice(pptFile.getCanonicalPath());
                    } else {
                        log.error("未找到本地的PPT文件，文件地址：{}", fileUrl);
                        return "";
                    }
                }
            }
            log.error("PPT地址为：{}，PDF地址为：{}", pptFile.getCanonicalPath(), pdfName);
        } catch (Exception e) {
            // Any conversion error yields "", so callers get an empty preview link rather than an
            // exception.
            log.error("{}文件转换为PDF失败，失败原因:{}", fileUrl, e.getMessage());
            return "";
        }
        // The PDF lookup order differs from the PPT one: /usr/local/fileparsing/ first, then the
        // name as given, then with a leading "/".
        File pdfFile = new File("/usr/local/fileparsing/" + pdfName);
        String finalPdfFileName;
        if (pdfFile.exists()) {
            finalPdfFileName = pdfFile.getPath();
        } else {
            pdfFile = new File(pdfName);
            if (pdfFile.exists()) {
                finalPdfFileName = pdfFile.getPath();
            } else {
                pdfFile = new File("/" + pdfName);
                if (pdfFile.exists()) {
                    finalPdfFileName = pdfFile.getPath();
                } else {
                    log.error("未找到本地的PDF文件，文件地址：{}", pdfName);
                    return "";
                }
            }
        }

        // The PDF is uploaded under the display name pdfFileName with an empty expiry string.
        DmcFileResponse fileResponse = dmcService.uploadFile(token, locale, tenantId
                , DmcFileRequest.build(finalPdfFileName, pdfFileName, tenantId, ""));
        if (Objects.nonNull(fileResponse)) {
            // 上传成功，删除本地的PDF文档
            FileUtils.deleteTempFile(finalPdfFileName);
            DmcShareFileRequest fileRequest = new DmcShareFileRequest();
            fileRequest.setFileId(fileResponse.getId());
            Map<String, Object> shareData = dmcService.getFileShareData(token, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
            if (MapUtils.isNotEmpty(shareData)) {
                return (String) shareData.get("url");
            }
        }
        // Reached when the upload failed or share data was empty.
        return "";
    }

    /**
     * 将PPT转换成PDF
     */
    public String convertPPTToPDF(String fileId, String fileName, String tenantId, String locale, String userToken, String userId) throws Exception {
        // 获取dmc 的token
        String token = dmcService.getDMCUserToken(tenantId, "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
        if (!org.springframework.util.StringUtils.hasLength(token)) {
            return CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale);
        }
        // Spaces become hyphens first and any other whitespace is then removed, so "my deck.pptx"
        // becomes "my-deck.pptx".
        if (fileName.contains(" ")) {
            fileName = fileName.replace(" ", "-");
        }
        if (!StringUtils.isEmpty(fileName)) {
            fileName = fileName.replaceAll("\\s", "");
        }

        // 下载文件
        byte[] fileByte = dmcService.getFileDownloadById(fileId, tenantId, locale, token);
        // url stays null when the download returned no bytes or the write failed, and that case
        // maps to the data-empty message.
        String url = null;
        if (fileByte != null) {
            // getName keeps only the last path segment, so the copy is written to the working
            // directory as <uuid>_<fileName>.
            File pptFile = new File(FilenameUtils.getName("/usr/local/fileparsing/" + UUID.randomUUID()
                    + "_" + fileName));
            try (
                    // 保存到本地
                    FileOutputStream fileOutputStream = new FileOutputStream(pptFile)) {
                fileOutputStream.write(fileByte);
                fileOutputStream.flush();
                // The canonical path is both the conversion input and the path deleted in the
                // finally block.
                url = pptFile.getCanonicalPath();
            } catch (Exception e) {
                log.error("生成PPT文件出差，错误原因{}", e.getMessage());
            }
        }
        if (url == null) {
            return CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.cover.ppt.error.data.empty", locale);
        }
        // 将PPT转换成PDF
        String pdfName = null;
        DmcFileResponse fileResponse;
        try {
            // The converter's output is read from /usr/local/fileparsing/ and uploaded as the base
            // name plus ".pdf", e.g. "my-deck.pdf". A conversion exception propagates to the
            // caller once the finally block has run.
            pdfName = PPTUtils.convertToPDFByLibreOffice(url);
            fileResponse = dmcService.uploadFile(token, locale, tenantId
                    , DmcFileRequest.build("/usr/local/fileparsing/" + pdfName, FilenameUtils.removeExtension(fileName) + ".pdf", tenantId, ""));
        } finally {
            // 删除本地的PPT和PDF文档，上传成功与否都删除
            FileUtils.deleteTempFile(url);
            // pdfName is null when conversion threw, and the guard then passes null instead of
            // building a path ending in "null".
            FileUtils.deleteTempFile(pdfName == null ? null : "/usr/local/fileparsing/" + pdfName);
        }
        if (Objects.nonNull(fileResponse)) {
            DmcShareFileRequest fileRequest = new DmcShareFileRequest();
            fileRequest.setFileId(fileResponse.getId());
            Map<String, Object> shareData = dmcService.getFileShareData(token, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
            if (MapUtils.isNotEmpty(shareData)) {
                // A failed store in adq is only logged; the share URL is still returned.
                Boolean flag = adqService.saveFile(userToken, userId, tenantId, locale, fileName, shareData, null, fileId);
                if (!flag) {
                    log.error("将文件：{}，存储到adq失败", fileName);
                }
                return (String) shareData.get("url");
            }
        }
        // Returned when the PDF upload failed or its share data was empty.
        return CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.download.error", locale);
    }

    /**
     * 获取上传PPT的下载地址
     */
    public Map<String, Object> getPPTFileShareUrl(MultipartFile file, String userId, String tenantId, String locale, String token, String dmcToken) {
        // Result keys are pageDetails, coverPng, isModifyPPT and pdfPreviewUrl, plus the original
        // filename mapped to its share data; an encrypted file gives only errorMessage.
        Map<String, Object> shareUrl = new HashMap<>(1);
        String filename = file.getOriginalFilename();
        File uploadFile;
        try {
            // The upload is copied into the working directory under a UUID-prefixed name; a copy
            // failure returns an empty map.
            uploadFile = multipartFileToFile(file);
        } catch (Exception e) {
            log.error("转换文件流异常，异常原因{}", e.getMessage());
            return Collections.emptyMap();
        }
        if (Objects.nonNull(uploadFile) && uploadFile.exists()) {
            // 检查文件是否加密
            Boolean isEncrypt = FileUtils.checkFile(uploadFile);
            if (isEncrypt) {
                FileUtils.deleteTempFile(uploadFile.getName());
                shareUrl.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.upload.encrypt.error", locale));
                return shareUrl;
            }
            Long pptTime = System.currentTimeMillis();
            try {
                // A parse failure removes the copy and returns an empty map.
                Map<String, Object> pptAnalysis = PPTUtils.readerTempPPTToObject(uploadFile.getPath(), false);
                shareUrl.put("pageDetails", pptAnalysis.get("pageDetails"));
                shareUrl.put("coverPng", pptAnalysis.get("coverPng"));
                shareUrl.put("isModifyPPT", pptAnalysis.get("isModifyPPT"));

            } catch (Exception e) {
                log.error("解析PPT失败，异常原因{}", e.getMessage());
                FileUtils.deleteTempFile(uploadFile.getName());
                return Collections.emptyMap();
            }
            log.error("解析PPT文件耗时:{} 毫秒", System.currentTimeMillis() - pptTime);

            Long pdfTime = System.currentTimeMillis();
            // "deck.pptx" gives the preview name "deck.pdf"; conversion failure leaves
            // pdfPreviewUrl as "".
            String pdfPreviewUrl = convertLocalFileToPDF(tenantId, locale, uploadFile.getPath(), filename.replace(".pptx", ".pdf"));
            log.error("转换PDF文件耗时:{} 毫秒, pdfPreviewUrl:{}", System.currentTimeMillis() - pdfTime, pdfPreviewUrl);
            shareUrl.put("pdfPreviewUrl", pdfPreviewUrl);

            // A non-blank cover path is uploaded, deleted locally after a successful upload, and
            // replaced by its share URL; if sharing fails the local path stays in the map.
            String coverPng = (String) shareUrl.get("coverPng");
            if (!StringUtil.isBlank(coverPng)) {
                Map<String, Object> shareData = getDMCShareUrl(coverPng, tenantId, locale, dmcToken, true);
                if (!MapUtils.isEmpty(shareData)) {
                    shareUrl.put("coverPng", shareData.get("url"));
                }
            }

            // The presentation is uploaded with the four-argument build, which passes no expiry.
            DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId
                    , DmcFileRequest.build(filename, uploadFile, filename, tenantId));

            // 删除本地的PPT文档，上传成功与否都删除
            FileUtils.deleteTempFile(uploadFile.getName());
            if (Objects.nonNull(fileResponse)) {
                DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                fileRequest.setFileId(fileResponse.getId());
                Map<String, Object> fileShareData = dmcService.getFileShareData(dmcToken, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
                if (MapUtils.isNotEmpty(fileShareData)) {
                    // Share data is keyed by the original filename, so callers look it up by that
                    // name.
                    shareUrl.put(filename, fileShareData);
                }
            }

        } else {
            log.error("文件不存在");
            return Collections.emptyMap();
        }
        return shareUrl;
    }

    /**
     * 获取上传文件的下载链接
     */
    public Map<String, Object> getFileShareUrl(MultipartFile file, String userId, String tenantId, String locale, String token, String dmcToken, int currentAmountDay) {
        // Same flow as getPPTFileShareUrl without parsing or cover upload, with a caller-chosen
        // expiry.
        Map<String, Object> shareUrl = new HashMap<>(1);
        String filename = file.getOriginalFilename();
        File uploadFile = null;
        try {
            uploadFile = multipartFileToFile(file);
        } catch (Exception e) {
            log.error("转换文件流异常，异常原因{}", e.getMessage());
            return Collections.emptyMap();
        }
        if (Objects.nonNull(uploadFile) && uploadFile.exists()) {
            // 检查文件是否加密
            Boolean isEncrypt = FileUtils.checkFile(uploadFile);
            if (isEncrypt) {
                FileUtils.deleteTempFile(uploadFile.getName());
                shareUrl.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.upload.encrypt.error", locale));
                return shareUrl;
            }
            // A positive currentAmountDay sets the expiry that many days ahead, 0 uses the
            // configured amountDay, and a negative value leaves "" so no expiry is given. For
            // example 3 gives three days from now.
            String amount = "";
            if (currentAmountDay > 0) {
                amount = DateTimeUtil.getNextWeekTimeToString(currentAmountDay);
            } else if (currentAmountDay == 0) {
                amount = DateTimeUtil.getNextWeekTimeToString(amountDay);
            }
            DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId
                    , DmcFileRequest.build(filename, uploadFile, filename, tenantId, amount));

            if (Objects.nonNull(fileResponse)) {
                DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                fileRequest.setFileId(fileResponse.getId());
                // The expiry is copied only when DMC returned one.
                if (fileResponse.getExpireDate() != null) {
                    fileRequest.setExpireDate(DateTimeUtil.format(fileResponse.getExpireDate()));
                }
                Map<String, Object> fileShareData = dmcService.getFileShareData(dmcToken, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
                if (MapUtils.isNotEmpty(fileShareData)) {
                    shareUrl.put(filename, fileShareData);
                }

                // Conversion needs the local copy, so it must happen before the deletion below;
                // the bare name is found by the converter's first lookup in the working directory.
                if ("local".equals(deployCloud) && filename.contains(".pptx")) {
                    shareUrl.put("pdfPreviewUrl", convertLocalFileToPDF(tenantId, locale, uploadFile.getName(), filename.replace(".pptx", ".pdf")));
                }
            }
            // The copy is deleted whether or not the upload succeeded.
            FileUtils.deleteTempFile(uploadFile.getName());
        } else {
            log.error("文件不存在");
            return Collections.emptyMap();
        }
        return shareUrl;
    }

    /**
     * DMC获取url
     */
    public Map<String, Object> getDMCShareUrl(String filename, String tenantId, String locale, String dmcToken,
                                              boolean deleteOriFile) {
        // filename serves as both the local path and the DMC display name. The result is empty
        // when the file is missing, the upload fails or no share data comes back; deleteOriFile
        // removes the local file only after a successful upload.
        File file = new File(filename);
        if (file.exists()) {
            DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId
                    , DmcFileRequest.build(filename, file, filename, tenantId));
            if (Objects.nonNull(fileResponse)) {
                if (deleteOriFile) {
                    FileUtils.deleteTempFile(filename);
                }
                DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                fileRequest.setFileId(fileResponse.getId());
                Map<String, Object> fileShareData = dmcService.getFileShareData(dmcToken, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
                if (MapUtils.isNotEmpty(fileShareData)) {
                    return fileShareData;
                }
            }
        } else {
            return Collections.emptyMap();
        }
        return Collections.emptyMap();
    }

    /**
     * multipartFile转成file
     */
    public static File multipartFileToFile(MultipartFile file) throws Exception {

        // A size of zero or less returns null, which callers test with Objects.nonNull.
        File toFile = null;
        if ("".equals(file) || file.getSize() <= 0) {
            file = null;
        } else {
            InputStream ins = file.getInputStream();
            // The UUID is joined to the client's name without a separator, and getName drops any
            // directory part of that name so the file lands in the working directory.
            toFile = new File(FilenameUtils.getName(UUID.randomUUID() + file.getOriginalFilename()));
            inputStreamToFile(ins, toFile);
            ins.close();
        }
        return toFile;
    }

    /**
     * Copies in 8192-byte chunks and closes both streams. On a copy error the partial file is
     * deleted and the error is thrown to the caller.
     */
    private static void inputStreamToFile(InputStream ins, File file) throws IOException {
        // os starts null so the finally block can tell whether the output stream was ever opened.
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; only bytesRead bytes are written each pass, so a
            // short final chunk is written exactly.
            while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            throw e;
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output be
            // closed.
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException e) {
                log.error("文件流关闭异常，异常原因{}", e.getMessage());
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                log.error("文件流关闭异常，异常原因{}", e.getMessage());
            }
        }
    }

    /**
     * With a non-blank fileName, the DMC file is renamed first and the model takes the id from the
     * rename result and the new name; a blank name skips renaming and saves the model as is.
     * Returns false without saving when the token or the rename result is empty.
     */
    public Boolean modifyFile(String dmcFileId, AdqPPTModel pptModel, String fileName, String userId, String tenantId, String locale, String userToken) {
        Map<String, Object> dmcFile;
        if (org.springframework.util.StringUtils.hasText(fileName)) {

            String dmcToken = dmcService.getDMCUserToken(tenantId, "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
            if (!org.springframework.util.StringUtils.hasLength(dmcToken)) {
                return false;
            }
            dmcFile = dmcService.rename(dmcFileId, "YOUR_DMC_BIZ_KEY", fileName, userToken, dmcToken, tenantId, locale);
            if (MapUtils.isEmpty(dmcFile)) {
                return false;
            }

            pptModel.setPptDocId((String) dmcFile.get("id"));
            pptModel.setPptName(fileName);
        }
        return adqService.savePPT(userToken, userId, tenantId, locale, pptModel);
    }

    /**
     * Turns markdown text into a PDF, a Word file, or both, uploads each and returns their links
     * under "pdf" and "docx" plus limitDay.
     */
    public Map<String, Object> convertMKToFile(String data, String fileName, String userId, String token, String tenantId, String locale, String fileType) {
        Map<String, Object> shareUrl = new HashMap<>(2);
        String dmcToken = dmcService.getDMCUserToken(tenantId, "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
        if (!org.springframework.util.StringUtils.hasLength(dmcToken)) {
            shareUrl.put("errorMessage", CommonUtil.getMessageUtils().getMessageByLangName("message.fileparsing.get.dmc.token.error", locale));
            return shareUrl;
        }

        if (!StringUtils.isEmpty(fileName)) {
            fileName = fileName.replaceAll("\\s", "");
        }
        // Locals look like "<uuid>_report" plus an extension, while uploads use the plain name,
        // e.g. "report.pdf".
        String localFileName = UUID.randomUUID() + "_" + FilenameUtils.getName(fileName);
        data = dealMarkDownSnapshot(data);
        // "pdf" produces only a PDF and "docx" only a Word file uploaded as .doc; any other
        // non-blank type produces no file and returns just limitDay; a blank type produces both.
        if (org.springframework.util.StringUtils.hasText(fileType)) {
            if ("pdf".equals(fileType)) {
                String localPdfFileName = localFileName + ".pdf";
                String pdfFileName = fileName + ".pdf";
                MarkDownUtils.getFile(data, localPdfFileName);
                shareUrl = addFile(localPdfFileName, pdfFileName, dmcToken, locale, tenantId, shareUrl, "pdf");
                FileUtils.deleteTempFile(localPdfFileName);
            } else if ("docx".equals(fileType)) {
                String localDocxFile = localFileName + ".docx";
                MarkDownUtils.getFile(data, localDocxFile);
                // addFile is then pointed at the .doc under /usr/local/fileparsing/, the location
                // where this code expects the dealWord output.
                MarkDownUtils.dealWord(localDocxFile);
                String docFile = fileName + ".doc";
                shareUrl = addFile("/usr/local/fileparsing/" + localDocxFile.replace(".docx", ".doc"), docFile, dmcToken, locale, tenantId, shareUrl, "docx");
                FileUtils.deleteTempFile(localDocxFile);
                FileUtils.deleteTempFile(localDocxFile.replace(".docx", ".doc"));
            }
        } else {
            String localPdfFileName = localFileName + ".pdf";
            MarkDownUtils.getFile(data, localPdfFileName);
            String pdfFileName = fileName + ".pdf";
            shareUrl = addFile(localPdfFileName, pdfFileName, dmcToken, locale, tenantId, shareUrl, "pdf");
            FileUtils.deleteTempFile(localPdfFileName);

            String localDocxFile = localFileName + ".docx";
            MarkDownUtils.getFile(data, localDocxFile);
            MarkDownUtils.dealWord(localDocxFile);
            String docFile = fileName + ".doc";
            shareUrl = addFile("/usr/local/fileparsing/" + localDocxFile.replace(".docx", ".doc"), docFile, dmcToken, locale, tenantId, shareUrl, "docx");
            FileUtils.deleteTempFile(localDocxFile);
            FileUtils.deleteTempFile(localDocxFile.replace(".docx", ".doc"));
        }
        // limitDay reports the configured days whatever fileType was.
        shareUrl.put("limitDay", amountDay);
        return shareUrl;
    }

    private String dealMarkDownSnapshot(String data) {
        if (data.contains("<snapshot>")) {
            return data.replaceAll("<snapshot>\\s*(https?://[^<\\s]+)\\s*</snapshot>", "<img src=\"$1\">");
        }
        return data;
    }

    /**
     * The bare name is tried first in the working directory and the full path second. Only url,
     * createDate and expireDate are kept under fileKey; the same shareUrl map is changed and
     * returned, and a failure leaves that key absent.
     */
    private Map<String, Object> addFile(String localFileName, String fileName, String dmcToken, String locale, String tenantId, Map<String, Object> shareUrl, String fileKey) {
        File pdfFile = new File(FilenameUtils.getName(localFileName));
        if (pdfFile == null || !pdfFile.exists()) {
            pdfFile = new File(localFileName);
        }
        if (pdfFile.exists()) {
            DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId
                    , DmcFileRequest.build(pdfFile.getPath(), fileName, tenantId, DateTimeUtil.getNextWeekTimeToString(amountDay)));
            if (Objects.nonNull(fileResponse)) {
                DmcShareFileRequest fileRequest = new DmcShareFileRequest();
                fileRequest.setFileId(fileResponse.getId());
                fileRequest.setExpireDate(DateTimeUtil.format(fileResponse.getExpireDate()));
                Map<String, Object> fileShareData = dmcService.getFileShareData(dmcToken, "YOUR_DMC_BIZ_KEY", locale, tenantId, fileRequest);
                if (MapUtils.isNotEmpty(fileShareData)) {
                    Map<String, Object> file = new HashMap<>(3);
                    file.put("url", fileShareData.get("url"));
                    file.put("createDate", fileShareData.get("createDate"));
                    file.put("expireDate", fileShareData.get("expireDate"));
                    shareUrl.put(fileKey, file);
                } else {
                    log.error("获取{}分享链接失败, 文件名称: {}, 租户ID: {}", fileKey, fileName, tenantId);
                }
            }
        } else {
            log.error("未找到文件: {}", localFileName);
        }
        return shareUrl;
    }

}
