/*
 * Binds an address string from properties under the iamhost prefix into an injectable Spring
 * component; that prefix does not follow the class name.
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
@ConfigurationProperties(prefix = "iamhost")
@Getter
@Setter
public class IamHostConfig
{
    /**
     * Null if the property is absent.
     */
    protected String analyzeAddr;
}
