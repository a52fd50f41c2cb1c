/*
 * Binds the apptoken.athena and apptoken.fileparsing properties into a Spring bean; Lombok
 * generates the accessors and both constructors.
 */
package com.drarenor.fileparsing.reasoning.search.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@AllArgsConstructor
@NoArgsConstructor
@ConfigurationProperties(prefix = "apptoken")
public class AppTokenConfig {
    protected String athena;
    protected String fileparsing;
}
