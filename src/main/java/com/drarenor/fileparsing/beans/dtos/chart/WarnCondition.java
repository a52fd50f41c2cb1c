/*
 * A single warning test on an axis field: a comparison type with one compare value and a left and
 * a right value, all doubles that read as 0.0 when absent.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.WarnCompareType;
import com.google.gson.annotations.SerializedName;

public class WarnCondition {
	@SerializedName(value = "axisField", alternate = "AxisField")
	public AxisField axisField;

	@SerializedName(value = "compare", alternate = "Compare")
	public WarnCompareType compare;

	@SerializedName(value = "compareValue", alternate = "CompareValue")
	public double compareValue;

	@SerializedName(value = "compareValueLeft", alternate = "CompareValueLeft")
	public double compareValueLeft;

	@SerializedName(value = "compareValueRight", alternate = "CompareValueRight")
	public double compareValueRight;
}
