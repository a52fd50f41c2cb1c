/*
 * Feature settings holding only an optional data view, null unless set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Feature {

    public DataView dataView;

}
