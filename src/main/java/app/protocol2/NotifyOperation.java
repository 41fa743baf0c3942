/*
 * Binds an upload-result query request to its response under op code 323; both build methods
 * return the public field objects themselves, so edits through those fields show in what they
 * return.
 */
package app.protocol2;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import upload.request.LauQueryThirdUploadResult;
import upload.response.QueryThirdUploadResultResponse;

public class NotifyOperation extends BaseReqResp {
    public LauQueryThirdUploadResult request = new LauQueryThirdUploadResult();
    public QueryThirdUploadResultResponse response = new QueryThirdUploadResultResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    @Override
    public int getOP() {
        return 323;
    }

    @Override
    public String getUri() {
        return null;
    }

    /**
     * Flag 0, whereas the async upload operation returns 1.
     */
    @Override
    public int reqRespFlag() {
        return 0;
    }
}
