/*
 * Localized titles for Gantt task columns and extra columns, each list starting empty and filled
 * with PointLangModel entries by Gson.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LangGanttConfig {
    @SerializedName(value = "taskColumns", alternate = "TaskColumns")
    public List<PointLangModel> taskColumns = new ArrayList<>();

    @SerializedName(value = "extraColumns", alternate = "ExtraColumns")
    public List<PointLangModel> extraColumns = new ArrayList<>();
}
