/*
 * Holds one endpoint string that Spring Boot binds from properties under the aiendpointconfig
 * prefix through the Lombok-generated setter, and offers it as an injectable component.
 */
package com.drarenor.fileparsing.reasoning.search.config;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ConfigurationProperties(prefix = "aiendpointconfig")
@Getter
@Setter
public class AiEndpointConfig
{

    /**
     * Stays null when no matching property is set.
     */
    protected String aiEndpoint;

}
