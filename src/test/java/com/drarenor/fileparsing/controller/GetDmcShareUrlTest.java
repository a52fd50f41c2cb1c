/*
 * Posts sheet data to getDmcShareUrl, downloads the workbook from the URL in the answer, and reads
 * it back with EasyExcel to check sheet order, headers and cell values, then checks that no local
 * copy is left behind. A second test checks that a missing file name yields a message localized by
 * the locale header.
 */
package com.drarenor.fileparsing.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class GetDmcShareUrlTest extends JobTestSupport {


    @Test
    void exportsTheSheetsToDmcAndAnswersTheShareUrl() throws Exception {
        // A random suffix ties the leftover-file check below to this run's workbook only.
        String fileName = "销售报表" + UUID.randomUUID().toString().substring(0, 8);
        // In the first data row amount comes before city, yet the expected cells are city then
        // amount, so columns must follow dataKey rather than the JSON key order.
        JSONObject request = JSONObject.parseObject("{\"tenantId\":\"t1\",\"fileName\":\"" + fileName + "\",\"fileData\":["
                + "{\"sheetName\":\"华东\",\"head\":[\"城市\",\"销售额\"],\"dataKey\":[\"city\",\"amount\"],"
                + "\"data\":[{\"amount\":\"100.5\",\"city\":\"上海\"},{\"city\":\"杭州\",\"amount\":\"80\"}]},"
                + "{\"sheetName\":\"Summary\",\"head\":[\"Region\",\"Total\",\"Note\"],\"dataKey\":[\"region\",\"total\",\"note\"],"
                + "\"data\":[{\"total\":\"180.5\",\"region\":\"East\",\"note\":\"ok\"}]}]}");

        // No locale header is sent, so the default message language applies.
        JSONObject answer = export(request, null);
        assertEquals(200, answer.getIntValue("status"), answer.toJSONString());

        byte[] workbook = download(answer.getString("response"));
        ExcelReader reader = EasyExcel.read(new ByteArrayInputStream(workbook)).build();
        // Sheets must come out in the order given in fileData.
        List<String> sheetNames = reader.excelExecutor().sheetList().stream().map(ReadSheet::getSheetName).collect(Collectors.toList());
        reader.finish();
        assertEquals(List.of("华东", "Summary"), sheetNames);
        // Because rows uses headRowNumber(0), the head row comes back as the first data row.
        assertEquals(List.of(List.of("城市", "销售额"), List.of("上海", "100.5"), List.of("杭州", "80")), rows(workbook, 0));
        assertEquals(List.of(List.of("Region", "Total", "Note"), List.of("East", "180.5", "ok")), rows(workbook, 1));

        // the local workbook is gone once uploaded
        try (Stream<Path> files = Files.list(Path.of(""))) {
            // Lists the process working directory and matches entries by the random file name
            // prefix.
            assertFalse(files.anyMatch(file -> file.getFileName().toString().startsWith(fileName)));
        }
    }

    @Test
    void missingFileNameAnswersItsLocalizedText() throws Exception {
        // Same sheet payload, but with fileName absent.
        JSONObject request = JSONObject.parseObject("{\"tenantId\":\"t1\",\"fileData\":[{\"sheetName\":\"s\",\"head\":[\"a\"],"
                + "\"dataKey\":[\"a\"],\"data\":[{\"a\":\"1\"}]}]}");

        assertEquals("生成Excel失败，文件名称不能为空", export(request, null).getString("msg"));
        // The zh_TW locale header switches the message to Traditional Chinese.
        assertEquals("生成Excel失敗，文件名稱不能爲空", export(request, "zh_TW").getString("msg"));
    }

    /**
     * Adds the locale header only when one is given.
     */
    private JSONObject export(JSONObject request, String locale) throws Exception {
        MockHttpServletRequestBuilder builder = post("/fileparsing/getDmcShareUrl");
        if (locale != null) {
            builder.header("locale", locale);
        }
        return call(builder, request);
    }

    private static List<List<String>> rows(byte[] workbook, int sheetNo) {
        // Reads every row of one sheet synchronously as column-index maps, header included.
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(workbook)).sheet(sheetNo).headRowNumber(0).doReadSync();
        return rows.stream().map(row -> new ArrayList<>(row.values())).collect(Collectors.toList());
    }
}
