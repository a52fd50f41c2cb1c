/*
 * Builds a short list of sentences from a map of sentence lists, capped at
 * Constants.SENTENCES_MAX_LENGTH. achieveRandomSens picks one random sentence from each non-empty
 * list. achieveRandomSensAlike takes the leading sentences of each list in order. Both drop
 * duplicates and follow the map's iteration order.
 */
package com.drarenor.fileparsing.config;

import com.drarenor.fileparsing.common.constant.Constants;
import com.drarenor.fileparsing.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class LeadCorrectSentences {


    public static List<String> achieveRandomSens(Map<String, List<String>> hasLeadSens) {
        List<String> collect = hasLeadSens.values().stream().filter(CollectionUtils::isNotEmpty).map(its -> {
            try {
                // An exception here is printed and yields null, which stays in the result;
                // distinct keeps at most one null.
                return its.get(CommonUtil.randomS.get().nextInt(its.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }).distinct().collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect) && collect.size() > Constants.SENTENCES_MAX_LENGTH) {
            collect = collect.subList(0, Constants.SENTENCES_MAX_LENGTH);
        }
        return collect;
    }

    public static List<String> achieveRandomSensAlike(Map<String, List<String>> hasLeadSens) {
        List<String> result = new ArrayList<>();
        hasLeadSens.values().stream().filter(CollectionUtils::isNotEmpty).forEach(its -> {
            try {
                // With a limit of N, each list contributes at most its first N entries. The
                // combined list is then deduplicated and cut to N again, so earlier lists can fill
                // the whole result.
                if (its.size() >= Constants.SENTENCES_MAX_LENGTH) {
                    result.addAll(its.subList(0, Constants.SENTENCES_MAX_LENGTH));
                } else {
                    result.addAll(its.subList(0, its.size()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        List<String> collect = result.stream().distinct().collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect) && collect.size() > Constants.SENTENCES_MAX_LENGTH) {
            collect = collect.subList(0, Constants.SENTENCES_MAX_LENGTH);
        }
        return collect;
    }

}
