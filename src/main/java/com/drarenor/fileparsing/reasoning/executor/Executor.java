/*
 * Defines one step of a pipeline. doProcess is the only abstract method. By default a step runs
 * for every context, needs no parameters, is named after the simple name of its runtime class, and
 * returns null from callGpt, so it never calls a model.
 */
package com.drarenor.fileparsing.reasoning.executor;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.reasoning.pipeline.result.Output;

/**
 * pipeline 执行器
 */
@FunctionalInterface
public interface Executor {

    default String[] requiredParams() {
        return new String[]{};
    }

    /**
     * 执行器处理条件，满足条件后才执行
     *
     * @param context
     * @return true-执行器执行；false-执行器不执行
     */
    default boolean onCondition(JSONObject context) {
        return true;
    }

    Output doProcess(JSONObject context);

    default String pipelineName() {
        // For an anonymous class, getSimpleName returns an empty string, so anonymous implementers
        // should override this.
        return this.getClass().getSimpleName();
    }

    /**
     * 调用大模型，默认实现不调用，返回 null
     */
    default String callGpt(String systemMessage, String userMessage, String appendQuest, Integer maxToken, String temperature, String token, String messageId) {
        return null;
    }
}
