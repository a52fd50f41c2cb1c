package com.drarenor.fileparsing.config;

import lombok.Getter;
import lombok.Setter;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 私有化部署的大模型，bound from the "groundmodelconfig" prefix. With groundDeployment "local" the
 * prompts are sent to serviceUrl with apiKey and model instead of the rhendpointconfig endpoint;
 * every field stays null when its property is absent.
 */
@Component
@ConfigurationProperties(prefix = "groundmodelconfig")
@Getter
@Setter
public class GroundModelConfig {

    /**
     * Only "local" switches to this model; any other value, or none, keeps the rhendpointconfig
     * endpoint.
     */
    private String groundDeployment;

    private String serviceUrl;

    private String apiKey;

    private String model;
}
