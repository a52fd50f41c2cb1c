/*
 * Split-area switch, off by default.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class SplitArea {
    public boolean show = false;
}
