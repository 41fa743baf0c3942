/*
 * Converts a protobuf broadcast-comments response into a plain holder whose list the float-screen
 * presenter enqueues; copyFrom builds a fresh holder and appends one converted BroadcastComment
 * per protobuf entry, keeping response order.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveFloatScreenRespData {
    /**
     * Starts as an empty list, so a response with no comments yields an empty list, never null.
     */
    public List<BroadcastComment> broadcastComments = new ArrayList();

    public LiveFloatScreenRespData() {
    }

    public static LiveFloatScreenRespData copyFrom(LZModelsPtlbuf.responseLiveBroadcastCommentsData responseLiveBroadcastCommentsData) {
        MethodTracer.i(15490);
        LiveFloatScreenRespData liveFloatScreenRespData = new LiveFloatScreenRespData();
        if (responseLiveBroadcastCommentsData.getBroadcastCommentsCount() > 0) {
            for (LZModelsPtlbuf.broadcastComment broadcastcomment : responseLiveBroadcastCommentsData.getBroadcastCommentsList()) {
                BroadcastComment copyFrom = BroadcastComment.copyFrom(broadcastcomment);
                liveFloatScreenRespData.broadcastComments.add(copyFrom);
            }
        }
        MethodTracer.o(15490);
        return liveFloatScreenRespData;
    }
}
