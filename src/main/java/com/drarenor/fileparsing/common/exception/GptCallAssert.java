package com.drarenor.fileparsing.common.exception;

/**
 * Enum of failure kinds around model calls that implements ExceptionAssert. Each constant carries
 * a fixed code and message, which the getters return unchanged.
 */
public enum GptCallAssert implements ExceptionAssert{

	JSON_PARSE_FAIL_ASSERT(4021,"GPT返回结果解析失败");

	/**
	 * 返回码
	 */
	private final int code;
	/**
	 * 返回消息
	 */
	private final String message;

	GptCallAssert(final int code, final String message) {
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
