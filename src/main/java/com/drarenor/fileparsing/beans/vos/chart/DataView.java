/*
 * Data view setting with only a read-only flag, false unless set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class DataView {
        public boolean readOnly;
}
