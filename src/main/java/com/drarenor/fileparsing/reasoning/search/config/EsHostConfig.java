/*
 * Holds connection settings (scheme, host, port and login) that Spring Boot binds from properties
 * under the eshostconfig prefix through Lombok setters.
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
@AllArgsConstructor
@NoArgsConstructor
@ToString(exclude = {"esUserName", "esPassWord"})
@EqualsAndHashCode
@ConfigurationProperties(prefix = "eshostconfig")
@Getter
@Setter
public class EsHostConfig
{

    protected String esScheme;
    protected String esHost;
    // Boxed, so it is null rather than zero when the port property is absent.
    protected Integer esPort;
    protected String esUserName;
    protected String esPassWord;

}
