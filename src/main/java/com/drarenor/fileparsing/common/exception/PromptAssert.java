/*
 * Prompt-file and prompt-call errors as code and message pairs for the ExceptionAssert checks; no
 * message has a placeholder, so format arguments are ignored. Codes 4001 and 4011 to 4013 also
 * appear in KnowledgeBaseOperationAssert with other messages.
 */
package com.drarenor.fileparsing.common.exception;

public enum PromptAssert implements ExceptionAssert{

	PROMPT_LOAD_FILE_FAILED_ASSERT(4011,"文件加载失败"),
	PROMPT_FILE_PATH_CAN_NOT_ACCESS(4012,"文件路径无法处理"),
	PROMPT_LOAD_FILE_CONTENT_NOT_NULL_ASSERT(4013,"文件内容不能为空"),
	PROMPT_CALL_FAIL_ASSERT(4001,"prompt调用失败");

	/**
	 * 返回码
	 */
	private final int code;
	/**
	 * 返回消息
	 */
	private final String message;

	PromptAssert(final int code, final String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public int getCode() {
		return this.code;
	}

	@Override
	public String getMessage() {
		return this.message;
	}
}
