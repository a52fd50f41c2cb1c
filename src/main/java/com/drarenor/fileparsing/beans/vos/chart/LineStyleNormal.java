/*
 * Normal line style defaulting to a solid line of width 1 in #cc0033.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class LineStyleNormal {

    public String color = "#cc0033";

    public String type = "solid";

    public int width = 1;
}
