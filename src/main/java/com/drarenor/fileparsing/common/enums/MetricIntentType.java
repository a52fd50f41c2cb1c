/*
 * Metric intent codes 0 to 3, whose codes and descriptions match ChatResult4MetricCode apart from
 * its UNKNOWN entry. The is, in and of helpers check raw int codes against the constants.
 */
package com.drarenor.fileparsing.common.enums;

public enum MetricIntentType {
    GRAPH(0, "正常解析sql"),
    REPLY(1, "reply导正"),
    APP(2, "多应用导正"),
    METRIC(3, "多指标导正");

    private final int code;
    private final String desc;

    public boolean is(int code) {
        return this.code == code;
    }

    /**
     * Compares this constant's code with each argument; a call with no arguments returns false.
     */
    public boolean in(int... codes) {
        for (int codeTemp : codes) {
            if (code == codeTemp) {
                return true;
            }
        }
        return false;
    }

    public static boolean in(int code, MetricIntentType... intentTypes) {
        for (MetricIntentType intentType : intentTypes) {
            if (code == intentType.code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for any code outside 0 to 3, for example 4.
     */
    public static MetricIntentType of(int code) {
        for (MetricIntentType intentType : values()) {
            if (code == intentType.code) {
                return intentType;
            }
        }
        return null;
    }

    MetricIntentType(final int code, final String desc) {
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
