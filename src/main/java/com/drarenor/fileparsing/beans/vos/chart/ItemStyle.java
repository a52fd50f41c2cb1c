/*
 * Item style whose border radius defaults to 3 on all four corners.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import lombok.Data;

@Data
public class ItemStyle {

  public int[] borderRadius=new int[]{3,3,3,3};
}
