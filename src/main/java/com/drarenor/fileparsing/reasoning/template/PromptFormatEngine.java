package com.drarenor.fileparsing.reasoning.template;

import freemarker.cache.MultiTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * new freemarker engine
 */
@Component
public class PromptFormatEngine implements InitializingBean {

    @Resource
    private PromptTemplateLoader promptTemplateLoader;

    /**
     * Seconds; multiplied by 1000 below, so templates are rechecked at most every 30000 ms.
     */
    private static final Integer templateCacheTime = 30;

    /**
     * Filled in by afterPropertiesSet, so it is unusable until Spring has injected the loader and
     * run initialization.
     */
    private final Configuration cfg = new Configuration(Configuration.VERSION_2_3_30);

    /**
     * formatter by template code format to string
     * @param templateCode  prompt模板编码
     * @param input         数据源
     * @return              格式化后的模板
     */
    public String transform2String(String templateCode, Map<String, Object> input) {
        // IO and template errors are rethrown unchecked, so callers need no throws clause but get
        // a RuntimeException on a missing template or bad data.
        try {
            StringWriter stringWriter = new StringWriter();
            getTemplate(templateCode).process(input,stringWriter);
            return stringWriter.toString();
        } catch (IOException | TemplateException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * get template by template code
     * @param templateCode  prompt模板编码
     * @return              模板信息
     * @throws IOException  IO异常
     */
    private Template getTemplate(String templateCode) throws IOException {
        return cfg.getTemplate(templateCode);
    }

    /**
     * 初始化默认FreeMarker Bean
     *
     * @throws Exception e
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        initConfiguration();
    }

    /**
     * Number format "#" prints numbers without grouping separators or decimals, so 12345.6 renders
     * as 12346 instead of 12,345.6.
     */
    private void initConfiguration() {
        // Set encoding to UTF-8
        cfg.setDefaultEncoding("UTF-8");
        // Set locale to Chinese
        cfg.setLocale(Locale.CHINESE);
        // Set number format
        cfg.setNumberFormat("#");
        // Set refresh template frequency (in milliseconds)
        cfg.setTemplateUpdateDelayMilliseconds(templateCacheTime * 1000L);

        // Must run after the settings above and after injection, since it reads the injected
        // promptTemplateLoader.
        extendCfg();
    }

    /**
     * Only one loader is wrapped; more loaders added to the array would be searched in array
     * order.
     */
    private void extendCfg(){
        // Create an array of TemplateLoader instances
        TemplateLoader[] loaders = new TemplateLoader[] { promptTemplateLoader };
        MultiTemplateLoader mtl = new MultiTemplateLoader(loaders);
        cfg.setTemplateLoader(mtl);
    }
}
