/*
 * Graphic group with a type, a left and top position, and a list of child elements.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import java.util.List;

public class Graphic {

    public String type;

    public String left;

    public String top;

    public List<Children> children;
}
