/*
 * Serialises the request fields into a RequestUseLiveParcelItem protobuf with the common head.
 * itemId, liveId, flag, type and giftReceiveStatus are always written. The remaining fields are
 * written only when they pass a check, so unset defaults stay out of the message.
 */
package live.parcel;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

import request.RequestBody2;

public  class UseLiveParcelItemRequest extends RequestBody2 {
    public long itemId;
    /**
     * 直播间id
     */
    public long liveId;
    /**
     * 对象id
     */
    public long targetUserId;

    public long flag;

    public int type;
    public String countString;
    public int repeatType;
    public int repeatCount;
    public long transactionId;
    public List targetUserIds;
    public int giftReceiveStatus;
    public int scene;


    @Override
    public byte[] encode() {
        MethodTracer.i(15351);
        LZLiveBusinessPtlbuf.RequestUseLiveParcelItem.Builder builder = LZLiveBusinessPtlbuf.RequestUseLiveParcelItem.newBuilder();
        // getHead supplies the shared request header, which every encoded request carries before
        // its own fields.
        builder.setHead(getHead());
        builder.setItemId(this.itemId);
        builder.setLiveId(this.liveId);
        builder.setFlag(this.flag);
        builder.setType(this.type);
        builder.setGiftReceiveStatus(this.giftReceiveStatus);
        // targetUserId is written only when positive, so 0 or a negative id leaves the field
        // absent.
        if (targetUserId > 0) {
            builder.setTargetUserId(targetUserId);
        }

        // A null or empty list adds nothing. The task passes its List<Long> straight through to
        // this field.
        if (targetUserIds != null && targetUserIds.size() > 0) {
            builder.addAllTargetUserIds(targetUserIds);
        }

        if (!TextUtils.isEmpty(countString)) {
            builder.setCountString(countString);
        }

        // repeatCount uses >= 0, unlike the > 0 checks around it, so a count of 0 is sent
        // explicitly and only negative counts are left out.
        if (repeatCount >=0) {
            builder.setRepeatCount(repeatCount);
        }

        // repeatType, transactionId and scene follow the same rule: each is sent only when greater
        // than 0.
        if (repeatType > 0) {
            builder.setRepeatType(repeatType);
        }

        if (transactionId > 0) {
            builder.setTransactionId(transactionId);
        }
        if (scene > 0) {
            builder.setScene(scene);
        }

        byte[] buffer = builder.build().toByteArray();
        MethodTracer.o(15351);
        return buffer;
    }
}
