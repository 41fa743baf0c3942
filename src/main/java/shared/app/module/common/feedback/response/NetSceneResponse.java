package shared.app.module.common.feedback.response;

import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.google.protobuf.InvalidProtocolBufferException;

import response.ResponseBody2;

/**
 * The reply to a feedback (ResponseFeedBack).
 */
public class NetSceneResponse extends ResponseBody2 {
    public LZUserCommonPtlbuf.ResponseFeedBack responseFeedBack;

    /**
     * Returns the server rcode, or -1 if the bytes are not a valid message.
     */
    @Override
    public int parseLength(byte[] data) {
        try {
            responseFeedBack = LZUserCommonPtlbuf.ResponseFeedBack.parseFrom(data);
            return responseFeedBack.getRcode();
        } catch (InvalidProtocolBufferException e) {
            return -1;
        }
    }
}
