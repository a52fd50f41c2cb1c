/*
 * A text style whose colour, family and size can be copied onto a title style or a value style,
 * with blanks filled from a default.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.drarenor.fileparsing.beans.vos.chart.Style;
import com.google.gson.annotations.SerializedName;

public class TextStyleProperty {
    @SerializedName(value = "color", alternate = "Color")
    public String color = "#333";
    @SerializedName(value = "fontFamily", alternate = "FontFamily")
    public String fontFamily;
    @SerializedName(value = "fontSize", alternate = "FontSize")
    public int fontSize = 20;


    /**
     * Skips everything when the target is null. Otherwise a null or empty colour or family, or a
     * zero size, is taken from defaultStyle and also written back into this object; for example,
     * color "" with a default of "#333" leaves both at "#333". defaultStyle is read only on such a
     * fallback.
     */
    public void setTitleStyle(TitleTextStyle titleTextStyle,TitleTextStyle defaultStyle){
    	if(titleTextStyle!=null){

			if (this.color != null && this.color.length()>0)
				titleTextStyle.color = this.color;
			else
				titleTextStyle.color = this.color = defaultStyle.color;

			if (this.fontFamily != null && this.fontFamily.length()>0)
				titleTextStyle.fontFamily = this.fontFamily;
			else
				titleTextStyle.fontFamily = this.fontFamily = defaultStyle.fontFamily;

			if (this.fontSize == 0)
				titleTextStyle.fontSize =this.fontSize= defaultStyle.fontSize;
			else
				titleTextStyle.fontSize = this.fontSize;
		}
    }

    /**
     * Same rules as setTitleStyle, except that the colour goes into the Style's fill.
     */
    public void setValueStyle(Style valueStyle,Style defaultStyle){
    	if(valueStyle!=null){
			if (this.color != null && this.color.length()>0)
				valueStyle.fill = this.color;
			else
				valueStyle.fill = this.color = defaultStyle.fill;

			if (this.fontFamily != null && this.fontFamily.length()>0)
				valueStyle.fontFamily = this.fontFamily;
			else
				valueStyle.fontFamily = this.fontFamily = defaultStyle.fontFamily;

			if (this.fontSize == 0)
				valueStyle.fontSize = this.fontSize = defaultStyle.fontSize;
			else
				valueStyle.fontSize = this.fontSize;

		}
    }
}
