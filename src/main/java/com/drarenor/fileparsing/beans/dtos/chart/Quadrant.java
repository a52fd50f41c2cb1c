/*
 * Groups the quadrant overlay settings: a show flag that starts off, one name-and-text-style area
 * for each of the four quadrants, and the crosshair, all created up front so an absent JSON key
 * still leaves a usable object.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

public class Quadrant {

	@SerializedName(value = "show", alternate = "Show")
	public boolean show = false;

	@SerializedName(value = "upperRightArea", alternate = "UpperRightArea")
	public QuadrantArea upperRightArea = new QuadrantArea();

	@SerializedName(value = "upperLeftArea", alternate = "UpperLeftArea")
	public QuadrantArea upperLeftArea = new QuadrantArea();

	@SerializedName(value = "lowerLeftArea", alternate = "LowerLeftArea")
	public QuadrantArea lowerLeftArea = new QuadrantArea();

	@SerializedName(value = "lowerRightArea", alternate = "LowerRightArea")
	public QuadrantArea lowerRightArea = new QuadrantArea();

	@SerializedName(value = "crosshair", alternate = "Crosshair")
	public Crosshair crosshair = new Crosshair();
}
