/*
 * Title and subtitle text with positions. Alignment defaults to auto, and each text gets its own
 * style object, so changing one leaves the other alone.
 */
package com.drarenor.fileparsing.beans.vos.chart;

public class Title {
    public String text;
    public String subtext;
    public String textAlign="auto";
    public TitleTextStyle textStyle=new TitleTextStyle();
    public TitleTextStyle subtextStyle=new TitleTextStyle();
    public String left;
    public String top;

}
