/*
 * String helpers for joining options into a bracketed question, cutting text after a prefix,
 * replacing characters in table names, choosing evenly spaced sample positions and pulling the
 * name out of a ${...} placeholder. The methods share no state.
 */
package com.drarenor.fileparsing.common.util;

import com.drarenor.fileparsing.common.constant.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    public static String formatListToBrackets(List<String> elements) {
        if (elements == null || elements.isEmpty()) {
            return "";
        }

        StringBuilder formattedString = new StringBuilder();
        // Elements are joined with 、 except the last pair, which is joined with 还是. For [a, b, c]
        // the result is 【a】、【b】还是【c】？ and for [a] it is 【a】？.
        for (int i = 0; i < elements.size(); i++) {
            formattedString.append("【").append(elements.get(i)).append("】");
            if (i < elements.size() - 2) {
                formattedString.append("、");
            } else if (i < elements.size() - 1) {
                formattedString.append("还是");
            }
        }
        formattedString.append("？");
        return formattedString.toString();
    }


    public static String substringByPrefix(String fullString, String prefix) {
        if (StringUtils.isEmpty(fullString) || StringUtils.isEmpty(prefix)) {
            return fullString;
        }

        // Only the first occurrence counts: "x:y:z" with prefix ":" gives "y:z". If the prefix is
        // missing, the input comes back unchanged.
        int startIndex = fullString.indexOf(prefix);
        if (startIndex != -1) {
            startIndex += prefix.length();
            return fullString.substring(startIndex);
        }

        return fullString;
    }

    public static void main(String[] args) {
        String tableName = "tester@mail.exampleDemoTest";
        String correctedTableName = correctTableName(tableName);
        System.out.println(correctedTableName);
    }

    public static String correctTableName(String tableName) {
        System.out.println("Original Table Name: " + tableName);

        // Each entry is a regex applied to the result of the previous one, so later patterns see
        // the underscores inserted earlier. Every step is printed to standard output.
        for (int i = 0; i < Constants.ERROR_CHAR_LIST.length; i++) {
            String regex = Constants.ERROR_CHAR_LIST[i];
            System.out.println("Replacing regex: " + regex);
            tableName = tableName.replaceAll(regex, "_");
            System.out.println("After replacement: " + tableName);
        }

        return tableName;
    }

    /**
     * 去列表两端及中间均衡的取index
     *
     * @param totalSize  总数
     * @param sampleSize 取前两端及中间等取几个
     * @return 获取取样的索引位;
     */
    public static List<Integer> fetchBalancedSampleIndexs(int totalSize, int sampleSize) {
        List<Integer> sampleIndexs = new ArrayList<>();
        // Indexes are 1-based. When the total does not exceed the sample size, all positions
        // 1..totalSize are returned.
        if (totalSize <= sampleSize) {
            for (int i = 0; i < totalSize; i++) {
                sampleIndexs.add(i + 1);
            }
            return sampleIndexs;
        }
        // Integer division: totalSize 10 and sampleSize 3 give interval 3 and indexes 1, 4, 7.
        int interval = totalSize / sampleSize;

        // Adding evenly distributed indexes
        for (int i = 0; i < sampleSize; i++) {
            int index = i * interval;
            sampleIndexs.add(index + 1);
        }

        return sampleIndexs;
    }

    public static String extractVariableByRegex(String template) {
        if (template == null) {
            return null;
        }

        // The group is greedy, so "${a}-${b}" yields "a}-${b". Without a match the template is
        // returned as is.
        Pattern pattern = Pattern.compile("\\$\\{(.*)\\}");
        Matcher matcher = pattern.matcher(template);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return template;
    }
}
