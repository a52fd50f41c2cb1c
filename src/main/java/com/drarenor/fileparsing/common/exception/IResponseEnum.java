/*
 * Pairs a numeric code with the message template that ExceptionAssert formats.
 */
package com.drarenor.fileparsing.common.exception;

/**
 * 统一返回结果状态信息类
 *
 */
public interface IResponseEnum {
	int getCode();
	String getMessage();
}
