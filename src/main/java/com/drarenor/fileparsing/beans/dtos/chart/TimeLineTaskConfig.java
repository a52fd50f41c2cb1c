/*
 * Binds a timeline task's name, planned time and status to a Column each; all three start as new
 * Columns, and the getters hand back those same objects.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

public class TimeLineTaskConfig {
	private Column taskName=new Column();
	private Column planTime=new Column();
	private Column status=new Column();

	public Column getTaskName() {
		return taskName;
	}

	public void setTaskName(Column taskName) {
		this.taskName = taskName;
	}

	public Column getPlanTime() {
		return planTime;
	}

	public void setPlanTime(Column planTime) {
		this.planTime = planTime;
	}

	public Column getStatus() {
		return status;
	}

	public void setStatus(Column status) {
		this.status = status;
	}
}
