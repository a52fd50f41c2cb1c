package com.drarenor.fileparsing.beans.dtos.chart;

import io.swagger.annotations.ApiModelProperty;

/**
 * 明细表格的条件格式
 * 一下数据只要做一个例子展示：
 * {
 * "operator": "!=",
 * "backColor": "#FFFFFF",
 * "foreColor": "#FFFFFF",
 * "values": [
 * "今天",
 * "昨天"
 * ],
 * "isBold": false
 * }
 */
public class ConditionalFormatter {
    /**
     * 操作符
     */
    @ApiModelProperty("operator")
    public int Operator;
    /**
     * 值
     */
    @ApiModelProperty("values")
    public Object[] Values;
    /**
     * 背景色
     */
    @ApiModelProperty("backColor")
    public String BackColor;
    /**
     * 边框线颜色
     */
    @ApiModelProperty("borderColor")
    public String borderColor;
    /**
     * 前景(字体)色
     */
    @ApiModelProperty("foreColor")
    public String ForeColor;
    /**
     * 是否加粗
     */
    @ApiModelProperty("isBold")
    public boolean isBold;
    /**
     * 是否显示
     */
    @ApiModelProperty("show")
    public boolean show = true;
}
