/*
 * Defines two report kinds with Integer codes 1 and 2; of looks up a kind by its code.
 */
package com.drarenor.fileparsing.common.enums;

public enum ReportTypeEnum {
    COMMON(1, "通用报表"),
    USER(2, "用户自上传报表");

    private final Integer code;
    private final String desc;

    /**
     * Returns null when no code matches. The argument is the receiver of equals, so a null code
     * throws NullPointerException rather than returning null.
     */
    public static ReportTypeEnum of(Integer code) {
        for (ReportTypeEnum reportTypeEnum : ReportTypeEnum.values()) {
            if (code.equals(reportTypeEnum.code)) {
                return reportTypeEnum;
            }
        }
        return null;
    }


    ReportTypeEnum(final Integer code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
