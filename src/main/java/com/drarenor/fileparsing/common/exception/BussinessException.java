/*
 * Checked exception for business failures; unlike ChatBiException it carries no code or detail
 * list, and each constructor only passes its arguments on to Exception.
 */
package com.drarenor.fileparsing.common.exception;

/***
 * @description: 自定义异常
 *
 */
public class BussinessException extends Exception {


    /**
     * Fixed serialization version, so the serialized form stays compatible while the class is
     * unchanged.
     */
    private static final long serialVersionUID = -4514472904634249813L;

    public BussinessException() {
        super();
    }


    public BussinessException(String message, Throwable cause, boolean enableSuppression,
                              boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public BussinessException(String message, Throwable cause) {
        super(message, cause);
    }

    public BussinessException(String message) {
        super(message);
    }

    public BussinessException(Throwable cause) {
        super(cause);
    }


}
