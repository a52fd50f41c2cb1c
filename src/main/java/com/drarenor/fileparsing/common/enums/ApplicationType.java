/*
 * Maps integer codes and short sort names to application kinds, each carrying a display
 * description. Both lookups scan the constants in declaration order and fall back to UNKNOWN
 * instead of returning null, so callers always get a constant back.
 */
package com.drarenor.fileparsing.common.enums;

import java.util.function.Function;

public enum ApplicationType {
    UNKNOWN(0, "unknown", "未知"),
    KNOWLEDGE_GRAPH(1, "KM", "知识图谱"),
    MODEL_CENTER(2, "MODEL", "能力中心");

    private final int code;
    private final String sortName;
    private final String desc;

    public boolean is(int code) {
        return this.code == code;
    }

    /**
     * The int is boxed to Integer for the generic match, so equals compares values: codeOf(2)
     * gives MODEL_CENTER, and codeOf(7) gives UNKNOWN.
     */
    public static ApplicationType codeOf(int code) {
        return matchOne(ApplicationType::getCode, code);
    }

    /**
     * Matching ignores case, so "km" resolves to KNOWLEDGE_GRAPH; a null argument throws
     * NullPointerException because equalsIgnoreCase is called on it.
     */
    public static ApplicationType sortOf(String sortName) {
        for (ApplicationType applicationType : values()) {
            if (sortName.equalsIgnoreCase(applicationType.getSortName())) {
                return applicationType;
            }
        }
        return UNKNOWN;
    }

    private static <R> ApplicationType matchOne(Function<ApplicationType, R> compareField,
                                                R value) {

        for (ApplicationType applicationType : values()) {
            if (compareField.apply(applicationType).equals(value)) {
                return applicationType;
            }
        }
        return UNKNOWN;
    }

    ApplicationType(final int code, final String sortName, final String desc) {
        this.code = code;
        this.sortName = sortName;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getSortName() {
        return sortName;
    }

    public String getDesc() {
        return desc;
    }
}
