/*
 * Title text style with defaults for colour, size 20 and font family.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

public class TitleTextStyle {
	public String color = "#333";
	public int fontSize = 20;
	public String fontFamily = "Microsoft YaHei";
}
