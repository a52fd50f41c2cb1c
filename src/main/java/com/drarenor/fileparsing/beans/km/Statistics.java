/*
 * Lombok data bean, collected in lists by Condition.
 */
package com.drarenor.fileparsing.beans.km;

import lombok.Data;

import java.util.List;

@Data
public class Statistics {
	private List<String> statisticalFields;
	private String newField;
	private String statisticalMethod;
	/**
	 * The only field that StatisticalField lacks.
	 */
	private String title;
}
