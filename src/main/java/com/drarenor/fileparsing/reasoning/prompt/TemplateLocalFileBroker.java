/*
 * Loads every .prompt file under classpath prompts/ once, turns each into a Dsl template and
 * passes them all to TemplateBroker's put. A template's name is its file name without .prompt, its
 * type is the folder that directly holds the file, and its content is the file's UTF-8 text.
 */
package com.drarenor.fileparsing.reasoning.prompt;

import com.drarenor.fileparsing.common.exception.PromptAssert;
import com.drarenor.fileparsing.common.util.TemplateBroker;
import com.drarenor.fileparsing.reasoning.search.template.Dsl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Component;

@Component
public class TemplateLocalFileBroker implements TemplateBroker {

    private static final Logger log = LoggerFactory.getLogger(TemplateLocalFileBroker.class);

    @PostConstruct
    @Override
    public void loadPrompts() {
        // The ** pattern matches files at any depth, inside jars too; a resolver failure goes
        // through PromptAssert's tryCatch.
        Resource[] resources = PromptAssert.PROMPT_LOAD_FILE_FAILED_ASSERT.tryCatch(() -> new PathMatchingResourcePatternResolver()
                .getResources("classpath:prompts/**/*.prompt"));
        put(Arrays.stream(resources).map(resource -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.getInputStream(), StandardCharsets.UTF_8))) {
                // Both kinds of slash become one separator, so the path splits the same way on any
                // platform; for example, .../prompts/sql/create.prompt gives the type sql.
                String[] split = resource.getURI().toString().replace("/", "&&").replace("\\", "&&").split("&&");
                String type = split[split.length - 2];
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line, the last one too, gets a trailing \n, so CRLF line endings come
                    // out as \n.
                    content.append(line).append("\n");
                }
                return Dsl.New(Objects.requireNonNull(resource.getFilename()).replace(".prompt", ""), type, content.toString());
            } catch (IOException e) {
                // One unreadable file stops the stream before put is called, and the exception
                // from the @PostConstruct method fails bean creation.
                throw new RuntimeException("Failed to get file from resource: " + resource, e);
            }
        }).collect(Collectors.toList()));
    }
}
