/*
 * A named, titled colour entry with an id and an edit flag. It is built either empty, for Gson, or
 * from id, name, title and colour, and the setters change single fields after creation.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import com.google.gson.annotations.SerializedName;

/**
 * ColorSetting
 */

public class ColorSetting {

    @SerializedName(value = "name", alternate = "Name")
    public String name;
    @SerializedName(value = "title", alternate = "Title")
    public String title;
    @SerializedName(value = "color", alternate = "Color")
    public String color;
    /**
     * Starts false, and the four-argument constructor leaves it false.
     */
    @SerializedName(value = "isEdit", alternate = "IsEdit")
    public boolean isEdit = false;
    @SerializedName(value = "id", alternate = "Id")
    public String id;

    public ColorSetting() {
    }

    /**
     * The parameter order is id, name, title, colour, which differs from the field order above.
     */
    public ColorSetting(String id, String name, String title, String color) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.color = color;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public void setEdit(final boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
