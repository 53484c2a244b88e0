/*
 * Receives a network request's outcome: the parsed result object or the failure.
 */
package com.mivirex.net;

/**
 * 网络请求回调，在主线程执行
 */
public abstract class RequestCallback {

    public abstract void onSuccess(Object bean);

    public abstract void onError(Throwable error);
}
