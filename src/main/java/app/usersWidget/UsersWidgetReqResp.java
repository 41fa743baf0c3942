package app.usersWidget;

import app.netbase.BaseReqResp;

import request.RequestBody2;

import response.ResponseBody2;

/**
 * Command 4864. The same request and response bodies are returned on every call, so the response
 * parsed last stays readable through getResponse.
 */
public class UsersWidgetReqResp extends BaseReqResp {

    public UsersWidgetRequest requestBody = new UsersWidgetRequest();

    public UsersWidgetResponse responseBody = new UsersWidgetResponse();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    @Override
    public int getOP() {
        return 4864;
    }

    @Override
    public String getUri() {
        return null;
    }
}
