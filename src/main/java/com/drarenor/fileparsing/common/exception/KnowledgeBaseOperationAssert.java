/*
 * Lists knowledge-base, data-source and file errors as constants whose code and message template
 * feed the ExceptionAssert checks. For example, FILE_UPLOAD_FAILED_ASSERT.notNull(x, name) with a
 * null x throws a ChatBiException with code "4012" and name put in place of {0}.
 */
package com.drarenor.fileparsing.common.exception;

/**
 * 知识库error提示信息
 * 
 */
public enum KnowledgeBaseOperationAssert implements ExceptionAssert {

	DATA_SOURCE_NAME_NOT_NULL_ASSERT(4001,"数据源名称不能为空"),
	DATA_SOURCE_DATA_NOT_NULL_ASSERT(4002,"数据不能为空"),
	DATA_SOURCE_FILE_NAME_NOT_NULL_ASSERT(4003,"表名不能为空"),
	DATA_SOURCE_FILE_CONTENT_NOT_NULL_ASSERT(4004,"向量不能为空"),
	DATA_SOURCE_NOT_EXIST_ASSERT(4005,"数据源不存在"),
	DATA_SOURCE_NOT_MATCH_ASSERT(4006,"数据源不匹配"),
	VECTOR_FILE_NOT_EXIST_ASSERT(4007,"向量库不存在"),
	VECTOR_FILE_NOT_MATCH_ASSERT(4008,"向量库不匹配"),
	/**
	 * These six constants share code 4010, so only the message tells them apart.
	 */
	DATA_SOURCE_QUERY_RESPONSE_CONNECT_FAILED_ASSERT(4010,"数据源查询响应连接失败"),
	DATA_SOURCE_QUERY_RESPONSE_REQUEST_FAILED_ASSERT(4010,"数据源查询响应请求失败"),
	DATA_SOURCE_QUERY_RESPONSE_PARAS_FAILED_ASSERT(4010,"数据源查询响应解析失败"),
	DATA_SOURCE_CONNECT_FAILED_ASSERT(4010,"知识库连接失败"),
	DATA_SOURCE_REQUEST_FAILED_ASSERT(4010,"知识库请求失败"),
	DATA_SOURCE_RESPONSE_PARAS_FAILED_ASSERT(4010,"知识库响应解析失败"),

	/**
	 * 4011 is shared by this and the next constant, and 4009 by the three constants further down.
	 */
	FILE_CREATE_FAILED_ASSERT(4011,"文件创建失败"),
	FILE_PATH_AVAILABLE_ASSERT(4011,"文件路径不可用"),
	/**
	 * Only template here with a placeholder; the other messages ignore any format arguments.
	 */
	FILE_UPLOAD_FAILED_ASSERT(4012,"文件上传失败{0}"),
	FILE_UPDATE_FAILED_ASSERT(4013,"文件更新失败"),
	FILE_DELETE_FAILED_ASSERT(4014,"文件删除失败"),
	DATA_SOURCE_QUERY_FAILED_ASSERT(4009,"数据源查询失败"),
	KNOWLEDGE_BASE_CREATE_FAILED_ASSERT(4009,"知识库创建失败"),
	KNOWLEDGE_BASE_RECREATE_FAILED_ASSERT(4009,"知识库重建失败"),
	OPERATION_NOT_SUPPORT_ASSERT(4015,"操作不支持");

	/**
	 * 返回码
	 */
	private final int code;
	/**
	 * 返回消息
	 */
	private final String message;

	KnowledgeBaseOperationAssert(final int code, final String message) {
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
