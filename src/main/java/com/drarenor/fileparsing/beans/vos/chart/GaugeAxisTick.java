/*
 * Gauge tick settings holding only a split count, zero unless set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class GaugeAxisTick {
    public int splitNumber;
}
