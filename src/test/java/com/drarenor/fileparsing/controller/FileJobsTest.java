/*
 * Drives the file list, rename, delete and upload endpoints through the helpers inherited from
 * JobTestSupport, all under one tenant. Each test uploads its own template under a distinct user
 * ID, so listings do not see other tests' files. Decks are seeded either by the template upload
 * endpoint or directly through AdqService.savePPT, and results are read back through listFile.
 */
package com.drarenor.fileparsing.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.beans.AdqPPTModel;
import com.drarenor.fileparsing.service.AdqService;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FileJobsTest extends JobTestSupport {

    /**
     * One tenant for every test; user IDs keep the tests apart.
     */
    private static final String TENANT = "t-files";

    @Autowired
    private AdqService adqService;

    @Test
    void listPutsTheSystemTemplateFirstAndDropsExpiredDecks() throws Exception {
        AdqPPTModel template = uploadTemplate("lister");
        AdqPPTModel expired = new AdqPPTModel();
        expired.setPptName("old.pptx");
        expired.setPptType("create");
        expired.setDefaultPpt(false);
        expired.setTenantId(TENANT);
        expired.setUserId("lister");
        // An expiry date in the past makes this a deck that the create listing must leave out.
        expired.setExpireDate("2020-01-01 00:00:00");
        assertTrue(adqService.savePPT("token", "lister", TENANT, null, expired));

        // Index 0 must be the system template, with the user's upload somewhere later in the same
        // array.
        JSONArray templates = list("lister", "template").getJSONArray("pptData");
        assertEquals("system", templates.getJSONObject(0).getString("dataType"));
        assertTrue(templates.toJSONString().contains(template.getPptId()));

        JSONObject decks = list("lister", "create");
        // The create listing also reports the retention window in days.
        assertEquals(7, decks.getIntValue("limitDay"));
        assertTrue(decks.getJSONArray("pptData").isEmpty(), decks.toJSONString());
    }

    @Test
    void modifyRenamesAndSetsTheDefaultTemplate() throws Exception {
        AdqPPTModel template = uploadTemplate("renamer");
        Map<String, String> request = Map.of("tenantId", TENANT, "userId", "renamer", "pptId", template.getPptId(),
                "pptDocId", template.getPptDocId(), "fileName", "renamed.pptx", "template", "true");

        assertEquals("修改成功", call(post("/fileparsing/modifyFile"), request).getString("response"));

        // Position 0 holds the system template, so the user's single template is at index 1.
        JSONObject listed = list("renamer", "template").getJSONArray("pptData").getJSONObject(1);
        assertEquals("renamed.pptx", listed.getString("pptName"));
        assertTrue(listed.getBoolean("defaultPpt"));
    }

    @Test
    void deleteRemovesTheFileAndRefusesUnknownOnes() throws Exception {
        AdqPPTModel template = uploadTemplate("deleter");
        Map<String, String> request = Map.of("tenantId", TENANT, "userId", "deleter", "pptId", template.getPptId(),
                "pptDocId", template.getPptDocId());

        assertEquals("删除成功", call(post("/fileparsing/deleteFile"), request).getString("response"));
        assertFalse(list("deleter", "template").toJSONString().contains(template.getPptId()));
        // A second delete of the same IDs, and a modify of them, both answer with the not-found
        // message in msg.
        assertEquals("文件不存在", call(post("/fileparsing/deleteFile"), request).getString("msg"));
        assertEquals("文件不存在", call(post("/fileparsing/modifyFile"), request).getString("msg"));
    }

    @Test
    void uploadAnswersShareDataOfTheFile() throws Exception {
        byte[] content = "quarterly numbers".getBytes(StandardCharsets.UTF_8);
        // The v2 endpoint answers share data whose url and previewUrl both serve the uploaded
        // bytes unchanged.
        JSONObject shareData = upload("/fileparsing/v2/uploadFile", TENANT, "uploader", content, "notes.txt").getJSONObject("response");

        assertArrayEquals(content, download(shareData.getString("url")));
        assertArrayEquals(content, download(shareData.getString("previewUrl")));
        // A zero-byte upload is refused, with its message in msg.
        assertEquals("上传的文件不能为空", upload("/fileparsing/v2/uploadFile", TENANT, "uploader", new byte[0], "none.txt").getString("msg"));
    }

    /**
     * Uploads the bytes from PptJobsTest.deck as tpl.pptx and takes the first model from the
     * response array; its pptId and pptDocId identify the file in later requests.
     */
    private AdqPPTModel uploadTemplate(String userId) throws Exception {
        JSONObject answer = upload("/fileparsing/uploadFile", TENANT, userId, PptJobsTest.deck("Template of " + userId), "tpl.pptx");
        return answer.getJSONArray("response").getObject(0, AdqPPTModel.class);
    }

    /**
     * Returns the response object of listFile, which holds pptData and, for create listings,
     * limitDay.
     */
    private JSONObject list(String userId, String pptType) throws Exception {
        return call(post("/fileparsing/listFile"), Map.of("tenantId", TENANT, "userId", userId, "pptType", pptType)).getJSONObject("response");
    }
}
