/*
 * One radar axis: its name and integer range, with both bounds defaulting to 0.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class RadarIndicator {
    public String name;
    public int max;
    public int min;
}
