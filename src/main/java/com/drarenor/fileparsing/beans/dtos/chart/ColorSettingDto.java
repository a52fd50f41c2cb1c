package com.drarenor.fileparsing.beans.dtos.chart;

import lombok.Data;

/**
 * ColorSetting
 */
@Data
public class ColorSettingDto {

}
