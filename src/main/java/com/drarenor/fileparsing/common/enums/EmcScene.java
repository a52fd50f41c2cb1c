/*
 * Scene identifiers paired with descriptions, where value holds the lowercase key string. The
 * fields are not final, but no setter exists, so each constant keeps its values after
 * construction.
 */
package com.drarenor.fileparsing.common.enums;

public enum EmcScene {

    REGISTER("register", "注册"),
    CHANGEPASSWORD("changepassword", "修改密码"),
    UNFREEZELOGIN("unfreezelogin", "解冻账号"),
    CUSTOMCAPTCHA("customcaptcha", "自定义验证码");

    private String value;
    private String description;

    EmcScene(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
