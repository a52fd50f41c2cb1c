/*
 * Axis settings exposed as public fields, plus a static helper that turns one cell of a row map
 * into the string used as axis data. getDataItem finds the column without regard to case through
 * getValueFromMap and returns the literal "NULL" when nothing is found. For NUMBER columns it
 * writes scientific notation in full and drops an all-zero fraction before calling toString.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldDataType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class Axis {

    public String type;

    public String position;


    public int offset;

    public AxisTick axisTick;

    public List<Object> data;

    public String name;

    public AxisLabel axisLabel;

    public BigDecimal min;

    public BigDecimal max;

    public SplitLine splitLine;

    public boolean show = true;

    /**
     * For NUMBER, a Double 1.0E7 becomes "10000000", "-3.00" becomes "-3" and "12.50" stays as it
     * is, since only an all-zero fraction is dropped; other data types go straight to toString.
     */
    public static Object getDataItem(String name, FieldDataType dataType, Map<String, Object> map) {
        Object val = getValueFromMap(map, name);
        // A missing key, a null value, a null or empty map and an empty name all end here as the
        // string "NULL".
        if (val == null) {
            return "NULL";
        } else {
            if (dataType == FieldDataType.NUMBER) {
                // a Double or Float in scientific notation, e.g. "1.0E7", is written out in full first
                if ((val instanceof Double || val instanceof Float) && val.toString().contains("E")) {
                    val = new BigDecimal(val.toString()).stripTrailingZeros().toPlainString();
                }
                // drop an all-zero fractional part, e.g. "12.00" -> "12"
                int index = val.toString().indexOf(".");
                if (index > -1) {
                    String fraction = val.toString().substring(index);
                    // Prefixing "0" makes the fraction parseable, so ".00" becomes "0.00";
                    // compareTo ignores scale, so it equals zero where equals would not.
                    if (new BigDecimal("0" + fraction).compareTo(BigDecimal.ZERO) == 0)
                        val = val.toString().substring(0, index);
                }
            }
        }
        return val.toString();
    }

    private static Object getValueFromMap(Map<String, Object> params, String key) {
        if (MapUtils.isEmpty(params) || StringUtils.isEmpty(key)) {
            return null;
        }
        Object val = null;
        // Every key is checked and the last case-insensitive match is kept, so with both "Sales"
        // and "SALES" present the result follows the map's iteration order.
        for (String mapKey : params.keySet()) {
            if (mapKey.equalsIgnoreCase(key)) {
                val = params.get(mapKey);
            }
        }
        return val;
    }


}
