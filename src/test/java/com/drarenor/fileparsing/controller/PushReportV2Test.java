/*
 * Tests the pushReport/v2 endpoint, which loads each sheet of an Excel workbook into its own
 * database table. `putInDmc` writes the workbook with EasyExcel, uploads it through DmcService and
 * returns a share url. `push` posts that url and records every table name returned in `tables`,
 * which `dropTables` removes after each test. `rows` reads a table back as strings so it can be
 * compared with the sheet data. The tests cover a clean load followed by an overwrite, a sheet
 * that fails on a duplicate column while another loads, and requests missing a url or user.
 */
package com.drarenor.fileparsing.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.handler.WriteHandler;
import com.alibaba.excel.write.merge.OnceAbsoluteMergeStrategy;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.beans.DmcFileRequest;
import com.drarenor.fileparsing.beans.DmcShareFileRequest;
import com.drarenor.fileparsing.service.DmcService;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class PushReportV2Test extends JobTestSupport {

    /**
     * In both sheet constants the first row is the header and the next two rows are data. Amounts
     * are kept as text, such as "100.5", to match what `rows` produces.
     */
    private static final List<List<String>> ORDERS = List.of(List.of("订单号", "客户", "金额", "下单日期"),
            List.of("A001", "上海分公司", "100.5", "2024-01-05"), List.of("A002", "杭州分公司", "20", "2024-02-10"));
    private static final List<List<String>> PRODUCTS = List.of(List.of("ProductCategory", "Stock"),
            List.of("Beverages", "12"), List.of("Snacks", "7"));

    @Autowired
    private DmcService dmcService;
    @Autowired
    private DataSource dataSource;

    /**
     * Filled by `push` and emptied into DROP statements after each test. JUnit Jupiter creates a
     * new test instance per method by default, so names do not carry over between tests.
     */
    private final List<String> tables = new ArrayList<>();

    @AfterEach
    void dropTables() {
        // IF EXISTS matters because a failed sheet also reports a table name, yet no such table is
        // created.
        tables.forEach(table -> new JdbcTemplate(dataSource).execute("DROP TABLE IF EXISTS " + table));
    }

    @Test
    void loadsEachSheetIntoItsOwnTableAndReplacesThemWhenPushedAgain() throws Exception {
        // Sheet order is kept: the Chinese-named sheet comes first and "Products" second, and the
        // result details are expected in that order.
        String url = putInDmc(List.of("订单", "Products"), List.of(ORDERS, PRODUCTS));
        // Both pushes in the loop share this messageId, which is what makes the second one an
        // overwrite.
        String messageId = UUID.randomUUID().toString();

        // The first pass expects overwrite false and the second expects true.
        for (boolean overwrite : new boolean[]{false, true}) {
            JSONObject result = push(url, "u1", messageId, null).getJSONObject("response");
            assertEquals(2, result.getIntValue("successResultSize"), result.toJSONString());
            assertEquals(0, result.getIntValue("failedResultSize"));
            assertEquals(overwrite, result.getBooleanValue("overwrite"));
            assertEquals("上传成功", result.getString("messageTips"));
            JSONArray detail = result.getJSONArray("resultDetail");
            assertEquals(List.of("订单", "Products"), List.of(detail.getJSONObject(0).getString("sheetName"), detail.getJSONObject(1).getString("sheetName")));
            // subList(1, 3) drops the header row, so each table must hold exactly the two data
            // rows with the sheet's columns in their original order.
            assertEquals(ORDERS.subList(1, 3), rows(detail.getJSONObject(0).getString("tableName")));
            assertEquals(PRODUCTS.subList(1, 3), rows(detail.getJSONObject(1).getString("tableName")));
            // Exactly two report rows must be linked to the messageId after each pass. The second
            // push therefore replaces the earlier rows rather than adding two more.
            assertEquals(2, new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM scrumbi_user_reports r"
                    + " JOIN scrumbi_user_report_relation l ON l.id = r.relation_id WHERE l.message_id = ?", Integer.class, messageId));
        }
    }

    /**
     * The second sheet's header repeats "名称" in columns A and C, which the expected message names
     * as columns A and C.
     */
    @Test
    void sheetWithDuplicateColumnFailsWithItsMessageWhileTheOthersLoad() throws Exception {
        // merged regions right of the header and below the rows read are left alone
        String url = putInDmc(List.of("Products", "重复"), List.of(PRODUCTS, List.of(List.of("名称", "数量", "名称"), List.of("a", "1", "b"))),
                new OnceAbsoluteMergeStrategy(1, 2, 4, 5), new OnceAbsoluteMergeStrategy(7, 8, 0, 1));

        // The zh_TW locale makes both the summary and the sheet error come back in traditional
        // characters.
        JSONObject result = push(url, "u1", UUID.randomUUID().toString(), "zh_TW").getJSONObject("response");
        assertEquals(1, result.getIntValue("successResultSize"), result.toJSONString());
        assertEquals(1, result.getIntValue("failedResultSize"));
        // The successful Products sheet comes first in resultDetail and still loads fully beside
        // the failed one.
        assertEquals(PRODUCTS.subList(1, 3), rows(result.getJSONArray("resultDetail").getJSONObject(0).getString("tableName")));
        assertEquals("部分sheet上傳成功", result.getString("messageTips"));
        JSONObject failed = result.getJSONArray("resultDetail").getJSONObject(1);
        // Code "1" marks a failed sheet.
        assertEquals("1", failed.getString("code"));
        assertEquals("第A列與第C列的列名重複，請修改後重新上傳", failed.getString("errorMsg"));
        // The failed sheet still reports a table name, but no table of that name may exist in the
        // current schema. DATABASE() is the MySQL function for that schema.
        assertEquals(0, new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM information_schema.tables"
                + " WHERE table_schema = DATABASE() AND table_name = ?", Integer.class, failed.getString("tableName")));
    }

    @Test
    void requestsWithoutUrlOrUserAnswerTheirMessages() throws Exception {
        // A url of only a space counts as missing.
        assertEquals("文件地址不能为空", push(" ", "u1", "m1", null).getString("msg"));
        // A null userId is rejected with the message that covers both tenant and user.
        assertEquals("租户ID或用户ID不能为空", push("http://localhost/x.xlsx", null, "m1", null).getString("msg"));
    }

    /**
     * Every request uses tenant t1, conversation c1 and reportType 2. The locale header is added
     * only when one is given.
     */
    private JSONObject push(String url, String userId, String messageId, String locale) throws Exception {
        JSONObject request = new JSONObject().fluentPut("url", url).fluentPut("userId", userId).fluentPut("tenantId", "t1")
                .fluentPut("conversationId", "c1").fluentPut("messageId", messageId).fluentPut("reportType", 2);
        MockHttpServletRequestBuilder builder = post("/fileparsing/pushReport/v2");
        if (locale != null) {
            builder.header("locale", locale);
        }
        JSONObject answer = call(builder, request);
        JSONObject result = answer.getJSONObject("response");
        // Error answers carry no response object, as the missing-url case shows, so they add
        // nothing to drop. Otherwise every sheet's table name, including failed ones, is recorded.
        if (result != null) {
            result.getJSONArray("resultDetail").forEach(sheet -> tables.add(((JSONObject) sheet).getString("tableName")));
        }
        return answer;
    }

    /**
     * Uploads a workbook of the given sheets (first row the header) to the DMC stand-in and answers its share url.
     */
    private String putInDmc(List<String> sheetNames, List<List<List<String>>> sheets, WriteHandler... handlers) throws Exception {
        // The temporary workbook is deleted in the finally block even when writing or uploading
        // throws.
        File file = File.createTempFile("report", ".xlsx");
        try {
            ExcelWriterBuilder builder = EasyExcel.write(file);
            // Handlers must be registered before build() so the writer applies them.
            Arrays.stream(handlers).forEach(builder::registerWriteHandler);
            ExcelWriter writer = builder.build();
            for (int i = 0; i < sheets.size(); i++) {
                // No head is set, so each sheet's first list, the header, is written as an
                // ordinary first row.
                writer.write(sheets.get(i), EasyExcel.writerSheet(i, sheetNames.get(i)).build());
            }
            // finish() completes the workbook file before it is read for upload.
            writer.finish();
            String token = dmcService.getDMCUserToken("t1", "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
            String fileId = dmcService.uploadFile(token, null, "t1", DmcFileRequest.build("report.xlsx", file, "report.xlsx", "t1")).getId();
            // The share url of the uploaded file is what `push` sends as the report url.
            return dmcService.getShareUrl(token, null, "t1", new DmcShareFileRequest(fileId, null, null, null, null, null, false));
        } finally {
            file.delete();
        }
    }

    /**
     * Returns each row's values in column order as strings. A BigDecimal is normalized so that
     * 100.50 gives "100.5" and 20.00 gives "20". A null becomes "null".
     */
    private List<List<String>> rows(String table) {
        return new JdbcTemplate(dataSource).queryForList("SELECT * FROM " + table).stream()
                .map(row -> row.values().stream()
                        .map(value -> value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : String.valueOf(value))
                        .collect(Collectors.toList()))
                .collect(Collectors.toList());
    }
}
