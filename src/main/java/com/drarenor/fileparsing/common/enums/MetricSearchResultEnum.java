/*
 * Defines five fixed search outcomes, each carrying a string key, a numeric string value from "1"
 * to "5" and a description. The enum has getters but no lookup method, so anything that starts
 * from a key or a value has to match it against the constants itself.
 */
package com.drarenor.fileparsing.common.enums;

public enum MetricSearchResultEnum {

    NO_METRIC("no_metric_flag", "1", "无指标"),
    ONE_METRIC("one_metric_flag", "2", "单指标"),
    ONE_APP_MORE_METRIC("one_app_more_metric_flag", "3", "一个应用多个指标"),
    MORE_APP_MORE_METRIC("more_app_more_metric_flag", "4", "多个应用多个指标"),

    NO_METRIC_ONE_APP("no_metric_one_app", "5", "无指标后检索用户购买的应用只有一个");

    private final String key;

    private final String value;

    private final String desc;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    MetricSearchResultEnum(final String key, final String value, final String desc) {
        this.key = key;
        this.value = value;
        this.desc = desc;
    }
}
