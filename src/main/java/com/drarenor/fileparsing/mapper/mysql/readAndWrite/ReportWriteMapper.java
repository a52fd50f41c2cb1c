package com.drarenor.fileparsing.mapper.mysql.readAndWrite;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * For insertDynamicReportRows, each inner list must match the columns list in order and count, and
 * every value is sent as VARCHAR for MySQL to convert.
 */
@Mapper
public interface ReportWriteMapper {

    /**
     * These four run the given string as the whole statement, so the caller builds the complete
     * SQL text.
     */
    @Insert("${insert_dml}")
    void insertDynamicReport(@Param("insert_dml") String insert_dml);

    @Update("${update_dml}")
    void updateDynamicReport(@Param("update_dml") String update_dml);

    @Update("${create_ddl}")
    void createDynamicReport(@Param("create_ddl") String create_ddl);

    @Update("${drop_ddl}")
    void dropDynamicReport(@Param("drop_ddl") String drop_ddl);

    /**
     * Inserts rows into a report table. tableName and columns (the quoted column list) are
     * written into the text as they are; every cell value is a parameter.
     */
    @Insert({"<script>",
            "INSERT INTO ${tableName} (${columns}) VALUES ",
            "<foreach collection='rows' item='row' separator=','>",
            "<foreach collection='row' item='value' open='(' separator=',' close=')'>#{value,jdbcType=VARCHAR}</foreach>",
            "</foreach>",
            "</script>"})
    void insertDynamicReportRows(@Param("tableName") String tableName, @Param("columns") String columns, @Param("rows") List<List<String>> rows);

}
