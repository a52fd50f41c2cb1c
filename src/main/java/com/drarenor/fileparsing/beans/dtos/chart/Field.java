/*
 * Base field description with a name, a display title, a data type, a width and a kind, which
 * FilterField inherits.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldDataType;

import io.swagger.annotations.ApiModelProperty;

public class Field {

    /*
     * 字段名
     * */
    @ApiModelProperty(value = "name")
    public String name;
    /*
     * 字段显示名
     * */
    @ApiModelProperty(value = "title")
    public String title;
    /*
     * 字段类型 DataTypes
     * */
    @ApiModelProperty(value = "dataType")
    public FieldDataType dataType;
    /**
     * Boxed Double, so width stays null until set, unlike the int type that defaults to 0.
     */
    @ApiModelProperty(value = "width")
    public Double width;
    /*
     * 字段类型 0:普通字段 1:计算字段
     * */
    @ApiModelProperty(value = "type")
    public int type;

    public Field() {

    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
