/*
 * Binds one property, appCodes, from the experienceappconfig prefix into a Spring component
 * through its Lombok setter.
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
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ToString
@ConfigurationProperties(prefix = "experienceappconfig")
@Getter
@Setter
public class ExperienceAppConfig
{

    /**
     * Kept as a single raw string that nothing here splits or validates; it is null when unset.
     */
    protected String appCodes;
}
