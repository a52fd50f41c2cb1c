package com.drarenor.fileparsing.reasoning.prompt;

/**
 * 提示词模板
 */
public interface Prompt extends TemplateFormatter {
}
