/*
 * Starts the Spring application either standalone through main or as a WAR in a servlet container
 * through configure, with async execution and scheduling enabled.
 */
package com.drarenor.fileparsing;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableAsync
@EnableScheduling
public class FileparsingApplication extends SpringBootServletInitializer {

    private static final Logger log = LoggerFactory.getLogger(FileparsingApplication.class);

    public static void main(String[] args) {
        SpringApplication.run(FileparsingApplication.class, args);
        // Runs only after run returns, so the banner is logged once the context is up; a startup
        // failure throws before this line.
        log.info("\n" +
                "ヽ｀、ヽ｀、ヽ｀ヽ｀ヽ ｀ヽ 、ヽ｀｀ヽ 、ヽ｀、ヽ｀\n" +
                "🌙｀ヽヽ｀ヽ、ヽ｀ヽ｀、ヽヽ 、｀｀、｀ヽ 、ヽ｀、ヽ\n" +
                " ｀、ヽ｀ 、｀ ヽ｀ヽ、ヽ ｀、ヽ、ヽ｀、｀、ヽ｀ヽ\n" +
                "｀、 、ヽヽ｀、｀、、ヽヽ、、 、 ヽ、ヽ｀｀、ヽ｀ヽ\n" +
                "｀、、ヽ ｀ヽ 、ヽ｀｀ヽ、ヽ｀、、ヽ 、ヽ｀🚶｀ヽ｀、");
    }

    /**
     * 构建spring launch的入口
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        // A servlet container calls this instead of main, so the same class is registered as the
        // source to load the same configuration.
        return builder.sources(FileparsingApplication.class);
    }
}
