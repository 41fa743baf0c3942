/*
 * Binds an async upload request to its response under op code 320 with no URI; the build methods
 * return the public field objects themselves rather than new ones.
 */
package app.protocol2;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import upload.request.LauAsyncUpload;
import upload.response.AsyncUploadResponse;

public class ReplyOperation extends BaseReqResp {
    public LauAsyncUpload request = new LauAsyncUpload();
    public AsyncUploadResponse response = new AsyncUploadResponse();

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
        return 320;
    }

    @Override
    public String getUri() {
        return null;
    }

    /**
     * Flag 1, whereas the upload-result query operation returns 0.
     */
    @Override
    public int reqRespFlag() {
        return 1;
    }
}
