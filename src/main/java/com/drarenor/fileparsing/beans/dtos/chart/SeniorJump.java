/*
 * Jump settings keyed on one field: a showFieldValue flag defaulting to true, an isBlank flag, and
 * a ValueToDash list that starts empty so callers can iterate it without a null check.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SeniorJump {
	@SerializedName(value = "jumpField", alternate = "JumpField")
	public String jumpField;

	@SerializedName(value = "showFieldValue", alternate = "ShowFieldValue")
	public boolean showFieldValue = true;

	@SerializedName(value = "valueToDashs", alternate = "ValueToDashs")
	public List<ValueToDash> valueToDashs = new ArrayList<>();

	@SerializedName(value = "isBlank", alternate = "IsBlank")
	public boolean isBlank;
}
