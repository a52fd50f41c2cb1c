/*
 * Result codes for metric chat handling, each pairing an int code with a description; -100 marks
 * UNKNOWN and codes 0 to 3 name the outcomes.
 */
package com.drarenor.fileparsing.common.enums;

public enum ChatResult4MetricCode {

    UNKNOWN(-100, "未知"),
    GRAPH(0, "正常解析sql"),
    REPLY(1, "reply导正"),
    APP(2, "多应用导正"),
    METRIC(3, "多指标导正");

    private final int code;
    private final String desc;

    ChatResult4MetricCode(final int code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
