/*
 * Title font settings, defaulting to colour #333 at size 20 in a fixed family.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class TitleTextStyle {
    public String color = "#333";
    public int fontSize = 20;
    public String fontFamily = "Microsoft YaHei";
}
