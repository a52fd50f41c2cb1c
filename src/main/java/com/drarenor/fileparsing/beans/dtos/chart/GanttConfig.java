/*
 * Mutable Gantt chart settings kept behind plain getters and setters, with no serialization
 * annotations. Each nested config and list starts non-null, so a fresh instance can be read
 * without null checks until a setter passes null.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import java.util.ArrayList;
import java.util.List;

public class GanttConfig {
    /**
     * The accessors are named isLinkEnabled and setLinkEnabled, so bean tooling sees the property
     * as linkEnabled.
     */
    private boolean isLinkEnabled;
    private String linkSource;
    private TaskConfig taskConfig = new TaskConfig();
    private LinkConfig linkConfig = new LinkConfig();
    private List<String> colorConfig = new ArrayList<>();
    private List<Column> extraColumns = new ArrayList<>();

    public boolean isLinkEnabled() {
        return isLinkEnabled;
    }

    public void setLinkEnabled(boolean linkEnabled) {
        isLinkEnabled = linkEnabled;
    }

    public String getLinkSource() {
        return linkSource;
    }

    public void setLinkSource(String linkSource) {
        this.linkSource = linkSource;
    }

    public TaskConfig getTaskConfig() {
        return taskConfig;
    }

    public void setTaskConfig(TaskConfig taskConfig) {
        this.taskConfig = taskConfig;
    }

    public LinkConfig getLinkConfig() {
        return linkConfig;
    }

    public void setLinkConfig(LinkConfig linkConfig) {
        this.linkConfig = linkConfig;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this config.
     */
    public List<String> getColorConfig() {
        return colorConfig;
    }

    public void setColorConfig(List<String> colorConfig) {
        this.colorConfig = colorConfig;
    }

    public List<Column> getExtraColumns() {
        return extraColumns;
    }

    public void setExtraColumns(List<Column> extraColumns) {
        this.extraColumns = extraColumns;
    }
}
