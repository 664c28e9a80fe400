package com.cydetro.common;

import D2.b_2;

public final class BaseModel<T> {

    @b_2(alternate = {"errorCode"}, value = "code")
    private final int code;

    @b_2("msg")
    private String message;

    @b_2(alternate = {"result"}, value = "data")
    private T data;

    @b_2("status")
    private final int status;

    public BaseModel() {
        this.status = -1;
        this.code = -1;
    }

    public final int getCode() {
        return this.code;
    }

    public final Object getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * A response counts as a success when either status or code is 0. Both start at -1, so a body
     * carrying neither field is a failure.
     */
    public final boolean isSuccess() {
        return this.status == 0 || this.code == 0;
    }

    public String toString() {
        return "BaseModel(status=" + this.status + ", msg=" + this.message + ", data=" + this.data + ", code=" + this.code + ")";
    }
}
