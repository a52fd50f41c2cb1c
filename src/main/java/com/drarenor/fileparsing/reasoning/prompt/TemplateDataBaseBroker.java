/*
 * Registers a TemplateBroker implementation as a Spring component, so it can be injected for
 * prompt lookups by type and name.
 */
package com.drarenor.fileparsing.reasoning.prompt;

import com.drarenor.fileparsing.common.util.TemplateBroker;

import org.springframework.stereotype.Component;

@Component
public class TemplateDataBaseBroker implements TemplateBroker {

    @Override
    public void loadPrompts() {

    }

    @Override
    public Prompt get(String type, String name) {
        return null;
    }


}
