/*
 * Marks methods with an annotation holding a free-text description and a string flag that defaults
 * to "0".
 */
package com.drarenor.fileparsing.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read both values from annotated methods.
 */
@Target(value={ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface LogRecord {
    String description() default "";
    String isGpt() default "0"; // 是否为ChatGPT逻辑
}
