/*
 * One child element of a graphic group: its type, top, left and right positions, and a style.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Children {

        public String type;

        public String top;

        public String left;

        public String right;

        public Style style;
}
