/*
 * Pairs a field name with an alias; chained accessors make setters return this instance.
 */
package com.drarenor.fileparsing.beans.pojos;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class StepFieldInfo {
    private String fieldName;
    private String aliasName;
}
