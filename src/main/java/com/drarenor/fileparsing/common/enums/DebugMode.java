/*
 * Debug modes keyed by the string codes "1" to "5", each with a lowercase name held in desc.
 */
package com.drarenor.fileparsing.common.enums;

public enum DebugMode {
    PARAM("1", "param"),
    PR_PARAM("2", "pr-param"),
    DEBUG("3", "debug"),
    TEST("4", "test"),
    DEBUG_METRIC("5", "debug_metric");

    private final String code;
    private final String desc;

    /**
     * Matches the exact code string, so unknown codes return null. A null code throws
     * NullPointerException because equals is called on it.
     */
    public static DebugMode of(String code) {
        for (DebugMode debugMode : values()) {
            if (code.equals(debugMode.code)) {
                return debugMode;
            }
        }
        return null;
    }

    DebugMode(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
