/*
 * Radar layout: the indicator list, an 80% radius, a text style for indicator names and a flag
 * that turns on events.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import java.util.ArrayList;
import java.util.List;

public class Radar {

    public List<RadarIndicator> indicator = new ArrayList<>();
    public String radius = "80%";
    public TitleTextStyle name;
    // indicator name style: smaller font, no fixed font family
    {
        // Only the size and family differ from TitleTextStyle's defaults of 20 and a set family;
        // the colour stays the same.
        this.name = new TitleTextStyle();
        this.name.color = "#333";
        this.name.fontSize = 14;
        this.name.fontFamily = null;
    }
    public boolean triggerEvent = true;
}
