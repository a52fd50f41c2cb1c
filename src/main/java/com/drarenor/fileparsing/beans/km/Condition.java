/*
 * Lombok data holder pairing a list of field names with a list of Statistics entries.
 */
package com.drarenor.fileparsing.beans.km;

import lombok.Data;

import java.util.List;

@Data
public class Condition {
	private List<String> fields;
	private List<Statistics> statistics;
}
