/*
 * Line style with a width and a two-dimensional color array.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class LineStyle {
    public Object[][] color;
    public int width;

}
