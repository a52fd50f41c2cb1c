/*
 * A ValueField that also carries an expression string, read from "expression" or "Expression".
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class ValueFieldWithExpression extends ValueField {
    @SerializedName(value = "expression", alternate = "Expression")
    public String expression;
}
