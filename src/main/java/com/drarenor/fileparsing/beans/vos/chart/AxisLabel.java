/*
 * Axis label settings; labels default to a width of 200 and are truncated beyond it.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class AxisLabel {

    public String formatter;

    public int rotate;

    public int width = 200;

    public String overflow = "truncate";

}
