/*
 * Maps a field name to a global filter name and id; all three start as empty strings, so absent
 * keys read as "" rather than null.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class SeniorJumpParam {

	@SerializedName(value = "fieldName", alternate = "FieldName")
	public String fieldName = "";
	@SerializedName(value = "globalFilterName", alternate = "GlobalFilterName")
	public String globalFilterName = "";
	@SerializedName(value = "globalFilterId", alternate = "GlobalFilterId")
	public String globalFilterId = "";
}
