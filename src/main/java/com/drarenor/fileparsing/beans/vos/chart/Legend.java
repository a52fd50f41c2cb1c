/*
 * Legend settings defaulting to a scrolling, horizontal, centred legend placed 20 from the top,
 * with 16 by 16 item markers. Data, bottom, y and the text style stay null unless set.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import java.util.List;

public class Legend {


    public String type = "scroll";

    public String top  = "20";

    public String bottom;

    public int itemWidth  = 16;

    public int itemHeight = 16;

    public List data;

    public String orient = "horizontal";

    public String x = "center";

    public String align = "left";

    public String y;

    public TextStyle textStyle;
}
