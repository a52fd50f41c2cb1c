/*
 * Holds the constant values shared by the file-parsing code. Most values are message keys that
 * share the "message.fileparsing." prefix. The rest are header, parameter and result-map names,
 * model and API labels, prompt codes and table-name prefixes. Every String and int member is a
 * public static final literal, so it is a compile-time constant that the compiler copies into each
 * class that uses it. After a value changes, those classes must be recompiled. The class has no
 * methods and no mutable state.
 */
package com.drarenor.fileparsing.common.constant;

public class Constants {

    // gpt方法
    public static final String GPT_METHOD = "ChatGPT";
    /**
     * These method labels sit beside GPT_METHOD and are case-sensitive literals. "GPT4" and
     * "GPT4-32k" are different strings even though one begins with the other.
     */
    public static final String GPT4_METHOD = "GPT4";
    public static final String GPT4_32K_METHOD = "GPT4-32k";
    /**
     * The sampling settings are stored as text, not numbers: temperature "0" and top_p "1". Any
     * consumer has to pass them on as strings or parse them first.
     */
    public static final String GPT_TEMPERATURE = "0";
    public static final String GPT_TOP_P = "1";
    // 接口配置版本
    public static final String API_1 = "API-1";
    /**
     * These configuration version labels follow API_1 and differ only in their last digit.
     */
    public static final String API_2 = "API-2";
    public static final String API_3 = "API-3";
    // 可多指标选择
    public static final String ONE_MORE_TARGET = "message.fileparsing.one.more.targe";
    // 指标缺失提示
    public static final String TARGET_PROMPT_SUFFIX = "message.fileparsing.target.prompt.suffix";
    /**
     * Like the other message.fileparsing.* values, this is a key and not the text that is shown.
     * The wording itself is not kept in this class.
     */
    public static final String TEMPLATE_PROMPT_SUFFIX = "message.fileparsing.template.prompt.suffix";
    public static final String NO_METRIC = "message.fileparsing.no.metric";
    // 默认回复sentence
    public static final String DEFAULT_SENTENCE = "message.fileparsing.default.sentence";
    // 部分导出成功
    public static final String PARTIALLY_SUCCESSFUL_SENTENCE = "message.fileparsing.partially.successful.sentence";
    // 维度缺失提示
    public static final String NO_DIMENSION_SENTENCE = "message.fileparsing.no.dimension.sentence";
    // Excel生成异常
    public static final String EXCEL_GEN_ERROR_SENTENCE = "message.fileparsing.excel.gen.error.sentence";
    // 选择表
    public static final String MORE_SHEET = "提问模糊，请选择要提问的数据表？";
    // 报表高级配置高亮提示语
    public static final String HIGH_LIGHT_WORDS_CONTENT = "message.fileparsing.high.light.words.content";
    /**
     * HIGH_LIGHT_WORDS_CONTENT above is a message key, but this value is a bare field name with no
     * message prefix.
     */
    public static final String HIGH_LIGHT_WORDS = "highLightWords";

    public static final String FILE_IS_NOT_EXITS = "message.fileparsing.file.is.not.exits";

    /**
     * Keys are compared as exact, case-sensitive strings, so the capital letter in the "The"
     * segment is part of the key.
     */
    public static final String THE_RESOURCE_HAS_EXPIRED = "message.fileparsing.The.resource.has.expired";

    public static final String DELETE_SUCCESS = "message.fileparsing.delete.success";

    public static final String DELETE_ERROR = "message.fileparsing.delete.error";

    public static final String MODIFY_SUCCESS = "message.fileparsing.modify.success";

    public static final String MODIFY_ERROR = "message.fileparsing.modify.error";

    public static final String GET_DMC_TOKEN_ERROR = "message.fileparsing.get.dmc.token.error";

    public static final String ERROR_FILE_DATA_EMPTY = "message.fileparsing.error.file.data.empty";
    public static final String EXCEL_FORMAT_ERROR = "message.fileparsing.excel.format.error";
    public static final String EXCEL_GPT_ERROR = "message.fileparsing.excel.gpt.error";
    public static final String IN_PUSHING_REPORT = "message.fileparsing.in.pushing.erport";

    public static final String READ_SHEET_EMPTY = "message.fileparsing.read.sheet.empty";
    public static final String DUPLICATE_COLUMN = "message.fileparsing.duplicate.column";
    public static final String EXCEED_MAX_COLUMN = "message.fileparsing.exceed.max.column";
    public static final String EXCEED_MAX_COLUMN_CONTENT = "message.fileparsing.exceed.max.column_content";
    public static final String EXCEED_MAX_DATA = "message.fileparsing.exceed.max.data";
    public static final String EXCEED_MAX_DATA_SUFFIX = "message.fileparsing.exceed.max.data.suffix";
    public static final String EXCEED_MAX_DATA_CONTENT = "message.fileparsing.exceed.max.data.content";
    public static final String EXCEED_BIGDECIMAL_LENGTH = "message.fileparsing.exceed.bigdecimal.length";
    public static final String NOT_NUMBER = "message.fileparsing.not.number";

    public static final String DOWNLOAD_ERROR = "message.fileparsing.download.error";

    /**
     * The tenant-empty keys come in one variant per output type (Excel, PPT, PDF), and
     * ERROR_TENANT_EMPTY is the general one.
     */
    public static final String CREATE_EXCEL_ERROR_TENANT_EMPTY = "message.fileparsing.create.excel.error.tenant.empty";
    public static final String CREATE_PPT_ERROR_TENANT_EMPTY = "message.fileparsing.create.ppt.error.tenant.empty";
    public static final String CREATE_PDF_ERROR_TENANT_EMPTY = "message.fileparsing.create.pdf.error.tenant.empty";
    public static final String ERROR_TENANT_EMPTY = "message.fileparsing.error.tenant.empty";

    public static final String CREATE_EXCEL_ERROR_FILENAME_EMPTY = "message.fileparsing.create.excel.error.filename.empty";

    public static final String CREATE_PDF_ERROR_FILENAME_EMPTY = "message.fileparsing.create.pdf.error.filename.empty";
    public static final String CREATE_PDF_ERROR_FILE_ID_EMPTY = "message.fileparsing.create.pdf.error.fileId.empty";

    /**
     * The data-empty keys follow the same pattern: Excel, PPT creation and PPT cover variants,
     * plus the general ERROR_DATA_EMPTY.
     */
    public static final String CREATE_EXCEL_ERROR_DATA_EMPTY = "message.fileparsing.create.excel.error.data.empty";
    public static final String CREATE_PPT_ERROR_DATA_EMPTY = "message.fileparsing.create.ppt.error.data.empty";
    public static final String COVER_PPT_ERROR_DATA_EMPTY = "message.fileparsing.cover.ppt.error.data.empty";
    public static final String ERROR_DATA_EMPTY = "message.fileparsing.error.data.empty";

    public static final String EXCEPTION_REQUEST_EMPTY = "message.fileparsing.exception.request.empty";
    public static final String EXCEPTION_URL_EMPTY = "message.fileparsing.exception.url.empty";
    public static final String EXCEPTION_TENANTID_OR_USERID_EMPTY = "message.fileparsing.exception.tenantIdOrUserId.empty";
    public static final String EXCEPTION_READ_SHEET_ERROR = "message.fileparsing.exception.read.sheet.error";
    public static final String EXCEPTION_NO_SHEET = "message.fileparsing.exception.no.sheet";
    public static final String EXCEPTION_ANALYSIS_SHEET_EORROR = "message.fileparsing.exception.analysis.sheet.error";
    /**
     * There are five numbered keys, test1 through test5. Their values have no "exception" segment,
     * even though their names start with EXCEPTION_ANALYSIS.
     */
    public static final String EXCEPTION_ANALYSIS_SENTENCES_TEST1 = "message.fileparsing.sentences.test1";
    public static final String EXCEPTION_ANALYSIS_SENTENCES_TEST2 = "message.fileparsing.sentences.test2";
    public static final String EXCEPTION_ANALYSIS_SENTENCES_TEST3 = "message.fileparsing.sentences.test3";
    public static final String EXCEPTION_ANALYSIS_SENTENCES_TEST4 = "message.fileparsing.sentences.test4";
    public static final String EXCEPTION_ANALYSIS_SENTENCES_TEST5 = "message.fileparsing.sentences.test5";
    public static final String EXCEPTION_UPLOAD_FILE_ERROR = "message.fileparsing.upload.error";
    public static final String EXCEPTION_UPLOAD_FILE_ENCRYPT_ERROR = "message.fileparsing.upload.encrypt.error";
    public static final String EXCEPTION_SCRUM_BI_ANALYSIS_ERROR = "message.fileparsing.scrum.bi.analysis.error";
    /**
     * This key is for a success message, even though its name begins with EXCEPTION_ like the
     * failure keys around it.
     */
    public static final String EXCEPTION_UPLOAD_FILE_SUCCESS = "message.fileparsing.upload.success";
    public static final String EXCEPTION_COVER_FILE_ERROR = "message.fileparsing.cover.file.error";
    public static final String EXCEPTION_CREATE_PPT_ERROR = "message.fileparsing.create.ppt.error";


    /**
     * From here on, the values are literal names and values, not message keys.
     */
    public static final String SENTENCES = "sentences";
    /**
     * The locale strings use the underscore form that Locale.toString() gives for zh/TW, which is
     * "zh_TW", not the hyphen form "zh-TW". CN_LANGUAGE and TW_LANGUAGE below hold the same
     * values.
     */
    public static final String ZH_TW = "zh_TW";
    public static final String ZH_CN = "zh_CN";
    public static final String DIGI_PROXY_TOKEN = "digi-proxy-token";
    /**
     * This is the only int constant in the class; every other member is a String or a String
     * array.
     */
    public static final int  SENTENCES_MAX_LENGTH = 9;
    public static final String TOKEN = "token";
    public static final String LOCALE = "locale";
    /**
     * "local" is a different string from LOCALLY ("locally") further down, so the two cannot be
     * used in place of each other.
     */
    public static final String DEPLOY_LOCAL = "local";
    /**
     * This holds "routerKey", the same value as ROUTER_KEY below, so both names give equal
     * strings.
     */
    public static final String ROUTERKEY = "routerKey";
    /**
     * These header names are lower-case and hyphenated, matching how they appear in the literal.
     */
    public static final String DIGI_MIDDLEWARE_AUTH_USER = "digi-middleware-auth-user";
    public static final String DIGI_MIDDLEWARE_AUTH_APP= "digi-middleware-auth-app";
    /**
     * The ID is a String, so comparisons must use equals. The text "-1" is not equal to the number
     * -1.
     */
    public static final String DEFAULT_REPORT_ID= "-1";
    /**
     * These four values equal the codes of the FileParsingPromptEnum constants Create_ddl,
     * Re_create_ddl, Excel_Query_Generate and Multi_dialogue_and_select. For example,
     * queryTypeEnumByCode(CREATE_TABLE) returns Create_ddl. Changing either side breaks the match,
     * and the lookup then returns null.
     */
    public static final String CREATE_TABLE = "CreateDDL";
    public static final String RE_CREATE_TABLE = "ReCreateDDL";
    public static final String EXCEL_QUERY_GENERATE = "Excel_Query_Generate";
    public static final String MULTI_DIALOGUE_AND_SELECT = "Multi_dialogue_and_select";
    /**
     * The prefixes end in an underscore. If an id such as 42 is added to the end, the name becomes
     * scrumbi_common_report_42.
     */
    public static final String CREATE_COMMON_REPORT_TABLE_PREFIX = "scrumbi_common_report_";
    public static final String CREATE_USER_REPORT_TABLE_PREFIX = "scrumbi_user_report_";
    /**
     * 特殊字符列表（已按正则需要转义）
     */
    public static final String[] ERROR_CHAR_LIST = {"@", "#", "\\$", "%", "\\^", "&", "\\*", "\\(", "\\)", "-",
            "\\+", "=", "\\{", "\\}", "\\[", "\\]", "\\|", "\\\\",
            ":", ";", "\\\"", "'", "<", ">", ",", "\\?", "/", "~", "!", "\\."};
    /**
     * 重新创建DDL prompt
     */
    public static final String RECRRETEDDLPROMPT =
            "### Original DDL:\n" +
                    "``` sql\n" +
                    "${error.ddl}\n" +
                    "```\n" +
                    "### Database Error:\n" +
                    "``` plantext\n" +
                    "${error.msg}\n" +
                    "```";

    /**
     * These are map keys for results. Case matters: "Field" is capitalized, while the other keys
     * are camelCase.
     */
    public static final String CODE = "code";
    public static final String RESULT = "result";
    public static final String FIELD = "Field";
    public static final String SHEET_INDEX = "sheetIndex";
    public static final String SHEET_NAME = "sheetName";
    public static final String TABLE_NAME = "tableName";
    public static final String SENTENCE_TITLE = "sentenceTitle";
    public static final String RESULTDETAIL= "resultDetail";

    /**
     * More result keys. Each must match, character for character, the key used when the same map
     * is read.
     */
    public static final String ERRORMSG = "errorMsg";
    public static final String SUCCESSRESULTSIZE = "successResultSize";
    public static final String OVERWRITE = "overwrite";
    public static final String MESSAGE_TIPS= "messageTips";
    public static final String FAILEDRESULTSIZE = "failedResultSize";
    public static final String IFCHECKEXCELFORMAT = "ifCheckExcelFormat";

    public static final String ATHENA_USERNAME = "Athena";
    public static final String ATHENA_PASSWORD = "<ATHENA_PASSWORD>";
    public static final String ATHENA_BUCKET = "Athena";
    public static final String AGILE_DATA_USERNAME = "asada";
    public static final String AGILE_DATA_PASSWORD = "<AGILE_DATA_PASSWORD>";
    public static final String AGILE_DATA_BUCKET="asada";

    /**
     * This is a full Content-Type value that includes the charset.
     */
    public final static String MEDIA_TYPE_JSON_UTF8 = "application/json; charset=UTF-8";
    /**
     * The multipart type here has no boundary parameter.
     */
    public final static String MEDIA_TYPE_FORM_DATA = "multipart/form-data";

    public static final String PTX_ID= "PtxId";
    public static final String LOCALLY= "locally";

    /**
     * Same values as ZH_CN and ZH_TW above, so either pair can be used.
     */
    public static final String CN_LANGUAGE= "zh_CN";
    public static final String TW_LANGUAGE= "zh_TW";
    public static final String SOURCE= "source";
    /**
     * Boolean values are kept as text equal to Boolean.toString(true) and Boolean.toString(false).
     * Checks against them are string comparisons, not boolean logic.
     */
    public static final String BOOLEAN_TRUE = "true";
    public static final String BOOLEAN_FALSE = "false";

    /**
     * 中台请求路由标识
     */
    public static final String ROUTER_KEY = "routerKey";

    public static final String MESSAGE_ID = "messageId";

    /**
     * "userToken" is a different string from TOKEN ("token") above.
     */
    public static final String USER_TOKEN = "userToken";

    public static final String CLIENT_AGENT = "client-agent";

    public static final String SOURCE_ID = "DAP";

    /**
     * @desc: 默认大模型
     */
    public static final String RH_DEFAULT_MODEL_NAME = "qwen3-next-80b-a3b-instruct";
}
