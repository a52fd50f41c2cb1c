/*
 * Angle axis settings holding only an axis line, which starts non-null.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class AngleAxis {

    public RadarAxisLine axisLine = new RadarAxisLine();
}
