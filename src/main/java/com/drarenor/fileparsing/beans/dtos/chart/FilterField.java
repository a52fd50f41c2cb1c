/*
 * Field used as a filter, adding nothing to Field.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

/**
 * 过滤字段
 */
public class FilterField extends Field{

    public FilterField() {
    }

}
