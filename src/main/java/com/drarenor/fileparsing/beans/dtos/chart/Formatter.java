/*
 * Holds number-format settings as public fields with no accessors, described for Swagger only.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import io.swagger.annotations.ApiModelProperty;

public class Formatter {
    @ApiModelProperty(value = "type")
    public int type;

    @ApiModelProperty(value = "decimalPlaces")
    public int decimalPlaces = 0;

    @ApiModelProperty(value = "unit")
    public int unit;

    /**
     * Thousands separators are on unless turned off, decimalPlaces starts at 0, and customUnit
     * stays null until set.
     */
    @ApiModelProperty(value = "useThousandth")
    public boolean useThousandth = true;

    @ApiModelProperty(value = "isCustomizeUnit")
    public boolean isCustomizeUnit = false;

    @ApiModelProperty(value = "customUnit")
    public String customUnit;
}
