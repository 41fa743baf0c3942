/*
 * Sends gifts in a live room and drives the combo ("hit") flow that follows a successful send. A
 * call to setParams and an optional song, text or AI setting prepare the shared model, and
 * sendGift makes the first request. On success the response is stored, which unlocks sendHitGift
 * for repeated clicks carrying the stored transaction ID. onHitEnd then schedules a delayed
 * combo-end request. Every visual step is a GiftEffectEvent posted to the main handler, which
 * turns it into EventBus events. Wallet updates and analytics reports follow each response, and
 * init/onDestroy bracket the EventBus registration.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveSendGiftContract;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.rds.LiveSingingRdsService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import live.analytics.LiveEnterTracker;
import live.analytics.RechargeDialogUtil;
import wallet.GiftBalanceChangedEvent;
import callback.SendGiftCallback;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;
import app.text.JsonUtils2;
import giftevent.LiveLocalGiftEffectEvent;
import app.livegift.LiveSendGiftModel;
import live.model.LiveBoolModel;
import live.model.WalletRefreshEvent;
import io.reactivex.internal.functions.Functions;
import live.seating.LiveFunSeatListWrapper;
import subscriber.LiveConfigSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * One model instance is shared by every send from this presenter, so setParams, song and text
 * settings persist on it across sends until they are overwritten or reset.
 */
public class LiveSendGiftPresenter extends BasePresenter implements LiveSendGiftContract.IPresenter {

    /**
     * Tag for the effect-trace log lines written by canSendSpecialGift and by the sendGift success
     * path.
     */
    private final String logTag = "LiveSendGiftPresenter";
    /**
     * Delay before the combo-end request and before the end effect events, so that they run after
     * the start events that were posted earlier without delay on the same main handler.
     */
    private final long hitDelayMillis = 2000L;
    private LiveSendGiftContract.IModel giftModel;
    private LiveSendGiftContract.IView giftView;
    /**
     * Source values 7 and 8 switch response handling to the per-effect list (getGiftEffectsList)
     * instead of the single gift effect. The two-argument constructor leaves this at 0.
     */
    private int source;
    private int scene;

    /**
     * The five fields from here to giftTime are written only by onPreGiftResultCobubParams and
     * read only by reportGiftSuccess, so they describe whichever pre-gift result was stored last.
     */
    private List cobubList;
    private long preGiftValue;
    private boolean preGiftFlag;
    private String preGiftResultId;
    private long giftTime;

    /**
     * Also compared with the seat-list wrapper's version in onSeatListUpdate, so seat updates for
     * another room are ignored.
     */
    private long roomId;
    /*打赏主播*/
    private long receiverId;
    private long ownerId;
    private long guestId;
    private String countString;
    private int giftReceiveStatus;
    /**
     * 本次连击事务ID，发送连击请求时上送
     */
    private long transactionId = 0;
    /**
     * Null until the first send that returns rcode 0. It is replaced only by later rcode-0 sends
     * from sendGift. canSendHitGift, sendHitGift, sendHitHintGift and onHitEnd all build on this
     * stored response.
     */
    private LZLiveBusinessPtlbuf.ResponseLiveGiveGift giftResponse;

    /**
     * Presenter-owned copy that setParams clears and refills. Later changes to the caller's list
     * do not reach it.
     */
    private final List receiverList = new ArrayList<>();
    /**
     * Song fields from here to songType feed the song-payment reports. Only songId is pushed to
     * the model, inside sendGift, and resetSongState clears all three after each send completes or
     * fails.
     */
    private long songId;
    private String songName;
    private int songType;
    private String textGiftContent;

    /**
     * Combo-end task posted with a delay by onHitEnd. It builds its own LiveSendGiftModel and
     * copies every parameter at construction, so later setParams calls or presenter teardown do
     * not change the pending request.
     */
    private static class DelayedGiftSender extends WeakRunnable {
        private LiveSendGiftContract.IModel giftModel;
        private long transactionId;
        private LiveGiftProduct product;
        private int count;
        private int receiveStatus = 0;

        /**
         * receiveStatus is stored rather than set on the model here, because sendDelayedGift
         * applies it just before sending.
         */
        public DelayedGiftSender(long roomId, long receiverId, long ownerId, long guestId, List receiverList, long transactionId, int source, int scene, LiveGiftProduct product, int count, String countString, int receiveStatus) {
            super("");
            this.giftModel = new LiveSendGiftModel();
            this.giftModel.setParams(roomId, receiverId, ownerId, guestId, receiverList, countString);
            this.giftModel.setSource(source);
            this.giftModel.setScene(scene);
            this.transactionId = transactionId;
            this.product = product;
            this.count = count;
            this.receiveStatus = receiveStatus;
        }

        @Override
        public void onTargetAvailable(Object target) {
            MethodTracer.i(15259);
            sendDelayedGift((String) target);
            MethodTracer.o(15259);
        }

        /**
         * 发送连击结束请求（上送本次连击的 TransactionId）
         */
        private void sendDelayedGift(String sessionId) {

            MethodTracer.i(15258);
            // The request carries one product whose count is the retry count from onHitEnd, with
            // repeat type 3 (the value the log text names CONTINUE_END) and the transaction ID
            // captured at construction. Success and error are both consumed by no-op consumers, so
            // the outcome is not observed.
            ProductIdCount productIdCount = new ProductIdCount();
            productIdCount.count = count;
            productIdCount.productId = product.productId;
            productIdCount.rawData = product.rawData;
            giftModel.setGiftReceiveStatus(receiveStatus);
            Logger2.info("LiveHitLayout-mGiftModel.sendGift(Collections.singletonList(productIdCount), " +
                    "LiveGiftRepeatType.CONTINUE_END, mTransitionId)");
            giftModel.sendGift((List) Collections.singletonList(productIdCount), 3, transactionId)
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

            MethodTracer.o(15258);
        }

    }

    /**
     * Goes straight to the model, unlike the song and text fields, which are stored here and
     * applied only when sendGift runs.
     */
    public void setAiGenerateDetailId(long aiGenerateDetailId) {
        MethodTracer.i(15283);
        giftModel.setAIGenerateDetailId(aiGenerateDetailId);
        MethodTracer.o(15283);
    }

    /**
     * songType and songName are read only by reportSingingPayResult. songId also decides whether
     * sendGift sets a song on the model and whether canSendSpecialGift returns true.
     */
    public void setSongType(int songType) {
        this.songType = songType;
    }

    public void setSongId2(long songId) {
        this.songId = songId;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    /**
     * Applied to the model by sendGift only when the text is non-null and non-empty. It is never
     * cleared here, so it stays in effect for later sends.
     */
    public void setTextGiftContent2(String textGiftContent) {
        this.textGiftContent = textGiftContent;
    }

    /**
     * 是否正在连击，脏锁。初始为false
     */
    private boolean hitInProgress = false;

    /**
     * Writes only when the value differs, and takes the presenter's monitor for the write.
     * onHitClick sets it to true and onHitEnd sets it to false.
     */
    private void setHitInProgress(boolean hitInProgress) {
        if (this.hitInProgress != hitInProgress) {
            synchronized (this) {
                this.hitInProgress = hitInProgress;
            }
        }
    }

    /**
     * 更新金币
     */
    private void updateWallet(LZModelsPtlbuf.wallet walletProto) {
        MethodTracer.i(15274);
        // The view is notified first, then the session coin balance is updated, then two EventBus
        // events tell other listeners that the wallet and gift balance changed.
        Wallet wallet = new Wallet(walletProto);
        if (giftView != null) {
            giftView.onWalletUpdate(wallet);
        }
        SessionManager.getSessionHelper().updateCoin(wallet.coin);
        EventBus.getDefault().post(new WalletRefreshEvent());
        EventBus.getDefault().post(new GiftBalanceChangedEvent());
        MethodTracer.o(15274);
    }

    public LiveSendGiftPresenter(LiveSendGiftContract.IView giftView, int source, int scene) {
        // Source and scene are kept on the presenter for the branch checks and are also pushed to
        // the model for its requests.
        this.giftModel = new LiveSendGiftModel();
        giftModel.setSource(source);
        giftModel.setScene(scene);
        this.source = source;
        this.scene = scene;
        this.giftView = giftView;
    }

    public LiveSendGiftPresenter(LiveSendGiftContract.IView giftView) {
        // Source and scene stay 0 and are not set on the model, so the source 7/8 branches are
        // never taken by presenters built this way.
        this.giftView = giftView;
        this.giftModel = new LiveSendGiftModel();
    }

    @Override
    public void init(Context context) {
        MethodTracer.i(15262);
        // Registration is what lets onSeatListUpdate receive seat lists. onDestroy unregisters, so
        // the two calls must be paired.
        EventBus.getDefault().register(this);
        MethodTracer.o(15262);
    }

    /**
     * 检查是否能发送连击
     *
     * @return 如果可以连击，返回true，否则false
     */
    @Override
    public boolean canSendHitGift() {
        MethodTracer.i(15277);
        // Returns true only when a stored response has an effect and a repeat product. The effect
        // counts if the effect list is non-empty, or if a single effect has a transaction ID above
        // 0. For example, a single effect with transaction ID 0 and no list gives false even when
        // a repeat product exists.
        boolean canHit = false;
        if (giftResponse != null) {
            boolean hasGift = giftResponse.getGiftEffectsCount() > 0 || (giftResponse.hasGiftEffect() && giftResponse.getGiftEffect() != null && giftResponse.getGiftEffect().getTransactionId() > 0);
            canHit = giftResponse != null && hasGift && giftResponse.hasRepeatGiftProduct() && giftResponse.getRepeatGiftProduct() != null;
        }

        MethodTracer.o(15277);
        return canHit;
    }

    private void resetSongState() {
        // Called from both onComplete and onError of sendGift, so a chosen song applies to exactly
        // one send request.
        MethodTracer.i(15271);
        songId = 0;
        songName = "";
        songType = 0;
        giftModel.setSongId(0);
        MethodTracer.o(15271);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(15264);
        // Zeroing transactionId means a combo cannot continue from the previous one after the page
        // is left. The model is destroyed last, after EventBus stops delivering to this presenter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 退出页面重置本次连击事务ID
        transactionId = 0;
        if (giftModel != null) {
            giftModel.onDestroy();
        }
        MethodTracer.o(15264);
    }

    @Override
    public void onHitClick(LZModelsPtlbuf.liveGiftEffect giftEffect, int totalHitCount) {
        //连击表演
        MethodTracer.i(15280);
        // Adopts the effect's transaction ID so that the next sendHitGift sends it, then posts an
        // event of type 2 with the running click count. With a null effect only the
        // hit-in-progress flag is set.
        if (giftEffect != null) {
            transactionId = giftEffect.getTransactionId();
            LiveSendGiftPresenter.GiftEffectEvent giftEffectEvent = new LiveSendGiftPresenter.GiftEffectEvent(roomId, 2, giftEffect, totalHitCount);
            MainThread2.mainHandler.post(giftEffectEvent);
        }
        //正在连击
        setHitInProgress(true);
        MethodTracer.o(15280);
    }

    /**
     * 连击结束, hitInProgress=false, 延时发送连击结束请求
     */

    @Override
    public void onHitEnd(LZModelsPtlbuf.liveGiftEffect giftEffect, int totalHitCount, int retrySendGiftCount) {
        MethodTracer.i(15281);
        // The combo-end request is scheduled only when a response was stored. For source 7 or 8
        // with a non-empty effect list, the first listed effect's transaction ID is used,
        // otherwise the single effect's ID. For example, source 8 with effects whose IDs are 100
        // and 101 sends 100. The receiver always comes from the single effect, and the retry count
        // becomes the product count.
        if (hasGiftResponse()) {
            // 来源为 8 或 7 且有多个特效时取第一个特效的事务ID
            long transitionId = ((source == 8 || source == 7) &&
                    giftResponse.getGiftEffectsCount() > 0) ? giftResponse.getGiftEffects(0).getTransactionId() :
                    giftResponse.getGiftEffect().getTransactionId();
            LiveSendGiftPresenter.DelayedGiftSender task = new LiveSendGiftPresenter.DelayedGiftSender(roomId, giftResponse.getGiftEffect().getReceiverId(),
                    ownerId, guestId,
                    receiverList, transitionId, source, scene, LiveGiftProduct.from(giftResponse.getRepeatGiftProduct(), scene), retrySendGiftCount, countString, giftReceiveStatus);
            MainThread2.mainHandler.postDelayed(task, hitDelayMillis);
        }
        // The type 3 end event is posted immediately, even without a stored response, while the
        // combo-end request waits hitDelayMillis.
        GiftEffectEvent giftEffectEvent = new GiftEffectEvent(roomId, 3, giftEffect, totalHitCount);
        MainThread2.mainHandler.post(giftEffectEvent);

        //连击结束
        setHitInProgress(false);
        MethodTracer.o(15281);
    }

    @Override
    public void onPreGiftResultCobubParams(String preGiftResultId, long giftTime, List cobubParams, long giftValue, boolean isGivePreBalancePayFlag) {
        // Only stores the values. They are sent later by reportGiftSuccess after a send.
        cobubList = cobubParams;
        preGiftValue = giftValue;
        preGiftFlag = isGivePreBalancePayFlag;
        this.giftTime = giftTime;
        this.preGiftResultId = preGiftResultId;
    }

    //座位表更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatListUpdate(LiveFunSeatListWrapper liveSeatsWrapper) {

        MethodTracer.i(15282);
        // Runs on the main thread and checks only when a receiver is set, the list is non-empty
        // and the wrapper's version equals the room ID. For example, with receiver 42 and seats
        // held by users 10 and 11, the view's onReceiverOffSeat is called. If 42 sits in any seat,
        // nothing happens.
        if (receiverId > 0 && liveSeatsWrapper != null && liveSeatsWrapper.data != null && liveSeatsWrapper.data.size() > 0 && roomId == liveSeatsWrapper.version) {
            boolean isContainReceiver = false;
            for (LiveFunSeat seat : liveSeatsWrapper.data) {
                if (seat.userId == receiverId) {
                    isContainReceiver = true;
                    break;
                }
            }
            if (!isContainReceiver) {
                if (giftView != null) {
                    giftView.onReceiverOffSeat();
                }
            }
        }
        MethodTracer.o(15282);
    }

    public long getReceiverId2() {
        return receiverId;
    }

    public boolean isHitInProgress() {
        return hitInProgress;
    }

    public boolean hasGiftResponse() {
        return giftResponse != null;
    }

    public boolean isSpecialRepeat() {
        MethodTracer.i(15279);
        // Read from the stored response, so it is false before the first successful send.
        boolean isSpecialRepeat = giftResponse != null && giftResponse.hasIsSpecialRepeat() && giftResponse.getIsSpecialRepeat();
        MethodTracer.o(15279);
        return isSpecialRepeat;
    }

    @Override
    public void sendGift(List productIdCounts, SendGiftCallback success, SendGiftCallback enough) {
        MethodTracer.i(15267);
        // Passes null as the failure callback, so responses with an rcode other than 0 or 1 reach
        // only the reports.
        sendGift(productIdCounts, success, null, enough);
        MethodTracer.o(15267);
    }

    /**
     * 发送连击请求（上送带TransactionId的结构）
     */

    @Override
    public void sendHitGift(int totalHitCount) {
        //连击点击
        MethodTracer.i(15275);
        // Sends the total click count, not an increment. It uses repeat type 2 and the current
        // transactionId, and sets the receiver from the stored effect. The response of a combo
        // request is not stored, so the first successful response stays the basis for later
        // clicks.
        if (canSendHitGift() && hasGiftResponse()) {

            long receiverId = giftResponse.getGiftEffect().getReceiverId();
            List<ProductIdCount> productList = new ArrayList<>();
            ProductIdCount productIdCount = new ProductIdCount();
            productIdCount.productId = giftResponse.getRepeatGiftProduct().getProductId();
            productIdCount.rawData = giftResponse.getRepeatGiftProduct().getRawData();
            productIdCount.count = totalHitCount;
            productList.add(productIdCount);

            // Changes the receiver on the shared model, so it also applies to every later send
            // through this model.
            giftModel.updateReceiveid(receiverId);
            Logger2.debug("sendHitGift");
            giftModel.sendGift((List) productList, 2, transactionId)
                    .subscribe(new LiveConfigSubscriber(this) {
                        @Override
                        public void onSuccess(Object response) {
                            MethodTracer.i(15254);
                            onGiftResponse((LZLiveBusinessPtlbuf.ResponseLiveGiveGift) response);
                            MethodTracer.o(15254);
                        }

                        public void onGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift giftResponse) {
                            MethodTracer.i(15252);
                            // The wallet is updated whatever the rcode is. Effects are not posted
                            // here, because onHitClick has already posted them locally.
                            if (giftResponse.hasWallet()) {
                                //更新金币
                                updateWallet(giftResponse.getWallet());
                            }
                            // The step and product ID come from the presenter's stored response,
                            // not from this combo response.
                            LiveLanvoTixReporter.reportItemSize(AppContextHolder.getContext(), "EVENT_LIVE_TRANSITION_SUCCESS", roomId
                                    , LiveSendGiftPresenter.this.giftResponse.getGiftEffect().getLiveGiftRepeatEffect().getStep(), totalHitCount, LiveSendGiftPresenter.this.giftResponse.getRepeatGiftProduct().getProductId(), 1, 1);
                            MethodTracer.o(15252);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request error closes the view. No retry or effect event follows.
                            MethodTracer.i(15253);
                            super.onError(e);
                            if (giftView != null) {
                                giftView.onDismiss();
                            }
                            MethodTracer.o(15253);
                        }
                    });
        }
        MethodTracer.o(15275);
    }

    @Override
    public void setParams(long roomId, long receiverId, long ownerId, long guestId, List receiverList, String countString, int receiveStatus) {

        MethodTracer.i(15265);
        // Stores a copy of the receivers on the presenter while the model gets the caller's
        // original list. Passing null clears the presenter copy.
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.ownerId = ownerId;
        this.countString = countString;
        this.guestId = guestId;
        this.giftReceiveStatus = receiveStatus;
        this.receiverList.clear();
        if (receiverList != null) {
            this.receiverList.addAll(receiverList);
        }
        giftModel.setParams(roomId, receiverId, ownerId, guestId, receiverList, countString);
        giftModel.setGiftReceiveStatus(receiveStatus);
        MethodTracer.o(15265);
    }

    /**
     * 是否不能连击：点歌礼物，或带数量的特殊礼物
     */

    public boolean canSendSpecialGift() {
        // Returns true when a song is selected, or when the stored response is a special repeat
        // and a count string is set. For example, songId 0 with special repeat and countString
        // {"multiple":"10"} gives true. The same case with an empty countString gives false.
        MethodTracer.i(15278);
        boolean isSpecial = isSpecialRepeat();
        boolean isCountEmpty = StringUtils.isEmpty(countString);
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider().info(logTag, "isSpecialGiftCanNotSendHit", "recall,isSpecialGift:%s,countStringEmpty:%s", isSpecial, isCountEmpty);
        boolean isSpecialGift = songId > 0 || (isSpecial && !isCountEmpty);
        MethodTracer.o(15278);
        return isSpecialGift;
    }

    /**
     * 礼物成功上报
     *
     */
    private void reportGiftSuccess(final LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiftPanelDetail, final List productIdCounts) {
        MethodTracer.i(15273);
        // The first product's ID is reported, or 0 for an empty list. The result is 1 for rcode 0,
        // 2 for rcode 1, and 0 for any other rcode or a null response, which is what onError
        // passes. Any exception is logged and not rethrown.
        try {
            long productId = 0;
            if (productIdCounts != null && productIdCounts.size() > 0) {
                productId = ((ProductIdCount) productIdCounts.get(0)).productId;
            }
            int giftResult = 0;
            if (responseLiveGiftPanelDetail != null && responseLiveGiftPanelDetail.getRcode() == 0) {
                giftResult = 1;
            } else if (responseLiveGiftPanelDetail != null && responseLiveGiftPanelDetail.getRcode() == 1) {
                giftResult = 2;
            }
            LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(
                    giftTime, productId, preGiftFlag, roomId, preGiftValue, cobubList, receiverId, RechargeDialogUtil.parseMultiple(preGiftResultId),
                    giftResult, giftModel.getSendGiftErrorTYpe());
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(15273);
    }

    /**
     * 送礼成功上报
     */
    private void reportGiftMultiple(List receiverId, String countString) {
        // Reports the current session user as the sender with the given receiver list. Callers
        // pass the presenter's own receiverList and countString.
        MethodTracer.i(15272);
        try {
            // With an empty count string the multiple is "1". For {"multiple":"10"} it is "10",
            // and a missing key gives the empty string. A non-JSON count string throws, is logged,
            // and nothing is tracked.
            String multiple = "1";
            if (!StringUtils.isEmpty(countString)) {
                JSONObject jsonObject = new JSONObject(countString);
                multiple = jsonObject.optString("multiple");
            }
            LiveEnterTracker.sendLiveGift(roomId, SessionManager.getSessionHelper().getUid(), receiverId, multiple);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(15272);
    }

    /**
     * 用户点歌支付结果->RDS埋点
     */
    private void reportChooseSongResult(boolean success) {
        MethodTracer.i(15269);
        // Reports only in seat mode seven with a song selected. The receivers are serialized to
        // JSON for the report.
        if (LiveRoomSeatManager.getInstance().isModeSeven() && songId > 0) {
            LiveLanvoTixServiceManager.get().getRoomSingingService()
                    .chooseSongResultBack(roomId, JsonUtils2.toJson(receiverList), success);
        }
        MethodTracer.o(15269);
    }

    /**
     * 点歌礼物支付结果 ->RDS上报
     */
    private void reportSingingPayResult(int rcode, List productIdCounts) {
        MethodTracer.i(15270);
        // The gift ID is the first product's ID. Nothing is reported unless the seat mode is
        // seven, a song is selected and that ID is above 0. onError passes rcode -1.
        long giftId = 0;
        if (productIdCounts != null && productIdCounts.size() > 0) {
            giftId = ((ProductIdCount) productIdCounts.get(0)).productId;
        }
        if (LiveRoomSeatManager.getInstance().isModeSeven() && this.songId > 0 && giftId > 0) {
            LiveSingingRdsService.get().onLiveSingingPayResult(this.songId, giftId, songName, songType, rcode);
        }
        MethodTracer.o(15270);
    }

    private void setGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiftPanelDetail) {
        // Called only from the rcode 0 branch of sendGift.
        giftResponse = responseLiveGiftPanelDetail;
    }

    /**
     * 特殊连击礼物单次发送
     */
    public void sendHitHintGift(int totalHitCount, LiveGiftProduct hintGiftProduct) {
        MethodTracer.i(15276);
        // Runs only for a special-repeat stored response. Each call sends a single item of the
        // hint product with repeat type 1 and transaction ID 0, so it is sent as a new gift rather
        // than as a combo step. The receiver comes from the stored effect.
        if (isSpecialRepeat()) {
            long receiverId = giftResponse.getGiftEffect().getReceiverId();
            List<ProductIdCount> productList = new ArrayList<>();
            ProductIdCount productIdCount = new ProductIdCount();
            productIdCount.productId = hintGiftProduct.productId;
            productIdCount.rawData = hintGiftProduct.rawData;
            productIdCount.count = 1;
            productList.add(productIdCount);

            giftModel.updateReceiveid(receiverId);
            Logger2.debug("sendHitGift hint count: %d", totalHitCount);
            giftModel.sendGift((List) productList, 1, 0)
                    .subscribe(new LiveConfigSubscriber(this) {
                        @Override
                        public void onSuccess(Object response) {
                            MethodTracer.i(15257);
                            onGiftResponse((LZLiveBusinessPtlbuf.ResponseLiveGiveGift) response);
                            MethodTracer.o(15257);
                        }

                        public void onGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift giftResponse) {

                            MethodTracer.i(15255);
                            if (giftResponse.getGiftEffect() != null && giftResponse.getGiftEffect().getLiveGiftEffectResource() != null) {
                                Logger2.info("[live cgp] first send gift  getQuery:%s getImage:%s", giftResponse.getGiftEffect().getLiveGiftEffectResource().getQuery(),
                                        giftResponse.getGiftEffect().getLiveGiftEffectResource().getImage());
                            } else {
                                Logger2.info("[live cgp] first send gift  getQuery is error");
                            }
                            // Rcode 1 with a wallet goes to the view as a balance shortage. Every
                            // other response posts effects, updates the wallet and reports.
                            if (giftResponse.getRcode() == 1 && giftResponse.hasWallet()) {
                                giftView.onBalanceLack(new Wallet(giftResponse.getWallet()));
                            } else {
                                // 来源为 8 或 7 且有多个特效时逐个发送
                                if ((source == 7 || source == 8) &&
                                        giftResponse.getGiftEffectsCount() > 0) {
                                    // The offset adds up the offsets of each listed effect after
                                    // the first. For example, offsets 5, 3 and 4 give 0, 3 and 7,
                                    // which postGiftEvent adds to each effect's transaction ID.
                                    int offset = 0;
                                    int index = 0;
                                    for (LZModelsPtlbuf.liveGiftEffect giftEffect : giftResponse.getGiftEffectsList()) {
                                        if (giftEffect.hasOffset() && index != 0) {
                                            offset += giftEffect.getOffset();
                                        }
                                        index++;
                                        GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 1,
                                                giftEffect, totalHitCount, isSpecialRepeat(), offset);
                                        MainThread2.mainHandler.post(tMessage);
                                    }
                                } else {
                                    //普通礼物走本地更新，传入HitCount给客户端显示
                                    GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 1,
                                            giftResponse.getGiftEffect(), totalHitCount, isSpecialRepeat());
                                    MainThread2.mainHandler.post(tMessage);
                                }


                                // For special repeats, end events of type 3 follow 2000 ms later
                                // with the same offsets, because the send itself ends the combo
                                // and no onHitEnd call is expected.
                                if (isSpecialRepeat()) {
                                    if ((source == 7 || source == 8) &&
                                            giftResponse.getGiftEffectsCount() > 0) {
                                        int offset = 0;
                                        int index = 0;
                                        for (LZModelsPtlbuf.liveGiftEffect giftEffect : giftResponse.getGiftEffectsList()) {
                                            if (giftEffect.hasOffset() && index != 0) {
                                                offset += giftEffect.getOffset();
                                            }
                                            index++;
                                            GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 3,
                                                    giftEffect, totalHitCount, offset);
                                            MainThread2.mainHandler.postDelayed(tMessage, hitDelayMillis);
                                        }

                                    } else {
                                        // 连击结束
                                        GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 3,
                                                giftResponse.getGiftEffect(), totalHitCount);
                                        //时序性由延时控制
                                        MainThread2.mainHandler.postDelayed(tMessage, hitDelayMillis);
                                    }
                                }

                                if (giftResponse.hasWallet()) {
                                    //更新金币
                                    updateWallet(giftResponse.getWallet());
                                }

                                // The step and product in this report come from the presenter's
                                // stored response, not from the hint response.
                                LiveLanvoTixReporter.reportItemSize(AppContextHolder.getContext(), "EVENT_LIVE_TRANSITION_SUCCESS", roomId
                                        , LiveSendGiftPresenter.this.giftResponse.getGiftEffect().getLiveGiftRepeatEffect().getStep(), totalHitCount, LiveSendGiftPresenter.this.giftResponse.getRepeatGiftProduct().getProductId(), 1, 1);


                            }
                            MethodTracer.o(15255);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MethodTracer.i(15256);
                            super.onError(e);
                            if (giftView != null) {
                                giftView.onDismiss();
                            }
                            MethodTracer.o(15256);
                        }
                    });
        }
        MethodTracer.o(15276);
    }

    @Override
    public void sendGift(List productIdCounts, SendGiftCallback success, SendGiftCallback failure, SendGiftCallback enough) {
        MethodTracer.i(15268);
        // The text and a positive songId are applied before sending. resetSongState sets the
        // model's song back to 0 afterwards, but the text stays set.
        if (textGiftContent != null && !textGiftContent.isEmpty()) {
            giftModel.setTextGiftContent(textGiftContent);
        }
        if (this.songId > 0) {
            this.giftModel.setSongId(songId);
        }
        giftModel.sendGift(productIdCounts, 1, 0).subscribe(new LiveConfigSubscriber(this) {
            @Override
            public void onSuccess(Object response) {
                MethodTracer.i(15251);
                onGiftResponse((LZLiveBusinessPtlbuf.ResponseLiveGiveGift) response);
                MethodTracer.o(15251);
            }

            public void onGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift giftResponse) {

                MethodTracer.i(15248);
                // Rcode 0 plays effects and stores the response, rcode 1 calls the enough callback
                // with the wallet, and any other rcode calls the failure callback. After the
                // switch, every rcode is reported to reportGiftSuccess, reportChooseSongResult and
                // reportSingingPayResult.
                switch (giftResponse.getRcode()) {
                    case 0: {
                        if (giftResponse.getGiftEffect() != null && giftResponse.getGiftEffect().getLiveGiftEffectResource() != null) {
                            Logger2.info("[live cgp] first send gift  getQuery:%s getImage:%s", giftResponse.getGiftEffect().getLiveGiftEffectResource().getQuery(),
                                    giftResponse.getGiftEffect().getLiveGiftEffectResource().getImage());
                        } else {
                            Logger2.info("[live cgp] first send gift  getQuery is error");
                        }
                        // Only successful responses replace the stored one, so a failed send
                        // leaves the previous combo basis in place.
                        setGiftResponse(giftResponse);
                        // The single effect's ID wins. Without it, the first listed effect's ID is
                        // used, and with neither the ID goes back to 0 so a later combo does not
                        // reuse an older transaction.
                        if (giftResponse.hasGiftEffect()) {
                            transactionId = giftResponse.getGiftEffect().getTransactionId();
                        } else if (giftResponse.getGiftEffectsCount() > 0) {
                            if (giftResponse.getGiftEffects(0) != null) {
                                transactionId = giftResponse.getGiftEffects(0).getTransactionId();
                            }
                        } else {
                            transactionId = 0;
                        }
                        // 来源为 8 或 7 且有多个特效时逐个发送
                        if ((source == 7 || source == 8) &&
                                giftResponse.getGiftEffectsCount() > 0) {
                            // Start events carry hit count 0, so the shown sum is the repeat
                            // effect's base. Offsets add up as in sendHitHintGift.
                            int offset = 0;
                            int index = 0;
                            for (LZModelsPtlbuf.liveGiftEffect giftEffect : giftResponse.getGiftEffectsList()) {
                                if (giftEffect.hasOffset() && index != 0) {
                                    offset += giftEffect.getOffset();
                                }
                                index++;
                                GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 1,
                                        giftEffect, 0, isSpecialRepeat(), offset);
                                MainThread2.mainHandler.post(tMessage);
                            }
                        } else {
                            //普通礼物走本地更新
                            GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 1,
                                    giftResponse.getGiftEffect(), 0, isSpecialRepeat());
                            MainThread2.mainHandler.post(tMessage);
                        }
                        // End events are scheduled here only when no combo can follow, or for a
                        // song or counted special gift. For example, a response without a repeat
                        // product makes canSendHitGift false, so the end comes 2000 ms later. A
                        // combo-able gift leaves its end to onHitEnd.
                        if (!canSendHitGift() || canSendSpecialGift()) {
                            //没有连击的礼物包走结束通知，或者是特殊礼物走结束通知
                            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider().info(logTag, "sendGift", "requestLiveGiveGift complete");
                            if ((source == 7 || source == 8) &&
                                    giftResponse.getGiftEffectsCount() > 0) {
                                int offset = 0;
                                int index = 0;
                                for (LZModelsPtlbuf.liveGiftEffect giftEffect : giftResponse.getGiftEffectsList()) {
                                    if (giftEffect.hasOffset() && index != 0) {
                                        offset += giftEffect.getOffset();
                                    }
                                    index++;
                                    GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 3,
                                            giftEffect, 0, offset);
                                    //时序性由延时控制
                                    MainThread2.mainHandler.postDelayed(tMessage, hitDelayMillis);
                                }
                            } else {
                                // 连击结束
                                GiftEffectEvent tMessage = new GiftEffectEvent(roomId, 3,
                                        giftResponse.getGiftEffect(), 0);
                                //时序性由延时控制
                                MainThread2.mainHandler.postDelayed(tMessage, hitDelayMillis);
                            }
                        }
                        if (giftResponse.hasWallet()) {
                            //更新金币
                            updateWallet(giftResponse.getWallet());
                        }
                        // The success callback runs after effects are queued and the wallet is
                        // updated, so the caller sees the new balance.
                        if (success != null) {
                            success.onResponse(giftResponse);
                        }
                        // The gift multiple is tracked only on success, using the presenter's
                        // receivers and count string.
                        reportGiftMultiple(receiverList, countString);
                    }
                    break;
                    // Rcode 1 is the case that sendHitHintGift treats as a balance shortage. The
                    // callback runs only if a wallet is present.
                    case 1: {
                        if (enough != null && giftResponse.hasWallet() && giftResponse.getWallet() != null) {
                            enough.onResponse(new Wallet(giftResponse.getWallet()));
                        }
                    }
                    break;
                    default:
                        if (failure != null) {
                            failure.onResponse(giftResponse);
                        }
                        break;
                }

                //上报送礼是否成功
                LiveSendGiftPresenter.this.reportGiftSuccess(giftResponse, productIdCounts);
                //上报点歌券支付是否成功
                reportChooseSongResult(giftResponse.getRcode() == 0);
                //上报RDS礼物支付结果
                reportSingingPayResult(giftResponse.getRcode(), productIdCounts);
                MethodTracer.o(15248);
            }

            @Override
            public void onComplete() {

                // Clears the song state and closes the view once the request stream completes.
                MethodTracer.i(15250);
                super.onComplete();
                resetSongState();
                if (giftView != null) {
                    giftView.onDismiss();
                }
                MethodTracer.o(15250);

            }

            @Override
            public void onError(Throwable e) {
                // A transport error closes the view, shows a network-busy toast, and reports with
                // a null response, a failed song choice and RDS rcode -1. The song state is
                // cleared here as well.
                MethodTracer.i(15249);
                super.onError(e);
                if (giftView != null) {
                    giftView.onDismiss();
                }
                SpiderToastManagerKt.toastLong(R.string.network_busy);
                //上报送礼是否成功
                LiveSendGiftPresenter.this.reportGiftSuccess(null, productIdCounts);
                //上报点歌券支付是否成功
                reportChooseSongResult(false);
                //上报RDS礼物支付结果
                reportSingingPayResult(-1, productIdCounts);
                resetSongState();
                MethodTracer.o(15249);
            }
        });
        MethodTracer.o(15268);
    }

    @Override
    public void setParams(long roomId, long receiverId, long ownerId, long guestId, List receiverId1) {
        // Shorter form that leaves countString and the receive status unchanged from any earlier
        // call to the full setParams.
        MethodTracer.i(15266);
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.ownerId = ownerId;
        this.guestId = guestId;
        this.receiverList.clear();
        if (receiverId1 != null) {
            this.receiverList.addAll(receiverId1);
        }
        giftModel.setParams(roomId, receiverId, ownerId, guestId, receiverId1);
        MethodTracer.o(15266);

    }

    /**
     * Runnable posted to the main handler so that effect events are published on the main thread.
     * In this class, type 1 is posted on a first send, type 2 on a combo click and type 3 at combo
     * end.
     */
    public static class GiftEffectEvent implements Runnable {
        public LZModelsPtlbuf.liveGiftEffect effect;
        public long roomId;
        public int eventType;
        public int hitCount;
        public boolean specialRepeat;
        public int offset;

        /**
         * Special repeat defaults to false and offset to 0 unless the longer constructors set
         * them.
         */
        public GiftEffectEvent(long roomId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount) {
            this(roomId, type, giftEffect, hitCount, false);
        }

        public GiftEffectEvent(long roomId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, boolean specialRepeat) {
            this.roomId = roomId;
            this.eventType = type;
            this.effect = giftEffect;
            this.hitCount = hitCount;
            this.specialRepeat = specialRepeat;
        }

        public GiftEffectEvent(long roomId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, int offset) {
            this(roomId, type, giftEffect, hitCount, false, offset);
        }

        public GiftEffectEvent(long roomId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, boolean specialRepeat, int offset) {
            this.roomId = roomId;
            this.eventType = type;
            this.effect = giftEffect;
            this.hitCount = hitCount;
            this.specialRepeat = specialRepeat;
            this.offset = offset;
        }

        @Override
        public void run() {
            MethodTracer.i(15260);
            postGiftEvent();
            MethodTracer.o(15260);
        }

        private void postGiftEvent() {

            // With a null effect nothing is posted. The sum is base + step × hitCount, with 1 used
            // for a missing repeat effect. For example, base 1, step 2 and 5 hits give 11, and a
            // first send with hit count 0 gives the base. A special repeat always reports count 1.
            // A positive offset is added to the transaction ID, then the effect event, a true
            // LiveBoolModel and the room entry for the music-club manager follow in that order.
            MethodTracer.i(15261);
            if (effect != null) {
                int base = effect.getLiveGiftRepeatEffect() != null ? effect.getLiveGiftRepeatEffect().getBase() : 1;
                int step = effect.getLiveGiftRepeatEffect() != null ? effect.getLiveGiftRepeatEffect().getStep() : 1;
                int sum = base + step * hitCount;
                Logz.tag("LiveAnimEffect").i("LiveHitLayout -> base = " + base + "  step = " + step + " totalHitCount = " + hitCount + "  sum = " + sum);
                LiveGiftEffect liveGiftEffect = LiveGiftEffect.from(effect);
                // 有偏移量时叠加到事务ID上
                if (offset > 0) {
                    liveGiftEffect.setTransactionId(liveGiftEffect.getTransactionId() + offset);
                }
                if (liveGiftEffect != null && liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                    liveGiftEffect.getLiveGiftRepeatEffect().setSum(sum);
                }
                Logz.tag("LiveAnimEffect").i("LiveHitLayout-postLocalGiftEvent() -> EventBus.getDefault().post = [" + eventType + "], sum = [" + sum + "], liveGiftEffect = [" + liveGiftEffect.toString() + "]");
                liveGiftEffect.isSpecialRepeat = specialRepeat;
                liveGiftEffect.giftSumCount = specialRepeat ? 1 : sum;
                EventBus.getDefault().post(new LiveLocalGiftEffectEvent(eventType, specialRepeat ? 1 : sum, liveGiftEffect, specialRepeat));
                EventBus.getDefault().post(new LiveBoolModel(Boolean.TRUE));
                LiveRoomChatMusicClubManager.Companion.get().onRoomEntered(roomId);
            }
            MethodTracer.o(15261);
        }
    }


}
