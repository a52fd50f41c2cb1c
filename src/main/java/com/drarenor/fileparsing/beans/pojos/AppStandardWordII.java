/*
 * Plain Lombok data bean; its snake_case field names carry into the generated accessors, e.g.
 * getApplication_code().
 */
package com.drarenor.fileparsing.beans.pojos;

import lombok.Data;

import java.util.Collection;

@Data
public class AppStandardWordII {

	private String id;
	private String application_code;
	private String version;
	/**
	 * Typed as Collection, so ordering and duplicates depend on the assigned implementation.
	 */
	private Collection<String> synonyms;
	private String standard_name;
	private String description;
	private Integer del_flag;
	private String entity_type;

}
