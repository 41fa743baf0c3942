/*
 * Presenter for sending a live-room parcel item as a gift. It turns the first send and any
 * follow-up "hit" (combo) taps into model requests and local gift-effect tasks.
 * requestUseLiveParcelItem must run first: it stores the send parameters in fields, and its
 * success response fills responseItem, giftEffect and transactionId. onHitClick, onHitLoop and
 * onHitEnd then read those fields. Two bits of the response's ability flag pick the path. A plain
 * package sends loop requests (type 2) and a delayed end request (type 3, through SendEndTask). A
 * special package sends a fresh type-1 request on every click instead. Effect tasks and end
 * requests are posted to the shared LiveGiftHandlerHolder handler.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveUseParcelContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.base.sdk.platform.LiveGiftHandlerHolder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.base.live.support.RxSchedulers;
import app.common.base.live.support.report.GiftReporter;
import app.livegift.LiveUseParcelModel;
import app.common.base.live.support.stats.gift.ExposureStats;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.kit.basic.core.task.BaseTask;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.Collections;
import java.util.List;

import k.d.h.d.a;

import org.json.JSONObject;

/**
 * Holds mutable per-send state in public fields. A second requestUseLiveParcelItem call overwrites
 * the values that pending callbacks and later hit calls will read.
 */
public class LiveUseParcelProductPresenter extends BasePresenter implements LiveUseParcelContract.IPresenter {

    /**
     * step and base both take the count passed to requestUseLiveParcelItem. stepForGiftMultiple
     * scales that count by the number of targets, so count 5 with 3 target users gives 15.
     */
    public int step;
    public int stepForGiftMultiple;

    /**
     * May be null; every use below checks for null before calling into it.
     */
    public LiveUseParcelContract.IView view;
    public LiveUseParcelContract.IModel                     model;
    /**
     * Set only through setSelectedParcel. A special-package hit click with a non-empty target list
     * reads its count, so it must be set before that happens.
     */
    public LiveParcelProduct                       selectedParcel;
    /**
     * Last success response of requestUseLiveParcelItem. Its ability flag drives canSendHitParcel
     * and isSpecialPackage. Special-parcel click responses do not replace it.
     */
    public LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseItem;

    public int          base;
    public long         liveId;
    public List<Long>   targetUserIds;
    public long         itemId;
    public String       countString;
    public int          count;
    public long         targetUserId;
    public int          type;
    public int          scene;
    /**
     * Comes from the first gift effect of the latest start response, set in
     * sendParcelStartGiftEffect. Loop and end requests reuse it. The transactionId parameter of
     * requestUseLiveParcelItem goes only to that one request and is never stored here.
     */
    public long         transactionId;
    /**
     * First effect of the latest start response, or null until a response with effects arrives.
     * onHitClick skips its effect post while this is null.
     */
    public LZModelsPtlbuf.liveGiftEffect giftEffect;
    /**
     * Wait in milliseconds before an end request is sent and before the single-target finish
     * effect is posted.
     */
    public final long delayMillis = 2000L;


    /**
     * Each presenter gets its own model. requestUseLiveParcelItem recreates it if the field has
     * been cleared.
     */
    public LiveUseParcelProductPresenter(LiveUseParcelContract.IView view) {
        this.view = view;
        this.model = new LiveUseParcelModel();
    }

    @Override
    public boolean canSendHitParcel() {
        MethodTracer.enter(93353);
        // Tests the lowest bit of the ability flag; a response without the flag counts as false.
        // Flag 1 or 3 gives true, flag 2 gives false.
        if (responseItem != null && responseItem.hasAbilityFlag() && (responseItem.getAbilityFlag() & 1) > 0) {
            MethodTracer.exit(93353);
            return true;
        }
        MethodTracer.exit(93353);
        return false;
    }

    @Override
    public int getBase() {
        return this.base;
    }

    @Override
    public LiveParcelProduct getSelectedParcel() {
        return this.selectedParcel;
    }

    @Override
    public int getStep() {
        return this.step;
    }

    @Override
    public int getStepForGiftMultiple() {
        return this.stepForGiftMultiple;
    }

    @Override
    public boolean hasMorePeople() {
        MethodTracer.enter(93356);
        // True only for two or more targets. A null list, an empty list or a single target all
        // give false.
        if (targetUserIds != null && targetUserIds.size() > 1) {
            MethodTracer.exit(93356);
            return true;
        }
        MethodTracer.exit(93356);
        return false;
    }

    @Override
    public boolean isSpecialPackage() {
        MethodTracer.enter(93355);
        // Both low bits must be set: flag 3 or 7 gives true, while flag 1 or 2 gives false. Every
        // special package therefore also passes canSendHitParcel.
        if (responseItem != null && responseItem.hasAbilityFlag() && (responseItem.getAbilityFlag() & 3) == 3) {
            MethodTracer.exit(93355);
            return true;
        }
        MethodTracer.exit(93355);
        return false;
    }

    @Override
    public void onHitClick(int totalCount) {
        MethodTracer.enter(93358);
        // A plain package only plays a local effect of type 2 with the running total here. Its
        // network traffic comes from onHitLoop and onHitEnd.
        if (!isSpecialPackage()) {
            if (giftEffect != null) {
                LiveGiftHandlerHolder.handler.post(new LiveGiftPresenter.GiftEffectTask(
                        liveId,
                        2,
                        giftEffect,
                        totalCount));
            }
        } else {
            // Checks stock before a special request. Parcel count 10, count 3 and 3 targets leaves
            // 1, so the request goes ahead. With 4 targets it leaves -2, so the view gets
            // onNotEnough and no request is sent. A null or empty target list skips the check.
            if (targetUserIds != null && targetUserIds.size() > 0) {
                int canHitCount = selectedParcel.count - (count * targetUserIds.size());
                if (canHitCount < 0) {
                    if (view != null) {
                        view.onNotEnough();
                    }
                    MethodTracer.exit(93358);
                    return;
                }
            }
            // Every special click is its own request with type 1, count 1 and transactionId 0. On
            // success it resets giftEffect and transactionId from the new response.
            justRequestUseSpecialParcel(liveId,
                    itemId,
                    targetUserId,
                    type,
                    targetUserIds,
                    countString,
                    1,
                    1,
                    0);
        }
        MethodTracer.exit(93358);
    }

    @Override
    public void onHitEnd(int totalCount, int offset) {
        MethodTracer.enter(93362);
        Logz.tag("LiveAnimEffect")
                .i("hwl ==onHitEnd totalHitCount=%s, hitCount=%s", totalCount, offset);
        // The finish effect of type 3, carrying the total, is posted only when the hit bit is set.
        if (canSendHitParcel()) {
            LiveGiftHandlerHolder.handler.post(new LiveGiftPresenter.GiftEffectTask(
                    liveId,
                    3,
                    giftEffect,
                    totalCount));
        }
        // Only plain packages send an end request, because special clicks are already complete
        // requests. The offset becomes the end task's repeatCount, and the current field values
        // are copied into the task when it is created.
        if (!isSpecialPackage()) {
            LiveGiftHandlerHolder.handler.postDelayed(new SendEndTask(
                    liveId,
                    itemId,
                    targetUserId,
                    type,
                    targetUserIds,
                    countString,
                    3,
                    offset,
                    transactionId,
                    scene), delayMillis);
        }
        MethodTracer.exit(93362);
    }

    @Override
    public void onHitLoop(int loop) {
        MethodTracer.enter(93361);
        // Special packages send nothing per loop. Plain ones send type 2 with the loop number as
        // count and the shared transactionId. The response is only logged.
        if (!isSpecialPackage()) {
            model.requestUseLiveParcelItem(liveId,
                    itemId,
                    targetUserId,
                    type,
                    targetUserIds,
                    countString,
                    2,
                    loop,
                    transactionId,
                    scene,
                    false)
                    .c(k.d.s.a.b())
                    .a(a.a())
                    .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                        @Override
                        public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem result) {
                            MethodTracer.enter(106551);
                            Logz.tag("LiveAnimEffect")
                                    .i("hwl ==onHitLoop onSuccess mTransactionId=%s, loopCount=%s", transactionId, loop);
                            MethodTracer.exit(106551);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            MethodTracer.enter(106552);
                            // Passing the error to the base observer keeps its own handling before
                            // the extra logging.
                            super.onError(e);
                            Logz.tag("LiveAnimEffect")
                                    .i("hwl ==onHitLoop onError mTransactionId=%s, loopCount=%s", transactionId, loop);
                            Logz.tag("LiveAnimEffect")
                                    .i("hwl ==onHitLoop %s", e.toString());
                            MethodTracer.exit(106552);
                        }
                    });
        }
        MethodTracer.exit(93361);
    }

    @Override
    public void requestUseLiveParcelItem(long liveId,
                                         long giftId,
                                         long bucketId,
                                         long blockId,
                                         int sceneFrom,
                                         List<Long> targetUserIds,
                                         String countString,
                                         int requestType,
                                         int count,
                                         long transactionId,
                                         int scene,
                                         boolean isQuickSend) {
        MethodTracer.enter(93346);
        // Rebuilds the model if the field was cleared, so the request below always has a model.
        if (model == null) {
            model = new LiveUseParcelModel();
        }
        this.liveId = liveId;
        // Fields are written before the request. The callbacks, and any later hit calls, read them
        // rather than the parameters.
        step = count;
        base = count;
        if (targetUserIds != null && targetUserIds.size() > 0) {
            // Example: count 2 with targets [a, b, c] gives 6; a null or empty list falls back to
            // count times 1.
            stepForGiftMultiple = count * targetUserIds.size();
        } else {
            stepForGiftMultiple = count * 1;
        }

        this.targetUserIds = targetUserIds;
        this.itemId = giftId;
        this.countString = countString;
        this.count = count;
        // blockId is stored as the single target user and sceneFrom as type. bucketId is not
        // stored; it is used only by the custom event.
        this.targetUserId = blockId;
        this.type = sceneFrom;
        this.scene = scene;
        Logz.d("送礼参数：mTargetUserIds=" + this.targetUserIds +
                ", mItemId=" + this.itemId + ", mCountString=" + countString + ", mCount=" + this.count
                + ", targetUserId=" + blockId + "，" + " mType=" + this.type + "，" + " mScene" + this.scene);
        // The count slot of this request is always 1. The count parameter only feeds the step
        // fields and the reports.
        model.requestUseLiveParcelItem(
                liveId,
                giftId,
                blockId,
                sceneFrom,
                targetUserIds,
                countString,
                requestType,
                1,
                transactionId,
                scene,
                isQuickSend)
                .c(k.d.s.a.b())
                .a(a.a())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem result) {
                        MethodTracer.enter(95519);
                        Logz.tag("LiveAnimEffect").d("hwl requestUseLiveParcelItem == onSuccess ");
                        // Stored first because canSendHitParcel and isSpecialPackage, called
                        // inside the next steps, read it.
                        responseItem = result;
                        // Must come before the end-request scheduling below. It sets
                        // transactionId, which the SendEndTask copies when it is created.
                        sendParcelStartGiftEffect(result);
                        // isQuickSend is passed as the isHit flag, which forces the finish effects
                        // even when the hit bit is set.
                        postLocalParcelGiftEvent(result, isQuickSend);
                        if (view != null) {
                            view.onResponseResult(result, isQuickSend);
                        }

                        // Given isQuickSend as its flag, so a quick send of a plain package
                        // schedules an end request with repeatCount 0.
                        postLocalSendGiftEvent(isQuickSend, blockId);

                        // Reads the presenter fields at callback time, not at request time, and
                        // reports 1 here and 0 in onError.
                        ExposureStats.reportGiftResult(itemId,
                                LiveUseParcelProductPresenter.this.count,
                                LiveUseParcelProductPresenter.this.scene,
                                LiveUseParcelProductPresenter.this.liveId,
                                LiveUseParcelProductPresenter.this.targetUserIds,
                                1,
                                blockId);


                        // Exposure is reported only for result code 0, and only with blockId as
                        // the sole target. The custom event below reports success with code 0
                        // whatever the result code.
                        if (result.getRcode() == 0) {
                            reportExposureStats(Collections.singletonList(blockId), countString);
                        }
                        postLiveGiftSuccessCustomEvent(true, 0, bucketId, blockId);
                        MethodTracer.exit(95519);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MethodTracer.enter(95522);
                        super.onError(e);
                        if (view != null) {
                            // The view gets code -1 and the exception message, so it can tell this
                            // apart from a server result.
                            view.onUserParcelError(-1, e.getMessage(), isQuickSend);
                        }
                        ExposureStats.reportGiftResult(itemId,
                                LiveUseParcelProductPresenter.this.count,
                                LiveUseParcelProductPresenter.this.scene,
                                LiveUseParcelProductPresenter.this.liveId,
                                LiveUseParcelProductPresenter.this.targetUserIds,
                                0,
                                blockId);
                        postLiveGiftSuccessCustomEvent(false, -1, bucketId, blockId);
                        MethodTracer.exit(95522);
                    }
                });
        MethodTracer.exit(93346);
    }

    /**
     * Any exception from the reporting service is swallowed, so a report failure cannot break the
     * send flow. scene == 1 is sent as the boolean argument.
     */
    private void postLiveGiftSuccessCustomEvent(boolean success, int resultCode, long bucketId, long blockId) {
        MethodTracer.enter(93347);
        try {
            LiveLanvoTixServiceManager.getInstance().getLanvoTixService().reportLiveGiftSuccessCustomEvent(-10086l,
                    itemId,
                    scene == 1,
                    liveId,
                    bucketId,
                    targetUserIds,
                    blockId,
                    count,
                    success ? 1 : 0,
                    resultCode);
        } catch (Exception e) {
        }
        MethodTracer.exit(93347);
    }

    /**
     * The only caller passes isQuickSend as success. A plain package then gets its end request
     * with repeatCount 0 after delayMillis.
     */
    private void postLocalSendGiftEvent(boolean success, long targetUserId) {
        MethodTracer.enter(93348);
        if (success && !isSpecialPackage()) {
            LiveGiftHandlerHolder.handler.postDelayed(new SendEndTask(
                    liveId,
                    itemId,
                    targetUserId,
                    type,
                    targetUserIds,
                    countString,
                    3,
                    0,
                    transactionId,
                    scene), delayMillis);
        }
        MethodTracer.exit(93348);
    }

    /**
     * The multiple value comes from the JSON in countString and defaults to "1" when that string
     * is empty. Through org.json's optString, a missing key yields an empty string. Bad JSON is
     * caught and logged, and then nothing is reported.
     */
    private void reportExposureStats(List<Long> targetUserIds, String countString) {
        MethodTracer.enter(93349);
        try {
            String multiple = "1";
            if (!StringUtils.isEmpty(countString)) {
                JSONObject jsonObject = new JSONObject(countString);
                multiple = jsonObject.optString("multiple");
            }
            GiftReporter.INSTANCE.reportSendGift(liveId, SessionManager.getInstance().getUserId(), targetUserIds, multiple);
        } catch (Exception e) {
            Logz.tag("LiveAnimEffect").e(e);
        }
        MethodTracer.exit(93349);
    }

    private void postLocalParcelGiftEvent(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem result, boolean isHit) {
        MethodTracer.enter(93350);
        // Runs when the hit bit is clear or this is a hit/quick send; otherwise finish effects
        // wait for onHitEnd.
        if (!canSendHitParcel() || isHit) {
            // With several targets, every returned effect is posted at once as type 3. Otherwise
            // only the first effect is posted, after delayMillis.
            if (hasMorePeople() && result.getGiftEffects().getEffectsCount() > 0) {
                int offset = 0;
                int index = 0;
                for (LZModelsPtlbuf.liveGiftEffect giftEffect : result.getGiftEffects().getEffectsList()) {
                    // The first effect's offset is skipped and later offsets add up. Offsets 5, 7
                    // and 4 are posted as 0, 7 and 11.
                    if (giftEffect.hasOffset() && index != 0) {
                        offset += giftEffect.getOffset();
                    }
                    index++;
                    Logz.tag("LiveAnimEffect")
                            .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", giftEffect.getTransactionId());
                    Logz.tag("LiveAnimEffect")
                            .i("postLocalParcelGiftEvent offset hwl====== %s", giftEffect.getOffset());
                    LiveGiftHandlerHolder.handler.post(new LiveGiftPresenter.GiftEffectTask(
                            liveId,
                            3,
                            giftEffect,
                            0,
                            isSpecialPackage(),
                            offset));
                }
            } else {
                if (result.getGiftEffects().getEffectsCount() >= 1) {
                    LZModelsPtlbuf.liveGiftEffect giftEffect = result.getGiftEffects().getEffects(0);
                    LiveGiftHandlerHolder.handler.postDelayed(new LiveGiftPresenter.GiftEffectTask(
                            liveId,
                            3,
                            giftEffect, 0), delayMillis);
                }
            }
        }
        MethodTracer.exit(93350);
    }

    private void sendParcelStartGiftEffect(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem result) {
        MethodTracer.enter(93351);
        // A response without effects leaves giftEffect and transactionId at their earlier values.
        if (!result.hasGiftEffects()) {
            MethodTracer.exit(93351);
            return;
        }
        if (result.getGiftEffects().getEffectsCount() <= 0) {
            MethodTracer.exit(93351);
            return;
        }
        // The first effect becomes the shared giftEffect, and its transaction id is reused by loop
        // and end requests.
        giftEffect = result.getGiftEffects().getEffects(0);
        transactionId = giftEffect.getTransactionId();
        if (hasMorePeople() && result.getGiftEffects().getEffectsCount() > 0) {
            int offset = 0;
            int index = 0;
            // Start effects use type 1 and the same running offset as the finish path: offsets 5,
            // 7 and 4 post as 0, 7 and 11.
            for (LZModelsPtlbuf.liveGiftEffect giftEffect : result.getGiftEffects().getEffectsList()) {
                if (giftEffect.hasOffset() && index != 0) {
                    offset += giftEffect.getOffset();
                }
                index++;
                Logz.tag("LiveAnimEffect")
                        .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", giftEffect.getTransactionId());
                Logz.tag("LiveAnimEffect")
                        .i("postLocalParcelGiftEvent offset hwl====== %s", giftEffect.getOffset());
                LiveGiftHandlerHolder.handler.post(new LiveGiftPresenter.GiftEffectTask(
                        liveId,
                        1,
                        giftEffect,
                        0,
                        isSpecialPackage(),
                        offset));
            }
        } else {
            // A single target or a null target list gets only the first effect, posted at once,
            // without an offset.
            if (result.getGiftEffects().getEffectsCount() >= 1) {
                Logz.tag("LiveAnimEffect")
                        .i("postLocalParcelGiftEvent getTransactionId() hwl====== %s", transactionId);
                LZModelsPtlbuf.liveGiftEffect giftEffect = result.getGiftEffects().getEffects(0);
                LiveGiftHandlerHolder.handler.post(new LiveGiftPresenter.GiftEffectTask(
                        liveId,
                        1,
                        giftEffect,
                        0,
                        isSpecialPackage()));
            }
        }
        MethodTracer.exit(93351);
    }

    @Override
    public void onNoEnoughMoney(long discountPrice) {
    }

    @Override
    public void setSelectedParcel(LiveParcelProduct selectedParcel) {
        this.selectedParcel = selectedParcel;
    }

    /**
     * Captures the send parameters at creation, so a later change to the presenter fields does not
     * alter a scheduled end request.
     */
    public static class SendEndTask extends BaseTask<String> {

        public LiveUseParcelContract.IModel model;
        public long                         liveId;
        public long                         itemId;
        public long                         targetUserId;
        public int                          type;
        public List<Long>                   targetUserIds;
        public String                       countString;
        public LiveParcelProduct            parcel;
        public int                          repeatCount;
        public int                          requestType;
        public long                         transactionId;
        public int                          scene;

        public SendEndTask(long liveId,
                    long itemId,
                    long targetUserId,
                    int type,
                    List<Long> targetUserIds,
                    String countString,
                    int requestType,
                    int repeatCount,
                    long transactionId,
                    int scene) {
            super("");
            // Builds its own model, independent of the presenter's model field.
            model = new LiveUseParcelModel();
            this.transactionId = transactionId;
            this.itemId = itemId;
            this.countString = countString;
            this.targetUserIds = targetUserIds;
            this.liveId = liveId;
            this.type = type;
            this.targetUserId = targetUserId;
            this.requestType = requestType;
            this.repeatCount = repeatCount;
            this.scene = scene;
        }

        // Sends the hit-end request; the request type is always 3 here.
        @Override
        public void execute(@NonNull String msg) {
            // The stored requestType is not used. The result and any error go to empty consumers,
            // so nothing reacts to the end request's outcome.
            MethodTracer.enter(107636);
            Logz.tag("LiveAnimEffect")
                    .i("hwl=== sendEnd transactionId =%s,repeatCount = %s", transactionId, repeatCount);
            model.requestUseLiveParcelItem(
                    liveId,
                    itemId,
                    targetUserId,
                    type,
                    targetUserIds,
                    countString,
                    3,
                    repeatCount,
                    transactionId,
                    scene,
                    false)
                    .b(RxSchedulers.emptyConsumer(), RxSchedulers.emptyConsumer());
            MethodTracer.exit(107636);
        }
    }


    /**
     * The bucketId parameter fills the target slot, while scene comes from the field written by
     * the last requestUseLiveParcelItem call.
     */
    private void justRequestUseSpecialParcel(
            long liveId,
            long giftId,
            long bucketId,
            int sceneFrom,
            List<Long> targetUserIds,
            String countString,
            int requestType,
            int count,
            long transactionId) {
        MethodTracer.enter(93360);
        model.requestUseLiveParcelItem(
                liveId,
                giftId,
                bucketId,
                sceneFrom,
                targetUserIds,
                countString,
                requestType,
                count,
                transactionId,
                scene,
                false)
                .c(k.d.s.a.b())
                .a(a.a())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem result) {
                        MethodTracer.enter(109401);
                        // Refreshes giftEffect and transactionId and plays start effects for each
                        // click. responseItem, the view and the reports are left untouched.
                        sendParcelStartGiftEffect(result);
                        Logz.tag("LiveAnimEffect").i("onSuccess justRequestUseSpecialParcel itemtId=%s", giftId);
                        MethodTracer.exit(109401);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MethodTracer.enter(109402);
                        super.onError(e);
                        Logz.tag("LiveAnimEffect").i("onError justRequestUseSpecialParcel %s", e.toString());
                        MethodTracer.exit(109402);
                    }
                });
        MethodTracer.exit(93360);
    }
}
