/*
 * Holds request-scoped user token, router key and message id per thread in
 * TransmittableThreadLocal values, which can carry them into pooled worker threads. The token and
 * the router key are read once: their getters remove the value. The message id stays until
 * clearAll. Every getter returns an empty string when nothing is set.
 */
package com.drarenor.fileparsing.reasoning.pipeline;

import com.alibaba.ttl.TransmittableThreadLocal;

import java.util.Objects;

public class Pipeline {

    private static final TransmittableThreadLocal<String> userTokenStack = new TransmittableThreadLocal<>();
    private static final TransmittableThreadLocal<String> routerKeyStack = new TransmittableThreadLocal<>();
    private static final TransmittableThreadLocal<String> messageIdStack = new TransmittableThreadLocal<>();

    /**
     * Synchronized on the class. The empty string set first is replaced at once, so the stored
     * value is always the argument, and a null argument reads back as "".
     */
    public static synchronized void addUserToken(String userToken) {
        if (Objects.isNull(userTokenStack.get())){
            userTokenStack.set("");
        }
        userTokenStack.set(userToken);
    }

    public static synchronized void addRouterKey(String routerKey) {
        if (Objects.isNull(routerKeyStack.get())){
            routerKeyStack.set("");
        }
        routerKeyStack.set(routerKey);
    }

    public static synchronized void addMessageId(String messageId) {
        if (Objects.isNull(messageIdStack.get())){
            messageIdStack.set("");
        }
        messageIdStack.set(messageId);
    }

    public static String getMessageId() {
        if (Objects.isNull(messageIdStack.get())) {
            return "";
        }
        return messageIdStack.get();
    }

    public static String getUserToken() {
        if (Objects.isNull(userTokenStack.get())) {
            return "";
        }
        String userToken = userTokenStack.get();
        // Removing after the read means a second call on the same thread returns "" until the
        // token is added again.
        userTokenStack.remove();
        return userToken;
    }

    public static String getRouterKey() {
        if (Objects.isNull(routerKeyStack.get())) {
            return "";
        }
        String routerKey = routerKeyStack.get();
        routerKeyStack.remove();
        return routerKey;
    }

    /**
     * Call this at the end of a request so that pooled threads do not keep the message id, or any
     * token or key that was never read.
     */
    public static void clearAll() {
        userTokenStack.remove();
        routerKeyStack.remove();
        messageIdStack.remove();
    }
}
