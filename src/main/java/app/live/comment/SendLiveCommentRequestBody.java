/*
 * Encodes a live-comment request into protobuf bytes. Head, live id, type and emotion id are
 * always written, while the optional fields are written only when they carry a value.
 */
package app.live.comment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.LiveAtUserBean;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import request.RequestBody2;

public class SendLiveCommentRequestBody extends RequestBody2 {
    public long liveId;
    public String content;
    public LZModelsPtlbuf.photoReqUpload imageReq;
    public int type;
    /**
     * -1 means no share platform and is the default, so encode skips it unless a caller sets
     * another value.
     */
    public int sharePlatform = -1;
    public long emotionId;
    public List atUsers;
    public long targetUserId;

    @Override
    public byte[] encode() {
        MethodTracer.i(17017);
        LZLiveBusinessPtlbuf.RequestSendLiveComment.Builder builder = LZLiveBusinessPtlbuf.RequestSendLiveComment.newBuilder()
                .setHead(getHead())
                .setLiveId(liveId)
                .setType(type)
                .setEmotionId(emotionId);
        if (sharePlatform != -1) {
            builder.setSharePlatform(sharePlatform);
        }
        if (imageReq != null) {
            builder.setImageReq(imageReq);
        }
        if (content != null) {
            builder.setContent(content);
        }
        if (atUsers != null && !atUsers.isEmpty()) {
            // The raw list is cast to LiveAtUserBean elements; each becomes an atUser with its
            // name and id, and a null name is sent as the text "null" because of the string
            // concatenation.
            for (LiveAtUserBean atUser : (List<LiveAtUserBean>) atUsers) {
                builder.addAtUsers(LZModelsPtlbuf.atUser.newBuilder().setName("" + atUser.name).setUserId(atUser.userId)
                        .build());
            }
        }
        // Zero or negative ids are left unset.
        if(targetUserId>0)
        {
            builder.setTargetUserId(targetUserId);
        }
        byte[] byteBuf = builder.build().toByteArray();
        MethodTracer.o(17017);
        return byteBuf;
    }
}
