/*
 * Label settings from Normal plus a text colour and a background colour.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class MarkLabelNormal  extends Normal {

    public String color;

    public String backgroundColor;
}
