package com.drarenor.fileparsing.common.interceptor;

import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.RowWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.alibaba.excel.write.handler.context.RowWriteHandlerContext;
import com.drarenor.fileparsing.common.util.ExcelStyleUtils;

/**
 * 表头行样式。The export writes the header as the first data row, so the head style of the
 * HorizontalCellStyleStrategy never reaches it; this strategy gives that row the head style.
 * init() arms it for the sheet about to be written: the first row written after init() on the
 * same thread is the header. It runs after the HorizontalCellStyleStrategy (higher order) and
 * replaces the style it set, rather than merging into it, so the shared content style stays as it is.
 */
public class CustomCellStyleStrategy implements CellWriteHandler, RowWriteHandler {

    /**
     * Kept per thread, so a sheet written on another thread never sees this flag; null and false
     * both mean no header pending.
     */
    private static final ThreadLocal<Boolean> HEAD_ROW_PENDING = new ThreadLocal<>();

    /**
     * 写入一个页签前调用：下一行为表头
     */
    public static void init() {
        HEAD_ROW_PENDING.set(Boolean.TRUE);
    }

    @Override
    public void afterCellDispose(CellWriteHandlerContext context) {
        // Head rows of the writer itself are skipped and left to the other strategy's head style.
        if (Boolean.TRUE.equals(HEAD_ROW_PENDING.get()) && !Boolean.TRUE.equals(context.getHead())
                && context.getFirstCellData() != null) {
            context.getFirstCellData().setWriteCellStyle(ExcelStyleUtils.getHeadStyle());
        }
    }

    @Override
    public void afterRowDispose(RowWriteHandlerContext context) {
        if (!Boolean.TRUE.equals(context.getHead())) {
            // Cleared after the first non-head row, so only that row gets the head style; head
            // rows keep it armed.
            HEAD_ROW_PENDING.remove();
        }
    }
}
