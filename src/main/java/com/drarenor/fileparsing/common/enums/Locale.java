/*
 * Supported locale strings. The enum name clashes with java.util.Locale, so code that imports both
 * must qualify one of them.
 */
package com.drarenor.fileparsing.common.enums;

import java.util.function.Function;

public enum Locale {

    ZH_TW("zh_TW"),
    ZH_CN("zh_CN");

    private String locale;

    Locale(String localString) {
        locale = localString;
    }

    public static Locale codeOf(String code) {
        return matchOne(Locale::getLocale, code);
    }

    /**
     * An unmatched or null value falls back to ZH_CN rather than null, so codeOf("en_US") gives
     * ZH_CN.
     */
    private static <R> Locale matchOne(Function<Locale, R> compareField,
                                                R value) {

        for (Locale locale : values()) {
            if (compareField.apply(locale).equals(value)) {
                return locale;
            }
        }
        return ZH_CN;
    }

    public String getLocale() {
        return locale;
    }
}
