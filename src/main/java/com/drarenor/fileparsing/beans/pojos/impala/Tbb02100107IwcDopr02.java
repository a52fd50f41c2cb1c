/*
 * MyBatis-Plus maps each instance to one row of the table named in @TableName, binding each field
 * to the column given in its @TableField.
 */
package com.drarenor.fileparsing.beans.pojos.impala;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@TableName(value = "02100107_iwc_dopr02")
@Data
public class Tbb02100107IwcDopr02 {

    @TableField(value = "key_id")
    private String keyId ;

    @TableField(value = "col_0")
    private String col0 ;

    /**
     * col_1 through col_3 use boxed Integer, so a NULL column can be held as null.
     */
    @TableField(value = "col_1")
    private Integer col1 ;

    @TableField(value = "col_2")
    private Integer col2 ;

    @TableField(value = "col_3")
    private Integer col3 ;

    @TableField(value = "col_4")
    private String col4 ;

    @TableField(value = "col_5")
    private String col5 ;

    @TableField(value = "col_6")
    private String col6 ;
}
