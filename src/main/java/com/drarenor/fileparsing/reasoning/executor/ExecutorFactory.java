/*
 * Prebuilt prompt executors for creating a table, retrying a failed creation, generating a query,
 * and multi-turn dialogue with a query, each built once when the interface is initialized.
 */
package com.drarenor.fileparsing.reasoning.executor;

import com.drarenor.fileparsing.client.GPT_CLIENT;
import com.drarenor.fileparsing.common.constant.Constants;
import com.drarenor.fileparsing.reasoning.executor.prompt.PromptLiteExecutor;

/**
 * Interface fields are implicitly public static final, so all four share the "prompts" group and
 * the same client constant, and differ only in their Constants key.
 */
public interface ExecutorFactory {
    /**
     * 创建表结构
     */
    Executor CALL_GPT_WITH_CREATE_TABLE = PromptLiteExecutor.OfExecutor("prompts", Constants.CREATE_TABLE, GPT_CLIENT.RH.HK.GPT4O);
    /**
     * 创建失败，重试后的表结构
     */
    Executor CALL_GPT_WITH_RE_CREATE_TABLE = PromptLiteExecutor.OfExecutor("prompts", Constants.RE_CREATE_TABLE, GPT_CLIENT.RH.HK.GPT4O);
    /**
     * 生成查询语句
     */
    Executor CALL_GPT_WITH_EXCEL_QUERY = PromptLiteExecutor.OfExecutor("prompts", Constants.EXCEL_QUERY_GENERATE, GPT_CLIENT.RH.HK.GPT4O);
     /**
      * 多轮对话并生成查询
      */
     Executor CALL_GPT_WITH_MULTI_DIALOGUE_AND_SELECT = PromptLiteExecutor.OfExecutor("prompts", Constants.MULTI_DIALOGUE_AND_SELECT, GPT_CLIENT.RH.HK.GPT4O);
}
