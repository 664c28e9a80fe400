/*
 * Generic response envelope read through Gson names, accepting "code" or "errorCode" for the code
 * and "data" or "result" for the payload, plus a message and a status.
 */
package com.cydetro.common;

import com.google.gson.annotations.SerializedName;

public final class BaseModel<T> {

    @SerializedName(alternate = {"errorCode"}, value = "code")
    private final int code;

    @SerializedName("msg")
    private String message;

    @SerializedName(alternate = {"result"}, value = "data")
    private T data;

    @SerializedName("status")
    private final int status;

    /**
     * Both start at -1, so a response that carries neither status nor code is not a success.
     */
    public BaseModel() {
        this.status = -1;
        this.code = -1;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Either field at 0 is enough, so status 0 with code 500 still counts as success.
     */
    public final boolean isSuccess() {
        return this.status == 0 || this.code == 0;
    }

    public String toString() {
        return "BaseModel(status=" + this.status + ", msg=" + this.message + ", data=" + this.data + ", code=" + this.code + ")";
    }
}
