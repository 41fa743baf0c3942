/*
 * Describes one gift animation event in a live room. from converts a protobuf gift effect into
 * this object. fromPbEffect goes the other way and builds a protobuf gift effect from a JSON
 * object, sorting keys between the effect and its nested resource. Display-progress fields such as
 * currentShowTimes, isWaitingDoubleClick, hadMergedStartType and nextDelayTime are set by neither
 * converter and are left for callers to drive through setters. effectResourceInfoBean is a lazily
 * filled cache, resolved from liveGiftEffectResource, that getPackageId and getGiftResourceType
 * share.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import androidx.annotation.Nullable;

import com.zentezo.hy.base.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftRepeatEffect;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean;

import org.json.JSONObject;

public class LiveGiftEffect implements Cloneable {

    // 加到transactionId上的本地偏移
    public static final int OFFSENT_LOCAL = 100000;

    // 直播间id
    public long liveId;

    // 请求时的时间戳
    public long timestamp;

    // 送礼人的id
    public long senderId;

    // 被送礼人的id 对应用户id
    public long receiverId;

    // 送礼对应的唯一transactionId
    public long transactionId;

    //用于存放真实的transactionId
    public long realTransactionId;

    // 本地用于增加transactionId和减少transactionId的偏移
    public long offset;

    /**
     * Copied from the protobuf when present, otherwise false.
     */
    public boolean fromServer;

    public int type;

    // 礼物数量
    public long weight;

    public int giftSumCount;

    //礼物资源
    public LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource;

    //礼物重复请求效果
    public LiveGiftRepeatEffect liveGiftRepeatEffect;

    public boolean isSpecialRepeat;

    public int scene;
    // 本次礼物中的当前展示第几次
    public int currentShowTimes;
    // 本次礼物中的当前展示的次数
    public int currentShowNumber;
    // 是否在双击时间判断之中
    public boolean isWaitingDoubleClick = false;
    // 待并入连击打直播队列中时，是否拥有并在队列里的Start状态
    public boolean hadMergedStartType = false;
    // 表示 连杀，承接上一个礼物的几秒停留时长
    public int nextDelayTime;

    public boolean hideDescription;

    @Nullable
    public static LiveGiftEffect from(LZModelsPtlbuf.liveGiftEffect pbLiveGiftEffect) {
        MethodTracer.enter(96294);
        if (pbLiveGiftEffect != null) {
            LiveGiftEffect liveGiftEffect = new LiveGiftEffect();
            if (pbLiveGiftEffect.hasLiveId()) {
                liveGiftEffect.setLiveId(pbLiveGiftEffect.getLiveId());
            }
            if (pbLiveGiftEffect.hasTimestamp()) {
                liveGiftEffect.setTimestamp(pbLiveGiftEffect.getTimestamp());
            }
            if (pbLiveGiftEffect.hasSenderId()) {
                liveGiftEffect.setSenderId(pbLiveGiftEffect.getSenderId());
            }
            if (pbLiveGiftEffect.hasReceiverId()) {
                liveGiftEffect.setReceiverId(pbLiveGiftEffect.getReceiverId());
            }
            if (pbLiveGiftEffect.hasWeight()) {
                liveGiftEffect.setWeight(pbLiveGiftEffect.getWeight());
            }
            if (pbLiveGiftEffect.hasTransactionId()) {
                // getOffset is used here whether or not hasOffset is set, so the local id always
                // includes the message's offset value.
                liveGiftEffect.setTransactionId(pbLiveGiftEffect.getTransactionId() + pbLiveGiftEffect.getOffset() + OFFSENT_LOCAL);
                liveGiftEffect.setRealTransactionId(pbLiveGiftEffect.getTransactionId());
            }
            if (pbLiveGiftEffect.hasType()) {
                liveGiftEffect.setType(pbLiveGiftEffect.getType());
            }
            if (pbLiveGiftEffect.hasLiveGiftEffectResource()) {
                liveGiftEffect.setLiveGiftEffectResource(pbLiveGiftEffect.getLiveGiftEffectResource());
            }
            // Keeps both the converted LiveGiftRepeatEffect and the raw protobuf, so either form
            // can be read later.
            if (pbLiveGiftEffect.hasLiveGiftRepeatEffect()) {
                liveGiftEffect.setLiveGiftRepeatEffect(LiveGiftRepeatEffect.from(pbLiveGiftEffect.getLiveGiftRepeatEffect()));
                liveGiftEffect.setPbLiveGiftRepeatEffect(pbLiveGiftEffect.getLiveGiftRepeatEffect());
            }
            if (pbLiveGiftEffect.hasScene()) {
                liveGiftEffect.setScene(pbLiveGiftEffect.getScene());
            }
            // The offset is stored separately even though it is already folded into transactionId
            // above.
            if (pbLiveGiftEffect.hasOffset()) {
                liveGiftEffect.setOffset(pbLiveGiftEffect.getOffset());
            }
            if (pbLiveGiftEffect.hasFromServer()) {
                liveGiftEffect.setFromServer(pbLiveGiftEffect.getFromServer());
            }
            if (pbLiveGiftEffect.hasHideDescription()) {
                liveGiftEffect.setHideDescription(pbLiveGiftEffect.getHideDescription());
            }

            MethodTracer.exit(96294);
            return liveGiftEffect;
        }
        MethodTracer.exit(96294);
        return null;
    }

    @Nullable
    public static LZModelsPtlbuf.liveGiftEffect fromPbEffect(JSONObject pbEffect) {
        MethodTracer.enter(96295);
        if (pbEffect != null) {
            LZModelsPtlbuf.liveGiftEffectResource.Builder poBuild = LZModelsPtlbuf.liveGiftEffectResource.newBuilder();
            LZModelsPtlbuf.liveGiftEffect.Builder build = LZModelsPtlbuf.liveGiftEffect.newBuilder();
            try {
                if (pbEffect.has("liveId")) {
                    build.setLiveId(pbEffect.getLong("liveId"));
                }
                if (pbEffect.has("transactionId")) {
                    build.setTransactionId(pbEffect.getLong("transactionId"));
                }
                if (pbEffect.has("pagPackageId")) {
                    poBuild.setPagPackageId(pbEffect.getLong("pagPackageId"));
                }
                if (pbEffect.has("weight")) {
                    build.setWeight(pbEffect.getInt("weight"));
                }
                if (pbEffect.has("senderPortrait")) {
                    poBuild.setSenderPortrait(pbEffect.getString("senderPortrait"));
                }
                if (pbEffect.has("senderName")) {
                    poBuild.setSenderName(pbEffect.getString("senderName"));
                }
                if (pbEffect.has("receiverId")) {
                    build.setReceiverId(pbEffect.getLong("receiverId"));
                }
                if (pbEffect.has("hideDescription")) {
                    build.setHideDescription(pbEffect.getBoolean("hideDescription"));
                }
                if (pbEffect.has("receiverName")) {
                    poBuild.setReceiverName(pbEffect.getString("receiverName"));
                }
                if (pbEffect.has("receiverPortrait")) {
                    poBuild.setReceiverPortrait(pbEffect.getString("receiverPortrait"));
                }

            } catch (Exception exception) {
                MethodTracer.exit(96295);
                return null;
            }
            // The resource is always attached, so the result reports a resource even when none of
            // the resource keys were in the JSON.
            build.setLiveGiftEffectResource(poBuild.build());
            LZModelsPtlbuf.liveGiftEffect effect = build.build();
            MethodTracer.exit(96295);
            return effect;
        }
        MethodTracer.exit(96295);
        return null;
    }

    @Override
    public Object clone() {
        MethodTracer.enter(96296);
        LiveGiftEffect liveGiftEffect = null;
        try {
            liveGiftEffect = (LiveGiftEffect) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.exit(96296);
        return liveGiftEffect;
    }

    /**
     * Resolves and caches effectResourceInfoBean on the first call; later calls reuse it even if
     * liveGiftEffectResource has since been replaced, unless the cache field is set back to null.
     */
    public long getPackageId() {
        MethodTracer.enter(96300);
        if (effectResourceInfoBean == null) {
            effectResourceInfoBean = BasicEffectConfigManager.getInstance().getEffectResourceInfo(liveGiftEffectResource);
        }
        long packageId = effectResourceInfoBean.getEffectId();
        MethodTracer.exit(96300);
        return packageId;
    }


    /**
     * Public cache shared by getPackageId and getGiftResourceType; setting it to null forces the
     * next getter call to resolve it again.
     */
    public BasicEffectResourceInfoBean effectResourceInfoBean;

    /**
     * Uses the same cache as getPackageId, so whichever is called first fills it for both.
     */
    public int getGiftResourceType() {
        MethodTracer.enter(96299);
        if (effectResourceInfoBean == null) {
            effectResourceInfoBean = BasicEffectConfigManager.getInstance().getEffectResourceInfo(liveGiftEffectResource);
        }
        int giftResourceType = effectResourceInfoBean.getEffectType();
        MethodTracer.exit(96299);
        return giftResourceType;
    }

    /**
     * 获取下发图片
     */
    @Nullable
    public String getImageUrl(){
        MethodTracer.enter(96297);
        LZModelsPtlbuf.liveGiftEffectResource effectResource = getLiveGiftEffectResource();
        String url = null;
        if (effectResource != null && effectResource.hasImage()) {
            url = effectResource.getImage();
        }
        MethodTracer.exit(96297);
        return url;
    }

    @Override
    public String toString() {
        MethodTracer.enter(96298);
        String liveGiftEffect = "LiveGiftEffect{" +
                "liveId=" + liveId +
                ", transactionId=" + transactionId +
                ", timestamp=" + timestamp +
                ", senderId=" + senderId +
                ", receiverId=" + receiverId +
                ", type=" + type +
                ", weight=" + weight +
                ", liveGiftEffectResource=" + liveGiftEffectResource +
                ", liveGiftRepeatEffect=" + liveGiftRepeatEffect +
                ", currentShowTimes=" + currentShowTimes +
                ", currentShowNumber=" + currentShowNumber +
                ", isWaitingDoubleClick=" + isWaitingDoubleClick +
                ", hadMergedStartType=" + hadMergedStartType +
                ", nextDelayTime=" + nextDelayTime +
                '}';
        MethodTracer.exit(96298);
        return liveGiftEffect;
    }

    public boolean getFromServer() {
        return fromServer;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public long getRealTransactionId() {
        return realTransactionId;
    }

    public void setRealTransactionId(long realTransactionId) {
        this.realTransactionId = realTransactionId;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public LZModelsPtlbuf.liveGiftEffectResource getLiveGiftEffectResource() {
        return liveGiftEffectResource;
    }

    public void setLiveGiftEffectResource(LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource) {
        this.liveGiftEffectResource = liveGiftEffectResource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LiveGiftRepeatEffect getLiveGiftRepeatEffect() {
        return liveGiftRepeatEffect;
    }

    public void setLiveGiftRepeatEffect(LiveGiftRepeatEffect liveGiftRepeatEffect) {
        this.liveGiftRepeatEffect = liveGiftRepeatEffect;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getCurrentShowTimes() {
        return currentShowTimes;
    }

    public void setCurrentShowTimes(int currentShowTimes) {
        this.currentShowTimes = currentShowTimes;
    }

    public int getCurrentShowNumber() {
        return currentShowNumber;
    }

    public void setCurrentShowNumber(int currentShowNumber) {
        this.currentShowNumber = currentShowNumber;
    }

    public boolean isWaitingDoubleClick() {
        return isWaitingDoubleClick;
    }

    public void setWaitingDoubleClick(boolean waitingDoubleClick) {
        isWaitingDoubleClick = waitingDoubleClick;
    }

    public boolean isHadMergedStartType() {
        return hadMergedStartType;
    }

    public void setHadMergedStartType(boolean hadMergedStartType) {
        this.hadMergedStartType = hadMergedStartType;
    }


    public int getNextDelayTime() {
        return nextDelayTime;
    }

    public void setNextDelayTime(int nextDelayTime) {
        this.nextDelayTime = nextDelayTime;
    }

    public boolean getHideDescription() {
        return hideDescription;
    }

    public void setHideDescription(boolean hideDescription) {
        this.hideDescription = hideDescription;
    }

    public LZModelsPtlbuf.liveGiftRepeatEffect getPbLiveGiftRepeatEffect() {
        return pbLiveGiftRepeatEffect;
    }

    public void setPbLiveGiftRepeatEffect(LZModelsPtlbuf.liveGiftRepeatEffect pbLiveGiftRepeatEffect) {
        this.pbLiveGiftRepeatEffect = pbLiveGiftRepeatEffect;
    }

    /**
     * Raw protobuf form of the repeat effect, kept alongside the converted liveGiftRepeatEffect by
     * from().
     */
    public LZModelsPtlbuf.liveGiftRepeatEffect  pbLiveGiftRepeatEffect;

}
