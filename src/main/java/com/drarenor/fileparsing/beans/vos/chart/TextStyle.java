/*
 * Text style carrying only a font size, 14 by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class TextStyle {
    public int fontSize = 14;
}
