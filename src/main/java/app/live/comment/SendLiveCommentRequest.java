/*
 * Sends a live-room comment as a network scene. Constructors collect text, type, share platform,
 * image upload, mentioned users and emotion id in fields. onDoScene copies them into the request
 * body of the packet and dispatches it, and onResponse shows any server prompt before ending the
 * scene. Fields must be set before onDoScene, since values are copied only at dispatch time.
 */
package app.live.comment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.service.roomChat.bean.LiveAtUserBean;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import app.common.Logger2;
import app.netbase.NetScene;

/**
 * 发送直播间评论
 * <p>
 */
public class SendLiveCommentRequest extends NetScene implements ResponseHandle {
    /**
     * Holds the packet whose request body onDoScene fills and whose parsed reply getResponse
     * reads.
     */
    public SendLiveCommentResponse requestBody = new SendLiveCommentResponse();
    public long liveId;
    /**
     * Only set by create; a value of zero or less is left out of the encoded request.
     */
    public long targetUserId;
    public String content;
    public LZModelsPtlbuf.photoReqUpload imageReq;
    public int type;
    public int sharePlatform;
    public long emotionId;
    public List atUsers;
    public LiveComment liveComment;

    public SendLiveCommentRequest(long liveId, String content, int type, int sharePlatform, LZModelsPtlbuf.photoReqUpload imageReq, List<LiveAtUserBean> atUsers, long emotionId) {
        this.liveId = liveId;
        this.content = content;
        this.type = type;
        this.sharePlatform = sharePlatform;
        this.imageReq = imageReq;
        this.atUsers = atUsers;
        this.emotionId = emotionId;
    }

    /**
     * Builds a request with no text, type 80 and share platform -1, then sets the target user;
     * create is the only place here that sets targetUserId.
     */
    public static SendLiveCommentRequest create(long liveId,long targetId)
    {
        MethodTracer.i(17019);
        SendLiveCommentRequest request = new SendLiveCommentRequest(liveId, null, 80, -1, null, null, 0);
        request.targetUserId=targetId;
        MethodTracer.o(17019);
        return request;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17020);
        // The cast relies on the packet building a SendLiveCommentRequestBody; every field is
        // copied so encode sees the values current at dispatch.
        SendLiveCommentRequestBody request = (SendLiveCommentRequestBody) requestBody.createRequest();
        request.liveId = liveId;
        request.content = content;
        request.type = type;
        request.sharePlatform = sharePlatform;
        request.imageReq = imageReq;
        request.atUsers = atUsers;
        request.emotionId = emotionId;
        request.targetUserId = targetUserId;
        Logger2.log("%s dispatch, atUsers: %s", SendLiveCommentRequestBody.class.getSimpleName(), atUsers);
        int ret = dispatch(requestBody, this);
        MethodTracer.o(17020);
        return ret;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17022);
        int opCode = requestBody.getOP();
        MethodTracer.o(17022);
        return opCode;
    }

    public LZLiveBusinessPtlbuf.ResponseSendLiveComment getResponse() {
        MethodTracer.i(17023);
        LZLiveBusinessPtlbuf.ResponseSendLiveComment responseCommentSend = requestBody.getResponseComment();
        MethodTracer.o(17023);
        return responseCommentSend;
    }

    @Override
    public void onResponse(int err, int errCode, int upErrCode, String msg, ITReqResp scene) {
        MethodTracer.i(17021);
        // Error codes 0 and 4 both lead to reading the reply, so a server prompt is shown for
        // either; every code then ends the scene below.
        if(errCode==0 ||errCode==4)
        {
            LZLiveBusinessPtlbuf.ResponseSendLiveComment response=requestBody.getResponseComment();
            if(response!=null && response.hasPrompt())
            {
                PromptUtil.getInstance().showPromptSimple(response.getPrompt());
            }
        }
        sceneEnd.end(errCode, upErrCode, msg, this);
        MethodTracer.o(17021);
    }

    /**
     * Plain text comment with mentions: type 0 and no share platform.
     */
    public SendLiveCommentRequest(long liveId, String content, List<LiveAtUserBean> atUsers) {
        this(liveId, content, 0, -1, null, atUsers, 0);
    }

    /**
     * Share comment: type 4 with the given platform and no mentions.
     */
    public SendLiveCommentRequest(long liveId, String content, int sharePlatform) {
        this(liveId, content, 4, sharePlatform, null, null, 0);
    }

    /**
     * Emotion comment: the LiveComment is kept on the request, but only its type and emotion id
     * reach the encoded request, with no text.
     */
    public SendLiveCommentRequest(long liveId, LiveComment liveComment, long emotionId, int type) {
        this(liveId, null, type, -1, null, null, emotionId);
        this.liveComment = liveComment;
    }

    /**
     * Resends an existing comment: text and mentions come from it, and its own type replaces the
     * default 0. For a local image with media data, an image upload description is also built.
     */
    public SendLiveCommentRequest(long liveId, LiveComment editingComment) {
        this(liveId, editingComment.content, editingComment.atUsers);
        this.type = editingComment.type;
        this.liveComment = editingComment;

        if (editingComment.isFromLocal && editingComment.isImage() && editingComment.baseMedia != null) {

            LZModelsPtlbuf.photoReqUpload.Builder builder = LZModelsPtlbuf.photoReqUpload.newBuilder();
            builder.setSize((int) editingComment.baseMedia.size);
            builder.setWidth(editingComment.baseMedia.width);
            builder.setHeight(editingComment.baseMedia.height);
            // Flag is 1 for an original-size image and 0 otherwise.
            builder.setFlag(editingComment.baseMedia.isOrigin ? 1 : 0);
            // Format and path are optional; an unset one stays at the protobuf default.
            if (null != editingComment.baseMedia.format) {
                builder.setFormat(editingComment.baseMedia.format);
            }
            if (editingComment.baseMedia.getPath() != null) {
                builder.setUrl(editingComment.baseMedia.getPath());
            }
            imageReq = builder.build();
        }
    }
}
