/*
 * Zoom control spanning 0 to 100; it is a slider unless constructed with inside set to true.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class DataZoom {
    public DataZoom(boolean inside) {
        // Field initialisers run before this body, so "inside" replaces the default "slider".
        if (inside) {
            this.type = "inside";
        }
    }

    public String type = "slider";
    public int start = 0;
    public int end = 100;

}
