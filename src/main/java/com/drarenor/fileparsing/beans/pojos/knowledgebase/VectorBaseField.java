/*
 * Marks the fields copied into vector content; runtime retention lets reflection find them.
 */
package com.drarenor.fileparsing.beans.pojos.knowledgebase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@interface VectorBaseField {
}
