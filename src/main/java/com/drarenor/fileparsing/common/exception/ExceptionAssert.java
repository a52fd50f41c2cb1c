/*
 * Supplies both newException methods for any type that also provides a code and a message
 * template, so an enum of error codes gains all the Assert checks.
 */
package com.drarenor.fileparsing.common.exception;

import java.text.MessageFormat;

/**
 * 封装异常和错误信息
 * 异常断言
 *
 */
public interface ExceptionAssert extends IResponseEnum, Assert {

	@Override
	default ChatBiException newException(Object... args) {
		// MessageFormat fills {0}, {1} from args: "文件上传失败{0}" with "a.txt" gives "文件上传失败a.txt"; a
		// placeholder without an argument stays as written.
		String msg = MessageFormat.format(this.getMessage(), args);
		// Adding "" turns code 4012 into "4012".
		return new ChatBiException(this.getCode()+"", msg);
	}

	@Override
	default ChatBiException newException(Throwable t, Object... args) {
		String msg = MessageFormat.format(this.getMessage(), args);
		return new ChatBiException(this.getCode()+"", msg, t);
	}
}
