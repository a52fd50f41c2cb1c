/*
 * Spring bean that holds the deploy.cloud property, injected through a placeholder with no default
 * value.
 */
package com.drarenor.fileparsing.reasoning.search.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Data
@Component
@AllArgsConstructor
@NoArgsConstructor
public class DeployConfig {

    @Value("${deploy.cloud}")
    protected String deployCloud;
}
