/*
 * The two outcomes of one server request, as delivered to its caller.
 */
package com.dorlebex.sdk.api.server_connect;

/**
 * Receives a parsed server result, or onFailed when no result could be had.
 */
public interface ApiResultCallback<T> {
    void onServerResult(ResultData<?> result);

    void onFailed();
}
