/*
 * Describes a named, typed template and fills its ${key} placeholders from a parameter map.
 */
package com.drarenor.fileparsing.reasoning.prompt;

import java.util.Map;

import org.apache.commons.text.StringSubstitutor;

public interface TemplateFormatter {

    String getName();

    String getType();

    String getTemplate();

    /**
     * Placeholders that have no entry in params stay unchanged in the returned text.
     */
    default String getContent(Map<String, Object> params) {
        StringSubstitutor stringSubstitutor = new StringSubstitutor(params);
        return stringSubstitutor.replace(getTemplate());
    }

}
