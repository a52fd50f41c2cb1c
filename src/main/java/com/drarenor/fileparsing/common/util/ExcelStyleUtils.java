/*
 * Builds EasyExcel cell styles for export: a grey, bold, centred head style and a left-aligned
 * content style. Both get thin borders on all four sides from one shared helper.
 */
package com.drarenor.fileparsing.common.util;

import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * 导出excel的单元格样式。Each call builds a new style, so a caller may change what it gets without
 * touching other cells.
 */
public class ExcelStyleUtils {

    /**
     * 表头样式：灰色底、加粗、居中、细边框
     */
    public static WriteCellStyle getHeadStyle() {
        WriteCellStyle headStyle = new WriteCellStyle();
        // The fill colour only shows with a solid foreground pattern, so the next line is what
        // makes the grey appear.
        headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        headStyle.setFillPatternType(FillPatternType.SOLID_FOREGROUND);
        WriteFont headFont = new WriteFont();
        headFont.setBold(true);
        headFont.setFontHeightInPoints((short) 11);
        headStyle.setWriteFont(headFont);
        headStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        headStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        setThinBorder(headStyle);
        return headStyle;
    }

    /**
     * 内容样式：左对齐、垂直居中、细边框
     */
    public static WriteCellStyle getContentStyle() {
        // No font or fill is set here, so content cells keep the workbook defaults for those.
        WriteCellStyle contentStyle = new WriteCellStyle();
        contentStyle.setHorizontalAlignment(HorizontalAlignment.LEFT);
        contentStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        setThinBorder(contentStyle);
        return contentStyle;
    }

    /**
     * Changes the given style in place; each builder calls it last, just before returning.
     */
    private static void setThinBorder(WriteCellStyle style) {
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
    }
}
