/*
 * Radius axis with integer bounds defaulting to 0. Its split lines, axis line, split area and
 * ticks start hidden, and each instance gets its own label object.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class RadiusAxis {

    public int max;
    public int min;
    public SplitLine splitLine = new SplitLine();
    public RadarAxisLine axisLine = new RadarAxisLine();
    public SplitArea splitArea = new SplitArea();
    public RadarAxisTick axisTick = new RadarAxisTick();
    public AxisLabel axisLabel = new AxisLabel();
}
