/*
 * One jump target: a value, a project id and a dashboard id, plus a list of parameters that starts
 * empty. The value defaults to an empty string, while both ids stay null until set.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ValueToDash {

	@SerializedName(value = "value", alternate = "Value")
	public String value = "";

	@SerializedName(value = "projectId", alternate = "ProjectId")
	public String projectId;

	@SerializedName(value = "dashboardId", alternate = "DashboardId")
	public String dashboardId;

	/**
	 * 高级跳转参数
	 */
	@SerializedName(value = "seniorJumpParams", alternate = "SeniorJumpParams")
	public List<SeniorJumpParam> seniorJumpParams = new ArrayList<>();
}
