/*
 * Declares reusable checks that throw ChatBiException when a condition fails. Each check only
 * tests its input and leaves building the exception to the two abstract newException methods,
 * which an implementor such as an enum of codes and messages supplies. The varargs passed to a
 * check are handed on as the arguments of newException. The tryCatch helpers run code that may
 * throw a checked exception, and either wrap the failure with newException or hand it to a
 * fallback.
 */
package com.drarenor.fileparsing.common.exception;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.util.StringUtils;

/**
 * 断言类，用于数据校验，并抛出 ChatBiException
 *
 */
interface Assert {

	/**
	 * Builds the exception thrown by every failing check; args are the values the check's caller
	 * passed through unchanged.
	 */
	ChatBiException newException(Object... args);

	/**
	 * Same as the other newException but keeps t as the cause; the throwing tryCatch helpers use
	 * it to wrap what their code threw.
	 */
	ChatBiException newException(Throwable t, Object... args);

	default void isTrue(boolean expression, Object... args) {
		if (!expression) {
			throw newException(args);
		}
	}

	default void isFalse(boolean expression, Object... args) {
		if (expression) {
			throw newException(args);
		}
	}

	default void notNull(Object object, Object... args) {
		if (object == null) {
			throw newException(args);
		}
	}

	default void isNull(Object object, Object... args) {
		if (object != null) {
			throw newException(args);
		}
	}

	/**
	 * Fails on null as well as on zero or a negative value; compareTo ignores scale, so 0.00 fails
	 * and 0.01 passes.
	 */
	default void isPositive(BigDecimal bigDecimal, Object... args) {
		if (bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
			throw newException(args);
		}
	}

	/**
	 * Spring's hasText needs at least one non-whitespace character, so "  " fails here although it
	 * passes notEmpty below.
	 */
	default void hasText(String str, Object... args) {
		if (!StringUtils.hasText(str)) {
			throw newException(args);
		}
	}

	/**
	 * Fails only on null or the empty string.
	 */
	default void notEmpty(String str, Object... args) {
		if (StringUtils.isEmpty(str)) {
			throw newException(args);
		}
	}

	/**
	 * Null counts as empty and fails, the same as a collection with no elements.
	 */
	default void notEmpty(Collection<?> collection, Object... args) {
		if (CollectionUtils.isEmpty(collection)) {
			throw newException(args);
		}
	}

	default void isEmpty(Collection<?> collection, Object... args) {
		if (CollectionUtils.isNotEmpty(collection)) {
			throw newException(args);
		}
	}

	default void notEmpty(Map<?, ?> map, Object... args) {
		if (MapUtils.isEmpty(map)) {
			throw newException(args);
		}
	}

	/**
	 * Pattern.matches compiles regex on each call and must match the whole string: "\d+" accepts
	 * "12" but rejects "12a"; a null str makes the matcher throw NullPointerException instead of
	 * the check's exception.
	 */
	default void regexMatched(String regex, String str, Object... args) {
		if (!Pattern.matches(regex, str)) {
			throw newException(args);
		}
	}

	/**
	 * These overloads pass code and the message array to newException(Object...) as two format
	 * arguments, so with an ExceptionAssert they fill {0} and {1} of the constant's template; the
	 * exception's code still comes from the constant.
	 */
	default void isTrue(boolean expression, int code, String... message) {
		if (!expression) {
			throw newException(code, message);
		}
	}

	default void isFalse(boolean expression, int code, String... message) {
		if (expression) {
			throw newException(code, message);
		}
	}

	default void notNull(Object object, int code, String... message) {
		if (object == null) {
			throw newException(code, message);
		}
	}

	default void isNull(Object object, int code, String... message) {
		if (object != null) {
			throw newException(code, message);
		}
	}

	default void isPositive(BigDecimal bigDecimal, int code, String... message) {
		if (bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
			throw newException(code, message);
		}
	}

	default void hasText(String str, int code, String... message) {
		if (!StringUtils.hasText(str)) {
			throw newException(code, message);
		}
	}

	default void notEmpty(String str, int code, String... message) {
		if (StringUtils.isEmpty(str)) {
			throw newException(code, message);
		}
	}

	default void notEmpty(Collection<?> collection, int code, String... message) {
		if (CollectionUtils.isEmpty(collection)) {
			throw newException(code, message);
		}
	}

	default void isEmpty(Collection<?> collection, int code, String... message) {
		if (CollectionUtils.isNotEmpty(collection)) {
			throw newException(code, message);
		}
	}

	default void notEmpty(Map<?, ?> map, int code, String... message) throws Exception {
		if (MapUtils.isEmpty(map)) {
			throw newException(code, message);
		}
	}

	/**
	 * Runs func on t; any Exception, checked ones included, goes to elseReturn, whose result is
	 * returned instead, so nothing is rethrown. Errors are not caught.
	 */
	default <T, R> R tryCatch(T t, Function<T, R> func, java.util.function.Function<Exception, R> elseReturn) {
		try {
			return func.apply(t);
		} catch (Exception e) {
			return elseReturn.apply(e);
		}
	}

	/**
	 * Wraps any Exception from func in a new exception with the failure as cause and args as
	 * format arguments.
	 */
	default <T, R> R tryCatch(T t, Function<T, R> func, Object... args) {
		try {
			return func.apply(t);
		} catch (Exception e) {
			throw newException(e, args);
		}
	}

	default <R> R tryCatch(Supplier<R> func, Object... args) {
		try {
			return func.get();
		} catch (Exception e) {
			throw newException(e, args);
		}
	}

	/**
	 * Supplier form of the fallback variant: elseReturn maps the caught Exception to the returned
	 * value.
	 */
	default <R> R tryCatch(Supplier<R> func, java.util.function.Function<Exception, R> elseReturn) {
		try {
			return func.get();
		} catch (Exception e) {
			return elseReturn.apply(e);
		}
	}
}
