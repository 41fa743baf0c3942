/*
 * Wraps one feedback submission as a network scene. The constructor builds a Packet around a
 * FeedbackRequest, onDoScene dispatches that packet with this scene as its owner, and onResponse
 * passes the error type, code and message to sceneEnd. The packet serializes the same
 * FeedbackRequest both for dispatch and for sendRequest. Its buildResponse hands back the single
 * NetSceneResponse it owns, so after the reply the parsed message is read from that field.
 */
package shared.app.module.common.feedback.scene;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.google.protobuf.ByteString;

import app.netbase.BaseReqResp;
import app.netbase.NetScene;
import app.support.FeedbackRequest;
import request.RequestBody2;
import response.ResponseBody2;
import shared.app.module.common.feedback.response.NetSceneResponse;

/**
 * Sends one feedback (RequestFeedBack) on op 8, the cmd id FeedBackActivity listens on; the reply
 * is read from request.getResponse().
 */
public class FeedbackNetScene extends NetScene {
    public static final int OP_FEEDBACK = 8;

    /**
     * Public and not final, so a caller may change it before dispatch; getTimeout reads it on each
     * call.
     */
    public long timeout = 60000;
    public final Packet request;

    public FeedbackNetScene(String contact, String comments, ByteString picture) {
        request = new Packet(new FeedbackRequest(contact, comments, picture));
    }

    /**
     * The serialized request, for the page's HTTP fallback.
     */
    public byte[] sendRequest() {
        return request.feedback.serialize();
    }

    @Override
    public int getCmdId() {
        return OP_FEEDBACK;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public int onDoScene() {
        return dispatch(request, this);
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        // Only the error triple and this scene are passed on; the parsed result stays in
        // request.response.
        sceneEnd.end(errType, errCode, errMsg, this);
    }

    public static class Packet extends BaseReqResp {
        public final FeedbackRequest feedback;
        public final NetSceneResponse response = new NetSceneResponse();

        public Packet(FeedbackRequest feedback) {
            this.feedback = feedback;
        }

        @Override
        public RequestBody2 buildRequest() {
            return new RequestBody2() {
                @Override
                public byte[] encode() {
                    return feedback.serialize();
                }
            };
        }

        @Override
        public ResponseBody2 buildResponse() {
            return response;
        }

        @Override
        public int getOP() {
            return OP_FEEDBACK;
        }

        @Override
        public String getUri() {
            return null;
        }
    }
}
