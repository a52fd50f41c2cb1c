/*
 * Checks whether a question matches a locale-specific pattern built by joining two message texts.
 * The first is a shared ONE_MORE_TARGET prefix and the second is either a target suffix or a
 * template suffix. The joined text is compiled as a regular expression on every call, so any regex
 * syntax in the messages takes effect. matches() requires the entire question to fit, not just
 * part of it.
 */
package com.drarenor.fileparsing.common.util;

import com.drarenor.fileparsing.common.constant.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {


    private RegexUtil() {
    }

    /**
     * 目标提示正则判断
     *
     * @param locale
     * @param question
     * @return
     */
    public static boolean targetPromptMatch(String locale, String question) {
        String pattern = CommonUtil.getMessageUtils().getMessageByLangName(Constants.ONE_MORE_TARGET, locale) + CommonUtil.getMessageUtils().getMessageByLangName(Constants.TARGET_PROMPT_SUFFIX, locale);
        // 编译正则表达式
        Pattern compiledPattern = Pattern.compile(pattern);
        // 匹配输入的字符串
        Matcher matcher = compiledPattern.matcher(question);
        // 判断是否匹配
        return matcher.matches();
    }

    /**
     * 模板提示正则判断
     *
     * @param locale
     * @param question
     * @return
     */
    public static boolean templatePromptMatch(String locale, String question) {
        // Same prefix as targetPromptMatch; only the suffix key differs.
        String pattern = CommonUtil.getMessageUtils().getMessageByLangName(Constants.ONE_MORE_TARGET, locale) + CommonUtil.getMessageUtils().getMessageByLangName(Constants.TEMPLATE_PROMPT_SUFFIX, locale);
        // 编译正则表达式
        Pattern compiledPattern = Pattern.compile(pattern);
        // 匹配输入的字符串
        Matcher matcher = compiledPattern.matcher(question);
        // 判断是否匹配
        return matcher.matches();
    }

}
