/*
 * Serializable description of one page of a PPT template: its page number, its layout name and its
 * ordered text boxes. Each text box is a nested PageShape holding a name, a placeholder type and
 * the text. Lombok generates the accessors plus no-arg and all-args constructors. The all-args
 * constructors take their fields in declaration order: pageNo, layout, shapes for the page, and
 * name, type, text for a shape.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * PPT模板单页信息：页码、版式及页面中的文本框
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PPTPageDetail implements Serializable {

    private static final long serialVersionUID = 4789699022360624843L;

    /**
     * 页码，从1开始，每页唯一
     */
    private Integer pageNo;

    /**
     * 版式名称，如 "Title Slide"
     */
    private String layout;

    /**
     * 页面中的文本框（按页面中的顺序）
     */
    private List<PageShape> shapes;

    /**
     * 文本框信息
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PageShape implements Serializable {

        private static final long serialVersionUID = -4104318721032390412L;

        /**
         * 形状名称
         */
        private String name;

        /**
         * 占位符类型（TITLE、CENTERED_TITLE、SUBTITLE、BODY、CONTENT等），普通文本框为 TEXT
         */
        private String type;

        /**
         * 文本内容，段落之间以换行分隔
         */
        private String text;
    }
}
