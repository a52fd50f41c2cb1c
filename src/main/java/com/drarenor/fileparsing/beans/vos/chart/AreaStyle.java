/*
 * Area fill style whose opacity defaults to 0.1.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class AreaStyle {

    public double opacity = 0.1;
}
