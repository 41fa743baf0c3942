package com.dorvinia.cylavik.network.scene;

import app.netbase.BaseReqResp;

import request.RequestBody2;

import response.ResponseBody2;

/**
 * Op 4695. The same request and response bodies are returned on every call, so the response
 * parsed last stays readable through getResponse.
 */
public class ITReqRespLiveProducts extends BaseReqResp {

    public ITRequestLiveProducts requestBody = new ITRequestLiveProducts();

    public ITResponseLiveProducts responseBody = new ITResponseLiveProducts();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    @Override
    public ITResponseLiveProducts getResponse() {
        return responseBody;
    }

    @Override
    public int getOP() {
        return 4695;
    }

    @Override
    public String getUri() {
        return null;
    }
}
