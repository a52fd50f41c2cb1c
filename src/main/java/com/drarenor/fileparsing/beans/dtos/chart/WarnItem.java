/*
 * A named warning rule: an on/off switch that starts on, a LogicType, a list of WarnConditions
 * that starts empty, a warning time type, and an exact time that defaults to 0. The logic and time
 * enums stay null when the JSON omits them.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.LogicType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.WarnTimeType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WarnItem {
	@SerializedName(value = "warnName", alternate = "WarnName")
	public String warnName = "";

	@SerializedName(value = "isSwitch", alternate = "IsSwitch")
	public boolean isSwitch = true;

	@SerializedName(value = "logic", alternate = "Logic")
	public LogicType logic;

	@SerializedName(value = "warnConditions", alternate = "WarnConditions")
	public List<WarnCondition> warnConditions = new ArrayList<>();

	@SerializedName(value = "warnTime", alternate = "WarnTime")
	public WarnTimeType warnTime;

	@SerializedName(value = "warnExactTime", alternate = "WarnExactTime")
	public int warnExactTime = 0;
}
