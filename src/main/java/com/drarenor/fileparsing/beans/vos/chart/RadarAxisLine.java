/*
 * Axis line switch, hidden by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class RadarAxisLine {

    public boolean show = false;
}
