/*
 * Timeline settings: a list of extra columns that starts empty and a TimeLineTaskConfig, both
 * created eagerly and exposed through plain getters and setters.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import java.util.ArrayList;
import java.util.List;

public class TimeLineConfig {
	private List<Column> extraColumns=new ArrayList<>();
	private TimeLineTaskConfig taskConfig=new TimeLineTaskConfig();

	public List<Column> getExtraColumns() {
		return extraColumns;
	}

	public void setExtraColumns(List<Column> extraColumns) {
		this.extraColumns = extraColumns;
	}

	public TimeLineTaskConfig getTaskConfig() {
		return taskConfig;
	}

	public void setTaskConfig(TimeLineTaskConfig taskConfig) {
		this.taskConfig = taskConfig;
	}
}
