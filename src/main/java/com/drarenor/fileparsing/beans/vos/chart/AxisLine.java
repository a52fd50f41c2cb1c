/*
 * Axis line settings: a length, an optional line style, and shown by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class AxisLine {

    public  int length;

    public  LineStyle lineStyle ;

    public boolean show = true;
}
