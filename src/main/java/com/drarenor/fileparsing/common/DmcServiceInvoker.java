/*
 * Writes lists of JSON rows into styled .xlsx files in the working directory, and parses one sheet
 * of workbook bytes (which getSheet can fetch over HTTP) into a JSON object of column names, data
 * rows and sheet row numbers. Parsing reads the same bytes twice: getColumnAndLineCounts first
 * finds the header row, the header width and one past the last non-empty row, and getReportByUrl
 * then passes those numbers to CustomAnalysisEventListener. The listener fills the caller's
 * columns and datas arrays in place, checks size and content limits by throwing
 * BussinessException, copies merged-cell values and removes blank columns. getReportByUrl then
 * drops unnamed columns and all-null rows and records the 1-based sheet row of each kept row.
 */
package com.drarenor.fileparsing.common;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.enums.CellExtraTypeEnum;
import com.alibaba.excel.enums.RowTypeEnum;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellExtra;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.beans.ExcelSheet;
import com.drarenor.fileparsing.common.constant.Constants;
import com.drarenor.fileparsing.common.exception.BussinessException;
import com.drarenor.fileparsing.common.interceptor.CustomCellStyleStrategy;
import com.drarenor.fileparsing.common.interceptor.CustomWriteHandler;
import com.drarenor.fileparsing.common.util.CommonUtil;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.ExcelStyleUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

/**
 * A Spring bean so the RestTemplate can be injected; every read builds its own listener, so a call
 * keeps no state in the bean.
 */
@Component
public class DmcServiceInvoker {

    private static final Logger log = LoggerFactory.getLogger(DmcServiceInvoker.class);


    // 允许的最大列数
    private static final Integer maxColumn = 30;
    // 允许的最大字符数
    private static final Integer maxChar = 20;
    // 允许的最大汉字字符数
    private static final Integer maxChineseChar = 10;

    // 允许的最大行数
    private static final Integer maxData = 300000;
    // 允许的最大字符数
    private static final Integer maxDataChar = 100;
    // 允许的最大汉字字符数
    private static final Integer maxDataChineseChar = 50;


    /**
     * HTTP client injected by Spring, used only by getSheet.
     */
    @Autowired
    private RestTemplate restTemplate;

    /**
     * Output directory for createExcel: the JVM working directory with a trailing slash, read once
     * when the class loads.
     */
    private static final String FILE_PATH = System.getProperty("user.dir") + "/";

    /**
     * Joins FILE_PATH, the given name, an underscore, the current time as formatted by
     * DateTimeUtil and .xlsx; for the name report this gives <working
     * dir>/report_<timestamp>.xlsx.
     */
    public static String getFileName(String question) {
        Date now = new Date(System.currentTimeMillis());
        String timestamp = DateTimeUtil.format(now);
        return FILE_PATH + question + "_" + timestamp + ".xlsx";
    }


    /**
     * Writes each ExcelSheet as one tab and returns the path; with a null or empty list one empty
     * sheet is written instead, so both branches leave a written file at the returned path.
     */
    public String createExcel(String excelName, List<ExcelSheet> excelSheets, String locale) {
        String fileName = getFileName(excelName);
        if (!CollectionUtils.isEmpty(excelSheets)) {
            // One writer owns the file for all tabs; finish must run after the loop or the
            // workbook is not completed on disk.
            ExcelWriter excelWriter = EasyExcel.write(fileName).build();

            //使用horizontalCellStyleStrategy来设置样式
            HorizontalCellStyleStrategy horizontalCellStyleStrategy =
                    new HorizontalCellStyleStrategy(ExcelStyleUtils.getHeadStyle(), ExcelStyleUtils.getContentStyle());
            //构建Sheet
            for (ExcelSheet excelSheet : excelSheets) {
                String sheetName = excelSheet.getSheetName();

                // Each tab gets the shared head/content style plus the two custom handlers;
                // handlers are registered per WriteSheet, so all tabs are styled the same way.
                WriteSheet sheet = EasyExcel.writerSheet(sheetName)
                        .registerWriteHandler(horizontalCellStyleStrategy) // 设置表头和内容单元格的样式
                        .registerWriteHandler(new CustomWriteHandler())
                        .registerWriteHandler(new CustomCellStyleStrategy())
                        .build();
                //处理数据为空的工作表
                if (!CollectionUtils.isEmpty(excelSheet.getData())) {
                    //处理工作表头为空的工作表（兜底逻辑）
                    if (CollectionUtils.isEmpty(excelSheet.getHead()) || CollectionUtils.isEmpty(excelSheet.getDataKey())) {
                        // A tab with rows but no head or no dataKey cannot be laid out, so it is
                        // still written, empty, which keeps the tab count and order equal to the
                        // input list.
                        log.error("生成页签：{} 的数据没找到对应的表头，请确认是否符合数据格式", sheetName);
                        excelWriter.write(Collections.EMPTY_LIST, sheet);
                        continue;
                    }

                    //获取配置的表头和数据
                    List<List> excelData = new ArrayList<>();
                    // The head list is written as the first row of excelData, ahead of the data
                    // rows; data cells line up with head only by position in dataKey.
                    excelData.addAll(buildSheetHeader(excelSheet.getHead()));
                    excelData.addAll(buildSheetData(excelSheet.getDataKey(), excelSheet.getData()));
                    CustomCellStyleStrategy.init();
                    //写入表头及数据
                    excelWriter.write(excelData, sheet);
                } else {
                    // A tab with no data is also written empty under its own name.
                    log.error("导出页签：{} 的数据没找到对应的数据，请确认是否符合数据格式", sheetName);
                    excelWriter.write(Collections.EMPTY_LIST, sheet);
                }
            }

            // 结束内存释放
            excelWriter.finish();
        } else {
            // 兜底：无数据直接导出空表格
            EasyExcel.write(fileName).sheet("暂无数据").doWrite(Collections.EMPTY_LIST);
        }
        return fileName;
    }

    private static Collection<? extends List> buildToast(String locale) {
        List<List<String>> toastList = new ArrayList<>(1);
        List<String> toast = new ArrayList<>(1);
        if (Constants.ZH_TW.equalsIgnoreCase(locale)) {
            toast.add("當前明細爲同樣時間區間下的最新數據，有可能和彙總結果不一致，請知悉~");
        } else {
            toast.add("当前明细为同样时间区间下的最新数据，有可能和汇总结果不一致，请知悉~");
        }
        toastList.add(toast);
        return toastList;
    }

    /**
     * 生成表格数据
     *
     * @param keys
     * @return
     */
    private static List<List<String>> buildSheetData(ArrayList<String> keys, List<JSONObject> datas) {
        // Projects each JSON object onto the key list, so row i, cell j is
        // datas[i].getString(keys[j]). A missing key gives null: keys [id, name] and {"name":"A"}
        // give [null, "A"]. Row count and order follow datas.
        List<List<String>> sheetData = new ArrayList<>(datas.size());
        for (JSONObject data : datas) {
            List<String> excelData = new ArrayList<>(keys.size());
            for (String key : keys) {
                excelData.add(data.getString(key));
            }
            sheetData.add(excelData);
        }
        return sheetData;
    }

    /**
     * 生成表头
     *
     * @param head
     * @return
     */
    private static List<List<String>> buildSheetHeader(List<String> head) {
        // Wraps the head list, not a copy of it, as the only header row.
        List<List<String>> sheetHeader = new ArrayList<>(1);
        sheetHeader.add(head);
        return sheetHeader;
    }


    /**
     * Sends a GET to url and returns the body bytes. A null body or any exception from the
     * exchange, including the error the default RestTemplate raises for a 4xx or 5xx status, gives
     * null, so callers must check for null before parsing.
     */
    public byte[] getSheet(String url) {
        try {
            // 发送 GET 请求
            ResponseEntity<byte[]> responseEntity = restTemplate.exchange(
                    url,
                    HttpMethod.GET,
                    null,
                    byte[].class
            );
            byte[] bytes = responseEntity.getBody();
            if (null != bytes) {
                return bytes;
            }
        } catch (Exception e) {
            log.error("查询文件中心sheet失败：{} ", e);
            return null;
        }
        return null;
    }

    /**
     * 解析excel数据
     *
     * @param excelBytes
     * @param sheet
     * @param locale
     * @return
     * @throws BussinessException
     */
    public JSONObject getReportByUrl(byte[] excelBytes, ReadSheet sheet, String locale) throws BussinessException {

        // Pre-scan of the same bytes for the header row index, the header width and one past the
        // last non-empty row index; these bound the validating read below.
        Map<String, Integer> columnAndLineCounts = getColumnAndLineCounts(excelBytes, sheet.getSheetNo(), locale);
        // Unboxed straight from the map, so the pre-scan must have filled all three keys.
        int maxRows = columnAndLineCounts.get("rowCount");
        int maxCols = columnAndLineCounts.get("columnCount");
        int headIndex = columnAndLineCounts.get("headIndex");
        HttpHeaders headers = new HttpHeaders();
        headers.add("Content-Type", "application/json");
        try {
            JSONArray datas = new JSONArray();
            JSONArray columns = new JSONArray();
            // 将 byte[] 转为 InputStream
            InputStream inputStream = new ByteArrayInputStream(excelBytes);
            // Declared outside the try so the finally block can finish the reader even when
            // building or reading fails.
            ExcelReader excelReader = null;
            // headRowNumber(0) hands every row, the header included, to the listener, and
            // extraRead(MERGE) makes merged regions arrive through its extra callback.
            try {
                // 使用 EasyExcel 读取数据
                excelReader = EasyExcel.read(inputStream, new CustomAnalysisEventListener(datas, columns, headIndex, maxRows, maxCols,new ArrayList<>(),locale)).headRowNumber(0).extraRead(CellExtraTypeEnum.MERGE).build();
                excelReader.read(sheet);
            } catch (Exception e) {
                log.warn("excel解析失败", e);
                String errorMsg;
                // Validation errors are thrown inside the listener; if the caught exception has a
                // cause with a message, that message is passed on, otherwise a localized generic
                // format-error text is used.
                if (Objects.nonNull(e) && Objects.nonNull(e.getCause()) && StringUtils.isNotEmpty(e.getCause().getMessage())) {
                    errorMsg = e.getCause().getMessage();
                } else {
                    errorMsg = CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEL_FORMAT_ERROR, locale);
                }
                throw new BussinessException(errorMsg);
            } finally {
                // Runs on success and failure alike; the reader is finished only if it was built.
                inputStream.close();  // 确保关闭输入流
                if (!Objects.isNull(excelReader)) {
                    excelReader.finish();
                }

            }
            JSONArray finalDatas = new JSONArray();
            JSONArray finalColumns = new JSONArray();
            // Keeps only named columns: a null or empty name drops the column here even if it
            // holds data, while a whitespace-only name passes isNotEmpty and stays.
            for (int i = 0; i < columns.size(); i++) {
                if (!Objects.isNull(columns.get(i)) && StringUtils.isNotEmpty(columns.get(i).toString())) {
                    // 处理列名逻辑
                    finalColumns.add(columns.get(i));
                }
            }
            // Sheet rows are reported 1-based: the header at 0-based headIndex is row headIndex+1,
            // so the first data row is headIndex+2. With headIndex 0 the first row of datas is
            // reported as 2, the next as 3.
            int rowIndex = headIndex + 2;
            List<Integer> realRowIndex = new ArrayList<>();
            for (Object data : datas) {
                JSONArray everyLineData = (JSONArray) data;  // 获取每一行数据
                JSONArray finalEveryLineData = new JSONArray();  // 用于存储去除空列后的行数据
                // A row is dropped only when each kept cell is null; an empty string counts as
                // present, so such a row stays.
                Boolean isAllDataNull = true;  // 判断整行是否为空

                // 遍历每一行数据的列
                for (int i = 0; i < columns.size(); i++) {
                    if (!Objects.isNull(columns.get(i)) && StringUtils.isNotEmpty(columns.get(i).toString())) {
                        // 处理列名逻辑
                        if (everyLineData.get(i) != null) {
                            isAllDataNull = false;
                        }
                        finalEveryLineData.add(everyLineData.get(i));  // 添加有效的数据
                    }
                }

                // 如果这一行有非空数据，则将其添加到 finalDatas 中
                if (!isAllDataNull) {
                    finalDatas.add(finalEveryLineData);
                    realRowIndex.add(rowIndex);
                }
                // Advanced for dropped rows too, so if reported rows 2 and 4 hold data and row 3
                // is all null, realRowIndex is [2, 4].
                rowIndex++;
            }



            JSONObject res = new JSONObject();

            // realRowIndex holds one sheet row number per entry of datas, in the same order.
            res.put("datas", finalDatas);
            res.put("columns", finalColumns);
            res.put("realRowIndex", realRowIndex);
            res.put(Constants.SHEET_INDEX, sheet.getSheetNo());
            res.put(Constants.SHEET_NAME, sheet.getSheetName());
            return res;
        } catch (Exception e) {
            // Any failure, the BussinessException thrown above included, is rethrown as
            // BussinessException with the same message.
            log.warn("查询文件中心excel失败：{} ", e);
            throw new BussinessException(e.getMessage());
        }
    }


    /**
     * excel逻辑处理，并校验
     */
    static class CustomAnalysisEventListener extends AnalysisEventListener<LinkedHashMap<Integer, String>> {

        /**
         * datas and columns belong to the caller and are filled in place: columns takes the first
         * accepted row, datas every later row, each cut or padded to expectedColumnCount cells.
         */
        private final JSONArray datas;
        private final JSONArray columns;
        private final int headIndex;
        private final int maxRows;
        private final int maxCols;
        /**
         * True until the first accepted row is handled; that row is taken as the header whatever
         * its content.
         */
        boolean isFirstRow = true;
        /**
         * Number of header cells kept after the maxCols cut; every data row is built with exactly
         * this many cells.
         */
        int expectedColumnCount = 0;

        /**
         * Counts accepted rows, the header included; once it reaches maxRows, volidate rejects
         * each later row, and since a rejected row does not advance it, the rest of the sheet is
         * skipped.
         */
        private int rowIndex = 0;  // 实现当前行数追踪
        /**
         * Merged regions collected by extra and applied to datas in processExtra.
         */
        private final List<CellExtra> mergeCells = new ArrayList<>();
        //真实的行号
        private List<Integer> realLineNums;

        /**
         * Language for the localized error messages thrown by the checks.
         */
        private String locale;



        // 构造函数接收 JSONArray 对象
        public CustomAnalysisEventListener(JSONArray datas, JSONArray columns, int headIndex, int maxRows, int maxCols, List<Integer> realLineNums, String locale) {
            // Stores references only; the arrays are not copied, which is how the caller sees the
            // results.
            this.datas = datas;
            this.columns = columns;
            this.headIndex = headIndex;
            this.maxRows = maxRows;
            this.maxCols = maxCols;
            this.realLineNums = realLineNums;
            this.locale = locale;
        }

        /**
         * Called per row: rows past maxRows are ignored, the first accepted row is checked as the
         * header before expectedColumnCount is fixed, and later rows become fixed-width arrays.
         * SneakyThrows lets the checked BussinessException leave this callback and end the read.
         */
        @SneakyThrows
        @Override
        public void invoke(LinkedHashMap<Integer, String> rowData, AnalysisContext context) {
            // 获取sheet名称，可以用于多sheet处理
            context.readSheetHolder().getSheetName();

            // 设置不忽略空行
            context.readWorkbookHolder().setIgnoreEmptyRow(false);

            // 进行数据截断
            LinkedHashMap<Integer, String> limitedData = new LinkedHashMap<>();
            // Also copies at most maxCols cells into limitedData; true means the row is past the
            // row limit.
            if (volidate(rowData, limitedData)) {
                return;
            }

            if (isFirstRow) {
                // Names are appended in map order, nulls included, before any check runs.
                limitedData.values().forEach(columns::add);

                // 校验是否有重复列名
                volidateDuplicateColumn(limitedData);

                // 校验最大列头数
                volidateMaxColumnCount(limitedData);

                // 校验列名内容格式，汉字个数限制
                volidateColumnContent(limitedData);

                // Fixing the width here cuts wider rows and pads narrower ones with null: with 3
                // header cells, a row {0:a, 4:e} becomes [a, null, null].
                expectedColumnCount = limitedData.size();
                isFirstRow = false;
            } else {
                // 后续行，按列头数生成数据
                JSONArray rowArray = new JSONArray();
                boolean isEmptyRow = true;  // 用于判断整个行是否为空

                for (int i = 0; i < expectedColumnCount; i++) {
                    String value = limitedData.getOrDefault(i, null);
                    rowArray.add(value);  // 添加每个单元格值

                    // 判断该单元格是否为非空，如果有一个单元格非空，则该行不是完全空行
                    if (value != null && !value.isEmpty()) {
                        isEmptyRow = false;  // 发现非空单元格，标记该行不是空行
                    }
                }

                // 空行也保留，以便后续计算真实行号
                datas.add(rowArray);
            }
            // Only accepted rows are counted.
            rowIndex++;
        }

        /**
         * 校验列名内容格式，汉字个数限制
         *
         * @param data
         * @throws BussinessException
         */
        private void volidateColumnContent(LinkedHashMap<Integer, String> data) throws BussinessException {
            // 遍历 LinkedHashMap 中的每个元素
            for (Map.Entry<Integer, String> entry : data.entrySet()) {
                // Each non-empty header name must stay within maxChar UTF-16 chars and
                // maxChineseChar ideographs: an 11-ideograph name is 11 chars, under 20, yet fails
                // on the ideograph count. The placeholders in the message template are replaced by
                // the limits.
                String value = entry.getValue();
                // 字符串非空判断
                if (value != null && !value.isEmpty()) {
                    // 字符串长度或汉字个数超出限制
                    if (value.length() > maxChar || getChineseCharacterCount(value) > maxChineseChar) {
                        String message = CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEED_MAX_COLUMN_CONTENT, locale)
                                .replace("maxChineseChar", maxChineseChar.toString())
                                .replace("maxChar", maxChar.toString());
                        throw new BussinessException(message);
                    }
                }
            }
        }

        /**
         * 获取字符串中汉字的个数
         *
         * @param value
         * @return
         */
        private static int getChineseCharacterCount(String value) {
            // Counts UTF-16 chars, so characters outside the Basic Multilingual Plane are never
            // counted.
            int count = 0;
            // 遍历字符串的每个字符
            for (char c : value.toCharArray()) {
                // 检查字符是否为汉字
                if (isChineseCharacter(c)) {
                    count++;
                }
            }
            return count;
        }

        /**
         * 判断字符是否为汉字
         *
         * @param c
         * @return
         */
        private static boolean isChineseCharacter(char c) {
            // Tests the CJK Unified Ideographs block, U+4E00 to U+9FFF; CJK punctuation and
            // full-width forms fall outside it.
            return c >= 0x4E00 && c <= 0x9FFF;
        }

        /**
         * 校验最大列头数
         *
         * @param data
         * @throws BussinessException
         */
        private void volidateMaxColumnCount(LinkedHashMap<Integer, String> data) throws BussinessException {
            // 过滤出非空且非空字符串的列
            LinkedHashMap<Integer, String> filteredData = data.entrySet().stream()
                    .filter(entry -> entry.getValue() != null && !entry.getValue().isEmpty())
                    .collect(Collectors.toMap(
                            Map.Entry::getKey,
                            Map.Entry::getValue,
                            (v1, v2) -> v1,
                            LinkedHashMap::new
                    ));

            // 检查过滤后的 LinkedHashMap 大小是否超过最大列数限制
            if (filteredData.size() > maxColumn) {
                // Only non-empty names count toward maxColumn, so a header of 35 cells with 30
                // named passes; a whitespace-only name still counts.
                throw new BussinessException(CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEED_MAX_COLUMN, locale).replace("maxColumn", maxColumn.toString()));
            }
        }

        /**
         * 校验是否有重复列名
         *
         * @param data
         * @throws BussinessException
         */
        private void volidateDuplicateColumn(LinkedHashMap<Integer, String> data) throws BussinessException {
            // 创建一个 Map 来存储值及其对应的 Key 列表
            Map<String, List<Integer>> valueToKeysMap = new HashMap<>();

            // 遍历 LinkedHashMap 中的每个元素
            for (Map.Entry<Integer, String> entry : data.entrySet()) {
                // Groups column indexes by trimmed name and skips blank names, so " Name" and
                // "Name" collide.
                int key = entry.getKey();
                // 字符串非空判断
                if (!StringUtils.isEmpty(entry.getValue()) && !StringUtils.isEmpty(entry.getValue().trim())) {
                    String value = entry.getValue().trim();  // 去除值两端的空格

                    // 检查值是否已经存在于 Map 中
                    if (valueToKeysMap.containsKey(value)) {
                        // 如果已经存在，将 Key 添加到列表中
                        valueToKeysMap.get(value).add(key);
                    } else {
                        // 如果不存在，创建一个新的列表并添加 Key
                        List<Integer> keys = new ArrayList<>();
                        keys.add(key);
                        valueToKeysMap.put(value, keys);
                    }
                }
            }

            // 检查是否有重复的值
            for (Map.Entry<String, List<Integer>> entry : valueToKeysMap.entrySet()) {
                List<Integer> keys = entry.getValue();
                if (keys.size() > 1) {
                    // Reports the first two columns of one repeated name as letters, e.g. indexes
                    // 0 and 2 become A and C; when several names repeat, which one is reported
                    // follows HashMap iteration order.
                    String message = CommonUtil.getMessageUtils().getMessageByLangName(Constants.DUPLICATE_COLUMN, locale).replace("x", getColumnLetter(keys.get(0))).replace("y", getColumnLetter(keys.get(1)));
                    throw new BussinessException(message);
                }
            }
        }

        /**
         * 获取excel列名，A，B，C
         *
         * @param columnIndex
         * @return
         */
        private String getColumnLetter(int columnIndex) {
            // Converts a 0-based index to bijective base-26 letters: 0 gives A, 25 gives Z, 26
            // gives AA. For 27, remainder 1 inserts B and the index becomes 27/26-1 = 0; remainder
            // 0 inserts A and the index becomes -1; the result is AB.
            StringBuilder columnLetter = new StringBuilder();
            while (columnIndex >= 0) {
                int remainder = columnIndex % 26;
                columnLetter.insert(0, (char) (65 + remainder)); // 65 is 'A' in ASCII
                columnIndex = (columnIndex / 26) - 1;
            }
            return columnLetter.toString();
        }

        /**
         * 校验行数和列数
         *
         * @param rowData
         * @param limitedData
         * @return
         */
        private boolean volidate(LinkedHashMap<Integer, String> rowData, LinkedHashMap<Integer, String> limitedData) {
            // Copies the first maxCols entries in map order, whatever their keys: with maxCols 3,
            // {0:a,1:b,2:c,3:d} leaves {0:a,1:b,2:c}. The copy happens before the row-limit test;
            // invoke discards it for a rejected row.
            int colIndex = 0;
            for (Map.Entry<Integer, String> entry : rowData.entrySet()) {
                if (colIndex >= maxCols) {
                    break;  // 超过列数限制时终止
                }
                limitedData.put(entry.getKey(), entry.getValue());
                colIndex++;
            }

            // 限制最大行数
            if (rowIndex >= maxRows) {
                return true;  // 超过行数限制时终止
            }

            // 判断该行是否为空
            boolean wholeEmptyRow = rowData.isEmpty() || rowData.values().stream().allMatch(value -> value == null || value.trim().isEmpty());
            return false;
        }

        /**
         * Runs when reading ends: merged values are spread first, so a blank cell filled from a
         * merge keeps its column, then blank columns are removed, then the row count and per-cell
         * content limits are checked, each throwing BussinessException on failure.
         */
        @SneakyThrows
        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
            // 合并单元格赋值
            processExtra();

            // 倒序遍历，如果删除列则不影响
            for (int col = expectedColumnCount - 1; col >= 0; col--) {
                // 判断这一列是否为空
                boolean isEmptyColumn = true;
                // A column is empty when no row has a non-null, non-empty string at that index;
                // whitespace counts as data here.
                for (int row = 0; row < datas.size(); row++) {
                    JSONArray rowArray = datas.getJSONArray(row);
                    if (col < rowArray.size() && rowArray.get(col)!= null && !rowArray.getString(col).isEmpty()) {
                        isEmptyColumn = false;
                        break;  // 这一列有数据，直接跳出循环
                    }
                }

                // Going right to left matters: removing column 3 shifts columns 4 and up, which
                // were already visited, while columns 0 to 2 keep their indexes.
                volidateFirstLine(col, isEmptyColumn);
            }


            // datas still holds the empty rows kept for row numbering, so they count toward
            // maxData too.
            volidateDataSize(datas);

            volidateDataContent(datas);

        }

        /**
         * 校验数据内容格式，汉字个数限制
         * @param datas
         * @throws BussinessException
         */
        private void volidateDataContent(JSONArray datas) throws BussinessException {
            // Same length and ideograph test as for header names, with the larger data limits,
            // applied to each non-null cell after merge filling.
            for (Object row : datas) {
                JSONArray rowData = (JSONArray) row;
                for (Object cell : rowData) {
                    if(Objects.isNull(cell)){
                        continue;
                    }
                    String value = cell.toString();
                    // 字符串非空判断
                    if (value != null && !value.isEmpty()) {
                        // 字符串长度或汉字个数超出限制
                        if (value.length() > maxDataChar || getChineseCharacterCount(value) > maxDataChineseChar) {
                            String message = CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEED_MAX_DATA_CONTENT, locale)
                                    .replace("maxDataChineseChar", maxDataChineseChar.toString())
                                    .replace("maxDataChar", maxDataChar.toString());
                            throw new BussinessException(message);
                        }
                    }
                }
            }
        }

        /**
         * 校验数据条数
         *
         * @param datas
         * @throws BussinessException
         */
        private void volidateDataSize(JSONArray datas) throws BussinessException {
            // 检查数据行数是否超过最大行数限制
            if (datas.size() > maxData) {
                // The limit is shown in units of ten thousand: 300000 / 10000 = 30, followed by a
                // localized suffix.
                throw new BussinessException(CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEED_MAX_DATA, locale).replace("maxData",maxData / 10000 + CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEED_MAX_DATA_SUFFIX, locale)));
            }
        }

        /**
         * 校验列头信息
         *
         * @param col
         * @param isEmptyColumn
         */
        private void volidateFirstLine(int col, boolean isEmptyColumn) {
            // Removes column col from columns and from every row only when it is empty and its
            // name is blank (null, empty or whitespace); a blank-named column with data, or a
            // named empty column, stays.
            if (isEmptyColumn && StringUtils.isBlank(columns.getString(col))) {
                columns.remove(col);

                // 删除每一行中的相应列
                for (int row = 0; row < datas.size(); row++) {
                    JSONArray rowArray = datas.getJSONArray(row);
                    if (col < rowArray.size()) {
                        rowArray.remove(col);
                    }
                }
            }
        }

        /**
         * 实现合并单元格值
         */
        private void processExtra() {
            for (CellExtra mergeCell : mergeCells) {
                // Merge regions use 0-based sheet rows; subtracting headIndex + 1 maps the row
                // just under the header to datas index 0. With headIndex 2, a region on sheet rows
                // 5 to 7 maps to datas rows 2 to 4. Column indexes are used unchanged.
                int firstRowIndex = mergeCell.getFirstRowIndex() - headIndex - 1;
                int lastRowIndex = mergeCell.getLastRowIndex() - headIndex - 1;
                int firstColumnIndex = mergeCell.getFirstColumnIndex();
                int lastColumnIndex = mergeCell.getLastColumnIndex();

                // A negative index means the region starts on or above the header row; such
                // regions are not filled, nor those that start right of the header or below the
                // rows read.
                if(firstColumnIndex < 0 || lastColumnIndex < 0 || firstRowIndex < 0 || lastRowIndex < 0
                        || firstRowIndex >= datas.size() || firstColumnIndex >= expectedColumnCount){
                    continue;
                }

                // 获取合并单元格区域的左上角单元格值
                String value = datas.getJSONArray(firstRowIndex).getString(firstColumnIndex);

                // 填充合并单元格区域的所有单元格
                for (int rowIndexTemp = firstRowIndex; rowIndexTemp <= lastRowIndex; rowIndexTemp++) {
                    for (int columnIndex = firstColumnIndex; columnIndex <= lastColumnIndex; columnIndex++) {
                        // 跳过左上角已经填的单元格
                        if (rowIndexTemp != firstRowIndex || columnIndex != firstColumnIndex) {
                            if(rowIndexTemp < datas.size() && columnIndex < expectedColumnCount){
                                datas.getJSONArray(rowIndexTemp).set(columnIndex, value);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Stores merge regions; they arrive only because the reader was built with
         * extraRead(MERGE).
         */
        @Override
        public void extra(CellExtra extra, AnalysisContext context) {
            if (extra.getType() == CellExtraTypeEnum.MERGE) {
                mergeCells.add(extra);
            }
        }

        /**
         * Reading stops at the first row whose type is EMPTY: the end-of-sheet work runs here and
         * false is returned, so later rows are never delivered.
         */
        @Override
        public boolean hasNext(AnalysisContext context) {
            if (RowTypeEnum.EMPTY.equals(context.readRowHolder().getRowType())) {
                this.doAfterAllAnalysed(context);
                return false;
            }
            return super.hasNext(context);
        }
    }


    /**
     * 计算表头起始行、行数和列数
     *
     * @param excelBytes
     * @param sheetIndex
     * @param locale
     * @return
     * @throws BussinessException
     */
    public Map<String, Integer> getColumnAndLineCounts(byte[] excelBytes, int sheetIndex, String locale) throws BussinessException {
        // Pre-scan with an anonymous listener whose fields hold the counters; the three results
        // are put into map when analysis ends, and all stay 0 if no row has content. Any read
        // error becomes a BussinessException with a localized sheet-analysis message.
        int maxEmptyColumns = 5;
        int maxEmptyRows = 5;
        Map<String, Integer> map = new HashMap<>();
        try (InputStream inputStream = new ByteArrayInputStream(excelBytes)) {
            EasyExcel.read(inputStream, new AnalysisEventListener<LinkedHashMap<Integer, String>>() {
                int columnCount = 0;
                int rowCount = 0;
                int headIndex = 0;
                int currentRowIndex = 0;
                int emptyRowCount = 0;
                int firstNonEmptyRowIndex = -1;
                boolean shouldStop = false;

                @Override
                public void invoke(LinkedHashMap<Integer, String> data, AnalysisContext context) {
                    // Absolute 0-based sheet index, so headIndex and rowCount are sheet positions,
                    // not counts of delivered rows.
                    currentRowIndex = context.readRowHolder().getRowIndex();

                    // Until the first non-empty row is found, rows are only scanned. That row
                    // becomes the header and sets the column count, and rowCount starts just past it.
                    if (firstNonEmptyRowIndex < 0) {
                        boolean isEmptyRow = true;
                        for (int i = 0; i < data.size(); i++) {
                            String value = data.getOrDefault(i, null);
                            if (value != null && !value.isEmpty()) {
                                isEmptyRow = false;
                                break;
                            }
                        }
                        if (!isEmptyRow) {
                            firstNonEmptyRowIndex = currentRowIndex;
                            // The width comes from the header row alone; wider data rows do not
                            // change it.
                            columnCount = getColumnCount(data, maxEmptyColumns);
                            headIndex = currentRowIndex;
                            rowCount = currentRowIndex + 1;
                        }
                        return;
                    }

                    boolean isEmptyRow = true;
                    for (String cellValue : data.values()) {
                        if (cellValue != null && !cellValue.isEmpty()) {
                            isEmptyRow = false;
                            break;
                        }
                    }
                    if (!isEmptyRow) {
                        // rowCount is one past the last non-empty row index; for example, data
                        // last seen at index 9 gives 10. It stays just past the header when no
                        // non-empty row follows it.
                        rowCount = currentRowIndex + 1; // 记录有数据的最后一行的索引
                        emptyRowCount = 0; // 重置空行计数器
                    } else {
                        // Five empty rows in a row after the last non-empty one end the scan, and
                        // data further down is not seen; a non-empty row in between resets the
                        // counter.
                        emptyRowCount++;
                        if (emptyRowCount >= maxEmptyRows) {
                            shouldStop = true;
                        }
                    }
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                    // 所有数据读取完毕后输出结果
                    log.info("表头起始行: {}", headIndex);
                    log.info("行数: {}", rowCount);
                    log.info("列数: {}", columnCount);
                    // Results reach the outer map here; hasNext also calls this method when it
                    // stops the read.
                    map.put("rowCount", rowCount);
                    map.put("columnCount", columnCount);
                    map.put("headIndex", headIndex);
                }

                @Override
                public void extra(CellExtra extra, AnalysisContext context) {
                    System.out.println();
                }

                @Override
                public boolean hasNext(AnalysisContext context) {
                    // 控制是否继续读取
                    if (shouldStop) {
                        this.doAfterAllAnalysed(context);
                        return false;
                    }
                    return true;
                }

                // 计算实际列数的方法
                private int getColumnCount(LinkedHashMap<Integer, String> data, int maxEmptyColumns) {
                    // Walks header cells in map order; columnCount is one past the last non-empty
                    // key seen, and the walk ends after maxEmptyColumns empty cells in a row. With
                    // values at 0 to 2 and empty cells at 3 to 7 it stops at 7 and returns 3, so a
                    // named cell at 9 is not reached.
                    int columnCount = 0;
                    int emptyColumnCount = 0;

                    for (Map.Entry<Integer, String> entry : data.entrySet()) {
                        if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                            columnCount = entry.getKey() + 1; // 记录有数据的最后一列的索引
                            emptyColumnCount = 0; // 重置空列计数器
                        } else {
                            emptyColumnCount++;
                            if (emptyColumnCount >= maxEmptyColumns) {
                                break;
                            }
                        }
                    }
                    return columnCount;
                }
            }).headRowNumber(0).sheet(sheetIndex).doRead();
        } catch (Exception e) {
            // Only the message is logged; callers get the localized text, not the library error.
            log.error("解析行列数失败{}", e.getMessage());
            throw new BussinessException(CommonUtil.getMessageUtils().getMessageByLangName(Constants.EXCEPTION_ANALYSIS_SHEET_EORROR, locale));
        }


        // Holds rowCount, columnCount and headIndex after a completed read.
        return map;
    }


    /**
     * poi方式计算实际行数
     *
     * @param maxEmptyRows
     * @param sheet
     * @param rowCount
     * @return
     */
    private int getRowCount(int maxEmptyRows, Sheet sheet, int rowCount) {
        for (int rowIndex = 0; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
            Row row = sheet.getRow(rowIndex);
            if (row != null) {
                boolean isEmptyRow = true;

                isEmptyRow = isEmptyRow(row, isEmptyRow);
                if (!isEmptyRow) {
                    rowCount = rowIndex + 1; // 记录有数据的最后一行的索引
                } else if (rowIndex - rowCount >= maxEmptyRows) {
                    break; // 超过最大空行数，停止计数
                }
            }
        }
        return rowCount;
    }


    /**
     * apache工具包poi方式判断行是否为空
     *
     * @param row
     * @param isEmptyRow
     * @return
     */
    private boolean isEmptyRow(Row row, boolean isEmptyRow) {
        for (Cell cell : row) {
            if (cell.getCellType() != CellType.BLANK) {
                isEmptyRow = false;
                break;
            }
        }
        return isEmptyRow;
    }

    /**
     * poi方式计算实际列数
     *
     * @param maxEmptyColumns
     * @param columnCount
     * @param firstNonEmptyRow
     * @return
     */
    private int getColumnCount(int maxEmptyColumns, int columnCount, Row firstNonEmptyRow) {
        for (int col = 0; col < firstNonEmptyRow.getLastCellNum(); col++) {
            Cell cell = firstNonEmptyRow.getCell(col);
            if (cell != null && cell.getCellType() != CellType.BLANK) {
                columnCount = col + 1; // 记录有数据的最后一列的索引
            } else if (col - columnCount >= maxEmptyColumns) {
                break; // 超过最大空列数，停止计数
            }
        }
        return columnCount;
    }


    /**
     * 通过poi方式获取第一行非空行
     *
     * @param sheet
     * @param firstNonEmptyRow
     * @return
     */
    private Row getCells(Sheet sheet, Row firstNonEmptyRow) {
        for (Row row : sheet) {
            boolean isEmptyRow = true;
            for (Cell cell : row) {
                if (cell != null && cell.getCellType() != CellType.BLANK) {
                    cell.getRowIndex();
                    isEmptyRow = false;
                    break;
                }
            }
            if (!isEmptyRow) {
                firstNonEmptyRow = row;
                break;
            }
        }
        return firstNonEmptyRow;
    }


}
