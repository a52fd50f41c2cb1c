/*
 * Pairs one chart definition with its drill values; the Lombok builder starts drillValues as an
 * empty list unless the caller sets it.
 */
package com.drarenor.fileparsing.beans.dtos.chart;

import lombok.Builder;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表body
 * <pre>
 *     "body": {
     *         "chart": {
     *     },
     *         "drillValues": []
     *     },
 * </pre>
 */
@Builder(builderClassName = "ChartBodyBuilder")
@Data
public class ChartBody {
    /**
     * 图表信息
     */
    private ChartBase chart;
    /**
     * 图表的钻取值集合
     */
    @Builder.Default
    private List<String> drillValues = new ArrayList<>();

    /**
     * Written by hand, so Lombok skips generating this getter.
     */
    public ChartBase getChart() {
        return chart;
    }

}
