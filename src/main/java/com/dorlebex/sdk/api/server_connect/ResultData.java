/*
 * A mutable holder: both fields stay null until their setters are called, and nothing here checks
 * that the status is present.
 */
package com.dorlebex.sdk.api.server_connect;

/**
 * A parsed server response: its status (validate only) and its data.
 */
public class ResultData<T> {

    private ResponseStatus responseStatus;
    private T data;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
