/*
 * Holds one live-room gift effect as a mutable bean and converts between its wire forms:
 * fromPbEffect turns JSON into a protobuf effect, and from turns a protobuf effect into this bean.
 * from copies only the fields the message marks as present, rewrites the transaction id with the
 * offset and OFFSENT_LOCAL, and keeps the unmodified id in realTransactionId. Playback state such
 * as show counts, the double-click wait flag and the merge flag is never set by the conversions
 * and is left to callers. The resource type and package id are derived lazily from the effect
 * resource and cached on first use.
 */
package com.zentezo.hy.basic.temp.live.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

/**
 * 礼物特效
 */
public class LiveGiftEffect implements Cloneable {
    /**
     * Added, together with the message offset, to the server transaction id in from; for example
     * transactionId 5 with offset 2 is stored as 5 + 2 + 100000 = 100007, while realTransactionId
     * keeps 5.
     */
    public static final int OFFSENT_LOCAL = 100000;
    /**
     * 直播间 id
     */
    private long liveId;
    /**
     * 礼物特效 id
     */
    private long transactionId;

    /**
     * 暂时判断消息出现的顺序，若 timestamp 相同，由客户端判断
     */
    private long timestamp;
    /**
     * 发送礼物的用户 id
     */
    private long senderId;
    /**
     * 接受礼物的用户 id
     */
    private long receiverId;

    /**新连击*/
    public int giftSumCount;

    /**
     * 是否为特殊连击礼物
     */
    public boolean isSpecialRepeat;

    /**
     * 礼物特效类型
     */
    private int type;

    // for local use
    private int currentShowTimes;
    // for local use
    private int currentShowNumber;

    /**
     * 连击累加值
     */
    private long weight;
    /**
     * 礼物动画的图片资源
     */
    private LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource;

    /**
     * 礼物连击动画的图片资源
     */
    private LiveGiftRepeatEffect liveGiftRepeatEffect;

    /**
     * LiveGiftRepeatEffect 的原始对象
     */
    private LZModelsPtlbuf.liveGiftRepeatEffect pbLiveGiftRepeatEffect;

    /**
     * 偏移量
     * <p>
     * set时 ：transactionId = transactionId + offset + OFFSENT_LOCAL
     */
    private long offset;
    /**
     * 礼物花瓣飞入位置
     */
    private int scene;
    /**
     * 下个礼物离当前礼物延时
     */
    private int nextDelayTime;

    /**
     * 所展示的礼物动画资源是否来自服务器, true：来自服务器，false：来自本地表情包（化妆台）
     */
    private boolean fromServer;
    // for local use，is waiting for next double click
    private boolean isWaitingDoubleClick = false;

    private boolean hadMergedStartType = false;

    //是否隐藏描述文案
    public boolean hideDescription;

    /**
     * Server transaction id before the offset adjustment; from sets it in the same step as
     * transactionId, so both stay zero when the message has no transaction id.
     */
    private long realTransactionId;

    /**
     * Copies a protobuf effect field by field, skipping any field the message does not mark as
     * present so the bean keeps its Java default (0, false or null); returns null only for a null
     * message. Nested parts are converted too: the effect resource also yields vibration data, and
     * the repeat effect is kept both converted and as the raw message.
     */
    @Nullable
    public static LiveGiftEffect from(LZModelsPtlbuf.liveGiftEffect pbEffect) {
        MethodTracer.i(48645);
        if (pbEffect != null) {
            LiveGiftEffect liveGiftEffect = new LiveGiftEffect();
            if (pbEffect.hasLiveId()) {
                liveGiftEffect.setLiveId(pbEffect.getLiveId());
            }
            if (pbEffect.hasTimestamp()) {
                liveGiftEffect.setTimestamp(pbEffect.getTimestamp());
            }
            if (pbEffect.hasSenderId()) {
                liveGiftEffect.setSenderId(pbEffect.getSenderId());
            }
            if (pbEffect.hasReceiverId()) {
                liveGiftEffect.setReceiverId(pbEffect.getReceiverId());
            }
            if (pbEffect.hasWeight()) {
                liveGiftEffect.setWeight(pbEffect.getWeight());
            }
            if (pbEffect.hasTransactionId()) {
                // The offset is read here whether or not hasOffset is true, so an absent offset
                // contributes the message's default value; the offset itself is stored separately
                // further down.
                liveGiftEffect.setTransactionId(pbEffect.getTransactionId() + pbEffect.getOffset() + OFFSENT_LOCAL);
                liveGiftEffect.setRealTransactionId(pbEffect.getTransactionId());
            }
            if (pbEffect.hasType()) {
                liveGiftEffect.setType(pbEffect.getType());
            }
            if (pbEffect.hasLiveGiftEffectResource()) {
                liveGiftEffect.setLiveGiftEffectResource(pbEffect.getLiveGiftEffectResource());
                // Vibration data exists only when the message carries an effect resource;
                // otherwise getVibrationData returns null.
                LiveGiftVibrationConfigBean liveGiftVibrationConfigBean = LiveGiftVibrationConfigBean.Companion.from(pbEffect.getLiveGiftEffectResource().getVibrationConfig());
                liveGiftEffect.setLiveGiftVibrationBean(liveGiftVibrationConfigBean);
            }
            if (pbEffect.hasLiveGiftRepeatEffect()) {
                liveGiftEffect.setLiveGiftRepeatEffect(LiveGiftRepeatEffect.from(pbEffect.getLiveGiftRepeatEffect()));
                // The raw repeat-effect message is kept alongside the converted
                // LiveGiftRepeatEffect so callers can read either form.
                liveGiftEffect.setPbLiveGiftRepeatEffect(pbEffect.getLiveGiftRepeatEffect());
            }
            if (pbEffect.hasScene()) {
                liveGiftEffect.setScene(pbEffect.getScene());
            }
            if (pbEffect.hasOffset()) {
                liveGiftEffect.setOffset(pbEffect.getOffset());
            }
            if (pbEffect.hasFromServer()) {
                liveGiftEffect.setFromServer(pbEffect.getFromServer());
            }
            if (pbEffect.hasHideDescription()) {
                liveGiftEffect.setHideDescription(pbEffect.getHideDescription());
            }
            // Without this field mBusinessType stays 0.
            if (pbEffect.hasBusinessType()) {
                liveGiftEffect.setBusinessType(pbEffect.getBusinessType());
            }
            MethodTracer.o(48645);
            return liveGiftEffect;
        }
        MethodTracer.o(48645);
        return null;
    }

    /**
     * Builds a protobuf effect from a JSON object, splitting keys between the effect itself (ids,
     * business type, weight, hideDescription) and its nested resource (pagPackageId, sender and
     * receiver names and portraits). Returns null for null input, when a lookup throws (for
     * example a key whose value cannot be read as the requested type), or when pagPackageId is
     * absent and the live module switch is on. Absent keys are left unset, and no timestamp or
     * offset is read.
     */
    @Nullable
    public static LZModelsPtlbuf.liveGiftEffect fromPbEffect(JSONObject jsonObject) {
        MethodTracer.i(48646);
        if (jsonObject == null) {
            MethodTracer.o(48646);
            return null;
        }
        LZModelsPtlbuf.liveGiftEffect.Builder pbLiveGiftEffectBuilder = LZModelsPtlbuf.liveGiftEffect.newBuilder();
        LZModelsPtlbuf.liveGiftEffectResource.Builder liveGiftEffectResourceBuilder = LZModelsPtlbuf.liveGiftEffectResource.newBuilder();
        try {
            if (jsonObject.has("pagPackageId")) {
                liveGiftEffectResourceBuilder.setPagPackageId(jsonObject.getLong("pagPackageId"));
            } else {
                // 开关打开时，没有 pagPackageId 的特效不再解析
                if (ModuleServiceUtil.LiveService.liveModuleService.isOpen4TrajectoryQuestionBugfixSwitch()) {
                    MethodTracer.o(48646);
                    return null;
                }
            }
            if (jsonObject.has("liveId")) {
                pbLiveGiftEffectBuilder.setLiveId(jsonObject.getLong("liveId"));
            }
            if (jsonObject.has("triggerUserId")) {
                pbLiveGiftEffectBuilder.setTriggerUserId(jsonObject.getLong("triggerUserId"));
            }
            if (jsonObject.has("triggerLiveId")) {
                pbLiveGiftEffectBuilder.setTriggerLiveId(jsonObject.getLong("triggerLiveId"));
            }
            if (jsonObject.has("businessType")) {
                pbLiveGiftEffectBuilder.setBusinessType(jsonObject.getInt("businessType"));
            }
            if (jsonObject.has("transactionId")) {
                pbLiveGiftEffectBuilder.setTransactionId(jsonObject.getLong("transactionId"));
            }
            if (jsonObject.has("weight")) {
                // weight is read as an int here although the bean stores a long.
                pbLiveGiftEffectBuilder.setWeight(jsonObject.getInt("weight"));
            }
            if (jsonObject.has("senderPortrait")) {
                liveGiftEffectResourceBuilder.setSenderCover(jsonObject.getString("senderPortrait"));
            }
            if (jsonObject.has("senderName")) {
                liveGiftEffectResourceBuilder.setSenderName(jsonObject.getString("senderName"));
            }
            if (jsonObject.has("receiverId")) {
                pbLiveGiftEffectBuilder.setReceiverId(jsonObject.getLong("receiverId"));
            }
            if (jsonObject.has("hideDescription")) {
                pbLiveGiftEffectBuilder.setHideDescription(jsonObject.getBoolean("hideDescription"));
            }
            //receiverName
            if (jsonObject.has("receiverName")) {
                liveGiftEffectResourceBuilder.setReceiverName(jsonObject.getString("receiverName"));
            }
            if (jsonObject.has("receiverPortrait")) {
                liveGiftEffectResourceBuilder.setReceiverCover(jsonObject.getString("receiverPortrait"));
            }
        } catch (Exception e) {
            MethodTracer.o(48646);
            return null;
        }
        // The resource is attached even if no resource key was present, so from sees
        // hasLiveGiftEffectResource as true for any effect built here.
        pbLiveGiftEffectBuilder.setLiveGiftEffectResource(liveGiftEffectResourceBuilder.build());
        LZModelsPtlbuf.liveGiftEffect build = pbLiveGiftEffectBuilder.build();
        MethodTracer.o(48646);
        return build;
    }

    /**
     * Shallow copy through Object.clone: primitives are duplicated, but the resource, repeat
     * effect, cached resource info and vibration data objects are shared with the source. Returns
     * null if cloning throws, after printing the stack trace.
     */
    @Override
    public Object clone() {
        MethodTracer.i(48647);
        LiveGiftEffect liveGiftEffect = null;
        try {
            liveGiftEffect = (LiveGiftEffect) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(48647);
        return liveGiftEffect;
    }

    /**
     * Returns the resource image, or null when there is no resource or the resource has no image
     * field set.
     */
    @Nullable
    public String getImageUrl() {
        MethodTracer.i(48648);
        LZModelsPtlbuf.liveGiftEffectResource pbLiveGiftEffectResource = getLiveGiftEffectResource();
        String pbImage = null;
        if (pbLiveGiftEffectResource != null && pbLiveGiftEffectResource.hasImage()) {
            pbImage = pbLiveGiftEffectResource.getImage();
        }
        MethodTracer.o(48648);
        return pbImage;
    }


    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * Returns the adjusted id written by from, not the server id; the server id is in
     * getRealTransactionId.
     */
    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public LiveGiftRepeatEffect getLiveGiftRepeatEffect() {
        return liveGiftRepeatEffect;
    }

    public void setLiveGiftRepeatEffect(LiveGiftRepeatEffect liveGiftRepeatEffect) {
        this.liveGiftRepeatEffect = liveGiftRepeatEffect;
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

    @Override
    public String toString() {
        MethodTracer.i(48649);
        // The business type printed here comes from mBusinessType, declared further down; offset,
        // scene, fromServer, hideDescription and realTransactionId are not part of the text.
        String text = "LiveGiftEffect{" +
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
                ", businessType=" + mBusinessType +
                '}';
        MethodTracer.o(48649);
        return text;
    }

    /**
     * 礼物特效资源信息
     */
    private BasicEffectResourceInfoBean effectResourceInfoBean;
    /**
     * Filled by from through setLiveGiftVibrationBean only when the message carries an effect
     * resource.
     */
    private LiveGiftVibrationConfigBean vibrationData;

    /**
     * Reads the effect type from effectResourceInfoBean, building it through
     * BasicEffectConfigManager from liveGiftEffectResource on the first call to either this method
     * or getPackageId; once built, the cache is not refreshed, even if setLiveGiftEffectResource
     * is called later.
     */
    public int getGiftResourceType() {
        MethodTracer.i(48650);
        if (effectResourceInfoBean == null) {
            effectResourceInfoBean = BasicEffectConfigManager.getManager().buildResourceInfo(liveGiftEffectResource);
        }
        int type = effectResourceInfoBean.getEffectType();
        MethodTracer.o(48650);
        return type;
    }

    /**
     * Uses the same cache as getGiftResourceType and returns its effect id as the package id.
     */
    public long getPackageId() {
        MethodTracer.i(48651);
        if (effectResourceInfoBean == null) {
            effectResourceInfoBean = BasicEffectConfigManager.getManager().buildResourceInfo(liveGiftEffectResource);
        }
        long packageId = effectResourceInfoBean.getEffectId();
        MethodTracer.o(48651);
        return packageId;
    }

    //是否礼物动画来自服务器
    public boolean getFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

    //获取作用域
    public int getScene() {
        return scene;
    }

    //设置作用域
    public void setScene(int scene) {
        this.scene = scene;
    }

    // 业务类型
    private int mBusinessType = 0;

    /**
     * Null unless from found an effect resource or a caller set the value.
     */
    public LiveGiftVibrationConfigBean getVibrationData() {
        return vibrationData;
    }

    public void setLiveGiftVibrationBean(LiveGiftVibrationConfigBean vibrationData) {
        this.vibrationData = vibrationData;
    }

    /**
     * Raw repeat-effect message set by from next to the converted LiveGiftRepeatEffect.
     */
    public LZModelsPtlbuf.liveGiftRepeatEffect getPbLiveGiftRepeatEffect() {
        return pbLiveGiftRepeatEffect;
    }

    public void setPbLiveGiftRepeatEffect(LZModelsPtlbuf.liveGiftRepeatEffect pbLiveGiftRepeatEffect) {
        this.pbLiveGiftRepeatEffect = pbLiveGiftRepeatEffect;
    }

    public int getBusinessType() {
        return mBusinessType;
    }

    public void setBusinessType(int businessType) {
        this.mBusinessType = businessType;
    }

    /**
     * The offset as received; from has already folded it into transactionId.
     */
    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public boolean getHideDescription() {
        return hideDescription;
    }

    public void setHideDescription(boolean hideDescription) {
        this.hideDescription = hideDescription;
    }

    public long getRealTransactionId() {
        return realTransactionId;
    }

    public void setRealTransactionId(long realTransactionId) {
        this.realTransactionId = realTransactionId;
    }
}
