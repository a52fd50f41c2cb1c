/*
 * Unchecked exception carrying an optional text code and a growable list of detail objects;
 * ExceptionAssert creates it from a numeric code and a formatted message, and callers may chain
 * addDetail before throwing.
 */
package com.drarenor.fileparsing.common.exception;

import java.util.ArrayList;
import java.util.List;

public class ChatBiException extends RuntimeException {

    /**
     * Stays null for constructors that take no code.
     */
    private String code;

    private final List<Object> detail = new ArrayList<>();

    /**
     * Returns this, so ex.addDetail(a).addDetail(b) works; null and duplicates are kept as given.
     */
    public ChatBiException addDetail(Object obj) {
        detail.add(obj);
        return this;
    }

    public ChatBiException() {
    }

    public ChatBiException(String message) {
        super(message);
    }

    public ChatBiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ChatBiException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ChatBiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChatBiException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ChatBiException(Throwable cause) {
        super(cause);
    }


    /**
     * Returns only the message, without the class name Throwable.toString would prefix; null when
     * no message was set.
     */
    @Override
    public String toString() {
        return this.getMessage();
    }

    public String getCode() {
        return code;
    }

    public List<Object> getDetail() {
        return detail;
    }
}
