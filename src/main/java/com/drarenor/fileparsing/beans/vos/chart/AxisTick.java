/*
 * Axis tick settings holding only the tick length, zero unless set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class AxisTick {

    public int length;
}
