/*
 * A user's warning configuration, holding two WarnItem lists that each start empty, so both can be
 * iterated even when the JSON omits them.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WarnConfigData {
	@SerializedName(value = "userId", alternate = "UserId")
	public String userId;

	@SerializedName(value = "warnItemsYList", alternate = "WarnItemsYList")
	public List<WarnItem> warnItemsYList = new ArrayList<>();

	@SerializedName(value = "warnItemsYOptionalList", alternate = "WarnItemsYOptionalList")
	public List<WarnItem> warnItemsYOptionalList = new ArrayList<>();
}
