/*
 * Split-line switch, off by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class SplitLine {
    public boolean show = false;
}
