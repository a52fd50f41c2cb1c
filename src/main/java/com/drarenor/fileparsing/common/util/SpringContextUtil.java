/*
 * Spring passes the context to setApplicationContext when it creates this component. The static
 * field then lets code outside Spring, such as GPT_CLIENT, fetch beans by class.
 */
package com.drarenor.fileparsing.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Gives static code access to the Spring beans.
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        SpringContextUtil.applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Throws NullPointerException if called before Spring has set the context.
        return applicationContext.getBean(clazz);
    }
}
