/*
 * Holds the string keys, operator codes, type names and join keywords shared by solution-step
 * handling, plus several lookup lists and maps. The lists and maps are private and reachable only
 * through static getters that wrap them in unmodifiable views, so callers can read but not change
 * them. The class has only static members and a private constructor, so it is never instantiated.
 */
package com.drarenor.fileparsing.common.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionStepConstants {


    public static final String CONST = "const";
    public static final String CONTENT = "content";

    public static final String SOURCE = "source";

    public static final String CONTENT_TYPE = "contentType";

    public static final String DATATYPE = "dataType";

    public static final String ALIAS = "alias";

    public static final String CALCULATE = "calculate";

    public static final String DATETIME = "datetime";

    public static final String FIELD = "field";

    public static final String GROUP_BY = "groupby";

    public static final String LOGIC = "logic";

    public static final String START_POS = "startPos";

    public static final String END_POS = "endPos";

    public static final String LIMIT = "limit";

    public static final String SORT = "sort";

    public static final String ORDER = "order";

    public static final String NUMBER = "number";

    public static final String DATAOBJECT = "dataObject";

    public static final String HAVING = "having";

    public static final String CHILDREN = "children";

    public static final String LEFT = "left";

    public static final String RIGHT = "right";

    public static final String OPERATOR = "operator";

    public static final String STRING = "string";

    public static final String FILTER = "filter";

    public static final String METRIC = "metric";

    public static final String STEP = "step";

    public static final String DATASET_TYPE = "datasetType";

    public static final String DATASETOBJECT = "datasetObject";

    /**
     * These use the underscore language_country form that java.util.Locale.toString produces, not
     * the hyphenated tag form.
     */
    public static final String ZH_CN = "zh_CN";
    public static final String ZH_TW = "zh_TW";

    public static final String LANGUAGE = "language";

    public static final String SELECT = "select";

    public static final String COMPUTELIST = "computeList";

    public static final String NEWFIELD = "newField";

    public static final String VALUETYPE = "valueType";

    public static final String PARAMS = "params";

    public static final String TITLE = "title";

    public static final String LOGICAL_AND = "and";

    public static final String LOGICAL_OR = "or";

    public static final String EMPTY_STRING = "";

    public static final String FIELDSCHEMA = "fieldSchema";

    public static final String CALFUCTION = "calFunction";

    public static final String DATEFORMAT = "dateFormat";

    /**
     * This differs from DATEFORMAT only in the case of its first letter, so exact string
     * comparisons treat the two as different keys.
     */
    public static final String DATEFORMAT_FUN = "DateFormat";

    /** 增长率函数**/
    public static final String GROWTH_RATE = "GrowthRate";

    /**
     * Matching against these names is exact and case-sensitive. The aggregates here are uppercase,
     * such as "SUM", while GROUP_BY_LIST uses "Sum", so a name from one list will not match the
     * other.
     */
    private static final String[] CALFUCTION_TYPE_LIST = {
            "GrowthRate",
            "ADD",
            "ABS",
            "MINUS",
            "MULTIPLY",
            "DIVIDE",
            "SUM",
            "AVG",
            "COUNT",
            "MAX",
            "MIN",
            "STDDEV"
    };

    public static final String ALL_FIELDS = "*";

    public static final String NAME = "name";

    public static final String GRAIN = "grain";

    public static final String DATE = "date";

    /**
     * Each call wraps the private array in a fixed-size list and then a read-only view, so callers
     * cannot change the array through the result, and the order of the array is kept.
     */
    public static List<String> getcalFuctionTypeList() {
        return Collections.unmodifiableList(Arrays.asList(CALFUCTION_TYPE_LIST));
    }

    private static final String[] GROUP_BY_LIST ={
            "Sum",
            "Average",
            "Min",
            "Count",
            "Max"
    };

    public static List<String> getGroupByList() {
        return Collections.unmodifiableList(Arrays.asList(GROUP_BY_LIST));
    }

    /**
     * The casing is mixed: "amount" is lowercase while the other entries are capitalised, so
     * lookups have to use exactly these spellings.
     */
    private static final String[] BUSINESS_TYPE_LIST ={
            "Quantity",
            "amount",
            "Rate"
    };

    public static List<String> getBusinessTypeList() {
        return Collections.unmodifiableList(Arrays.asList(BUSINESS_TYPE_LIST));
    }

    /**
     * Double-brace initialisation creates an anonymous HashMap subclass filled when the class
     * loads. The values equal the DATETIME and NUMBER constants, and any key not listed, such as
     * "string", gives null from get.
     */
    private static final Map<String, String> DATA_TYPE_MAP = new HashMap<String, String>() {{
        put("date", "datetime");
        put("numeric", "number");
    }};


    /**
     * 关系运算符
     */
    private static final Map<String, String> opMap = new HashMap<String, String>() {{
        // Symbols and some already-converted codes both map to operator codes: "=" and "eq" both
        // give "eq", and ">=" gives "gte", the same as GREATER_THAN_EQUAL. "in" and "btw" have no
        // entry, so get returns null for them.
        put("=", "eq");
        put("eq", "eq");
        put("!=", "neq");
        put(">", "gt");
        put(">=", "gte");
        put("<", "lt");
        put("<=", "lte");
        put("like", "pm");
    }};

    /**
     * 日期粒度
     */
    private static final Map<String, String> dateGrainMap = new HashMap<String, String>() {{
        // Compound grains keep only the part after the underscore, so "y_Q" gives "Q" and "y_W"
        // gives "W". Single-letter keys map to themselves, and keys are case-sensitive, so a
        // lowercase "m" finds nothing.
        put("y", "y");
        put("M", "M");
        put("Q", "Q");
        put("y_Q","Q");
        put("y_W","W");
        put("d", "d");
    }};

    /**
     * Each getter returns a new read-only wrapper over the live private map rather than a copy.
     */
    public static Map<String, String> getDataTypeMap() {
        return Collections.unmodifiableMap(DATA_TYPE_MAP);
    }

    public static Map<String, String> getOpMap() {
        return Collections.unmodifiableMap(opMap);
    }

    public static Map<String, String> getDateGrainMap() {
        return Collections.unmodifiableMap(dateGrainMap);
    }

    public static final String L = "L";

    public static final String WELL_NO_REGEX = "#";

    public static final String S = "S";

    public static final String W = "W";

    public static final String D = "D";

    public static final String G = "G";

    public static final String H = "H";

    public static final String O = "O";

    public static final String F = "F";

    public static final String C = "C";

    public static final String J = "J";

    public static final String T = "T";

    public static final String V = "V";

    public static final String JOIN = "join";

    public static final String METRIC_INFO = "metricInfo";

    public static final String METRIC_ID = "metricId";

    public static final String R = "R";

    public static final String E = "E";

    public static final String AS = "as";

    public static final String CASE_WHEN_LIST ="casewhenList";

    public static final String UNION = "union";

    /**
     * This uses the "eq" code that getOpMap gives for "=", not the "=" symbol itself.
     */
    public static final String CROSS_JOIN_TAG = "1 eq 1";

    /**
     * join type
     */
    public static final String JOIN_TYPE = "joinType";

    /**
     * ON
     */
    public static final String ON = "on";

    /**
     * FULL JOIN
     */
    public static final String FULL_JOIN = "FULL JOIN";
    /**
     * LEFT JOIN
     */
    public static final String LEFT_JOIN = "LEFT JOIN";

    /**
     * CROSS JOIN
     */
    public static final String CROSS_JOIN = "CROSS JOIN";

    /**
     * RIGHT JOIN
     */
    public static final String RIGHT_JOIN = "RIGHT JOIN";

    /**
     * INNER JOIN
     */
    public static final String INNER_JOIN = "INNER JOIN";

    // GPT
    public static final String RIGHT_GPT_JOIN = "right";

    public static final String LEFT_GPT_JOIN = "left";

    public static final String INNER_GPT_JOIN = "inner";

    public static final String FULL_GPT_JOIN = "full";

    public static final String CROSS_GPT_JOIN = "cross";


    /**
     * Lowercase join words map to their keyword form, so get("left") returns "LEFT JOIN". Lookup
     * is case-sensitive, so "LEFT" gives null. The keys "left" and "right" are the same strings as
     * LEFT and RIGHT.
     */
    private static final Map<String, String> transGptJoinTypeMap = new HashMap<String, String>() {
        {
            put(INNER_GPT_JOIN, INNER_JOIN);
            put(LEFT_GPT_JOIN,  LEFT_JOIN);
            put(RIGHT_GPT_JOIN, RIGHT_JOIN);
            put(FULL_GPT_JOIN, FULL_JOIN);
            put(CROSS_GPT_JOIN, CROSS_JOIN);
        }
    };

    public static Map<String,String> getGptJoinTypeMap() {
        return Collections.unmodifiableMap(transGptJoinTypeMap);
    }

    public static final String SHOW_TYPE = "showType";

    public static final String FORMULA = "formula";

    /**
     * between运算符
     */
    public static final String BETWEEN = "btw";

    /**
     * in运算符
     */
    public static final String OPERATOR_IN = "in";

    /**
     * %号
     */
    public static final String PERCENT_SIGN = "%";

    /**
     * like操作符
     */
    public static final String LIKE = "like";

    public static final String SUFFIX_COPY = "_COPY";

    /**
     * equal号
     */
    public static final String EQUAL_SIGN = "=";

    /**
     * 折线图类型
     */
    public static final String LINE_SHOW_TYPE = "5";
    public static final String TABLE_SHOW_TYPE = "0";

    /**
     * 升序排序参数
     */
    public static final String SORT_ASC = "asc";

    /**
     * Both patterns follow Java date-format syntax: MM is month, mm is minute and HH is the
     * 24-hour clock hour.
     */
    public static final String YMD_HMS_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String YMD_TIME_FORMAT = "yyyy-MM-dd";


    /**
     * Each of these holds the same code that getOpMap returns for ">=" and "<=" respectively.
     */
    public static final String GREATER_THAN_EQUAL = "gte";

    public static final String LESS_THAN_EQUAL = "lte";

    /**
     * This private constructor blocks instantiation, so every member is used statically.
     */
    private SolutionStepConstants() {}

}
