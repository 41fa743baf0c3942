/*
 * Network task for a single give-gift call. The constructor copies every argument onto the
 * GiveGiftRequest that getParser returns, which encode later serializes. createRequest supplies a
 * fresh GiveGiftPacket through newPacket.
 */
package live.gift2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import app.common.Logger2;
import app.netbase.BaseReqResp;
import app.network.LiveNetworkTask;

import java.util.List;

public class GiveGiftScene extends LiveNetworkTask {

    public GiveGiftScene(long liveId, long targetUserId, long channelJockeyId, long carouselRoomHostId, List<Long> targetUserIds, int repeatType, List<ProductIdCount> productIdCountList, long transactionId, int source,
                         String countString, int scene, String textGiftContent, long songId, long aiGenerateDetailId, int giftReceiveStatus) {
        // Assumes getParser returns a GiveGiftRequest; any other type throws ClassCastException
        // here.
        GiveGiftRequest request = (GiveGiftRequest) getParser();
        request.liveId = liveId;
        request.targetUserId = targetUserId;
        request.repeatType = repeatType;
        // Lists are stored by reference, so changes the caller makes before encoding are sent too.
        request.productIdCountList = productIdCountList;
        request.transactionId = transactionId;
        request.channelJockeyId = channelJockeyId;
        request.source = source;
        request.countString = countString;
        request.scene = scene;
        request.carouselRoomHostId = carouselRoomHostId;
        request.aiGenerateDetailId = aiGenerateDetailId;
        request.targetUserIds = targetUserIds;
        request.textGiftContent = textGiftContent;
        request.songId = songId;
        request.giftReceiveStatus = giftReceiveStatus;
        // The log records only some of the arguments; text content, song id, target list and the
        // other ids are left out.
        Logger2.i("LiveHitLayout -> ITLiveGiveGiftScene() called with:  countString = [" + countString + "], " + liveId + "= [" + liveId + "], targetUserId = [" + targetUserId + "], repeatType = [" + repeatType + "], productIdCountList = [" + productIdCountList + "], transactionId = [" + transactionId + "], source = [" + source + "]");
    }

    @Override
    public BaseReqResp createRequest() {
        MethodTracer.i(15341);
        GiveGiftPacket newPacket = newPacket();
        MethodTracer.o(15341);
        return newPacket;
    }

    /**
     * Each call builds a new packet, so no response state is shared between requests.
     */
    public GiveGiftPacket newPacket() {
        MethodTracer.i(15340);
        GiveGiftPacket giveGiftPacket = new GiveGiftPacket();
        MethodTracer.o(15340);
        return giveGiftPacket;
    }
}
