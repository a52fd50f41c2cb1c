/*
 * Lombok bean with the same three fields as Statistics, minus its title.
 */
package com.drarenor.fileparsing.beans.km;

import lombok.Data;

import java.util.List;

@Data
public class StatisticalField {
	private List<String> statisticalFields;
	private String newField;
	private String statisticalMethod;
}
