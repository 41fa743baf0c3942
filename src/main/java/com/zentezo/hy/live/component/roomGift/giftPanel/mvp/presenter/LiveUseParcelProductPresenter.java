/*
 * Presenter that uses a backpack (parcel) gift item in a live room and drives its gift animations
 * and "hit" (tap-to-repeat) sends. requestUseLiveParcelItem sends the first use request on the IO
 * scheduler and handles the result on the main thread. A successful response is stored in
 * responseItem, and its ability flag decides whether hits are allowed (canSendHitParcel) and
 * whether the item is a special package (isSpecialPackage). The same response supplies
 * lastGiftEffect and transactionId, which onHitClick, onHitLoop and onHitEnd reuse, so those hit
 * methods only act fully after a first successful request. Animations are posted as
 * GiftEffectEvent runnables on the main handler, and closing requests run later through
 * DelayedSendTask.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveUseParcelContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.MainThread2;
import common.StringUtils;
import io.reactivex.internal.functions.Functions;
import schedulers.IoSchedulers;
import app.livegift.LiveUseParcelModel;
import scheduler.SchedulerProvider;
import subscriber.LiveConfigSubscriber;
import live.analytics.LiveEnterTracker;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The hit callbacks read the fields set by the last requestUseLiveParcelItem call, so parameters
 * from a later call replace those of any sequence still in progress.
 */
public class LiveUseParcelProductPresenter extends BasePresenter implements LiveUseParcelContract.IPresenter {

    private LiveUseParcelContract.IView view;
    private LiveUseParcelContract.IModel model;
    private LiveParcelProduct selectedParcel;
    private long targetUserId;
    /**
     * Send parameters as a string; sendParcelGift parses it as JSON and reads its "multiple" key.
     */
    private String countString;
    private long itemId;
    /**
     * Passed through to the model and the reports; reportGiftSuccess treats the value 1 as a
     * boolean flag.
     */
    private int scene;
    private int type;
    /**
     * Taken from the first gift effect of the last response; loop and end requests send it in the
     * model's turntableId parameter.
     */
    private long transactionId;
    private List<Long> targetUserIds;
    /**
     * The loop count from the first request; onHitClick also uses it to check the special
     * package's remaining quantity.
     */
    private int count;
    /**
     * Holds the loop count given to the first request, the same value as base and count.
     */
    private int step;
    /**
     * The loop count multiplied by the number of targets, for example 3 targets and a loop count
     * of 10 give 30.
     */
    private int stepForGiftMultiple;
    private long roomId;
    private LZModelsPtlbuf.liveGiftEffect lastGiftEffect;//维护状态动画的最后一个礼物消息
    /**
     * The latest response of the first request. Both ability checks read its flag, and it stays
     * null until that request succeeds.
     */
    private LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseItem;
    private int base;
    /**
     * Milliseconds to wait before the closing request, and before the single-target effect in
     * postGiftEffects.
     */
    private final long delayMillis = 2000;
    private int source;

    /**
     * Creates its own model, so the presenter does not share request state with other instances.
     */
    public LiveUseParcelProductPresenter(LiveUseParcelContract.IView iView) {
        view = iView;
        model = new LiveUseParcelModel();
    }

    @Override
    public void onNoEnoughMoney(long productId) {

    }


    @Override
    public void requestUseLiveParcelItem(long roomId, long productId, long clientGiftId, long targetUserId,
                                         int type, List<Long> targetUserIds,
                                         String countString, int pictureLoopStatus, int pictureLoopCount,
                                         long turntableId, int scene, boolean enterEffectFlag, int source) {
        // Builds a new model if none is set, so the request below never runs on a null model.
        if (model == null) {
            model = new LiveUseParcelModel();
        }
        this.roomId = roomId;
        step = pictureLoopCount;
        base = pictureLoopCount;
        this.source = source;
        // A null or empty target list counts as one target, so the step equals the loop count
        // alone.
        if (targetUserIds != null && targetUserIds.size() > 0)
            stepForGiftMultiple = targetUserIds.size() * pictureLoopCount;
        else
            stepForGiftMultiple = pictureLoopCount;

        this.targetUserIds = targetUserIds;
        itemId = productId;
        this.countString = countString;
        count = pictureLoopCount;
        this.targetUserId = targetUserId;
        this.type = type;
        this.scene = scene;
        Logz.d("送礼参数：mTargetUserIds=" + this.targetUserIds + ", mItemId=" + itemId + ", mCountString=" + this.countString + ", mCount=" + count + ", targetUserId=" + targetUserId + "， mType=" + this.type + "， mScene" + this.scene);
        // The model's loop-count argument is always 1 here. The real loop count is kept in count
        // for reports and for the quota check. Work runs on the IO scheduler, and callbacks arrive
        // on the main thread, where every field below is changed.
        model.requestUseLiveParcelItem(roomId, productId, targetUserId, type, targetUserIds, countString, pictureLoopStatus, 1, turntableId, scene, enterEffectFlag, source)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem) {

                        Logz.tag("LiveAnimEffect").d("hwl requestUseLiveParcelItem == onSuccess ");
                        // Must be stored before the two post calls, because they call
                        // canSendHitParcel and isSpecialPackage, which read this response.
                        responseItem = responseUseLiveParcelItem;
                        postLocalParcelGiftEvents(responseUseLiveParcelItem);
                        postGiftEffects(responseUseLiveParcelItem, enterEffectFlag);
                        if (view != null) {
                            view.onResponseResult(responseUseLiveParcelItem, enterEffectFlag, source);
                        }
                        // Schedules the closing request only when the entry-effect flag is set.
                        // Hit sequences close through onHitEnd instead.
                        postDelayedGiftEnd(enterEffectFlag, targetUserId);
                        LiveLanvoTixReporter.reportItemPanelUse(itemId, count, LiveUseParcelProductPresenter.this.scene, LiveUseParcelProductPresenter.this.roomId, LiveUseParcelProductPresenter.this.targetUserIds, 1, targetUserId);
                        // The tracker event is sent only for result code 0, and only for the
                        // single targetUserId, even when several targets were chosen.
                        if (responseUseLiveParcelItem.getRcode() == 0) {
                            sendParcelGift(Collections.singletonList(targetUserId), countString);
                        }
                        // Reports success with code 0 whatever result code the response carries.
                        // The error path below reports -1.
                        reportGiftSuccess(true, 0, clientGiftId, targetUserId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            // Passes -1 as the code because a transport error carries no server
                            // result code.
                            view.onUserParcelError(-1, throwable.getMessage(), enterEffectFlag);
                        }
                        LiveLanvoTixReporter.reportItemPanelUse(itemId, count, LiveUseParcelProductPresenter.this.scene, LiveUseParcelProductPresenter.this.roomId, LiveUseParcelProductPresenter.this.targetUserIds, 0, targetUserId);
                        reportGiftSuccess(false, -1, clientGiftId, targetUserId);
                    }

                });

    }

    /**
     * Sends a custom success or failure event built from the stored item, scene, room and target
     * fields. Any exception from the reporter is caught and ignored, so reporting never breaks the
     * send flow.
     */
    private void reportGiftSuccess(boolean success, int rCode, long clientGiftId, long targetUserId) {
        try {
            LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(-10086L, itemId, scene == 1, roomId, clientGiftId, targetUserIds, targetUserId, count, success ? 1 : 0, rCode);
        } catch (Exception e) {
        }
    }


    private void sendParcelGift(List<Long> targetUserIds, String countString) {
        try {
            // Falls back to "1" when no count string is given. Otherwise the value comes from the
            // JSON key "multiple".
            String mutiple = "1";
            if (!StringUtils.isEmpty(countString)) {
                JSONObject paramJson = new JSONObject(countString);
                mutiple = paramJson.optString("multiple");
            }
            LiveEnterTracker.sendLiveGift(roomId, SessionManager.getSessionHelper().getUid(), targetUserIds, mutiple);
        } catch (Exception e) {
            Logz.tag("LiveAnimEffect").e(e);
        }
    }

    @Override
    public boolean hasMorePeople() {
        // Returns true only for two or more targets. A single target takes the single-effect
        // branches of the post methods.
        if (targetUserIds == null || targetUserIds.size() <= 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onHitClick(int currentCount) {
        // A normal item replays the stored effect as event kind 2 with the current hit count, and
        // does nothing before a first successful response.
        if (!isSpecialPackage()) {
            if (lastGiftEffect != null) {
                MainThread2.mainHandler.post(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 2, lastGiftEffect, currentCount));
            }
        } else {
            //如果是礼包处理送第一个礼物
            //额度判断
            if (targetUserIds != null && targetUserIds.size() > 0) {
                // Quantity check before sending one more special package. For example, a parcel
                // count of 10, a loop count of 3 and 4 targets gives 10 - 12 = -2, so the view is
                // told there is not enough. selectedParcel must already be set through
                // setSelectedParcel when targets exist.
                int hasCount = selectedParcel.count - count * targetUserIds.size();
                if (hasCount < 0) {
                    if (view != null) {
                        view.onNotEnough();
                    }
                    return;
                }
            }
            // Sends status 1 with count 1 and no transaction id, and ignores currentCount. The
            // response only refreshes the local effects.
            requestUseSpecialParcel(roomId, itemId, targetUserId, type, targetUserIds, countString, 1, 1, 0);
        }
    }

    @Override
    public void onHitLoop(int currentCount) {
        // Special packages send no loop request. Each click already sends its own request in
        // onHitClick.
        if (!isSpecialPackage()) {
            // Loop status 2 carries the running hit count and the stored transaction id. The
            // result is only logged.
            model.requestUseLiveParcelItem(roomId, itemId, targetUserId, type, targetUserIds, countString, 2, currentCount, transactionId, scene, false, source)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                        @Override
                        public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem) {
                            Logz.tag("LiveAnimEffect").i("hwl ==onHitLoop onSuccess mTransactionId=%s, loopCount=%s",transactionId,currentCount);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            Logz.tag("LiveAnimEffect").i("hwl ==onHitLoop onError mTransactionId=%s, loopCount=%s",transactionId,currentCount);
                            Logz.tag("LiveAnimEffect").i("hwl ==onHitLoop %s",throwable.toString());
                        }

                    });
        }
    }

    @Override
    public void onHitEnd(int loopCount, int currentCount) {
        Logz.tag("LiveAnimEffect").i("hwl ==onHitEnd totalHitCount=%s, hitCount=%s",loopCount,currentCount);
        // Posts the closing animation, event kind 3, with the total hit count, using the effect
        // stored from the last response.
        if (canSendHitParcel()) {
            MainThread2.mainHandler.post(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 3, lastGiftEffect, loopCount));

        }
        // The closing request, status 3 with the final hit count, is sent 2000 ms later through
        // DelayedSendTask. The task copies the current field values when it is created.
        if (!isSpecialPackage()) {
            MainThread2.mainHandler.postDelayed(
                    new DelayedSendTask(roomId, itemId, targetUserId, type, targetUserIds, countString, 3, currentCount, transactionId, scene, source),
                    delayMillis);
        }
    }

    private void postDelayedGiftEnd(boolean enterEffectFlag, long targetUserId) {
        // Used after the first request. The closing request carries a hit count of 0 because no
        // hits were made.
        if (enterEffectFlag && !isSpecialPackage()) {
            MainThread2.mainHandler.postDelayed(
                    new DelayedSendTask(roomId, itemId, targetUserId, type, targetUserIds, countString, 3, 0, transactionId, scene, source),
                    delayMillis);
        }

    }

    private void postGiftEffects(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem, boolean enterEffectFlag) {
        // Runs when the item cannot be hit-sent, or when the entry-effect flag forces the final
        // effect right away.
        if (!canSendHitParcel() || enterEffectFlag) {//是否可点击连发，不可以连发就要一次请求赠送一个
            if (hasMorePeople() && responseUseLiveParcelItem.getGiftEffects().getEffectsCount() > 0) {
                // The offset of the first effect is skipped, and later offsets add up. For
                // example, offsets 100, 200 and 300 are posted as 0, 200 and 500, which staggers
                // the animations for each target.
                int index = 0;
                int offset = 0;
                for (LZModelsPtlbuf.liveGiftEffect giftEffect : responseUseLiveParcelItem.getGiftEffects().getEffectsList()) {
                    if (giftEffect.hasOffset() && index != 0) {
                        offset += giftEffect.getOffset();
                    }
                    index++;
                    Logz.tag("LiveAnimEffect")
                            .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", giftEffect.getTransactionId());
                    Logz.tag("LiveAnimEffect")
                            .i("postLocalParcelGiftEvent offset hwl====== %s", giftEffect.getOffset());
                    MainThread2.mainHandler.post(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 3, giftEffect, 0, isSpecialPackage(), offset));
                }
            } else if (responseUseLiveParcelItem.getGiftEffects().getEffectsCount() >= 1) {
                // With one target, only the first effect is used, and it is posted as kind 3 after
                // the 2000 ms delay.
                LZModelsPtlbuf.liveGiftEffect giftEffect1 = responseUseLiveParcelItem.getGiftEffects().getEffects(0);
                MainThread2.mainHandler.postDelayed(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 3, giftEffect1, 0), delayMillis);
            }
        }

    }

    private void postLocalParcelGiftEvents(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem) {
        // A response with no effects leaves lastGiftEffect and transactionId unchanged from
        // earlier responses.
        if (!responseUseLiveParcelItem.hasGiftEffects()) {
            return;
        }
        if (responseUseLiveParcelItem.getGiftEffects().getEffectsCount() <= 0) {
            return;
        }
        // Later hit events replay this first effect, and its transaction id links the loop and end
        // requests to this send.
        lastGiftEffect = responseUseLiveParcelItem.getGiftEffects().getEffects(0);
        transactionId = lastGiftEffect.getTransactionId();
        // The count test here always passes after the checks above, so only hasMorePeople chooses
        // the branch. Offsets add up the same way as in postGiftEffects.
        if (hasMorePeople() && responseUseLiveParcelItem.getGiftEffects().getEffectsCount() > 0) {
            int index = 0;
            int offset = 0;
            for (LZModelsPtlbuf.liveGiftEffect giftEffect : responseUseLiveParcelItem.getGiftEffects().getEffectsList()) {
                if (giftEffect.hasOffset() && index != 0) {
                    offset += giftEffect.getOffset();
                }
                index++;
                Logz.tag("LiveAnimEffect")
                        .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", giftEffect.getTransactionId());
                Logz.tag("LiveAnimEffect")
                        .i("postLocalParcelGiftEvent offset hwl====== %s", giftEffect.getOffset());
                MainThread2.mainHandler.post(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 1, giftEffect, 0, isSpecialPackage(), offset));
            }
        } else if (responseUseLiveParcelItem.getGiftEffects().getEffectsCount() >= 1) {
            Logz.tag("LiveAnimEffect")
                    .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", transactionId);
            LZModelsPtlbuf.liveGiftEffect giftEffect = responseUseLiveParcelItem.getGiftEffects().getEffects(0);
            MainThread2.mainHandler.post(new LiveSendGiftPresenter.GiftEffectEvent(roomId, 1, giftEffect, 0, isSpecialPackage()));
        }

    }

    @Override
    public LiveParcelProduct getSelectedParcel() {
        return selectedParcel;
    }

    @Override
    public void setSelectedParcel(LiveParcelProduct selectedParcel) {
        this.selectedParcel = selectedParcel;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public int getBase() {
        return base;
    }

    @Override
    public int getStepForGiftMultiple() {
        return stepForGiftMultiple;
    }

    @Override
    public boolean canSendHitParcel() {
        if (responseItem == null) {
            return false;
        }
        if (!responseItem.hasAbilityFlag()) {
            return false;
        }
        // Bit 0 of the ability flag allows hit sending. For example, a flag of 1 or 3 allows it,
        // and a flag of 2 does not.
        if ((responseItem.getAbilityFlag() & 1) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSpecialPackage() {
        if (responseItem == null) {
            return false;
        }
        if (!responseItem.hasAbilityFlag()) {
            return false;
        }
        // Both bit 0 and bit 1 must be set, so every special package also passes canSendHitParcel.
        // Only a flag with both bits, such as 3, qualifies.
        if ((responseItem.getAbilityFlag() & 3) == 3) {
            return true;
        }
        return false;

    }


    // Sends the delayed end request (loop status 3) of a hit sequence.
    public static class DelayedSendTask extends WeakRunnable {
        /**
         * A static nested class, so the task holds no reference to the presenter and builds its
         * own model in the constructor.
         */
        LiveUseParcelContract.IModel model;
        long roomId;
        long productId;
        long targetUserId;
        int type;
        List<Long> targetUserIds;
        String countString;
        int pictureLoopStatus;
        int repeatCount;
        /**
         * Holds the transaction id, stored under the model's parameter name.
         */
        long turntableId;
        int scene;
        int source;

        public DelayedSendTask(long roomId, long productId, long targetUserId,
                               int type, List<Long> targetUserIds,
                               String countString, int pictureLoopStatus, int repeatCount, long turntableId, int scene, int source) {
            // The constructor argument is the target that WeakRunnable hands to onTargetAvailable
            // later.
            super("");
            model = new LiveUseParcelModel();
            this.turntableId = turntableId;
            this.productId = productId;
            this.countString = countString;
            this.targetUserIds = targetUserIds;
            this.roomId = roomId;
            this.type = type;
            this.targetUserId = targetUserId;
            this.pictureLoopStatus = pictureLoopStatus;
            this.repeatCount = repeatCount;
            this.scene = scene;
            this.source = source;
        }

        @Override
        public void onTargetAvailable(Object target) {
            // The cast matches the String given to super in the constructor.
            sendEnd((String) target);
        }

        public void sendEnd(final String params) {
            Logz.tag("LiveAnimEffect").i("hwl=== sendEnd transactionId =%s,repeatCount = %s",turntableId,repeatCount);
            // Always sends status 3 and ignores params. Success and error are both dropped through
            // empty consumers, so a failed closing request leaves no trace.
            model.requestUseLiveParcelItem(roomId, productId, targetUserId, type, targetUserIds, countString, 3, repeatCount, turntableId, scene, false, source)
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    private void requestUseSpecialParcel(long roomId, long productId, long targetUserId, int type, List<Long> targetUserIds, String countString, int pictureLoopStatus, int pictureLoopCount, long turntableId) {
        // Uses the scene and source stored by the last requestUseLiveParcelItem call, not its own
        // arguments.
        model.requestUseLiveParcelItem(roomId, productId, targetUserId, type, targetUserIds, countString, pictureLoopStatus, pictureLoopCount, turntableId, this.scene, false, this.source)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem) {
                        // Refreshes lastGiftEffect and transactionId and posts the effects.
                        // responseItem is not replaced, so the ability checks still use the first
                        // response.
                        postLocalParcelGiftEvents(responseUseLiveParcelItem);
                        Logz.tag("LiveAnimEffect").i("onSuccess justRequestUseSpecialParcel itemtId=%s", productId);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logz.tag("LiveAnimEffect").i("onError justRequestUseSpecialParcel %s", throwable.toString());
                    }
                });
    }


}
