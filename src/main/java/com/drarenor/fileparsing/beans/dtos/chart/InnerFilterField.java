/*
 * Filter field that extends Field with display, granularity, aggregation and range settings, read
 * by Gson under lower-camel keys or their capitalized alternates. The defaults give showAll true,
 * NORMAL granularity, the ALL number option, an empty range and the in range type.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldDataType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.FieldGranularityType;
import com.drarenor.fileparsing.beans.dtos.chart.enums.NumberOptionType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class InnerFilterField extends Field {
    @SerializedName(value = "showAll", alternate = "ShowAll")
    public boolean showAll = true;

    @SerializedName(value = "defaultName", alternate = "DefaultName")
    public String defaultName;

    @SerializedName(value = "fullName", alternate = "FullName")
    public String fullName = "";

    @SerializedName(value = "granularity", alternate = "Granularity")
    public FieldGranularityType granularity = FieldGranularityType.NORMAL;

    @SerializedName(value = "aggregator", alternate = "Aggregator")
    public String aggregator;

    @SerializedName(value = "numberOption", alternate = "NumberOption")
    public NumberOptionType numberOption = NumberOptionType.ALL;

    @SerializedName(value = "range", alternate = "Range")
    public List<String> range = new ArrayList<>();

    @SerializedName(value = "rangeType", alternate = "RangeType")
    public RangeType rangeType = RangeType.in;

    /**
     * Each new instance draws a random id: k followed by the int hashCode of a UUID string, so it
     * may carry a minus sign, as in k-1234.
     */
    @SerializedName(value = "id", alternate = "Id")
    public String id = "k" + UUID.randomUUID().toString().hashCode();

    @SerializedName(value = "valueFieldId", alternate = "ValueFieldId")
    public String valueFieldId;

    /**
     * True when the inherited dataType is NUMBER or an aggregator is set. A null or empty
     * aggregator on a non-number field gives false, while aggregator sum gives true.
     */
    public boolean hasHaving() {
        return this.dataType == FieldDataType.NUMBER || StringUtils.isNotEmpty(this.aggregator);
    }
}
