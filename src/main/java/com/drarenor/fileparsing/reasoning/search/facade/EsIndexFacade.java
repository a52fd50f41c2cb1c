/*
 * Builds document, bulk, query-update, delete and refresh calls for named indexes and sends them
 * through EsFacade, which hands back JSONObject replies. Each bulk method turns every BulkDto into
 * a fragment from RequestParam and joins the fragments into one request body. bulkMerge first
 * sends create-only operations, then passes the reply to CreateFailHandler. Depending on how many
 * items report an error, the handler returns that reply unchanged, resends everything as updates,
 * or resends only the failed items and splices their results back in. mergeById does the same for
 * one document by falling back to an update when the create call throws.
 */
package com.drarenor.fileparsing.reasoning.search.facade;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.common.exception.SrhExceptionAssert;
import com.drarenor.fileparsing.common.util.SpringContextUtil;
import com.drarenor.fileparsing.reasoning.search.define.EsConstant;
import com.drarenor.fileparsing.reasoning.search.define.RequestParam;
import com.drarenor.fileparsing.reasoning.search.define.RequestPath;
import com.drarenor.fileparsing.reasoning.search.dto.BulkDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class EsIndexFacade {

    //更新请求重试次数
    private final String retryOnConflict = "5";

    @Resource
    private EsFacade esFacade;

    /**
     * 批量添加
     * @param param
     * @return
     */
    public JSONObject bulkInsert(String indexName, List<BulkDto> param){
        // reduce joins the fragments in list order; an empty list yields an empty Optional, so the
        // NULL exception is thrown before any request is sent.
        return esFacade.doPost(RequestPath.BULK.create(),
                param.stream().map(item -> RequestParam.BULK_INSERT.create(indexName, item.getId(), item.getSource().toJSONString()))
                        .reduce((a,b) -> a+b).orElseThrow(SrhExceptionAssert.NULL::newException));
    }

    /**
     * 批量创建 不存在才新增
     * @param param
     * @return
     */
    public JSONObject bulkCreate(String indexName, List<BulkDto> param){
        return esFacade.doPost(RequestPath.BULK.create(),
                param.stream().map(item -> RequestParam.BULK_CREATE.create(indexName, item.getId(), item.getSource().toJSONString()))
                        .reduce((a,b) -> a+b).orElseThrow(SrhExceptionAssert.NULL::newException));
    }

    /**
     * 批量更新 需doc覆盖更新
     * @param param
     * @return
     */
    public JSONObject bulkUpdate(String indexName, List<BulkDto> param){
        return esFacade.doPost(RequestPath.BULK.create(),
                param.stream().map(item -> RequestParam.BULK_UPDATE.create(indexName, item.getId(), item.getSource().toJSONString()))
                        .reduce((a,b) -> a+b).orElseThrow(SrhExceptionAssert.NULL::newException));
    }

    /**
     * 批量合并 不存在时创建 存在时覆盖
     * @param param
     * @return
     */
    public JSONObject bulkMerge(String indexName, List<BulkDto> param){
        // Reply items must line up one-to-one with param, in order, because the handler matches
        // them by index.
        JSONObject createResult = bulkCreate(indexName, param);
        //若全部或部分失败 则使用更新接口覆盖写入
        return CreateFailHandler.handle(indexName, param, createResult);
    }

    /**
     * 新增文档
     * @param indexName
     * @param param
     * @return
     */
    public JSONObject insert(String indexName, JSONObject param){
        return esFacade.doPost(RequestPath.DOC_OPERATION.create(indexName),
                param.toJSONString());
    }

    /**
     * 根据id新增
     * @param indexName
     * @param id
     * @param param
     * @param overwrite 是否覆盖
     * @return
     */
    public JSONObject insertById(String indexName, String id, JSONObject param, boolean overwrite){
        // overwrite chooses the OPERATION_BY_ID path, the same one delById uses, over the
        // CREATE_BY_ID path.
        return esFacade.doPut(overwrite?RequestPath.OPERATION_BY_ID.create(indexName, id):RequestPath.CREATE_BY_ID.create(indexName, id),
                param.toJSONString());
    }

    /**
     * 根据id更新
     * @param indexName
     * @param id
     * @param param
     * @return
     */
    public JSONObject updateById(String indexName, String id, JSONObject param){
        return esFacade.doPost(RequestPath.UPDATE_BY_ID.create(indexName, id, retryOnConflict),
                RequestParam.UPDATE_BY_ID.create(param.toJSONString()));
    }

    /**
     * 更新查询 所查到的都按param给的更新
     * @param indexName
     * @param param
     * @return
     */
    public JSONObject updateByQuery(String indexName, JSONObject param){
        return esFacade.doPost(RequestPath.UPDATE_BY_QUERY.create(indexName),
                param.toJSONString());
    }

    /**
     * 增量同步
     * @param indexName
     * @param id
     * @param param
     * @return
     */
    public JSONObject mergeById(String indexName, String id, JSONObject param){
        try{
            // Any exception from the create-only call leads to an update, whatever its cause; a
            // reply that does not throw is returned as it is, even if it reports an error.
            return insertById(indexName, id, param, false);
        }catch (Exception e){
            return updateById(indexName, id, param);
        }
    }

    /**
     * 根据id删除
     * @param indexName
     * @param id
     * @return
     */
    public JSONObject delById(String indexName, String id){
        return esFacade.doDelete(RequestPath.OPERATION_BY_ID.create(indexName, id));
    }

    /**
     * 根据query删除
     * @return
     */
    public JSONObject deleteByQuery(String indexName, JSONObject param){
        return esFacade.doPost(RequestPath.DELETE_BY_QUERY.create(indexName), param.toJSONString());
    }

    /**
     * 强制刷新索引
     * @param indexName
     * @return
     */
    public JSONObject refresh(String indexName){
        return esFacade.doGet(RequestPath.REFRESH.create(indexName));
    }

    /**
     * Chooses how bulkMerge finishes from the count of create items whose "create" object holds an
     * error key; each constant produces the final reply.
     */
    enum CreateFailHandler{

        NONE_FAIL{
            @Override
            boolean test(long allCount, long fails) {
                // Also matches an empty item list (0 items, 0 errors), and because this constant
                // is declared first, getCase picks it in that case.
                return fails <= 0;
            }

            @Override
            JSONObject dealWithFailure(String indexName, List<BulkDto> param, JSONObject createResult, List<JSONObject> createItems) {
                return createResult;
            }
        },
        ALL_FAIL{
            @Override
            boolean test(long allCount, long fails) {
                // Matches when every item failed, e.g. 3 items with 3 errors; the whole batch is
                // then resent as updates.
                return allCount <= fails;
            }

            @Override
            JSONObject dealWithFailure(String indexName, List<BulkDto> param, JSONObject createResult, List<JSONObject> createItems) {
                // The enum holds no facade reference, so it fetches the Spring bean; the update
                // reply replaces the create reply entirely.
                return SpringContextUtil.getBean(EsIndexFacade.class).bulkUpdate(indexName, param);
            }
        },
        PART_FAIL{
            @Override
            boolean test(long allCount, long fails) {
                // Strictly between none and all, e.g. 1 or 2 errors out of 3 items.
                return fails > 0 && fails < allCount;
            }

            @Override
            JSONObject dealWithFailure(String indexName, List<BulkDto> param, JSONObject createResult, List<JSONObject> createItems) {
                List<BulkDto> failParams = new ArrayList<>();
                // Assumes item i of the create reply describes param entry i, so failParams keeps
                // the original order.
                for (int index = 0;index < param.size();index++) {
                    if (createItems.get(index).getJSONObject(EsConstant.CREATE).containsKey(EsConstant.ERROR)) { //若该项插入异常
                        failParams.add(param.get(index));
                    }
                }
                JSONObject updateResult = SpringContextUtil.getBean(EsIndexFacade.class).bulkUpdate(indexName, failParams);
                List<JSONObject> updateItems = updateResult.getJSONArray(EsConstant.ITEMS).stream().map(x -> (JSONObject)x).collect(Collectors.toList());
                //替换更新后的状态
                for (int createItemIndex = 0, updateItemIndex = 0;createItemIndex < createItems.size() && updateItemIndex < updateItems.size(); createItemIndex++) {
                    if (createItems.get(createItemIndex).getJSONObject(EsConstant.CREATE).containsKey(EsConstant.ERROR)) { //若该项插入异常
                        createItems.set(createItemIndex, updateItems.get(updateItemIndex));
                        updateItemIndex++;
                    }
                }
                // took becomes the sum of both calls. The errors flag comes only from the update
                // reply, because every failed create was retried. The items list now holds create
                // results for successes and update results for retried items.
                createResult.put(EsConstant.TOOK, createResult.getIntValue(EsConstant.TOOK) + updateResult.getIntValue(EsConstant.TOOK));
                createResult.put(EsConstant.ERRORS, updateResult.getBooleanValue(EsConstant.ERRORS));
                createResult.put(EsConstant.ITEMS, createItems);
                return createResult;
            }
        },
        ;

        /**
         * 匹配情况
         * @param allCount
         * @param fails
         * @return
         */
        abstract boolean test(long allCount, long fails);

        /**
         * 处理失败情况并返回最终结果
         * @param param
         * @param createResult
         * @param createItems
         * @return
         */
        abstract JSONObject dealWithFailure(String indexName, List<BulkDto> param, JSONObject createResult, List<JSONObject> createItems);

        public static CreateFailHandler getCase(List<JSONObject> results) {
            long allCount = results.size();
            long fails = results.stream().filter(x->x.getJSONObject(EsConstant.CREATE).containsKey(EsConstant.ERROR)).count();
            // Constants are tested in declaration order and the first match wins.
            return Arrays.stream(values()).filter(e->e.test(allCount, fails)).findFirst().orElse(ALL_FAIL);
        }

        public static JSONObject handle(String indexName, List<BulkDto> param, JSONObject createResult){
            // Items are copied into a new list of JSONObject so PART_FAIL can overwrite entries
            // before storing the list back into the reply.
            List<JSONObject> createItems = createResult.getJSONArray(EsConstant.ITEMS).stream().map(x -> (JSONObject)x).collect(Collectors.toList());
            return getCase(createItems).dealWithFailure(indexName, param, createResult, createItems);
        }

    }
}
