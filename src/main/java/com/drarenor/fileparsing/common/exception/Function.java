/*
 * Like java.util.function.Function, but apply may throw a checked exception, which Assert's
 * tryCatch catches.
 */
package com.drarenor.fileparsing.common.exception;

@FunctionalInterface
public interface Function<T, R> {
	R apply(T t) throws Exception;
}
