/*
 * Binds nine task attributes, from id and parent id through dates, duration, progress, open and
 * type, to a Column each. Unlike the Gson DTOs beside it, the fields are private behind getters
 * and setters and carry no serialized names, so any JSON mapping uses the plain field names.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

public class TaskConfig{
    /**
     * Every binding starts as a fresh Column, so getters never return null unless a setter is
     * given null.
     */
    private Column id = new Column();

    private Column parentId = new Column();

    private Column text = new Column();

    /**
     * 开始时间
     */
    private Column startDate = new Column();

    /**
     * 耗时
     */
    private Column duration = new Column();

    /**
     * 结束日期
     */
    private Column endDate = new Column();

    /**
     * 任务进度
     */
    private Column progress = new Column();

    private Column open = new Column();

    private Column type = new Column();

    /**
     * Getters return the held Column itself, so changing it alters this configuration.
     */
    public Column getId() {
        return id;
    }

    public void setId(Column id) {
        this.id = id;
    }

    public Column getParentId() {
        return parentId;
    }

    public void setParentId(Column parentId) {
        this.parentId = parentId;
    }

    public Column getText() {
        return text;
    }

    public void setText(Column text) {
        this.text = text;
    }

    public Column getStartDate() {
        return startDate;
    }

    public void setStartDate(Column startDate) {
        this.startDate = startDate;
    }

    public Column getDuration() {
        return duration;
    }

    public void setDuration(Column duration) {
        this.duration = duration;
    }

    public Column getEndDate() {
        return endDate;
    }

    public void setEndDate(Column endDate) {
        this.endDate = endDate;
    }

    public Column getProgress() {
        return progress;
    }

    public void setProgress(Column progress) {
        this.progress = progress;
    }

    public Column getOpen() {
        return open;
    }

    public void setOpen(Column open) {
        this.open = open;
    }

    public Column getType() {
        return type;
    }

    public void setType(Column type) {
        this.type = type;
    }
}
