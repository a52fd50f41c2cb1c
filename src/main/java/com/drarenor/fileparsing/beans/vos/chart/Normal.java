/*
 * Shared label settings: shown by default, with position, formatter and text style unset.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Normal {
    public boolean show = true;
    public String position;
    public String formatter;
    public TextStyle textStyle;
}
