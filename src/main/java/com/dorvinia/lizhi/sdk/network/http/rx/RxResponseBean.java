/*
 * Holds a reply as a numeric code, a message and a typed payload, with getters, setters and a JSON
 * form from toString.
 */
package com.dorvinia.lizhi.sdk.network.http.rx;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

/**
 * Response Bean
 */
public class RxResponseBean<T> implements Serializable {
    /**
     * 返回码 0: success
     */
    private int rCode = -1;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 数据
     */
    private T data;

    public int getCode() {
        return rCode;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Only code 0 counts as success, and since rCode starts at -1, a bean whose code was never set
     * reads as a failure.
     */
    public boolean isSuccess() {
        return rCode == 0;
    }

    public void setCode(int code) {
        this.rCode = code;
    }

    public void setData(T data) {
        this.data = data;
    }


    public void setMessage(String message) {
        this.msg = message;
    }

    @Override
    public String toString() {
        MethodTracer.i(96373);
        // Gson writes the fields under their own names, rCode, msg and data, so the JSON keys
        // differ from the getter names.
        String toString = new Gson().toJson(this);
        MethodTracer.o(96373);
        return toString;
    }
}
