/*
 * Holds every give-gift parameter in public fields and serializes them into a protobuf request.
 * The scalar fields are always written. The optional ones are added only when present or positive.
 */
package live.gift2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import request.RequestBody2;

import java.util.ArrayList;
import java.util.List;

public class GiveGiftRequest extends RequestBody2 {
    /**
     * Raw list whose elements encode casts to ProductIdCount; any other element type fails there
     * with ClassCastException.
     */
    public List productIdCountList;
    public long liveId;
    public long channelJockeyId;
    //    <!-- 目标用户ID -->
    public long targetUserId;
    public String countString;
    public int repeatType;
    //	<!-- 送礼来源 -->
    public int source;
    //	<!-- 交易id -->
    public long transactionId;
    //	<!-- 送礼场景 -->
    public int scene;
    public long carouselRoomHostId;
    public long aiGenerateDetailId;
    //<!--目标用户列表 -->
    public List targetUserIds;
    //文本礼物内容
    public String textGiftContent;
    //歌曲Id
    public long songId;

    //礼物接收状态
    public int giftReceiveStatus;

    @Override
    public byte[] encode() {
        MethodTracer.i(15346);
        LZLiveBusinessPtlbuf.RequestLiveGiveGift.Builder newBuilder = LZLiveBusinessPtlbuf.RequestLiveGiveGift.newBuilder();
        newBuilder.setHead(getHead())
                .setLiveId(liveId)
                .setTargetUserId(targetUserId)
                .setRepeatType(repeatType)
                .setScene(scene)
                .setGiftReceiveStatus(giftReceiveStatus)
                .setChannelJockeyId(channelJockeyId)
                .setCarouselRoomHostId(carouselRoomHostId)
                .setAiGenerateDetailId(aiGenerateDetailId)
                .setSource(source);
        // Each id is unboxed; a null element would throw NullPointerException.
        List<Long> targetIds = targetUserIds;
        if (targetIds != null && !targetIds.isEmpty()) {
            for (Long targetUserId : targetIds) {
                newBuilder.addTargetUserIds(targetUserId.longValue());
            }
        }
        if (countString != null) {
            newBuilder.setCountString(countString);
        }
        // A zero or negative transaction id is not written, so the field stays unset in the
        // message.
        if (transactionId > 0) {
            newBuilder.setTransactionId(transactionId);
        }
        List<ProductIdCount> productIdCounts = productIdCountList;
        if (productIdCounts != null && !productIdCounts.isEmpty()) {
            // Each ProductIdCount becomes one protobuf productIdCount carrying its count and
            // product id, plus rawData only when that is non-null.
            ArrayList productIdCountMessages = new ArrayList();
            int size = productIdCountList.size();
            for (int i = 0; i < size; i++) {
                ProductIdCount productIdCount = (ProductIdCount) productIdCountList.get(i);
                LZModelsPtlbuf.productIdCount.Builder productIdCountBuilder = LZModelsPtlbuf.productIdCount.newBuilder();
                productIdCountBuilder.setCount(productIdCount.count);
                productIdCountBuilder.setProductId(productIdCount.productId);
                if (productIdCount.rawData != null) {
                    productIdCountBuilder.setRawData(productIdCount.rawData);
                }
                productIdCountMessages.add(productIdCountBuilder.build());
            }
            newBuilder.addAllProductIdCountList(productIdCountMessages);
        }
        // Null and empty text are both omitted.
        if (textGiftContent != null && !textGiftContent.isEmpty()) {
            newBuilder.setTextGiftContent(textGiftContent);
        }
        // Only positive song ids are sent.
        if (songId > 0) {
            newBuilder.setSongId(songId);
        }
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(15346);
        return byteArray;
    }
}
