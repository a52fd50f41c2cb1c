/*
 * Axis tick switch, hidden by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class RadarAxisTick {
    public boolean show = false;
}
