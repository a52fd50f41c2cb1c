package com.drarenor.fileparsing.mapper.mysql.readAndWrite;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ReportWriteMapper {

    @Insert("${insert_dml}")
    void insertDynamicReport(@Param("insert_dml") String insert_dml);

    @Update("${update_dml}")
    void updateDynamicReport(@Param("update_dml") String update_dml);

    @Update("${create_ddl}")
    void createDynamicReport(@Param("create_ddl") String create_ddl);

    @Update("${drop_ddl}")
    void dropDynamicReport(@Param("drop_ddl") String drop_ddl);

}
