/*
 * Registry of TemplateFormatter objects keyed by type and name joined with an underscore, e.g.
 * type "sql" and name "query" give "sql_query". Interface fields are static, so the map is shared
 * by every implementation. Implementations fill it in loadPrompts through put. Registering the
 * same type and name again replaces the earlier template.
 */
package com.drarenor.fileparsing.common.util;

import com.drarenor.fileparsing.reasoning.prompt.TemplateFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

public interface TemplateBroker {

    String nameConcat = "_";

    Map<String, TemplateFormatter> template = new HashMap<>();

    //加载提示词模板
    void loadPrompts();

    default TemplateFormatter get(String type, String name) {
        return template.get(createKey(type, name));
    }

    default void put(List<TemplateFormatter> templateFormatter) {
        templateFormatter.forEach(this::put);
    }

    default void put(TemplateFormatter templateFormatter) {
        template.put(createKey(templateFormatter.getType(), templateFormatter.getName()), templateFormatter);
        LoggerFactory.getLogger(getClass()).info("template " + templateFormatter.getName() + " loaded by " + getClass().getSimpleName());
    }

    /**
     * 获取type与name的合并key
     *
     * @param type 类型名
     * @param name 名称
     * @return 合并后的key
     */
    default String createKey(String type, String name) {
        return type + nameConcat + name;
    }

}
