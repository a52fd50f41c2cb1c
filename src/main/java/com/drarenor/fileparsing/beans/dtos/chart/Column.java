/*
 * Column bound to a field, with a title and a generated id.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import lombok.Getter;
import lombok.Setter;

import java.util.UUID;

@Getter
@Setter
public class Column {
    /**
     * The hash may be negative, which gives ids such as k-42.
     */
    private String id = "k"+ UUID.randomUUID().toString().hashCode();
    private String bind;
    private String title;
}
