/*
 * One slide of a PPT outline: a title plus its bullet paragraphs. Lombok supplies the accessors
 * and both constructors, and the all-args constructor takes title, then content.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * PPT大纲中的一页
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PowerPointSlide implements Serializable {

    private static final long serialVersionUID = 4285911125247345901L;

    /**
     * 页面标题
     */
    private String title;

    /**
     * 正文要点，每项一段
     */
    private List<String> content;
}
