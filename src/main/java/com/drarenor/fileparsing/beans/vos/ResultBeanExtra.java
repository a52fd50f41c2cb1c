/*
 * Extends ResultBean with two optional lists, time trace entries and explanation outputs, which
 * callers attach by chaining. A caller builds one with ok(data), then calls withTimeTrace and
 * withExplain. Each of these stores its list only when its condition is true and returns the same
 * instance, so a false condition leaves the field as it was, null on a fresh object.
 */
package com.drarenor.fileparsing.beans.vos;

import com.drarenor.fileparsing.beans.ResultBean;
import com.drarenor.fileparsing.reasoning.pipeline.result.Output;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Map;

/**
 * @description 倚靠 {@link ResultBean} 实现链式调用的接口返回对象
 */
@ToString
@Data
@EqualsAndHashCode(callSuper = true)
public class ResultBeanExtra<T> extends ResultBean<T> {

    /**
     * 时间戳
     */
    private List<Map<String, String>> timeTrace;

    /**
     * 解释信息
     */
    private List<Map<String, Output>> explain;

    /**
     * 公有的全参构造
     */
    public ResultBeanExtra(Integer code, String msg, T data) {
        super(code, msg, data);
    }

    /**
     * 无错误的结果，给前端当作success处理
     *
     * @param data 结果数据
     * @param <T>  返回数据实例
     */
    public static <T> ResultBeanExtra<T> ok(T data) {
        return new ResultBeanExtra<>(200, "操作成功", data);
    }


    /**
     * 支持链式调用，设置时间戳，可发散链式调用的子集
     *
     * @param condition 为真时才设置
     */
    public ResultBeanExtra<T> withTimeTrace(boolean condition, List<Map<String, String>> timeTrace) {
        // A false condition does not clear an earlier value, so a call with true and then one with
        // false keeps the first list.
        if (condition) {
            this.timeTrace = timeTrace;
        }
        return this;
    }

    /**
     * 支持链式调用，设置解释信息，可发散链式调用的子集
     *
     * @param condition 为真时才设置
     */
    public ResultBeanExtra<T> withExplain(boolean condition, List<Map<String, Output>> outputTrace) {
        if (condition) {
            this.explain = outputTrace;
        }
        return this;
    }

}
