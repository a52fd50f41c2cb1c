/*
 * MyBatis-Plus mapper for user-report relation rows, with one extra lookup by user and tenant.
 */
package com.drarenor.fileparsing.mapper.mysql.readAndWrite;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.fileparsing.beans.entity.UserReportRelationEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UserReportRelationMapper extends BaseMapper<UserReportRelationEntity> {
    /**
     * Returns null when no row matches, and MyBatis throws if more than one matches, since the
     * result is a single value.
     */
    @Select("SELECT id FROM scrumbi_user_report_relation WHERE user_id = #{userId} AND tenant_id = #{tenantId}")
    String selectByUserIdAndTenantId(@Param("userId") String userId, @Param("tenantId") String tenantId);
}
