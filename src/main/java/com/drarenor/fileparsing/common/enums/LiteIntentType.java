/*
 * A smaller intent set with codes 0 to 2. The instance is and in compare raw codes with a
 * constant, the static in matches a code against the given constants, and of maps a code back to
 * its constant.
 */
package com.drarenor.fileparsing.common.enums;

public enum LiteIntentType {
    GRAPH(0, "正常解析sql"),
    REPLY(1, "reply导正"),
    SHEET_CHECK(2, "多页签选择");
    ;

    private final int code;
    private final String desc;

    public boolean is(int code) {
        return this.code == code;
    }

    public boolean in(int... codes) {
        for (int codeTemp : codes) {
            if (code == codeTemp) {
                return true;
            }
        }
        return false;
    }

    public static boolean in(int code, LiteIntentType... intentTypes) {
        for (LiteIntentType intentType : intentTypes) {
            if (code == intentType.code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Codes other than 0, 1 or 2 return null.
     */
    public static LiteIntentType of(int code) {
        for (LiteIntentType intentType : values()) {
            if (code == intentType.code) {
                return intentType;
            }
        }
        return null;
    }

    LiteIntentType(final int code, final String desc) {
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
