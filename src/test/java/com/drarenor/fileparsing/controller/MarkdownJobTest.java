/*
 * Serves a generated PNG from a local HTTP server, embeds it in markdown along with a table,
 * inline images and bracketed links, and asks getDmcUrlByMarkDown for PDF and docx output. The
 * PDF's first-page text is checked for the heading and the inline text, and the docx download is
 * checked by its leading four bytes. Another test checks the messages for a missing tenant or
 * missing data.
 */
package com.drarenor.fileparsing.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class MarkdownJobTest extends JobTestSupport {

    /**
     * Compared with the first four bytes of the file returned for the docx request.
     */
    private static final byte[] OLE_MAGIC = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0};

    @Test
    void markdownBecomesPdfAndWord() throws Exception {
        // Port 0 takes a free ephemeral port, which is read back below to build the image URL.
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x20 RGB image, encoded once and served for every request.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        images.createContext("/chart.png", exchange -> {
            // The content length is the exact PNG size; the body is then written and the exchange
            // closed.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            String image = "<img src=\"http://localhost:" + images.getAddress().getPort() + "/chart.png\">";
            // Covers a heading, a table, two images around inline text, a bracketed link, a link
            // around bold text, and a link followed by bold text; only the heading and the inline
            // text are asserted in the PDF.
            String markdown = "# Quarterly report\n\n| region | sales |\n| --- | --- |\n| north | 12 |\n\n"
                    + image + " between the charts " + image + " see [[chart source]](http://example.com/a)\n\n"
                    + "Split [[**bold source**]](http://example.com/b) end\n\n"
                    + "Sales [[source]](http://example.com/c) then **bold** end\n";

            JSONObject pdf = convert(markdown, "pdf");
            // Retention days come back with the conversion answer.
            assertEquals(7, pdf.getIntValue("limitDay"));
            PdfReader reader = new PdfReader(download(pdf.getJSONObject("pdf").getString("url")));
            String text = PdfTextExtractor.getTextFromPage(reader, 1);
            assertTrue(text.contains("Quarterly report") && text.contains("between the charts"), text);

            JSONObject docx = convert(markdown, "docx");
            byte[] doc = download(docx.getJSONObject("docx").getString("url"));
            assertArrayEquals(OLE_MAGIC, Arrays.copyOf(doc, 4));
        } finally {
            // Stopping with no delay in finally releases the port even when an assertion fails.
            images.stop(0);
        }
    }

    @Test
    void blankTenantOrDataAnswersItsText() throws Exception {
        // Each check sends a body missing one field: a missing tenantId and a missing markdownData
        // each answer with their own message.
        assertEquals("租户ID不能为空", call(post("/fileparsing/getDmcUrlByMarkDown"), Map.of("markdownData", "# a")).getString("msg"));
        assertEquals("数据不能为空", call(post("/fileparsing/getDmcUrlByMarkDown"), Map.of("tenantId", "t1")).getString("msg"));
    }

    private JSONObject convert(String markdown, String fileType) throws Exception {
        JSONObject answer = call(post("/fileparsing/getDmcUrlByMarkDown"), Map.of("tenantId", "t-md", "userId", "writer",
                "markdownData", markdown, "fileName", "report", "fileType", fileType));
        // The answer status must be 200; the response holds an object keyed by fileType with the
        // file's url.
        assertEquals(200, answer.getIntValue("status"), answer.toJSONString());
        return answer.getJSONObject("response");
    }
}
