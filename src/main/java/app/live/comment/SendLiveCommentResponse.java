/*
 * Pairs one SendLiveCommentRequestBody with one SendLiveCommentResponseBody under op code 0x1207,
 * so the network layer can encode the request and parse the reply through the same object. Both
 * bodies are created once per instance, so buildRequest and buildResponse keep returning the same
 * objects.
 */
package app.live.comment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.network.base.IBaseLiveResponse;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * 发送直播间评论
 *
 */
public class SendLiveCommentResponse extends BaseReqResp implements IBaseLiveResponse {
    public SendLiveCommentRequestBody requestBody = new SendLiveCommentRequestBody();
    public SendLiveCommentResponseBody responseBody = new SendLiveCommentResponseBody();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public LZLiveBusinessPtlbuf.ResponseSendLiveComment getResponseComment() {
        return responseBody.response;
    }

    @Override
    public int getOP() {
        return 0x1207;
    }

    /**
     * Returns the parsed reply, which is null until a reply has been parsed successfully.
     */
    @Override
    public Object getResponseData() {
        MethodTracer.i(17016);
        LZLiveBusinessPtlbuf.ResponseSendLiveComment responseLiveComment = getResponseComment();
        MethodTracer.o(17016);
        return responseLiveComment;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
