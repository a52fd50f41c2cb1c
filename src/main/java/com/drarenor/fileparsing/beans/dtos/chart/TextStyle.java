/*
 * Bundles three text styles, for title, value and unit, each built eagerly with the
 * TextStyleProperty defaults of colour #333 and size 20.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class TextStyle {

	@SerializedName(value = "titleStyle", alternate = "TitleStyle")
	public TextStyleProperty titleStyle = new TextStyleProperty();

	@SerializedName(value = "valueStyle", alternate = "ValueStyle")
	public TextStyleProperty valueStyle = new TextStyleProperty();

	@SerializedName(value = "unitStyle", alternate = "UnitStyle")
	public TextStyleProperty unitStyle = new TextStyleProperty();
}
