/*
 * Mark line settings: a line that is not silent, symbol size 1, default line style, an empty data
 * list, and a label filled in by the constructor.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import java.util.ArrayList;
import java.util.List;

public class MarkLine {

    public MarkLine() {
        // The label's normal field starts null, so it must be created here before its position and
        // formatter are set.
        label.normal = new MarkLabelNormal();
        label.normal.position = "start";
        label.normal.formatter = "🔔{c}";

    }

        public boolean silent = false;

        public int symbolSize = 1;

        public MarkLabel label = new MarkLabel() {};

        public MarkLineStyle lineStyle =  new MarkLineStyle() { };

        public List<Object> data = new ArrayList<>();

}
