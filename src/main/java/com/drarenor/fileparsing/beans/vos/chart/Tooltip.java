/*
 * Tooltip trigger and formatter strings, both null until set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Tooltip {

    public String trigger;
    public String formatter;

}
