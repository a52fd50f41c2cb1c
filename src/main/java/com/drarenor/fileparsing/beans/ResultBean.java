/*
 * Wraps a response as a status code, a message and an optional typed payload, with status
 * defaulting to 200, message to empty and payload to null. The static factories ok, fail, _400 and
 * _500 each build a new instance with the matching code. Shared prebuilt String-typed instances
 * cover common outcomes. Getters and setters expose each field, and toString renders all three
 * through the getters.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;

/**
 *  返回的错误信息以及正常时的结果
 */

public class ResultBean<T> implements Serializable {

    private static final long serialVersionUID = 5005318709330004756L;

    /**
     *  返回状态码
     */
    private static final int SUCCESS = 200;
    /**
     * 400 is used by fail and _400, and 500 by _500 and SYS_ERROR; the 403 results below use a
     * literal instead.
     */
    private static final int BAD_REQUEST = 400;
    private static final int ERROR = 500;

    /**
     *  返回状态码
     */
    private Integer status = SUCCESS;

    /**
     *  返回的说明信息
     */
    private String msg ="";
    /**
     *  返回的数据对象
     */
    private T response = null;

    /**
     * Each of these constants is one shared ResultBean<String> whose response stays null; unlike
     * the factories, it is not created anew per call.
     */
    public static final ResultBean<String> SUCCESS_RESULT = new ResultBean<>(SUCCESS, "操作成功");
    public static final ResultBean<String> SYS_ERROR = new ResultBean<>(ERROR, "系统出错了，请重试或联系管理员！");

    public static final ResultBean<String> PARAM_INVILAD = new ResultBean<>(403, "错误的请求参数，请重试或联系管理员！");
    public static final ResultBean<String> DATA_NO_COMPLETE = new ResultBean<>(403, "数据填写不完整，请检查后再试！");
    public static final ResultBean<String> BAD_CREDENTIALS = new ResultBean<>(403, "凭证异常，请重新登录！");

    public ResultBean() {}
    public ResultBean(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }
    public ResultBean(Integer status, String msg, T response) {
        this.status = status;
        this.msg = msg;
        this.response = response;
    }

    /**
     * 处理业务请求成功，无返回数据
     * @return
     */
    public static <T> ResultBean<T> ok(){
        // T is inferred at the call site, so an empty success result fits any declared payload
        // type while response stays null.
        return new ResultBean<>(SUCCESS, "操作成功");
    }

    /**
     * 处理业务请求成功，需要返回数据
     * @param data
     * @return
     */
    public static <T> ResultBean<T> ok(T data){
        return new ResultBean<>(SUCCESS, "操作成功", data);
    }

    /**
     * 处理业务请求成功，需要返回数据
     * @param data
     * @param msg
     * @return
     */
    public static <T> ResultBean<T> ok(String msg, T data){
        // Lets the caller replace the default success message while keeping status 200.
        return new ResultBean<>(SUCCESS, msg, data);
    }

    /**
     * 处理失败，没有数据
     * @param msg
     * @return
     */
    public static <T> ResultBean<T> fail(String msg){
        // Same status and shape as _400, with response left null.
        return new ResultBean<>(BAD_REQUEST, msg);
    }

    /**
     * 400请求，处理失败
     * @param msg
     * @return
     */
    public static <T> ResultBean<T> _400(String msg){
        return new ResultBean<>(BAD_REQUEST, msg);
    }

    /**
     * 500系统处理失败
     * @param msg
     * @return
     */
    public static <T> ResultBean<T> _500(String msg){
        return new ResultBean<>(ERROR, msg);
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getResponse() {
        return this.response;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResultBean;
    }

    @Override
    public String toString() {
        // A null message or payload prints as the word null through string concatenation.
        return "ResultBean(status=" + this.getStatus() + ", msg=" + this.getMsg() + ", response=" + this.getResponse() + ")";
    }

}
