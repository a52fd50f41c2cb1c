/*
 * Lombok bean grouping four lists of fastjson JSONObject records with application code, name and
 * version strings.
 */
package com.drarenor.fileparsing.beans.pojos;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.util.List;

@Data
public class KMData {

	/**
	 * 	模板
	 */
	private List<JSONObject> template;
	
	/**
	 * 数据源
	 */
	private List<JSONObject> datasource;
	
	/**
	 * 场景
	 */
	private List<JSONObject> scenes;
	
	/**
	 * 指标
	 */
	private List<JSONObject> dimensions;
	
	
	/**
	 * 応用編號
	 */
	private String applicationCode;
	
	/**
	 * 応用名称
	 */
	private String applicationName;
	
	/**
	 * 応用版本
	 */
	private String version;
	
}
