/*
 * Creates a pptx from a request map and reports its names and page count. A template document id
 * is chosen first: the default template listed for the tenant and user, or else the system default
 * set up on demand. When an id is present, its bytes are downloaded, copied to a temporary file,
 * and passed with the slide data and page details to PPTUtils.createPPTByTemp, and the copy is
 * deleted afterwards. Without an id, slides are laid out without a template through
 * createPPTByLayouts. The result map carries the requested name, the generated localFileName and
 * the page count.
 */
package com.drarenor.fileparsing.service;

import com.drarenor.fileparsing.beans.AdqPPTModel;
import com.drarenor.fileparsing.beans.PPTPageDetail;
import com.drarenor.fileparsing.beans.PowerPointSlide;
import com.drarenor.fileparsing.beans.TemplatePPTModel;
import com.drarenor.fileparsing.common.util.JSONUtils;
import com.drarenor.fileparsing.util.FileUtils;
import com.drarenor.fileparsing.util.PPTUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CreatePPTService {

    private static final Logger log = LoggerFactory.getLogger(CreatePPTService.class);
    @Autowired
    private AdqService adqService;

    @Autowired
    private DmcService dmcService;

    /**
     * 使用默认模板或自定义模板创建pptx
     *
     * @param pptContentRequest
     * @param userId
     * @param tenantId
     * @param locale
     * @param userToken
     * @param dmcToken
     * @return
     * @throws Exception
     */
    public Map<String, Object> create(Map<String, Object> pptContentRequest, String userId, String tenantId,
                                      String locale, String userToken, String dmcToken) throws Exception {
        Map<String, Object> result = new HashMap<>(2);
        // 加入自定义模板
        String templatePPTFileId = "";
        Map<String, Object> params = new HashMap<>(2);
        params.put("template", "template");
        params.put("defaultPpt", true);
        // Looks up templates flagged as default for this tenant and user; if several match, only
        // the first one listed is used.
        List<AdqPPTModel> templatePpt = this.adqService.listPPT(tenantId, userId,
                locale, userToken, params);
        if (!CollectionUtils.isEmpty(templatePpt)) {
            templatePPTFileId = templatePpt.get(0).getPptDocId();
        } else {
            // When no default is listed, the system default template is set up and its document id
            // is used instead.
            templatePPTFileId = this.adqService.setDefaultSystemPPT(tenantId, locale,
                    userToken).getPptDocId();
        }
        String filename = (String) pptContentRequest.get("name");
        // FilenameUtils.getName drops any directory part, so a name of "a/b/deck.pptx" becomes
        // "<uuid>_deck.pptx"; the random prefix keeps concurrent requests from sharing an output
        // name.
        String localFileName = UUID.randomUUID() + "_" + FilenameUtils.getName(filename);
        String userName = (String) pptContentRequest.get("userName");
        // Round-tripping through JSON turns the loosely typed request values into typed lists of
        // slides and page details.
        List<PowerPointSlide> datas = JSONUtils.toList(JSONUtils.toJsonString((pptContentRequest.get("pptData"))),
                PowerPointSlide.class);
        List<PPTPageDetail> pageDetails = JSONUtils.toList(JSONUtils.toJsonString((pptContentRequest.get("pptPage"))),
                PPTPageDetail.class);
        int pageSize;
        String filePath = null;

        TemplatePPTModel templatePPTModel = new TemplatePPTModel();
        templatePPTModel.setPptData(datas);
        templatePPTModel.setPptPage(pageDetails);
        if (StringUtils.hasText(templatePPTFileId)) {
            byte[] templateFile = this.dmcService.getFileDownloadById(templatePPTFileId, tenantId, locale, dmcToken);
            if (templateFile != null) {
                File pptFile = new File(
                        FilenameUtils.getName("/usr/local/fileparsing/" + UUID.randomUUID() + "_" + filename));
                try (FileOutputStream fileOutputStream = new FileOutputStream(pptFile);) {
                    fileOutputStream.write(templateFile);
                    fileOutputStream.flush();
                    // filePath is set only after a successful write, so a failed write or a null
                    // download leaves it null.
                    filePath = pptFile.getCanonicalPath();
                } catch (Exception e) {
                    log.error("生成PPT文件出错，错误原因{}", e.getMessage());
                }
            }
            try {
                pageSize = PPTUtils.createPPTByTemp(filePath, localFileName, templatePPTModel, true);
            } finally {
                // Removes the temporary template copy, also when generation fails. filePath is
                // null when no copy was written.
                FileUtils.deleteTempFile(filePath);
            }
        } else {
            pageSize = PPTUtils.createPPTByLayouts(null, localFileName, userName, datas);
        }
        result.put("filename", filename);
        result.put("localFileName", localFileName);
        // A missing or empty slide list reports 0 pages, whatever the generator returned.
        if (!CollectionUtils.isEmpty(datas)) {
            result.put("pptPageSize", pageSize);
        } else {
            result.put("pptPageSize", 0);
        }

        return result;
    }

}
