/*
 * Plain tenant record; Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for every field.
 */
package com.drarenor.fileparsing.beans.vos.iam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TenantVo {
    /**
     * The Swagger annotations describe these three fields in generated API docs.
     */
    @ApiModelProperty(value = "租户sid")
    private long sid;

    @ApiModelProperty(value = "租户id")
    private String id;

    @ApiModelProperty(value = "租户名称")
    private String name;

    private String customerId;
    private String potentialCustomerId;
    private int confirm;
    private int enterpriseType;
    private boolean testTenant;
    private boolean experience;
    private String teamId;
    private String defaultLanguage;
    private boolean isv;
    private int isvApplyStatus;
    private String status;
    /**
     * Lombok names this boolean's accessors isDefault() and setDefault().
     */
    private boolean isDefault;
}
