/*
 * Unpacks one decoded protobuf comment batch into four lists: chat comments converted to
 * LiveComment and stamped with the room id, plus prop, entry and notice broadcasts kept as
 * protobuf messages. Each list stays null unless the batch holds at least one item, so readers
 * must null-check, and getLiveCommentDataSize reports the four counts.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天信息的数据
 */
public class ResponseLiveCommentsData {


    /**
     * 直播消息列表
     */
    public List<LiveComment> liveComments;
    /**
     * 道具广播列表
     */
    public List<LZModelsPtlbuf.propOffsetCast> casts;
    /**
     * 进场广播
     */
    public List<LZModelsPtlbuf.entryLiveCast> entryCasts;
    /**
     * 进场消息
     */
    public List<LZModelsPtlbuf.enterLiveRoomNotice> notices;


    /**
     * A null batch leaves all four lists null; liveId is written onto each comment because the
     * LiveComment constructor does not set it.
     */
    public ResponseLiveCommentsData(LZModelsPtlbuf.responseLiveCommentsData responseLiveCommentsData,long liveId) {
        if (responseLiveCommentsData != null) {
            if (responseLiveCommentsData.getLiveCommentsCount() > 0) {
                liveComments = new ArrayList<>();
                for (LZModelsPtlbuf.liveComment liveComment : responseLiveCommentsData.getLiveCommentsList()) {
                    LiveComment comment = new LiveComment(liveComment);
                    comment.liveId = liveId;
                    liveComments.add(comment);
                }
            }
            if (responseLiveCommentsData.getCastsCount() > 0) {
                // Keeps the protobuf list itself rather than a copy, as do the two lists below.
                casts = responseLiveCommentsData.getCastsList();
            }

            if (responseLiveCommentsData.getEntryCastsCount() > 0) {
                entryCasts = responseLiveCommentsData.getEntryCastsList();
            }
            if (responseLiveCommentsData.getEnterNoticeCount() > 0) {
                notices = responseLiveCommentsData.getEnterNoticeList();
            }
        }
    }

    /**
     * Treats null lists as 0, e.g. three comments and one notice give
     * liveComments=3,casts=0,entryCasts=0,notices=1.
     */
    public String getLiveCommentDataSize() {
        MethodTracer.i(16828);
        String result = String.format("liveComments=%s,casts=%s,entryCasts=%s,notices=%s",
                liveComments == null ? 0 : liveComments.size(),
                casts == null ? 0 : casts.size(),
                entryCasts == null ? 0 : entryCasts.size(),
                notices == null ? 0 : notices.size()
        );
        MethodTracer.o(16828);
        return result;
    }
}
