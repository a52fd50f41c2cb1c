/*
 * Registers the message source for localized text, reading the i18n/messages and i18n/error
 * bundles from the classpath as UTF-8. For a code present in both, the bundle listed first is
 * consulted first.
 */
package com.drarenor.fileparsing.config;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ResourceBundleMessageSource;

@Configuration
public class MessageConfig {

    @Bean
    public MessageSource messageSource(){
        // message messageSource
        ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
        // loadover, resourceName =filename
        messageSource.setBasenames("i18n/messages","i18n/error");
        // setting charset
        messageSource.setDefaultEncoding("UTF-8");
        return messageSource;
    }
}
