/*
 * Reads and writes report-relation rows and the report rows tied to them by relation id, through
 * two MyBatis-Plus mappers. Relation lookups filter on report type: the common type is matched by
 * file URL, and the user type by user, tenant, conversation and message ids together. The lock
 * methods change lock fields on the entity the caller passes in and then persist it with
 * updateById, so that entity must carry its id. Report rows are inserted in batches and removed
 * per relation by first selecting them, then deleting by primary key.
 */
package com.drarenor.fileparsing.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.drarenor.fileparsing.beans.entity.UserReportRelationEntity;
import com.drarenor.fileparsing.beans.entity.UserReportsEntity;
import com.drarenor.fileparsing.common.enums.ReportTypeEnum;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.mapper.mysql.readAndWrite.UserReportRelationMapper;
import com.drarenor.fileparsing.mapper.mysql.readAndWrite.UserReportsMapper;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReportService {

    private static final Logger log = LoggerFactory.getLogger(ReportService.class);

    @Autowired
    private UserReportRelationMapper userReportRelationMapper;
    @Autowired
    private UserReportsMapper userReportsMapper;


    /**
     * Returns every relation row whose file URL equals url and whose type is the COMMON code; no
     * match gives an empty list rather than null.
     */
    public List<UserReportRelationEntity> selectCommonReport(String url) {
        LambdaQueryWrapper<UserReportRelationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserReportRelationEntity::getFileUrl, url)
                .eq(UserReportRelationEntity::getReportType, ReportTypeEnum.COMMON.getCode());
        return userReportRelationMapper.selectList(queryWrapper);
    }

    /**
     * All four ids and the USER type code must match at once, so a row differing in any one of
     * them is left out.
     */
    public List<UserReportRelationEntity> selectUserReport(String userId, String tenantId, String conversationId, String msgId) {
        LambdaQueryWrapper<UserReportRelationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserReportRelationEntity::getUserId, userId)
                .eq(UserReportRelationEntity::getTenantId, tenantId)
                .eq(UserReportRelationEntity::getConversationId, conversationId)
                .eq(UserReportRelationEntity::getMessageId, msgId)
                .eq(UserReportRelationEntity::getReportType, ReportTypeEnum.USER.getCode());
        return userReportRelationMapper.selectList(queryWrapper);
    }

    public void insertReportRelation(UserReportRelationEntity userReportRelationEntity) {
        userReportRelationMapper.insert(userReportRelationEntity);
    }


    public String selectByUserIdAndTenantId(String userId, String tenantId) {
        return userReportRelationMapper.selectByUserIdAndTenantId(userId, tenantId);
    }

    public int updateById(UserReportRelationEntity userReportRelationEntity) {
        return userReportRelationMapper.updateById(userReportRelationEntity);
    }

    /**
     * Writes "0" into the lock status of the caller's entity before updating by id; the result is
     * the number of rows the update changed.
     */
    public int releaseLock(UserReportRelationEntity userReportRelationEntity) {
        userReportRelationEntity.setLockStatus("0");
        return userReportRelationMapper.updateById(userReportRelationEntity);
    }

    /**
     * Both the lock status "1" and the lock time, formatted by DateTimeUtil from the current
     * moment, are set on the caller's object before it is written by id.
     */
    public int lock(UserReportRelationEntity userReportRelationEntity) {
        userReportRelationEntity.setLockStatus("1");
        userReportRelationEntity.setLockTime(DateTimeUtil.format(new Date()));
        return userReportRelationMapper.updateById(userReportRelationEntity);
    }

    /**
     * A null or empty list returns at once, so batchInsert is never called with nothing to insert.
     */
    public void batchInsertReport(List<UserReportsEntity> userReportsEntitys) {
        if (CollectionUtils.isEmpty(userReportsEntitys)) {
            return;
        }
        userReportsMapper.batchInsert(userReportsEntitys);
    }

    /**
     * Deletion takes two steps: select the report rows for the relation, then delete them by their
     * ids. A null id or no matching rows deletes nothing.
     */
    public void deleteByRelationId(Integer relationId) {
        if (Objects.isNull(relationId)) {
            return;
        }
        LambdaQueryWrapper<UserReportsEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserReportsEntity::getRelationId, relationId);
        List<UserReportsEntity> list = userReportsMapper.selectList(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            userReportsMapper.deleteBatchIds(list.stream().map(UserReportsEntity::getId).collect(Collectors.toList()));
        }
    }

    public List<UserReportsEntity> getUserReportsByUseIdAndTenantId(String userId, String tenantId) {
        return userReportsMapper.getUserReportsByUseIdAndTenantId(userId, tenantId);
    }

    /**
     * A null id returns null, while a valid id with no rows returns an empty list, so callers must
     * handle both.
     */
    public List<UserReportsEntity> selectReportByRelationId(Integer relationId) {
        if (Objects.isNull(relationId)) {
            return null;
        }
        LambdaQueryWrapper<UserReportsEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserReportsEntity::getRelationId, relationId);
        return userReportsMapper.selectList(queryWrapper);
    }
}
