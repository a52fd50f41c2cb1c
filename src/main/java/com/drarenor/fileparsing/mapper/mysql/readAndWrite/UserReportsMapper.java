/*
 * MyBatis-Plus mapper for user report entities; its three extra methods carry no SQL annotation,
 * so their statements must come from mapper XML in the same namespace.
 */
package com.drarenor.fileparsing.mapper.mysql.readAndWrite;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.fileparsing.beans.entity.UserReportsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserReportsMapper extends BaseMapper<UserReportsEntity> {
    void batchInsert(List<UserReportsEntity> userReportsList);

    List<UserReportsEntity> selectAll();

    List<UserReportsEntity> getUserReportsByUseIdAndTenantId(@Param("userId") String userId,@Param("tenantId") String tenantId);
}
