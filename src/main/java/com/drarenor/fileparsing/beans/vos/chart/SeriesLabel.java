/*
 * Wraps a series' label settings in one normal-state object, null until set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class SeriesLabel {

    public Normal normal;
}
