package com.drarenor.fileparsing.common.util;

import java.util.Locale;
import java.util.Random;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;

public class CommonUtil {

    /**
     * One Random per thread, so threads never contend on a shared instance.
     */
    public static final ThreadLocal<Random> randomS = ThreadLocal.withInitial(Random::new);

    public static MessageUtils getMessageUtils() {
        return SpringContextUtil.getBean(MessageUtils.class);
    }

    /**
     * The text from the first "{" to the last "}", braces included; the text itself when it holds
     * no such pair.
     */
    public static String extractDataBetweenBraces(String data) {
        if (data == null) {
            return null;
        }
        int start = data.indexOf('{');
        int end = data.lastIndexOf('}');
        // For example, "x {"a":1} y" gives {"a":1}. When the last "}" comes before the first "{",
        // the text comes back unchanged.
        return start >= 0 && end > start ? data.substring(start, end + 1) : data;
    }

    /**
     * Localized texts of the i18n bundles; locale "zh_TW" or "zh_CN", null meaning "zh_CN".
     */
    @Component
    public static class MessageUtils {

        private final MessageSource messageSource;

        public MessageUtils(MessageSource messageSource) {
            this.messageSource = messageSource;
        }

        public String getMessageByLangName(String key, String locale) {
            // "zh_TW" gives language zh and country TW. A value without an underscore becomes a
            // language-only locale.
            String[] lang = (locale == null || locale.isEmpty() ? "zh_CN" : locale).split("_");
            Locale target = lang.length > 1 ? new Locale(lang[0], lang[1]) : new Locale(lang[0]);
            // The key itself comes back when no bundle holds it.
            return messageSource.getMessage(key, null, key, target);
        }
    }
}
