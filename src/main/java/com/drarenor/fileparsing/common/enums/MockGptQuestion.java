/*
 * Stores a fixed table of canned JSON replies, each found by a question text plus a step type.
 * There are seven questions across four types (AnalysisPlanning, SortAndLimit, Dimension, Filter),
 * 28 constants in all. The two-digit code puts the question number first and the type's position
 * second, as in 11 to 14 for the first question. allQuestion lists the question texts, and
 * getResultByQuestionAndType scans every constant for an exact pair match. Each reply is an
 * envelope whose data field is itself a JSON document held as a string, so a reader has to parse
 * twice to reach it.
 */
package com.drarenor.fileparsing.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum MockGptQuestion {

    /**
     * Envelope layout shared by every reply: code 0, msg OK, data as an escaped JSON string, usage
     * with prompt, completion and total token counts, and an empty timediff array. The total
     * equals prompt plus completion, as in 4824 + 7 = 4831 here. For AnalysisPlanning the inner
     * data holds a single intent_code.
     */
    QUESTION1_ANALYSIS("11", "今年营收金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"summary\\\"}\",\"usage\":{\"prompt_tokens\":4824,\"completion_tokens\":7,\"total_tokens\":4831},\"timediff\":[]}"),
    /**
     * SortAndLimit data carries a sort object, a limit object and a time string. Both objects are
     * empty here, unlike question 3, which fills both.
     */
    QUESTION1_SORT("12", "今年营收金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3384,\"completion_tokens\":14,\"total_tokens\":3398},\"timediff\":[]}"),
    /**
     * Dimension data here is the bare object {} with no select or group_by keys, so code that
     * reads select has to cope with its absence.
     */
    QUESTION1_DIMENSION("13", "今年营收金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{}\",\"usage\":{\"prompt_tokens\":3114,\"completion_tokens\":1,\"total_tokens\":3115},\"timediff\":[]}"),
    /**
     * Filter data nests a condition with logitype "and" and an items list. Each item gives op,
     * left as a column name, right as a constant, right_value_type and type. The gte and lte pair
     * on one column bounds it from both sides. The inner JSON keeps its line breaks as escaped \n
     * sequences inside the data string.
     */
    QUESTION1_FILTER("14", "今年营收金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"TRANSACTIONDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"TRANSACTIONDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11474,\"completion_tokens\":121,\"total_tokens\":11595},\"timediff\":[]}"),

    /**
     * Question 2 repeats question 1's pattern with the same intent_code; only the token counts and
     * the columns named in later steps differ.
     */
    QUESTION2_ANALYSIS("21", "今年接单金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"summary\\\"}\",\"usage\":{\"prompt_tokens\":4820,\"completion_tokens\":7,\"total_tokens\":4827},\"timediff\":[]}"),
    QUESTION2_SORT("22", "今年接单金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3439,\"completion_tokens\":14,\"total_tokens\":3453},\"timediff\":[]}"),
    /**
     * Unlike question 1, this Dimension data lists select columns alongside an empty group_by
     * array, so both shapes of Dimension reply occur in this table.
     */
    QUESTION2_DIMENSION("23", "今年接单金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"select\\\": [\\n    \\\"DOCAMT\\\",\\n    \\\"TRANSACTIONDATE\\\"\\n  ],\\n  \\\"group_by\\\": []\\n}\",\"usage\":{\"prompt_tokens\":3169,\"completion_tokens\":27,\"total_tokens\":3196},\"timediff\":[]}"),
    QUESTION2_FILTER("24", "今年接单金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11529,\"completion_tokens\":121,\"total_tokens\":11650},\"timediff\":[]}"),

    /**
     * Question 3 is the only one whose intent_code is flu_rank, and the only one whose sort, limit
     * and group_by are filled.
     */
    QUESTION3_ANALYSIS("31", "今年单价波动前 5名的产品", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"flu_rank\\\"}\",\"usage\":{\"prompt_tokens\":4818,\"completion_tokens\":8,\"total_tokens\":4826},\"timediff\":[]}"),
    /**
     * Sort and limit each hold an empty fields array and a statistics array. Sort orders VOLPRICE
     * with type desc and statisticalMethod sort, while limit runs from startPos 0 to endPos 4 at
     * the head. The positions are JSON strings, not numbers, so a reader has to convert them.
     */
    QUESTION3_SORT("32", "今年单价波动前 5名的产品", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"sort\\\": {\\n    \\\"fields\\\": [],\\n    \\\"statistics\\\": [\\n      {\\n        \\\"statisticalFields\\\": [\\\"VOLPRICE\\\"],\\n        \\\"type\\\": \\\"desc\\\",\\n        \\\"mode\\\": \\\"normal\\\",\\n        \\\"statisticalMethod\\\": \\\"sort\\\"\\n      }\\n    ]\\n  },\\n  \\\"limit\\\": {\\n    \\\"fields\\\": [],\\n    \\\"statistics\\\": [\\n      {\\n        \\\"startPos\\\": \\\"0\\\",\\n        \\\"endPos\\\": \\\"4\\\",\\n        \\\"direction\\\": \\\"head\\\",\\n        \\\"statisticalMethod\\\": \\\"limit\\\"\\n      }\\n    ]\\n  },\\n  \\\"time\\\": \\\"今年\\\"\\n}\",\"usage\":{\"prompt_tokens\":3343,\"completion_tokens\":121,\"total_tokens\":3464},\"timediff\":[]}"),
    /**
     * group_by names ITEMNAME, a column also listed in select; every other Dimension reply has an
     * empty group_by or none at all.
     */
    QUESTION3_DIMENSION("33", "今年单价波动前 5名的产品", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"select\\\": [\\n    \\\"ITEMNAME\\\",\\n    \\\"VOLPRICE\\\"\\n  ],\\n  \\\"group_by\\\": [\\\"ITEMNAME\\\"]\\n}\",\"usage\":{\"prompt_tokens\":3094,\"completion_tokens\":29,\"total_tokens\":3123},\"timediff\":[]}"),
    /**
     * Same filter shape as questions 2 and 5, bounding DOCDATE.
     */
    QUESTION3_FILTER("34", "今年单价波动前 5名的产品", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11433,\"completion_tokens\":121,\"total_tokens\":11554},\"timediff\":[]}"),

    /**
     * Question 4 uses the summary intent, but its Dimension and Filter steps name columns that
     * differ from questions 1 and 2.
     */
    QUESTION4_ANALYSIS("41", "今年的毛利金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"summary\\\"}\",\"usage\":{\"prompt_tokens\":4815,\"completion_tokens\":7,\"total_tokens\":4822},\"timediff\":[]}"),
    QUESTION4_SORT("42", "今年的毛利金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3395,\"completion_tokens\":14,\"total_tokens\":3409},\"timediff\":[]}"),
    /**
     * Select holds one column and group_by is empty. The column name GROSSPRICEyearly mixes case,
     * so a case-sensitive comparison against it must match exactly.
     */
    QUESTION4_DIMENSION("43", "今年的毛利金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"select\\\": [\\n    \\\"GROSSPRICEyearly\\\"\\n  ],\\n  \\\"group_by\\\": []\\n}\",\"usage\":{\"prompt_tokens\":3125,\"completion_tokens\":23,\"total_tokens\":3148},\"timediff\":[]}"),
    /**
     * This filter bounds a column named DATE with the same gte and lte pair as the other filters.
     */
    QUESTION4_FILTER("44", "今年的毛利金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"DATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"DATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11485,\"completion_tokens\":117,\"total_tokens\":11602},\"timediff\":[]}"),

    /**
     * Question 5 is the only one with intent_code compare. Its other steps repeat the empty sort
     * and limit, the empty Dimension and a DOCDATE filter.
     */
    QUESTION5_ANALYSIS("51", "今年的订单准交金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"compare\\\"}\",\"usage\":{\"prompt_tokens\":4822,\"completion_tokens\":7,\"total_tokens\":4829},\"timediff\":[]}"),
    QUESTION5_SORT("52", "今年的订单准交金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3442,\"completion_tokens\":14,\"total_tokens\":3456},\"timediff\":[]}"),
    QUESTION5_DIMENSION("53", "今年的订单准交金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{}\",\"usage\":{\"prompt_tokens\":3172,\"completion_tokens\":1,\"total_tokens\":3173},\"timediff\":[]}"),
    QUESTION5_FILTER("54", "今年的订单准交金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"DOCDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11532,\"completion_tokens\":121,\"total_tokens\":11653},\"timediff\":[]}"),

    /**
     * Question 6 selects PAYBACKAMT and filters on BOOKKEEPINGDATE; its Filter total is 11474 +
     * 123 = 11597 tokens.
     */
    QUESTION6_ANALYSIS("61", "今年的回款金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"summary\\\"}\",\"usage\":{\"prompt_tokens\":4814,\"completion_tokens\":7,\"total_tokens\":4821},\"timediff\":[]}"),
    QUESTION6_SORT("62", "今年的回款金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3384,\"completion_tokens\":14,\"total_tokens\":3398},\"timediff\":[]}"),
    QUESTION6_DIMENSION("63", "今年的回款金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"select\\\": [\\n    \\\"PAYBACKAMT\\\"\\n  ],\\n  \\\"group_by\\\": []\\n}\",\"usage\":{\"prompt_tokens\":3114,\"completion_tokens\":22,\"total_tokens\":3136},\"timediff\":[]}"),
    QUESTION6_FILTER("64", "今年的回款金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"BOOKKEEPINGDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"BOOKKEEPINGDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11474,\"completion_tokens\":123,\"total_tokens\":11597},\"timediff\":[]}"),

    /**
     * Question 7 mirrors question 1, with an empty Dimension and a TRANSACTIONDATE filter.
     */
    QUESTION7_ANALYSIS("71", "今年的出货金额是多少", "AnalysisPlanning",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"intent_code\\\": \\\"summary\\\"}\",\"usage\":{\"prompt_tokens\":4814,\"completion_tokens\":7,\"total_tokens\":4821},\"timediff\":[]}"),
    QUESTION7_SORT("72", "今年的出货金额是多少", "SortAndLimit",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\\"sort\\\": {},\\\"limit\\\": {},\\\"time\\\": \\\"今年\\\"}\",\"usage\":{\"prompt_tokens\":3361,\"completion_tokens\":14,\"total_tokens\":3375},\"timediff\":[]}"),
    QUESTION7_DIMENSION("73", "今年的出货金额是多少", "Dimension",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{}\",\"usage\":{\"prompt_tokens\":3091,\"completion_tokens\":1,\"total_tokens\":3092},\"timediff\":[]}"),
    QUESTION7_FILTER("74", "今年的出货金额是多少", "Filter",
            "{\"code\":0,\"msg\":\"OK\",\"data\":\"{\\n  \\\"condition\\\": {\\n    \\\"logitype\\\": \\\"and\\\",\\n    \\\"items\\\": [\\n      {\\n        \\\"op\\\": \\\"gte\\\",\\n        \\\"left\\\": \\\"TRANSACTIONDATE\\\",\\n        \\\"right\\\": \\\"2024-01-01\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      },\\n      {\\n        \\\"op\\\": \\\"lte\\\",\\n        \\\"left\\\": \\\"TRANSACTIONDATE\\\",\\n        \\\"right\\\": \\\"2024-12-31\\\",\\n        \\\"right_value_type\\\": \\\"datetime\\\",\\n        \\\"type\\\": \\\"constant\\\"\\n      }\\n    ]\\n  }\\n}\",\"usage\":{\"prompt_tokens\":11451,\"completion_tokens\":121,\"total_tokens\":11572},\"timediff\":[]}");

    /**
     * Two-digit identifier that neither lookup method reads; getCode is the only way to reach it.
     */
    private final String code;

    /**
     * Question text shared by four constants. Lookups compare it with String.equals, so every
     * character must match exactly, including the space inside question 3's text.
     */
    private final String questionMsg;

    /**
     * Step name, one of the four types above, compared case-sensitively.
     */
    private final String type;

    /**
     * Raw JSON reply, handed back as-is without parsing.
     */
    private final String result;

    /**
     * Builds a new list on each call with one entry per constant, in declaration order. Each
     * question text therefore appears four times, 28 entries in total; callers that want distinct
     * questions must remove the duplicates themselves.
     */
    public static List<String> allQuestion() {
        List<String> allQuestion = new ArrayList<>();
        for (MockGptQuestion m : MockGptQuestion.values()) {
            allQuestion.add(m.getQuestionMsg());
        }
        return allQuestion;
    }

    /**
     * Scans all 28 constants and returns the first whose question and type both equal the
     * arguments; each pair occurs once, so at most one constant matches. Because the constant's
     * own text is the receiver of equals, a null question or type gives no match rather than an
     * exception. Any miss returns null. Example: question 2's text with type Dimension returns the
     * reply that selects DOCAMT.
     */
    public static String getResultByQuestionAndType(String question, String type) {
        for (MockGptQuestion m : MockGptQuestion.values()) {
            if (m.getQuestionMsg().equals(question) && m.getType().equals(type)) {
                return m.getResult();
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    public String getQuestionMsg() {
        return questionMsg;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    MockGptQuestion(final String code, final String questionMsg, final String type, final String result) {
        this.code = code;
        this.questionMsg = questionMsg;
        this.type = type;
        this.result = result;
    }
}
