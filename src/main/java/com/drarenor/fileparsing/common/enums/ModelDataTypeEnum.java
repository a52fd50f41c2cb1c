/*
 * Maps the string codes "0" to "4" onto the type names string, date, int, double and boolean.
 */
package com.drarenor.fileparsing.common.enums;

public enum ModelDataTypeEnum {
    MODEL_DATA_TYPE_ENUM_0("0", "string"),
    MODEL_DATA_TYPE_ENUM_1("1", "date"),
    MODEL_DATA_TYPE_ENUM_2("2", "int"),
    MODEL_DATA_TYPE_ENUM_3("3", "double"),
    MODEL_DATA_TYPE_ENUM_4("4", "boolean");

    private String code;
    private String desc;

    /**
     * Linear scan comparing codes with String.equals. Any code outside "0"–"4", including null or
     * "00", yields null, so callers must check the result before using it.
     */
    public static ModelDataTypeEnum getModelDataTypeEnumCode(String code) {
        for (ModelDataTypeEnum modelDataTypeEnum : ModelDataTypeEnum.values()) {
            if (modelDataTypeEnum.getCode().equals(code)) {
                return modelDataTypeEnum;
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    ModelDataTypeEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
