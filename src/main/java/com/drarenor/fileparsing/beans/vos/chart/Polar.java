/*
 * Empty placeholder type with no fields.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Polar {
}
