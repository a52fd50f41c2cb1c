/*
 * Grid margins kept as strings, defaulting to 60 at top and bottom and 75 on each side.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Position {

    public String top = "60";
    public String left = "75";
    public String right = "75";
    public String bottom = "60";
}
