/*
 * Adds polar parts to the base chart option: a free-form polar map, a radar layout left null, and
 * angle and radius axes created up front.
 */
package com.drarenor.fileparsing.beans.vos.chart;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class RadarOption extends Option {
    public Map<String, Object> polar = new HashMap<>();
    public Radar radar;
    public AngleAxis angleAxis = new AngleAxis();
    public RadiusAxis radiusAxis = new RadiusAxis();
}
