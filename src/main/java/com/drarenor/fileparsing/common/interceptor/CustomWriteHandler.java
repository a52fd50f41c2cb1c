/*
 * Sets each column's width from the longest string written into it so far, counting any character
 * above 0xFF as two and capping the result at 50. EasyExcel calls setColumnWidth once per cell.
 * The map keeps each column's widest value seen, so a width only ever grows, and the sheet is
 * changed only when it does.
 */
package com.drarenor.fileparsing.common.interceptor;

import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.style.column.AbstractColumnWidthStyleStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.springframework.util.CollectionUtils;

/**
 * 列宽自适应：每列取其最长的文字定宽，汉字按两个字符计，最宽 MAX_COLUMN_WIDTH 个字符。
 * One instance serves one sheet, since the widths seen so far are kept per instance.
 */
public class CustomWriteHandler extends AbstractColumnWidthStyleStrategy {

    /**
     * Cap in characters, applied after the two padding characters have been added.
     */
    private static final int MAX_COLUMN_WIDTH = 50;

    private final Map<Integer, Integer> columnWidths = new HashMap<>();

    @Override
    protected void setColumnWidth(WriteSheetHolder writeSheetHolder, List<WriteCellData<?>> cellDataList, Cell cell,
                                  Head head, Integer relativeRowIndex, Boolean isHead) {
        // Calls with no cell data never change a width.
        if (CollectionUtils.isEmpty(cellDataList)) {
            return;
        }
        WriteCellData<?> cellData = cellDataList.get(0);
        // Numbers, dates and other non-string cells are ignored, so only text decides the width.
        if (cellData.getType() != CellDataTypeEnum.STRING || cellData.getStringValue() == null) {
            return;
        }
        // 两侧各留一个字符的空白
        int width = Math.min(getDisplayWidth(cellData.getStringValue()) + 2, MAX_COLUMN_WIDTH);
        // Example: a column first sees "ab" (width 2+2=4), then "报表" (4+2=6), and its width moves
        // from 4 to 6; a later "x" (1+2=3) leaves it at 6.
        Integer columnWidth = columnWidths.get(cell.getColumnIndex());
        if (columnWidth == null || width > columnWidth) {
            columnWidths.put(cell.getColumnIndex(), width);
            // POI counts widths in 1/256 of a character
            writeSheetHolder.getSheet().setColumnWidth(cell.getColumnIndex(), width * 256);
        }
    }

    private static int getDisplayWidth(String value) {
        int width = 0;
        for (char c : value.toCharArray()) {
            // Latin-1 characters count 1 and any higher char counts 2, so a surrogate pair counts
            // 4.
            width += c > 0xFF ? 2 : 1;
        }
        return width;
    }
}
