/*
 * Describes one value field of a chart: its aggregator, formatter, qoQ, yoY and yoYQoQ settings,
 * styles, conditional formatters and display flags. Fields are public and also exposed through
 * getters with no matching setters, and the ApiModelProperty annotations only label them for
 * Swagger docs. They carry no SerializedName, so Gson maps them by their Java names and does not
 * accept the PascalCase keys the sibling DTOs allow.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.AggregatorType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldDataType;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ValueField extends Field {

	public ValueField() {

	}

	/**
	 * Field initializers run first, so a random id is generated and then replaced by the id passed
	 * in. name, title and dataType are assigned to members inherited from Field.
	 */
	public ValueField(String id, String chartType, String aggregator, Formatter formatter, String name, String title,FieldDataType dataType) {
		this.id = id;
		this.chartType = chartType;
		this.aggregator = aggregator;
		this.formatter = formatter;
		this.name = name;
		this.title = title;
		this.dataType=dataType;
	}

	@ApiModelProperty(value = "numType")
	public Integer numType;
	public Integer getNumType() {
		return numType;
	}

	@ApiModelProperty(value = "chartType")
	public String chartType;
	public String getChartType() {
		return chartType;
	}

	@ApiModelProperty(value = "aggregator")
	public String aggregator;
	public String getAggregator() {
		return aggregator;
	}

	/**
	 * Formatter, field filter, yoYQoQSet and both text styles start as new objects, so the getters
	 * below return non-null values unless those fields are set to null.
	 */
	@ApiModelProperty(value = "formatter")
	public Formatter formatter = new Formatter();
	public Formatter getFormatter() {
		return formatter;
	}

	@ApiModelProperty(value = "orderBy")
	public String orderBy;
	public String getOrderBy() {
		return orderBy;
	}

	@ApiModelProperty(value = "showTrendline")
	public boolean showTrendline = false;
	public boolean isShowTrendline() {
		return showTrendline;
	}

	@ApiModelProperty(value = "fieldFilter")
	public FieldFilter fieldFilter = new FieldFilter();
	@ApiModelProperty(value = "rowMerge")
	public int rowMerge;
	public FieldFilter getFieldFilter() {
		return fieldFilter;
	}
	public int getRowMerge() {
		return rowMerge;
	}

	@ApiModelProperty(value = "qoQ")
	public String qoQ = "";

	public String getQoQ() {
		return qoQ;
	}

	@ApiModelProperty(value = "yoY")
	public String yoY = "";

	public String getYoY() {
		return yoY;
	}

	/**
	 * Defaults to AggregatorType.Grow, while qoQ and yoY above default to empty strings.
	 */
	@ApiModelProperty(value = "yoYQoQType")
	public AggregatorType yoYQoQType = AggregatorType.Grow;

	public AggregatorType getYoYQoQType() {
		return yoYQoQType;
	}

	@ApiModelProperty(value = "yoYQoQSet")
	public YoYQoQSet yoYQoQSet = new YoYQoQSet();

	@ApiModelProperty(value = "advancedFunctions")
	public String advancedFunctions;

	public YoYQoQSet getYoYQoQSet() {
		return yoYQoQSet;
	}

	public String getAdvancedFunctions() {
		return advancedFunctions;
	}

	@ApiModelProperty(value = "valueStyle")
	public TextStyleProperty valueStyle = new TextStyleProperty();

	public TextStyleProperty getValueStyle() {
		return valueStyle;
	}

	@ApiModelProperty(value = "unitStyle")
	public TextStyleProperty unitStyle = new TextStyleProperty();

	public TextStyleProperty getUnitStyle() {
		return unitStyle;
	}

	/**
	 * Holds the string "none" by default rather than null.
	 */
	@ApiModelProperty(value = "totalAggregator")
	public String totalAggregator = "none";

	public String getTotalAggregator() {
		return totalAggregator;
	}

	@ApiModelProperty(value = "conditionalFormatters")
	public List<ConditionalFormatter> conditionalFormatters = new ArrayList<>();

	/**
	 * isHidden, displayOrder and alignment fall back to false and 0 when absent.
	 */
	@ApiModelProperty(value = "isHidden")
	public boolean isHidden;

	@ApiModelProperty(value = "displayOrder")
	public int displayOrder;

	@ApiModelProperty(value = "alignment")
	public int alignment;

	public List<ConditionalFormatter> getConditionalFormatters() {
		return conditionalFormatters;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public int getAlignment() {
		return alignment;
	}

	@ApiModelProperty(value = "id")
	public String id = "k" + UUID.randomUUID().toString().hashCode();

	@ApiModelProperty(value = "valueFieldId")
	public String valueFieldId;
	public String getId() {
		return id;
	}
	public String getValueFieldId() {
		return valueFieldId;
	}

	@ApiModelProperty(value = "fullName")
	public String fullName = "";
	public String getFullName() {
		return fullName;
	}


	@ApiModelProperty(value = "useDefaultValueInsteadOfNull")
	public boolean useDefaultValueInsteadOfNull;
	public boolean isUseDefaultValueInsteadOfNull(){
		return useDefaultValueInsteadOfNull;
	}
}
