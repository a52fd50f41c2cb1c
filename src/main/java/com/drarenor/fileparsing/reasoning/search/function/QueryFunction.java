package com.drarenor.fileparsing.reasoning.search.function;

import java.util.Map;

/**
 * 查询函数
 * @param <R> 返回类型
 * @param <E> 异常类型
 */
@FunctionalInterface
public interface QueryFunction<R,E extends Exception> {
    /**
     * Called with a saying id and a parameter map; implementations may throw the checked exception
     * type E instead of wrapping it.
     */
    R apply(String sayingId,Map<String,Object> params) throws E;
}
