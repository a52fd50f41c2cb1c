/*
 * MyBatis queries that inspect MySQL tables named by the caller and can run a statement the caller
 * supplies; ${...} values are pasted into the SQL text, while #{...} values are bound as
 * parameters.
 */
package com.drarenor.fileparsing.mapper.mysql.onlyRead;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 只读
 */
@Mapper
public interface ReportReadMapper {
    @Select("SHOW COLUMNS FROM ${tableName}")
    List<Map<String, Object>> getTableSchema(@Param("tableName") String tableName);

    /**
     * Returns at most five rows, in server order, as LinkedHashMaps that keep the column order.
     */
    @Select("SELECT * FROM ${tableName} LIMIT 5")
    List<LinkedHashMap<String, Object>> getExampleData(@Param("tableName") String tableName);

    @Select("${dml}")
    List<LinkedHashMap<String, Object>> selectByGpt(@Param("dml")String dml);

    /**
     * The table name is bound here, but there is no schema filter, so columns from every visible
     * schema with this table name come back.
     */
    @Select("SELECT COLUMN_NAME as field,COLUMN_TYPE as type, COLUMN_COMMENT as comment FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = #{tableName}")
    List<LinkedHashMap<String, Object>> queryTableStructureInfo(@Param("tableName")String tableName);

    @Select("SHOW CREATE TABLE  ${tableName}")
    Map<String, String> getCreatTableSQL(@Param("tableName")String tableName);

    @Select("SELECT COUNT(*) FROM ${tableName}")
    Integer getCount(@Param("tableName")String tableName);

    /**
     * sampleIndexs goes in as text after IN, so it must already be a parenthesized list such as
     * (3,7,12).
     */
    @Select("SELECT * FROM ${tableName} WHERE ID IN ${sampleIndexs}")
    List<LinkedHashMap<String, Object>> getExampleData(@Param("tableName")String tableName, @Param("sampleIndexs")String sampleIndexs);
}
