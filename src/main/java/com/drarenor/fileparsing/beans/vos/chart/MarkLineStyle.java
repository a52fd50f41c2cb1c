/*
 * Mark line style whose normal style starts with LineStyleNormal's defaults.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class MarkLineStyle {

    public LineStyleNormal normal = new LineStyleNormal() {};

}
