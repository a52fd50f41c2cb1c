/*
 * Search and template errors with codes from 5000 to 5018, each constant a code with a
 * MessageFormat template used by the ExceptionAssert checks.
 */
package com.drarenor.fileparsing.common.exception;

/** 检索异常
 * 5XXX
 * 检索异常
 */
public enum SrhExceptionAssert implements ExceptionAssert  {

	NULL(5000, "参数不可为空"),
	/**
	 * MessageFormat treats a single quote as quoting, so a template that needs an apostrophe must
	 * write it doubled.
	 */
	TEMPLATE_NOT_EXISTS(5001, "模板{0}不存在,新建或新更新模板请3分钟后再试。"),
	TEMPLATE_PARASE_FAIL(5002, "模板{0}解析失败,原因:{1}"),
	ES_OPERATION_FALI(5003,"es调用异常{0}"),
	/**
	 * Takes the failing DSL as {0} and the reason as {1}; the \n escapes put each on its own line.
	 */
	ES_QUERY_FAIL(5004,"es无法执行该查询,无法执行的DSL:\n{0}\n原因:\n{1}"),
	TYPE_NOT_SUPPORT(5005, "无法识别的模板类型"),
	TEMPLATE_TO_JSON_FAIL(5006, "模板{0}转json失败,原因:{1}"),
	RESPONSE_READ_FAIL(5007, "response解析失败,原因:{0}"),
	ES_CONNECTION_CLOSE_FAIL(5008, "es连接断开失败,原因:{0}"),
	JSON_FORMAT_FAIL(5009, "JSON格式代失败，原因:{0}"),
	ILLEGAL_ARGUMENT(5010, "参数非法"),
	ES_CONNECT_FALI(5011,"es连接异常{0}"),
	EMPTY_TEMPLATE(5012,"模板数据残缺，无法创建"),
	VERSION_NOT_EXISTS(5013, "版本{0}不存在"),
	CONTENT_NOT_EXISTS(5014, "模板下无可用版本"),
	TEMPLATE_DELETED(5015, "模板{0}已被删除，无法使用"),
	REINDEX_FAIL(5016,"reindex操作失败，原因:{0}"),
	/**
	 * Templates with two placeholders need both arguments, otherwise {1} appears literally in the
	 * message.
	 */
	TEMPLATE_LOAD_FAIL( 5017,"模板{0}加载失败，原因:{1}"),
	TEMPLATE_GET_FAIL( 5018,"模板{0}获取失败，原因:{1}");


	/**
	 * 返回码
	 */
	private final int code;
	/**
	 * 返回消息
	 */
	private final String message;

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		return message;
	}

	private SrhExceptionAssert(final int code, final String message) {
		this.code = code;
		this.message = message;
	}

}
