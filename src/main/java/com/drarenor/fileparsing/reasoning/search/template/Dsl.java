package com.drarenor.fileparsing.reasoning.search.template;

import com.drarenor.fileparsing.reasoning.prompt.Prompt;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A prompt template read from a file: its name, its type (the folder) and its text.
 */
@Data
@AllArgsConstructor
public class Dsl implements Prompt {

    private String name;

    private String type;

    private String template;

    /**
     * Same as the constructor, with the arguments in field order: name, type, template.
     */
    public static Dsl New(String name, String type, String template) {
        return new Dsl(name, type, template);
    }
}
