/*
 * Like java.util.function.Supplier, but get may throw a checked exception, which Assert's tryCatch
 * catches.
 */
package com.drarenor.fileparsing.common.exception;

@FunctionalInterface
public interface Supplier<R> {
	R get() throws Exception;
}
