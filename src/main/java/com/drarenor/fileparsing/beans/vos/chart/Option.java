/*
 * Holds one chart's whole configuration as a mutable bean: titles, series, axes, legend, zoom and
 * styling, along with the source data and its column names. Lombok generates accessors, equality
 * and toString over these public fields, and RadarOption extends it.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiModel(value = "图表接收对象")
@Data
public class Option {

    /**
     * A single shared instance, so every holder of it sees the same mutable fields.
     */
    public static final Option Empty = new Option();

    /**
     * Three title slots, of which only the first starts filled.
     */
    public Title[] title = {new Title(), null, null};
    public Toolbox toolbox;
    public List<Series> series = new ArrayList<>();
    public String backgroundColor;
    public String[] pointKeys;
    public String[] secondPointKeys;
    public Position grid = new Position();
    public Object originalData;
    public List<String> originalDataColumns = new ArrayList<>();
    public Map<String, List<String>> sortedByValues = new HashMap<>();
    public List<String> color;
    public List<DataZoom> dataZoom = new ArrayList<>();
    public boolean isHorizontal;
    public boolean isDataAuth = true;
    public List<Graphic> graphic;
    public Tooltip tooltip;
    public Legend legend;
    public List<Axis> xAxis;
    public List<Axis> yAxis;

}
