/*
 * Binds one endpoint string from properties under the rhendpointconfig prefix into an injectable
 * Spring component through the Lombok-generated setter.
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
@ConfigurationProperties(prefix = "rhendpointconfig")
@Getter
@Setter
public class RhEndpointConfig
{
    /**
     * Bound from rhendpointconfig.hkEndpoint or its relaxed-binding forms, and null when not
     * configured.
     */
    protected String hkEndpoint;
}
