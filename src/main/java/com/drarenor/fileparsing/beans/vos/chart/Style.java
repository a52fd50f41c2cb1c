/*
 * Plain text style values: fill, text, font family and size, all unset (size 0) by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Style {

    public String fill;
    public String text;
    public String fontFamily;
    public int fontSize;
}
