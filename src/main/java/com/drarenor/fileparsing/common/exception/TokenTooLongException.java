/*
 * Checked exception for input that exceeds a token limit; each constructor only passes its
 * arguments on to Exception, so callers must declare or catch it.
 */
package com.drarenor.fileparsing.common.exception;

/***
 * @description: token超出上限异常
 *
 */
public class TokenTooLongException extends Exception {


    /**
     * Fixed serialization version, so the serialized form stays compatible while the class is
     * unchanged.
     */
    private static final long serialVersionUID = -4514472904634249845L;

    public TokenTooLongException() {
        super();
    }


    public TokenTooLongException(String message, Throwable cause, boolean enableSuppression,
                                 boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public TokenTooLongException(String message, Throwable cause) {
        super(message, cause);
    }

    public TokenTooLongException(String message) {
        super(message);
    }

    public TokenTooLongException(Throwable cause) {
        super(cause);
    }


}
