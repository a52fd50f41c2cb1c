/*
 * Mark label holding only its normal-state label, which starts null.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class MarkLabel {

    public MarkLabelNormal normal;
}
