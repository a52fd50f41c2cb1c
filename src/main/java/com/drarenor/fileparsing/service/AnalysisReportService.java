/*
 * Turns Excel data into two kinds of output. getDmcShareUrl writes the requested sheets to a local
 * file, uploads it with a fetched token and returns a share link. pushReportV2 locks a relation
 * row and downloads the workbook. For each sheet it has the model write a CREATE TABLE statement,
 * runs it and inserts the rows in batches, retrying once with the database error. A failed sheet
 * is recorded and the next one continues. Lock release and local-file deletion sit in finally
 * blocks, so they happen on every exit.
 */
package com.drarenor.fileparsing.service;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.beans.DmcFileRequest;
import com.drarenor.fileparsing.beans.DmcFileResponse;
import com.drarenor.fileparsing.beans.DmcShareFileRequest;
import com.drarenor.fileparsing.beans.ExcelSheet;
import com.drarenor.fileparsing.beans.entity.UserReportRelationEntity;
import com.drarenor.fileparsing.beans.entity.UserReportsEntity;
import com.drarenor.fileparsing.beans.pojos.ReportV2Dto;
import com.drarenor.fileparsing.common.DmcServiceInvoker;
import com.drarenor.fileparsing.common.constant.Constants;
import com.drarenor.fileparsing.common.enums.ReportTypeEnum;
import com.drarenor.fileparsing.common.exception.BussinessException;
import com.drarenor.fileparsing.common.util.CommonUtil;
import com.drarenor.fileparsing.common.util.JSONUtils;
import com.drarenor.fileparsing.mapper.mysql.readAndWrite.ReportWriteMapper;
import com.drarenor.fileparsing.reasoning.executor.Executor;
import com.drarenor.fileparsing.reasoning.executor.ExecutorFactory;
import com.drarenor.fileparsing.reasoning.prompt.TemplateLocalFileBroker;
import com.drarenor.fileparsing.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.NestedExceptionUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

/**
 * Excel export to DMC (getDmcShareUrl) and report push into MariaDB (pushReportV2). Failures that
 * end a call are BussinessException with a localized text.
 */
@Service
public class AnalysisReportService {

    private static final Logger log = LoggerFactory.getLogger(AnalysisReportService.class);

    /**
     * 提示词所在目录，ExecutorFactory 的执行器同样从这里取
     */
    private static final String PROMPT_TYPE = "prompts";

    /**
     * Per-sheet result codes in resultDetail: "0" means the table was built and filled, "1" means
     * the sheet failed.
     */
    private static final String SUCCESS_CODE = "0";
    private static final String FAILED_CODE = "1";

    /**
     * 交给大模型建表的样例行数
     */
    private static final int SAMPLE_SIZE = 10;

    /**
     * 每条 insert 的行数；30 列时为 30000 个参数
     */
    private static final int INSERT_BATCH_SIZE = 1000;

    /**
     * Token cap sent with each DDL prompt.
     */
    private static final Integer MAX_TOKEN = 4096;

    @Autowired
    private DmcService dmcService;

    @Autowired
    private DmcServiceInvoker dmcServiceInvoker;

    @Autowired
    private ReportService reportService;

    /**
     * Runs the generated DDL, the batch inserts and the drops against the dynamic report tables.
     */
    @Autowired
    private ReportWriteMapper reportWriteMapper;

    @Autowired
    private TemplateLocalFileBroker templateLocalFileBroker;


    /**
     * 导出excel并上传文件中心，返回分享链接
     */
    public String getDmcShareUrl(Map<String, Object> excelRequest, String tenantId, String locale) throws BussinessException {
        // fileData must be present and non-empty, and it is cast to Collection, so it has to
        // arrive as a JSON array or list.
        if (MapUtils.isEmpty(excelRequest) || CollectionUtils.isEmpty((Collection<?>) excelRequest.get("fileData"))) {
            throw new BussinessException(getMessage(Constants.CREATE_EXCEL_ERROR_DATA_EMPTY, locale));
        }
        // String.valueOf turns a missing fileName into the text "null".
        String fileName = String.valueOf(excelRequest.get("fileName"));
        // The JSON round trip converts the untyped maps of fileData into ExcelSheet beans.
        List<ExcelSheet> excelSheets = JSONUtils.toList(JSONUtils.toJsonString(excelRequest.get("fileData")), ExcelSheet.class);

        // The token is fetched before the file is generated, so a token failure leaves no local
        // file behind.
        String dmcToken = dmcService.getDMCUserToken(tenantId, "YOUR_DMC_BIZ_KEY", "YOUR_DMC_PASSWORD");
        if (StringUtils.isEmpty(dmcToken)) {
            throw new BussinessException(getMessage(Constants.GET_DMC_TOKEN_ERROR, locale));
        }

        String localFileName;
        try {
            // Any exception while writing the workbook is logged and replaced by a localized
            // generation error; the returned path is what the finally block deletes.
            localFileName = dmcServiceInvoker.createExcel(fileName, excelSheets, locale);
        } catch (Exception e) {
            log.error("生成excel失败：{}", e.getMessage());
            throw new BussinessException(getMessage(Constants.EXCEL_GEN_ERROR_SENTENCE, locale));
        }
        // The local file is removed whatever the upload gives.
        try {
            // Upload comes first because the share request needs the file id that the upload
            // returns.
            DmcFileResponse fileResponse = dmcService.uploadFile(dmcToken, locale, tenantId, DmcFileRequest.build(localFileName, fileName, tenantId));
            if (Objects.isNull(fileResponse)) {
                throw new BussinessException(getMessage(Constants.EXCEPTION_UPLOAD_FILE_ERROR, locale));
            }
            DmcShareFileRequest fileRequest = new DmcShareFileRequest();
            fileRequest.setFileId(fileResponse.getId());
            String shareUrl = dmcService.getShareUrl(dmcToken, locale, tenantId, fileRequest);
            if (StringUtils.isEmpty(shareUrl)) {
                throw new BussinessException(getMessage(Constants.EXCEPTION_UPLOAD_FILE_ERROR, locale));
            }
            return shareUrl;
        } finally {
            FileUtils.deleteTempFile(localFileName);
        }
    }

    /**
     * 推送报表：excel的每个sheet建一张表并写入数据。An earlier push of the same relation (the same
     * message, or the same url for a common report) is dropped first. A sheet that fails is reported
     * in resultDetail and does not stop the others.
     */
    public JSONObject pushReportV2(ReportV2Dto reportV2Dto, String locale) throws BussinessException {
        // Checks run in this order, which decides the error a caller sees: missing request, then
        // blank url, then blank tenant or user.
        if (Objects.isNull(reportV2Dto)) {
            throw new BussinessException(getMessage(Constants.EXCEPTION_REQUEST_EMPTY, locale));
        }
        if (StringUtils.isBlank(reportV2Dto.getUrl())) {
            throw new BussinessException(getMessage(Constants.EXCEPTION_URL_EMPTY, locale));
        }
        if (StringUtils.isBlank(reportV2Dto.getTenantId()) || StringUtils.isBlank(reportV2Dto.getUserId())) {
            throw new BussinessException(getMessage(Constants.EXCEPTION_TENANTID_OR_USERID_EMPTY, locale));
        }
        // Only a reportType equal to the COMMON code makes a common report; null or any other
        // value makes a user report. Common reports are matched by url alone, user reports by
        // user, tenant, conversation and message.
        boolean isCommon = ReportTypeEnum.COMMON.getCode().equals(reportV2Dto.getReportType());

        List<UserReportRelationEntity> relations = isCommon ? reportService.selectCommonReport(reportV2Dto.getUrl())
                : reportService.selectUserReport(reportV2Dto.getUserId(), reportV2Dto.getTenantId(), reportV2Dto.getConversationId(), reportV2Dto.getMessageId());
        UserReportRelationEntity relation;
        if (CollectionUtils.isNotEmpty(relations)) {
            // Only the first match is reused.
            relation = relations.get(0);
            // lockStatus "1" marks a push in progress, so a second push is refused before it can
            // drop tables that the first push owns.
            if ("1".equals(relation.getLockStatus())) {
                throw new BussinessException(getMessage(Constants.IN_PUSHING_REPORT, locale));
            }
            // A message may be given another file
            relation.setFileUrl(reportV2Dto.getUrl());
        } else {
            // A new relation is inserted so that it gets its auto-increment id, which names the
            // tables and links the UserReportsEntity rows.
            relation = new UserReportRelationEntity();
            relation.setUserId(reportV2Dto.getUserId());
            relation.setTenantId(reportV2Dto.getTenantId());
            relation.setConversationId(reportV2Dto.getConversationId());
            relation.setMessageId(reportV2Dto.getMessageId());
            relation.setFileUrl(reportV2Dto.getUrl());
            relation.setReportType(isCommon ? ReportTypeEnum.COMMON.getCode() : ReportTypeEnum.USER.getCode());
            reportService.insertReportRelation(relation);
        }
        // Locking happens only once the relation row exists, and releaseLock in finally clears the
        // lock even when pushReport throws.
        reportService.lock(relation);
        try {
            return pushReport(reportV2Dto, relation, isCommon, locale);
        } finally {
            reportService.releaseLock(relation);
        }
    }

    private JSONObject pushReport(ReportV2Dto reportV2Dto, UserReportRelationEntity relation, boolean isCommon, String locale) throws BussinessException {
        // The whole workbook is held in memory, and the same bytes are read again for each sheet.
        byte[] excelBytes = dmcServiceInvoker.getSheet(reportV2Dto.getUrl());
        if (Objects.isNull(excelBytes)) {
            throw new BussinessException(getMessage(Constants.EXCEPTION_READ_SHEET_ERROR, locale));
        }
        List<ReadSheet> sheets;
        ExcelReader excelReader = null;
        try {
            // This first pass only lists the sheets; finish() in the finally block releases the
            // reader on both success and failure.
            excelReader = EasyExcel.read(new ByteArrayInputStream(excelBytes)).build();
            sheets = excelReader.excelExecutor().sheetList();
        } catch (Exception e) {
            log.error("读取excel页签失败：{}", e.getMessage());
            throw new BussinessException(getMessage(Constants.EXCEL_FORMAT_ERROR, locale));
        } finally {
            if (Objects.nonNull(excelReader)) {
                excelReader.finish();
            }
        }
        // A workbook with no sheets ends the call before any old table is dropped.
        if (CollectionUtils.isEmpty(sheets)) {
            throw new BussinessException(getMessage(Constants.EXCEPTION_NO_SHEET, locale));
        }

        // 覆盖上传：删除上一次生成的表
        List<UserReportsEntity> oldReports = reportService.selectReportByRelationId(relation.getId());
        // Old tables must go first because the new ones get the same names: the relation id and
        // the sheet numbers do not change on a re-push.
        boolean overwrite = CollectionUtils.isNotEmpty(oldReports);
        if (overwrite) {
            for (UserReportsEntity oldReport : oldReports) {
                dropTable(oldReport.getTableName());
            }
            reportService.deleteByRelationId(relation.getId());
        }

        String tablePrefix = isCommon ? Constants.CREATE_COMMON_REPORT_TABLE_PREFIX : Constants.CREATE_USER_REPORT_TABLE_PREFIX;
        JSONArray resultDetail = new JSONArray();
        List<UserReportsEntity> reports = new ArrayList<>();
        for (ReadSheet sheet : sheets) {
            // Example: relation id 12, sheet 0 gives the prefix followed by "12_0".
            String tableName = tablePrefix + relation.getId() + "_" + sheet.getSheetNo();
            JSONObject sheetResult = new JSONObject(true);
            sheetResult.put(Constants.SHEET_INDEX, sheet.getSheetNo());
            sheetResult.put(Constants.SHEET_NAME, sheet.getSheetName());
            sheetResult.put(Constants.TABLE_NAME, tableName);
            // Only BussinessException is caught per sheet; any other exception ends the whole
            // push.
            try {
                // The answer supplies the sheet's "columns" (header names) and "datas" (rows as
                // arrays), which createReportTable consumes.
                JSONObject report = dmcServiceInvoker.getReportByUrl(excelBytes, sheet, locale);
                createReportTable(tableName, report.getJSONArray("columns"), report.getJSONArray("datas"), reportV2Dto, locale);
                sheetResult.put(Constants.CODE, SUCCESS_CODE);
                sheetResult.put(Constants.ERRORMSG, "");

                // Sheets are recorded only after their table is built, and all of them are
                // inserted in one batch after the loop.
                UserReportsEntity userReports = new UserReportsEntity();
                userReports.setRelationId(relation.getId());
                userReports.setTableName(tableName);
                userReports.setSheetName(sheet.getSheetName());
                userReports.setSheetIndex(sheet.getSheetNo());
                userReports.setUserId(reportV2Dto.getUserId());
                userReports.setTenantId(reportV2Dto.getTenantId());
                reports.add(userReports);
            } catch (BussinessException e) {
                log.warn("sheet {} 推送失败：{}", sheet.getSheetName(), e.getMessage());
                sheetResult.put(Constants.CODE, FAILED_CODE);
                sheetResult.put(Constants.ERRORMSG, e.getMessage());
            }
            resultDetail.add(sheetResult);
        }
        // reports is empty here when every sheet failed.
        reportService.batchInsertReport(reports);

        int successResultSize = reports.size();
        // Example: 3 sheets with 2 built gives success 2, failed 1 and the partial message. 0
        // built gives the generation error text, and all 3 built gives the success text.
        int failedResultSize = sheets.size() - successResultSize;
        String messageTips;
        if (failedResultSize == 0) {
            messageTips = getMessage(Constants.EXCEPTION_UPLOAD_FILE_SUCCESS, locale);
        } else if (successResultSize > 0) {
            messageTips = getMessage(Constants.PARTIALLY_SUCCESSFUL_SENTENCE, locale);
        } else {
            messageTips = getMessage(Constants.EXCEL_GEN_ERROR_SENTENCE, locale);
        }
        JSONObject result = new JSONObject(true);
        result.put(Constants.SUCCESSRESULTSIZE, successResultSize);
        result.put(Constants.FAILEDRESULTSIZE, failedResultSize);
        result.put(Constants.RESULTDETAIL, resultDetail);
        result.put(Constants.MESSAGE_TIPS, messageTips);
        // Tells the caller whether earlier tables of this relation were replaced.
        result.put(Constants.OVERWRITE, overwrite);
        return result;
    }

    /**
     * 大模型生成建表语句，建表并写入数据；数据库报错时带着报错让大模型重写一次。The table is dropped
     * again when the second attempt fails too.
     */
    private void createReportTable(String tableName, JSONArray columns, JSONArray datas, ReportV2Dto reportV2Dto, String locale) throws BussinessException {
        // A sheet without header columns fails before any model call.
        if (CollectionUtils.isEmpty(columns)) {
            throw new BussinessException(getMessage(Constants.READ_SHEET_EMPTY, locale));
        }
        // Each row becomes a list of strings, and null or blank cells become null.
        List<List<String>> rows = datas.stream()
                .map(data -> ((JSONArray) data).stream()
                        .map(value -> Objects.isNull(value) || StringUtils.isBlank(value.toString()) ? null : value.toString())
                        .collect(Collectors.toList()))
                .collect(Collectors.toList());

        // params supply the table name to the prompt template.
        Map<String, Object> params = new HashMap<>(1);
        params.put(Constants.TABLE_NAME, tableName);

        JSONObject userMessage = new JSONObject(true);
        userMessage.put(Constants.TABLE_NAME, tableName);
        userMessage.put("columns", columns);
        // At most the first 10 rows go to the model as samples; a 4-row sheet sends all 4.
        userMessage.put("samples", rows.subList(0, Math.min(SAMPLE_SIZE, rows.size())));
        String ddl = generateDdl(ExecutorFactory.CALL_GPT_WITH_CREATE_TABLE, Constants.CREATE_TABLE, params,
                userMessage.toJSONString(), tableName, reportV2Dto, locale);
        // null means success; any other value is the database error text.
        String error = createAndInsert(tableName, ddl, columns, rows);
        if (Objects.isNull(error)) {
            return;
        }

        log.warn("建表{}失败，重新生成建表语句：{}", tableName, error);
        // StringSubstitutor fills the failed DDL and the error text into the retry prompt under
        // the keys error.ddl and error.msg.
        Map<String, Object> errorParams = new HashMap<>(2);
        errorParams.put("error.ddl", ddl);
        errorParams.put("error.msg", error);
        String reDdl = generateDdl(ExecutorFactory.CALL_GPT_WITH_RE_CREATE_TABLE, Constants.RE_CREATE_TABLE, params,
                new StringSubstitutor(errorParams).replace(Constants.RECRRETEDDLPROMPT), tableName, reportV2Dto, locale);
        // There is only one retry. createAndInsert has already dropped the failed table, so the
        // same name can be created again.
        error = createAndInsert(tableName, reDdl, columns, rows);
        if (Objects.nonNull(error)) {
            log.error("重新建表{}失败：{}", tableName, error);
            // The database error is only logged; the caller gets the generic generation message.
            throw new BussinessException(getMessage(Constants.EXCEL_GEN_ERROR_SENTENCE, locale));
        }
    }

    /**
     * 调用大模型取建表语句，answer {"ddl": "CREATE TABLE ..."}. Only one CREATE TABLE of the given
     * table is taken.
     */
    private String generateDdl(Executor executor, String promptName, Map<String, Object> params, String userMessage,
                               String tableName, ReportV2Dto reportV2Dto, String locale) throws BussinessException {
        String ddl = null;
        try {
            // The prompt template is looked up by name in the prompts folder and rendered with
            // params.
            String systemMessage = templateLocalFileBroker.get(PROMPT_TYPE, promptName).getContent(params);
            // A missing template, a failed call, or an answer that is not JSON or lacks "ddl" all
            // leave ddl null, which the check below reports as a model error.
            String answer = executor.callGpt(systemMessage, userMessage, null, MAX_TOKEN, Constants.GPT_TEMPERATURE,
                    reportV2Dto.getToken(), reportV2Dto.getMessageId());
            // Trailing semicolons are removed after trimming, so " CREATE TABLE t (a int);"
            // becomes "CREATE TABLE t (a int)".
            ddl = StringUtils.stripEnd(StringUtils.trim(JSONObject.parseObject(answer).getString("ddl")), ";");
        } catch (Exception e) {
            log.error("调用大模型生成建表语句失败：{}", e.getMessage());
        }
        // Accepts only text that starts with CREATE TABLE and an optional IF NOT EXISTS, then
        // exactly this table name with or without backticks, then an opening parenthesis. Case is
        // ignored and the rest may span lines. Pattern.quote keeps every character of the name
        // literal, so "CREATE TABLE other (...)" is rejected.
        Pattern createTable = Pattern.compile("^CREATE\\s+TABLE\\s+(IF\\s+NOT\\s+EXISTS\\s+)?`?" + Pattern.quote(tableName) + "`?\\s*\\(.*",
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        if (StringUtils.isEmpty(ddl) || !createTable.matcher(ddl).matches()) {
            log.error("大模型返回的建表语句不可用：{}", ddl);
            throw new BussinessException(getMessage(Constants.EXCEL_GPT_ERROR, locale));
        }
        return ddl;
    }

    /**
     * @return null when the table is created and filled, else the database error (the table is then dropped)
     */
    private String createAndInsert(String tableName, String ddl, JSONArray columns, List<List<String>> rows) {
        // Column names are backticked with inner backticks doubled, so a`b becomes `a``b`, and
        // then joined with commas into the insert's column list.
        String columnList = columns.stream()
                .map(column -> "`" + column.toString().replace("`", "``") + "`")
                .collect(Collectors.joining(","));
        try {
            reportWriteMapper.createDynamicReport(ddl);
            // Rows are inserted 1000 per statement: 2500 rows give three calls covering 0-999,
            // 1000-1999 and 2000-2499.
            for (int i = 0; i < rows.size(); i += INSERT_BATCH_SIZE) {
                reportWriteMapper.insertDynamicReportRows(tableName, columnList, rows.subList(i, Math.min(i + INSERT_BATCH_SIZE, rows.size())));
            }
            return null;
        } catch (DataAccessException e) {
            // Dropping the table here lets the retry create it again under the same name.
            dropTable(tableName);
            // The innermost cause carries the database's own message, which is the text the retry
            // prompt is given.
            return NestedExceptionUtils.getMostSpecificCause(e).getMessage();
        }
    }

    private void dropTable(String tableName) {
        // IF EXISTS lets this run against a table that was never created.
        reportWriteMapper.dropDynamicReport("DROP TABLE IF EXISTS `" + tableName + "`");
    }

    /**
     * Returns the localized text for key, with a null locale meaning zh_CN.
     */
    private static String getMessage(String key, String locale) {
        return CommonUtil.getMessageUtils().getMessageByLangName(key, locale);
    }
}
