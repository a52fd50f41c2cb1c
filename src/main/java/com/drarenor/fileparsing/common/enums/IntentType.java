/*
 * Classifies an intent by an integer code from -1 to 7, each with a description. The instance
 * checks test one or several raw codes against a constant, the static in tests a raw code against
 * several constants, and of converts a code back to a constant.
 */
package com.drarenor.fileparsing.common.enums;

public enum IntentType {

    ERROR(-1, "系统错误"),
    OTHER(0, "能力之外的意图"),
    GRAPH(1, "图谱数据抓取"),
    PANEL(2, "图谱面板呈现"),
    MODEL_CENTER(3, "能力中心数据抓取"),
    DATA_SOURCE_NOT_MATCH(4, "能力范围之内，未匹配到数据源"),
    NOT_AVAILABLE(5, "敏捷数据未提供数据分析，预测等能力"),
    UN_SPECIFIED(6, "用户口语化的表述"),
    FILTER_IN_NOT_SUPPORT(7, "filter不支持in操作");

    private final int code;
    private final String desc;

    public boolean is(int code) {
        return this.code == code;
    }

    /**
     * A call with no arguments returns false.
     */
    public boolean in(int... codes) {
        for (int code : codes) {
            if (this.code == code) {
                return true;
            }
        }
        return false;
    }

    public static boolean in(int code, IntentType... intentTypes) {
        for (IntentType intentType : intentTypes) {
            if (code == intentType.code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for any code outside -1 to 7, such as 8, so callers must check the result
     * before dereferencing it.
     */
    public static IntentType of(int code) {
        for (IntentType intentType : values()) {
            if (code == intentType.code) {
                return intentType;
            }
        }
        return null;
    }

    IntentType(final int code, final String desc) {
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
