/*
 * Lets enums expose a MessageFormat template with numbered placeholders.
 */
package com.drarenor.fileparsing.reasoning.search.define;

import java.text.MessageFormat;

/**
 * 有模板的对象需要实现改接口、目标是方式模板格式化导致的字符串拼接错误
 */
public interface TemplateFormatAble {
  
  public String getTemplate();

  /**
   * 根据占位符格式化模板
   * @param param 占位符参数
   * @return String
   */
  default public String create(String... param) {
    // Any placeholder without a matching argument stays in the output as written, such as {1}.
    return MessageFormat.format(this.getTemplate(), param);
  }
  
}
