/*
 * Exercises the PPT endpoints through the MockMvc request helpers inherited from JobTestSupport:
 * `upload` for multipart files, `call` for JSON bodies and `download` for fetching returned urls.
 * One test uploads a template deck and checks the parsed page model. Another generates a deck from
 * an outline, reads it back with Apache POI, then converts it to PDF. A third resubmits an
 * uploaded model through uploadByTest, and the last checks localized error messages. The deck
 * bytes come from `deck`, which builds them in memory.
 */
package com.drarenor.fileparsing.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.jupiter.api.Test;

class PptJobsTest extends JobTestSupport {

    @Test
    void uploadedTemplateHoldsOnePagePerSlideAndACover() throws Exception {
        // The uploaded deck has two slides: "Cover page" on a title layout, then "Agenda" on a
        // title-and-content layout.
        JSONObject answer = upload("/fileparsing/uploadFile", "t-ppt", "tpl-user", deck("Cover page", "Agenda"), "plan.pptx");

        assertEquals(200, answer.getIntValue("status"), answer.toJSONString());
        JSONObject model = answer.getJSONArray("response").getJSONObject(0);
        // pptContent arrives as JSON text rather than an array, so it is parsed before the pages
        // are counted; two slides must give two pages.
        JSONArray pages = JSON.parseArray(model.getString("pptContent"));
        assertEquals(2, pages.size());
        // Page numbers start at 1, not 0.
        assertEquals(1, pages.getJSONObject(0).getIntValue("pageNo"));
        assertTrue(pages.toJSONString().contains("Agenda"));
        // The cover url must lead to a non-empty download, not merely be present.
        assertTrue(download(model.getString("pptCoverUrl")).length > 0);
        assertEquals("template", model.getString("pptType"));
    }

    @Test
    void deckFromOutlineIsBuiltAndConvertedToPdf() throws Exception {
        // The outline has two pages, each a title plus a list of content lines. The second page
        // has two lines, which checks that every line reaches the slide.
        JSONObject request = JSON.parseObject("{\"tenantId\":\"t-ppt\",\"userId\":\"deck-user\",\"name\":\"sales.pptx\",\"pptData\":["
                + "{\"title\":\"Sales 2026\",\"content\":[\"Revenue up\"]},{\"title\":\"Next steps\",\"content\":[\"Hire\",\"Ship\"]}]}");
        JSONObject answer = call(post("/fileparsing/getPPTDmcShareUrl"), request);

        assertEquals(200, answer.getIntValue("status"), answer.toJSONString());
        JSONObject deck = answer.getJSONObject("response");
        try (XMLSlideShow ppt = new XMLSlideShow(new ByteArrayInputStream(download(deck.getString("url"))))) {
            // Text shapes are joined with spaces within a slide and slides are joined with "|".
            // For this outline that gives roughly "Sales 2026 Revenue up|Next steps Hire Ship".
            String slides = ppt.getSlides().stream().map(slide -> slide.getShapes().stream().filter(XSLFTextShape.class::isInstance)
                    .map(shape -> ((XSLFTextShape) shape).getText()).collect(Collectors.joining(" "))).collect(Collectors.joining("|"));
            // `[^|]*` cannot cross a slide boundary, and there is exactly one `\|`. So the deck
            // must have exactly two slides, each holding its own title before its own lines; a
            // third slide or swapped content fails.
            assertTrue(slides.matches("[^|]*Sales 2026[^|]*Revenue up[^|]*\\|[^|]*Next steps[^|]*Hire[^|]*Ship[^|]*"), slides);
        }

        // The fileId of the generated deck ties the conversion to it. The fileName "sales.pptx" is
        // what makes the expected link end in "/sales.pdf".
        JSONObject pdfRequest = new JSONObject().fluentPut("tenantId", "t-ppt").fluentPut("userId", "deck-user")
                .fluentPut("fileId", deck.getString("fileId")).fluentPut("fileName", "sales.pptx");
        JSONObject pdf = call(post("/fileparsing/getPDFDmcShareUrl").header("token", "user-token"), pdfRequest);
        assertEquals(200, pdf.getIntValue("status"), pdf.toJSONString());
        assertTrue(pdf.getString("response").endsWith("/sales.pdf"), pdf.getString("response"));
        byte[] bytes = download(pdf.getString("response"));
        // A PDF file starts with the ASCII bytes "%PDF", so this checks the content, not just a
        // non-empty body.
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        // the generated deck and the converted copies are removed from the working directory
        assertEquals(List.of(), List.of(new File(".").list((dir, name) -> name.contains("_sales."))));
    }

    @Test
    void uploadByTestSavesThePreviewOfTheModel() throws Exception {
        JSONObject model = upload("/fileparsing/uploadFile", "t-ppt", "retest-user", deck("Only page"), "again.pptx")
                .getJSONArray("response").getJSONObject(0);
        // The preview url is sent as null, so the request itself carries no preview link for the
        // listing to echo.
        model.put("pptPreviewUrl", null);

        JSONObject answer = call(post("/fileparsing/uploadByTest"), model);

        assertEquals(Boolean.TRUE, answer.getBoolean("response"), answer.toJSONString());
        // The listing is narrowed to this tenant, this user and template decks, so it includes the
        // resubmitted model.
        JSONObject listed = call(post("/fileparsing/listFile"), new JSONObject().fluentPut("tenantId", "t-ppt")
                .fluentPut("userId", "retest-user").fluentPut("pptType", "template"));
        assertTrue(listed.toJSONString().contains("/preview/" + model.getString("pptDocId")), listed.toJSONString());
    }

    @Test
    void mistakesAnswerTheirLocalizedText() throws Exception {
        // An empty pptData array is rejected. With no locale header, the message is expected in
        // simplified Chinese.
        JSONObject empty = call(post("/fileparsing/getPPTDmcShareUrl"), JSON.parseObject("{\"tenantId\":\"t-ppt\",\"pptData\":[]}"));
        assertEquals("生成PPT失败，PPT内容不能为空", empty.getString("msg"));

        // The zh_TW locale header switches the message to traditional characters; here the request
        // lacks a fileId.
        JSONObject noFileId = call(post("/fileparsing/getPDFDmcShareUrl").header("token", "t").header("locale", "zh_TW"),
                JSON.parseObject("{\"tenantId\":\"t-ppt\",\"userId\":\"u\"}"));
        assertEquals("生成PDF失敗，文件ID不能爲空", noFileId.getString("msg"));

        // A zero-byte upload is refused before any parsing.
        JSONObject emptyFile = upload("/fileparsing/uploadFile", "t-ppt", "u", new byte[0], "empty.pptx");
        assertEquals("上传的文件不能为空", emptyFile.getString("msg"));
    }

    /**
     * Builds .pptx bytes with one slide per title: the first on the TITLE layout, the rest on
     * TITLE_AND_CONTENT. Placeholder 0 gets the title and placeholder 1 gets "Text of " plus the
     * title, so deck("Cover page", "Agenda") holds "Text of Agenda". No titles gives a deck with
     * no slides.
     */
    static byte[] deck(String... titles) throws Exception {
        try (XMLSlideShow ppt = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // A new XMLSlideShow carries a default master, whose layouts supply the placeholders
            // used below.
            XSLFSlideMaster master = ppt.getSlideMasters().get(0);
            for (int i = 0; i < titles.length; i++) {
                XSLFSlide slide = ppt.createSlide(master.getLayout(i == 0 ? SlideLayout.TITLE : SlideLayout.TITLE_AND_CONTENT));
                slide.getPlaceholder(0).setText(titles[i]);
                slide.getPlaceholder(1).setText("Text of " + titles[i]);
            }
            // The deck is written and copied out inside the try block, before try-with-resources
            // closes the slideshow and stream.
            ppt.write(out);
            return out.toByteArray();
        }
    }
}
