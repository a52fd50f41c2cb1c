/*
 * Holds the display settings of one chart as a flat set of public fields that Gson fills from
 * JSON. Each key is accepted in camelCase or, through the alternate names, in PascalCase, and only
 * the camelCase name is used when writing JSON back out. Nested styles, the quadrant and the
 * matrix are created eagerly, so callers can read them without null checks unless the incoming
 * JSON sets them to null. Gson builds the object through the no-argument constructor, so every
 * default written here survives for any key the JSON leaves out.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Property {

	@SerializedName(value = "background", alternate = "Background")
	public String background;

	@SerializedName(value = "backImage", alternate = "BackImage")
	public String backImage;
	@SerializedName(value = "imageWidth", alternate = "ImageWidth")
	public int imageWidth;
	@SerializedName(value = "imageHeight", alternate = "ImageHeight")
	public int imageHeight;

	/**
	 * The four axis bounds stay null when the JSON omits them, unlike the primitive fields, which
	 * fall back to zero or to their initializer.
	 */
	@SerializedName(value = "min", alternate = "Min")
	public BigDecimal min = null;

	@SerializedName(value = "max", alternate = "Max")
	public BigDecimal max = null;

	@SerializedName(value = "secondMin", alternate = "SecondMin")
	public BigDecimal secondMin = null;

	@SerializedName(value = "secondMax", alternate = "SecondMax")
	public BigDecimal secondMax = null;

	@SerializedName(value = "isXAsixLabelOblique", alternate = "IsXAsixLabelOblique")
	public boolean isXAsixLabelOblique;

	@SerializedName(value = "textStyle", alternate = "TextStyle")
	public TextStyle textStyle = new TextStyle();

	/**
	 * All field initializers, including those declared below this constructor, run before its
	 * body, so the four text styles already exist here. The body lowers their font size from the
	 * TextStyleProperty default of 20 to 12, or to 14 for the real-value style, and a fontSize
	 * present in the JSON later replaces it.
	 */
	public Property() {
		this.legendTextStyle.fontSize = 12;
		this.embededTextStyle.fontSize = 12;
		this.realValueTextStyle.fontSize = 14;
		this.pointLabelTextStyle.fontSize = 12;
	}

	@SerializedName(value = "xTextDirection", alternate = "XTextDirection")
	/**
	 * x轴文字方向
	 */
	public int xTextDirection = 0;

	@SerializedName(value = "yTextDirection", alternate = "YTextDirection")
	public int yTextDirection = 0;

	@SerializedName(value = "xAxisGridStyle", alternate = "XAxisGridStyle")
	public int xAxisGridStyle = 0;

	@SerializedName(value = "yAxisGridStyle", alternate = "YAxisGridStyle")
	public int yAxisGridStyle = 0;

	@SerializedName(value = "showPointName", alternate = "ShowPointName")
	public boolean showPointName = false;

	@SerializedName(value = "legendTextStyle", alternate = "LegendTextStyle")
	public TextStyleProperty legendTextStyle = new TextStyleProperty();

	@SerializedName(value = "embededTextStyle", alternate = "EmbededTextStyle")
	public TextStyleProperty embededTextStyle = new TextStyleProperty();

	@SerializedName(value = "realValueTextStyle", alternate = "RealValueTextStyle")
	public TextStyleProperty realValueTextStyle = new TextStyleProperty();

	@SerializedName(value = "pointLabelTextStyle", alternate = "PointLabelTextStyle")
	public TextStyleProperty pointLabelTextStyle = new TextStyleProperty();

	/**
	 * Two-element default, 20 then 100; a JSON array replaces the whole array rather than merging
	 * with it element by element.
	 */
	@SerializedName(value = "bubbleSymbolSize", alternate = "BubbleSymbolSize")
	public int[] bubbleSymbolSize = new int[]{20, 100};

	/**
	 * Defaults to a single colour; any JSON array replaces it outright.
	 */
	@SerializedName(value = "bubbleColor", alternate = "BubbleColor")
	public String[] bubbleColor = new String[]{"#0070C0"};

	// 象限设置
	@SerializedName(value = "quadrant", alternate =  "Quadrant")
	public Quadrant quadrant = new Quadrant();

	// 颜色设置锁定
	@SerializedName(value = "colorSettingLock", alternate = "ColorSettingLock")
	public boolean colorSettingLock = false;

	// 矩阵散点图矩阵
	@SerializedName(value = "matrix", alternate = "Matrix")
	public Matrix matrix = new Matrix();

	/**
	 * 圆点形状
	 */
	@SerializedName(value = "shape", alternate = "Shape")
	public int shape = 1;

	@SerializedName(value = "showTotal", alternate = "ShowTotal")
	public boolean showTotal = false;

	@SerializedName(value = "legendShowValue", alternate = "LegendShowValue")
	public boolean legendShowValue = false;

	@SerializedName(value = "xAxisShow", alternate = "XAxisShow")
	public boolean xAxisShow = true;

	@SerializedName(value = "xAxisAxisLineShow", alternate = "XAxisAxisLineShow")
	public boolean xAxisAxisLineShow = true;

	@SerializedName(value = "yAxisShow", alternate = "YAxisShow")
	public boolean yAxisShow = true;

	@SerializedName(value = "yAxisSecondShow", alternate = "YAxisSecondShow")
	public boolean yAxisSecondShow = false;

	/**
	 * Defaults of 70 here and 150 for the label width below stand whenever the JSON has no such
	 * key.
	 */
	@SerializedName(value = "barMaxWidth", alternate = "BarMaxWidth")
	public int barMaxWidth = 70;

	@SerializedName(value = "borderRadius", alternate = "BorderRadius")
	public int borderRadius = 0;

	@SerializedName(value = "xAxisAxisLabelWidth", alternate = "XAxisAxisLabelWidth")
	public int xAxisAxisLabelWidth = 150;

	@SerializedName(value = "yAxisAxisLineShow", alternate = "YAxisAxisLineShow")
	public boolean yAxisAxisLineShow = true;

	/**
	 * 是否禁用导出
	 */
	@SerializedName(value = "disenableExport", alternate = "DisenableExport")
	public boolean disenableExport;

	/**
	 * 颜色模板
	 */
	@SerializedName(value = "colorPack", alternate = "ColorPack")
	public String colorPack;

	@SerializedName(value = "stackBarShowTotal", alternate = "StackBarShowTotal")
	public boolean stackBarShowTotal = false;

	@SerializedName(value = "noLinkAxis2", alternate ="NoLinkAxis2")
	public boolean noLinkAxis2 = false;
}
