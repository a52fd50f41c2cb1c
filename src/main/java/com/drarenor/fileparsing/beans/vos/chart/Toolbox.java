/*
 * Toolbox settings: hidden unless show is set, offset 1 from the left, features null until set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Toolbox {
    public boolean show;
    public int left = 1;
    public Feature feature;

}
