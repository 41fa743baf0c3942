/*
 * Drives gift sending for a live-room gift panel. It sends normal, IM and lucky gifts through
 * model objects, loads the gift list, and turns send responses into gift-effect events. A
 * successful first send stores its response in lastGiftResponse or luckyGiftResponse (the store
 * methods keep only one), records transactionId, and posts GiftEffectTask runnables on
 * LiveGiftHandlerHolder.handler. Those runnables publish LiveGiftEffectEvent through EventBus:
 * type 1 at once, and type 3 after delayMillis when the send will not be continued by hits.
 * Otherwise onHitClick, sendHitGift and onHitEnd reuse the stored response and transactionId, and
 * onHitEnd queues a task that sends the closing request later. The gift list is served from a JSON
 * cache first, then refreshed from the network and re-cached with its performanceId.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.rds.LiveSingingRdsService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveSendIMGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveSendLuckyGiftContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.base.core.lib.util.LiveGiftHandlerHolder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.base.core.live.common.GiftRequestCallback;
import app.base.core.live.common.RxSchedulers;
import app.base.core.live.common.stats.event.ExposureStats;
import app.base.core.live.common.util.GiftCacheStore;
import app.base.core.live.common.util.LiveFunReportCenter;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.base.core.live.event.wallet.update.WalletUpdateEvent;
import app.base.core.live.gift.event.GiftAnimationEvent;
import app.base.core.live.gift.event.HitStateEvent;
import gift.LiveGiftEffectEvent;
import app.base.core.live.gift.report.cobub.CobubSourceFormatter;
import app.base.core.live.gift.mvp.model.LiveGiftModel;
import app.base.core.live.gift.mvp.model.LiveSendIMGiftModel;
import app.base.core.live.gift.mvp.model.LiveSendLuckyGiftModel;
import app.platform.component.common.utils.RxTask;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.text.JsonUtils2;
import app.common.net.rx.observer.base.ApiObserver;
import app.platform.component.common.gift.bean.product.GiftProductCount;
import app.platform.component.feature.seat.event.update.SeatListUpdateEvent;
import app.platform.component.feature.fun.mode.strategy.LiveFunModuleStrategy;
import app.platform.logging.tag.live.business.gift.LogTag;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k.d.e_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Per-panel state lives in public fields. Which of lastGiftResponse and luckyGiftResponse is set
 * decides whether hits go through the normal or the lucky path, and setParams must run before
 * sending so the model and the hit tasks get the live and receiver ids.
 */
public class LiveGiftPresenter extends BasePresenter implements LiveGiftContract.IPresenter {

    /**
     * May be null. Every use below checks for null before calling it, so callbacks that arrive
     * without a view only skip the UI work.
     */
    public LiveGiftContract.IView view;

    /**
     * Copied into every GiftEffectTask and every report. onSeatListUpdate also compares it against
     * the event's live id.
     */
    public long liveId;

    //支持多个用户进行礼物赠送
    public List<Long> targetUserIds;

    /**
     * Seat-list checks run only when this is above 0. Hits take their receiver from the stored
     * response instead of this field.
     */
    public long receiverId;

    /**
     * Kept alongside the copy pushed into giftModel by setAiGenerateDetailId.
     */
    public long aiGenerateDetailId;

    /**
     * Passed on to the model and to the delayed hit tasks built in onHitEnd.
     */
    public long sceneUserId;

    /**
     * 点歌的歌曲id
     */
    public long songId;

    /**
     * 点歌的歌曲名
     */
    public String songName;

    /**
     * 点歌的复唱类型
     */
    public int songRepeat;

    /**
     * Sent with the model parameters and copied into the delayed hit tasks.
     */
    public long sceneId;

    /**
     * 用户动态赠送倍数礼物的传入自定义角
     */
    public String countString;

    /**
     * Changed only through postHitState, which also posts a HitStateEvent whenever the value
     * flips.
     */
    public boolean hitting = false;

    /**
     * Fixed by the constructor. Values 7 and 8 make the send handlers read the list of gift
     * effects instead of the single effect.
     */
    public int giftSource;

    /**
     * Read by LiveGiftProduct.from and by the hit tasks. setSence changes only this field, while
     * giftModel keeps the scene given to the constructor.
     */
    public int scene;

    /**
     * Response of the last successful normal first send. Its presence picks the normal hit path,
     * and its repeat product and effects feed the hits.
     */
    public LZLiveBusinessPtlbuf.ResponseLiveGiveGift lastGiftResponse;

    /**
     * Response of the last successful lucky send. It is used for hits only while lastGiftResponse
     * is null.
     */
    public ZalneRaBusiness.ResponseLiveGiveLuckeyGift luckyGiftResponse;

    /**
     * Transaction id of the running hit sequence, sent with repeat type 2 requests. First sends
     * set it, onHitClick overwrites it, and onDestroy resets it to 0.
     */
    public long transactionId = 0;

    /**
     * Created in the constructor and never replaced. Normal first sends and hit sends both go
     * through it, so receiver and song settings made on it carry over between calls.
     */
    public LiveGiftContract.IModel giftModel;

    /**
     * Created lazily on the first lucky send or lucky hit, then reused.
     */
    public LiveSendLuckyGiftContract.IModel luckyGiftModel;

    /**
     * Created lazily on the first IM gift request.
     */
    public LiveSendIMGiftContract.IModel imGiftModel;

    /**
     * The cobub* fields are set together by onPreGiftResultCobubParams and read only by
     * reportGiftSuccess.
     */
    public List<Long> cobubTargetIds;

    public long cobubSenderId;

    public boolean cobubFlag;

    public long cobubSceneId;

    public String cobubSource;

    /**
     * Forwarded to the model only when non-empty. Sends do not reset it, so it applies to every
     * later send until it is set again.
     */
    public String textGiftContent;

    //礼物列表缓存相关字段
    public final String giftProductsKey = "gift_products";

    /**
     * Cache key for the performanceId stored next to the cached product JSON. requestGiftList
     * treats the cache as valid only when both keys have values.
     */
    public final String performanceIdKey = "newgift_products_performance_id";

    //上报的礼物列表性能监控id
    public String performanceId;

    /**
     * Delay for type 3 end effects and for the closing hit requests, so they follow the start
     * effect instead of racing it.
     */
    public final long delayMillis = 2000L;

    /**
     * Source and scene go both into the fields and into the model. Later scene changes made
     * through setSence reach only the field.
     */
    public LiveGiftPresenter(LiveGiftContract.IView view, int source, int scene) {
        giftModel = new LiveGiftModel();
        giftModel.setSource(source);
        giftModel.setScene(scene);
        giftSource = source;
        this.scene = scene;
        this.view = view;
    }


    /**
     * Keeps a copy of each id here for effects, reports and hit tasks, and pushes the same values
     * into giftModel for the request itself.
     */
    @Override
    public void setParams(long liveId, long receiverId, long sceneUserId, long sceneId, List<Long> targetUserIds) {
        this.liveId = liveId;
        this.receiverId = receiverId;
        this.sceneUserId = sceneUserId;
        this.sceneId = sceneId;
        this.targetUserIds = targetUserIds;
        giftModel.setParams(liveId, receiverId, sceneUserId, sceneId, targetUserIds);
    }

    /**
     * Same as the other setParams, plus countString. countString feeds isSpecialGiftHitBlocked,
     * reportMultipleGift and the hit tasks.
     */
    @Override
    public void setParams(long liveId, long receiverId, long sceneUserId, long sceneId, List<Long> targetUserIds, String countString) {
        this.liveId = liveId;
        this.receiverId = receiverId;
        this.sceneUserId = sceneUserId;
        this.countString = countString;
        this.sceneId = sceneId;
        this.targetUserIds = targetUserIds;
        giftModel.setParams(liveId, receiverId, sceneUserId, sceneId, targetUserIds, countString);
    }

    /**
     * Updates only the presenter's scene. giftModel's scene set in the constructor stays as it
     * was.
     */
    @Override
    public void setSence(int sence) {
        this.scene = sence;
    }

    /**
     * Stores report context for reportGiftSuccess. Call it before sendGift so the report after the
     * response carries these values.
     */
    @Override
    public void onPreGiftResultCobubParams(String cobubSource, long cobubSenderId, List<Long> cobubTargetIds,
                                           long cobubSceneId, boolean cobubFlag) {
        this.cobubTargetIds = cobubTargetIds;
        this.cobubSceneId = cobubSceneId;
        this.cobubFlag = cobubFlag;
        this.cobubSenderId = cobubSenderId;
        this.cobubSource = cobubSource;
    }

    /**
     * Registration is required for onSeatListUpdate to receive events. onDestroy unregisters, and
     * registering the same object twice makes greenrobot EventBus throw.
     */
    @Override
    public void init(Context context) {
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the field and the model in step. The field is also read when deciding whether special
     * gifts may be hit.
     */
    @Override
    public void updateCountString(String countString) {
        this.countString = countString;
        giftModel.updateCountString(countString);
    }

    /**
     * Without a sendCallback, responses with an rcode other than 0 or 1 reach no callback, though
     * they are still reported.
     */
    @Override
    public void sendGift(
            @NonNull List<GiftProductCount> productIdCounts,
            GiftRequestCallback<?, LZLiveBusinessPtlbuf.ResponseLiveGiveGift> giftCallback,
            GiftRequestCallback<?, Wallet> walletCallback) {
        sendGift(productIdCounts, giftCallback, null, walletCallback);
    }

    /**
     * Performs a first send. rcode 0 stores the response and starts effects, rcode 1 hands the
     * wallet to walletCallback, and any other rcode goes to sendCallback. Reports run on success
     * and on error alike.
     */
    @Override
    public void sendGift(@NonNull List<GiftProductCount> productIdCounts, GiftRequestCallback<?, LZLiveBusinessPtlbuf.ResponseLiveGiveGift> giftCallback,
                         GiftRequestCallback<?, LZLiveBusinessPtlbuf.ResponseLiveGiveGift> sendCallback, GiftRequestCallback<?,
            Wallet> walletCallback) {
        // An empty or null text leaves whatever text the model already holds in place.
        if (textGiftContent != null && !textGiftContent.isEmpty()) {
            giftModel.setTextGiftContent(textGiftContent);
        }
        // A song id of 0 or less is not forwarded. clearSongInfo later resets the model's song id
        // to 0.
        if (songId > 0) {
            giftModel.setSongId(songId);
        }
        // Repeat type 1 with transaction 0 opens a new send. Hits use type 2 and NormalHitTask
        // uses type 3, both with the stored transactionId.
        giftModel.sendGift(productIdCounts, 1, 0).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiveGift>(this) {
            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports with a null response, which reportGiftSuccess maps to
                // result 0, and uses code -1 for the singing pay report. Song info is cleared only
                // after those reports have read it.
                super.onError(e);
                if (view != null) {
                    view.onDismiss();
                }
                SpiderToastManagerKt.showToast(R.string.network_busy);
                reportGiftSuccess(null, productIdCounts);
                reportChooseSong(false);
                reportLiveSingingPay(-1, productIdCounts);
                clearSongInfo();
            }

            // Clears song settings after the request ends, so a later plain gift is not sent with
            // this send's song id.
            @Override
            public void onComplete() {
                super.onComplete();
                clearSongInfo();
                if (view != null) {
                    view.onDismiss();
                }
            }

            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiveGift) {
                // rcode 0 is success. rcode 1 carries a wallet for the caller, matching the
                // balance case in the lucky flow. Any other code is passed to sendCallback
                // unchanged.
                int rcode = responseLiveGiveGift.getRcode();
                switch (rcode) {
                    case 0:
                        // Logging only. Effects posted below still proceed when the resource is
                        // missing.
                        if (responseLiveGiveGift.getGiftEffect() != null && responseLiveGiveGift.getGiftEffect()
                                .getLiveGiftEffectResource() != null) {
                            Logger2.info("[live cgp] first send gift  getQuery:%s getImage:%s",
                                    responseLiveGiveGift.getGiftEffect().getLiveGiftEffectResource().getQuery(),
                                    responseLiveGiveGift.getGiftEffect().getLiveGiftEffectResource().getImage());
                        } else {
                            Logger2.info("[live cgp] first send gift  getQuery is error");
                        }

                        // Stored before any GiftEffectTask is built, because isSpecialRepeatGift
                        // reads lastGiftResponse. Storing also clears luckyGiftResponse, so hits
                        // switch to the normal path.
                        storeGiftResponse(responseLiveGiveGift);
                        // The single effect wins, then the first effect of the list, else 0. A 0
                        // transaction id makes canSendHitGift false unless the effect list is
                        // non-empty.
                        if (responseLiveGiveGift.hasGiftEffect()) {
                            transactionId = responseLiveGiveGift.getGiftEffect().getTransactionId();
                        } else if (responseLiveGiveGift.getGiftEffectsCount() > 0) {
                            if (responseLiveGiveGift.getGiftEffects(0) != null) {
                                transactionId = responseLiveGiveGift.getGiftEffects(0).getTransactionId();
                            }
                        } else {
                            transactionId = 0L;
                        }
                        // sources 7 and 8 may return several gift effects
                        if (giftSource == 8 || giftSource == 7) {
                            // With an empty effect list, these sources fall back to the single
                            // effect like every other source.
                            if (responseLiveGiveGift.getGiftEffectsCount() > 0) {
                                // Offsets accumulate from the second effect on, and the first
                                // effect's offset is ignored. For offsets 5, 3, 4 the tasks get 0,
                                // 3 and 7, which GiftEffectTask adds to each transaction id.
                                int offset = 0;
                                int i = 0;
                                for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : responseLiveGiveGift.getGiftEffectsList()) {
                                    if (liveGiftEffect.hasOffset() && i != 0) {
                                        offset += liveGiftEffect.getOffset();
                                    }
                                    i++;
                                    // Type 1 with hitCount 0 shows the first-send effect. Its sum
                                    // is base + 0 * step, i.e. the repeat base.
                                    LiveGiftHandlerHolder.handler.post(new GiftEffectTask(liveId, 1, liveGiftEffect, 0,
                                            isSpecialRepeatGift(), offset));
                                }

                            } else {
                                // Only the single effect is shown when a multi-effect source gets
                                // no list.
                                LiveGiftHandlerHolder.handler.post(new GiftEffectTask(liveId, 1,
                                        responseLiveGiveGift.getGiftEffect(), 0, isSpecialRepeatGift()));
                            }
                        } else {
                            LiveGiftHandlerHolder.handler.post(new GiftEffectTask(liveId, 1,
                                    responseLiveGiveGift.getGiftEffect(), 0, isSpecialRepeatGift()));
                        }

                        // With no hit possible, or a special gift blocked from hits, no onHitEnd
                        // will close the effect. So the end effect is queued here delayMillis
                        // after the start.
                        if (!canSendHitGift() || isSpecialGiftHitBlocked()) {
                            Logz.tag(LogTag.getTag()).i("requestLiveGiveGift complete");
                            // Mirrors the start loop above, so each end effect carries the same
                            // cumulative offset as its start effect.
                            if ((giftSource == 8 || giftSource == 7) && responseLiveGiveGift
                                    .getGiftEffectsCount() > 0) {
                                int offset = 0;
                                int i = 0;
                                for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : responseLiveGiveGift.getGiftEffectsList()) {
                                    if (liveGiftEffect.hasOffset() && i != 0) {
                                        offset += liveGiftEffect.getOffset();
                                    }
                                    i++;
                                    LiveGiftHandlerHolder.handler.postDelayed(new GiftEffectTask(liveId, 3, liveGiftEffect,
                                            0, offset), delayMillis);
                                }
                            } else {
                                // If the response has no single effect, GiftEffectTask receives
                                // whatever getGiftEffect returns and posts nothing when that is
                                // null.
                                LiveGiftHandlerHolder.handler.postDelayed(
                                        new GiftEffectTask(liveId, 3, responseLiveGiveGift.getGiftEffect(), 0),
                                        delayMillis);
                            }
                        }
                        // Pushes the new balance to the view, the session and WalletUpdateEvent
                        // listeners.
                        if (responseLiveGiveGift.hasWallet()) {
                            updateWallet(responseLiveGiveGift.getWallet());
                        }
                        // giftCallback is told only about rcode 0. It runs after the effects and
                        // wallet update have been queued.
                        if (giftCallback != null) {
                            giftCallback.onResponse(responseLiveGiveGift);
                        }
                        // Reported against the full target list with the current countString,
                        // which decides the reported type.
                        reportMultipleGift(targetUserIds, countString);
                        break;
                    case 1:
                        // The wallet is wrapped only when present. No effects, stored response or
                        // transaction change happen for this code.
                        if (walletCallback != null && responseLiveGiveGift.hasWallet() && responseLiveGiveGift.getWallet() != null) {
                            walletCallback.onResponse(new Wallet(responseLiveGiveGift.getWallet()));
                        }
                        break;
                    default:
                        // Every other rcode goes to sendCallback without any local state change.
                        if (sendCallback != null) {
                            sendCallback.onResponse(responseLiveGiveGift);
                        }
                        break;
                }

                // These run for every rcode. reportChooseSong counts only rcode 0 as success, and
                // the singing report gets the raw code.
                reportGiftSuccess(responseLiveGiveGift, productIdCounts);
                reportChooseSong(responseLiveGiveGift.getRcode() == 0);
                reportLiveSingingPay(responseLiveGiveGift.getRcode(), productIdCounts);
            }
        });

    }

    /**
     * Sends an IM gift for an order with repeat type 1 and transaction 0. The response is never
     * stored, so an IM gift cannot be continued by hits, and each effect gets both its start and
     * its delayed end here.
     */
    @Override
    public void requestLiveSendIMGift(long orderId, List<GiftProductCount> productIdCounts, String
            countString, GiftRequestCallback<?, ZalneRaBusiness.ResponsePPSendGift> giftCallback) {
        if (imGiftModel == null) {
            imGiftModel = new LiveSendIMGiftModel();
        }
        imGiftModel.requestLiveSendIMGift(orderId, 1, productIdCounts, 0, countString).c(k.d.s.a.b()).a(k.d.h.d.a
                .a()).subscribe(new ApiObserver<ZalneRaBusiness.ResponsePPSendGift>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPSendGift response) {
                // A prompt in the response is shown whatever the rcode. Effects, wallet update,
                // callback and report need rcode 0.
                if (response != null) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.getPrompt());
                    }
                    if (response.getRcode() == 0) {
                        // Same cumulative offset rule as in sendGift: for offsets 2, 6 the tasks
                        // get 0 and 6.
                        int offset = 0;
                        int i = 0;
                        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : response.getGiftEffectsList()) {
                            if (liveGiftEffect.hasOffset() && i != 0) {
                                offset += liveGiftEffect.getOffset();
                            }
                            i++;
                            LiveGiftHandlerHolder.handler.post(new GiftEffectTask(liveId, 1, liveGiftEffect, 0,
                                    isSpecialRepeatGift(), offset));
                            // The end task is queued in the same loop as its start, since no hit
                            // sequence follows an IM send.
                            LiveGiftHandlerHolder.handler.postDelayed(new GiftEffectTask(liveId, 3, liveGiftEffect,
                                    0), delayMillis);
                        }

                        if (response.hasWallet()) {
                            updateWallet(response.getWallet());
                        }
                        if (giftCallback != null) {
                            giftCallback.onResponse(response);
                        }
                        // The order id is reported as the single-element target list.
                        reportMultipleGift(Collections.singletonList(orderId), countString);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Falls back to fixed text when the exception has no message.
                ToastUtils.show(AppContextHolder.getContext(),
                        StringUtils.isEmpty(e.getMessage()) ? "送礼异常" : e.getMessage());
            }
        });
    }

    /**
     * Serves the cached list first, then always refreshes from the network, so the callback can
     * fire twice: once with cached products and once with fresh ones. The Throwable consumer also
     * falls back to loadGiftList when the cache read fails.
     */
    @Override
    public void requestGiftList(final int type, final GiftRequestCallback<?, List<LiveGiftProduct>> callback) {
        e_2.l("").c(k.d.s.a.b()).v(new Function<String, ArrayList<LiveGiftProduct>>() {
            @Override
            public ArrayList<LiveGiftProduct> apply(String key) throws Exception {
                // Read first so the network request can carry the id that matches the cached list.
                performanceId = GiftCacheStore.getString(performanceIdKey);
                // Missing or empty JSON yields a null list from Gson, which the check below treats
                // as no cache.
                ArrayList<LiveGiftProduct> products = StatusBarUtils.getGson().fromJson(GiftCacheStore.getString(giftProductsKey),
                        new TypeToken<ArrayList<LiveGiftProduct>>() {
                        }.getType());
                // When either the id or the list is missing, the id is dropped so the refresh is
                // not sent with an id that has no cached list behind it. An empty result tells
                // onSuccess to skip the cached delivery.
                if (performanceId == null || products == null || products.isEmpty()) {
                    performanceId = null;
                    return new ArrayList<>();
                } else {
                    return products;
                }
            }
        }).a(k.d.h.d.a.a()).e(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadGiftList(type, callback);
            }
        }).subscribe(new ApiObserver<ArrayList<LiveGiftProduct>>(this) {
            @Override
            public void onSuccess(ArrayList<LiveGiftProduct> result) {
                // An empty cache result is not delivered, so the callback's first call is the
                // network one.
                if (result != null && !result.isEmpty()) {
                    if (callback != null) {
                        callback.onResponse(result);
                    }
                }
                // Runs even after a cache hit, so the displayed list is always refreshed.
                loadGiftList(type, callback);
            }
        });
    }

    /**
     * Converts the network products, keeps a new performanceId when the response has one, hands
     * the list to the callback, and caches a non-empty list together with the id.
     */
    private void loadGiftList(final int type, final GiftRequestCallback<?, List<LiveGiftProduct>> callback) {

        giftModel.requestGiftList(type, performanceId).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiftProducts>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiftProducts responseLiveGiftProducts) {

                // Returns null for an empty product list, and that null is what the callback
                // receives.
                ArrayList<LiveGiftProduct> products = buildProducts(
                        responseLiveGiftProducts.getProductsList(), responseLiveGiftProducts.getDefaultProductId());

                // Without a new id, the previous one, from the cache or an earlier load, stays in
                // place and is cached with the new list.
                if (responseLiveGiftProducts.hasPerformanceId()) {
                    performanceId = responseLiveGiftProducts.getPerformanceId();
                }

                if (callback != null) {
                    callback.onResponse(products);
                }

                // Only non-empty lists replace the cache, so an empty response keeps the previous
                // cached list.
                if (products != null && !products.isEmpty()) {
                    cacheGiftProducts(products);
                }

            }
        });
    }

    /**
     * Returns the first product marked isDefault by buildProducts. Returns null for null, empty or
     * no-default input.
     */
    @Override
    public LiveGiftProduct getDefaultSelectProduct(List<LiveGiftProduct> data) {

        if (data != null && !data.isEmpty()) {
            for (LiveGiftProduct liveGiftProduct : data) {
                if (liveGiftProduct.isDefault) {
                    return liveGiftProduct;
                }
            }
        }

        return null;

    }

    /**
     * Sends one hit. The normal path runs when lastGiftResponse is set, otherwise the lucky path
     * runs. canSendHitGift must pass first, so a stored response with no repeat product or
     * transaction sends nothing.
     */
    @Override
    public void sendHitGift(int count) {
        if (!canSendHitGift()) {
            return;
        }
        //如果是幸运礼物要处理幸运礼物的连击
        if (hasGiftResponse()) {
            // Hits go to the receiver of the first send's effect, not to the receiverId field.
            long receiverId = lastGiftResponse.getGiftEffect().getReceiverId();
            List<GiftProductCount> productIdCounts = new ArrayList<>();
            GiftProductCount productIdCount = new GiftProductCount();
            // Hits always repeat the server-chosen repeat product with the given count.
            productIdCount.productId = lastGiftResponse.getRepeatGiftProduct().getProductId();
            productIdCount.rawData = lastGiftResponse.getRepeatGiftProduct().getRawData();
            productIdCount.count = count;
            productIdCounts.add(productIdCount);
            // Changes the shared model's receiver, which later first sends through giftModel also
            // use unless setParams runs again.
            giftModel.updateReceiveid(receiverId);
            Logger2.debug("sendHitGift");
            // Repeat type 2 continues the sequence identified by transactionId, which onHitClick
            // may have updated.
            giftModel.sendGift(productIdCounts, 2, transactionId).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiveGift>(this) {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiveGift) {
                    if (responseLiveGiveGift.hasWallet()) {
                        updateWallet(responseLiveGiveGift.getWallet());
                    }
                    // Reports the step of the stored repeat effect and the count of this hit.
                    ExposureStats.report(AppContextHolder.getContext(), "EVENT_LIVE_TRANSITION_SUCCESS",
                            liveId,
                            lastGiftResponse.getGiftEffect().getLiveGiftRepeatEffect().getStep(),
                            count,
                            lastGiftResponse.getRepeatGiftProduct().getProductId(),
                            1, 1
                    );
                }

                // Only errors dismiss the view. On success the hit UI stays open for further hits.
                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    if (view != null) {
                        view.onDismiss();
                    }
                }
            });
        } else if (isLuckyGift()) {
            sendLuckyHit(count);
        }

    }

    /**
     * Continues a special repeat gift by sending the given product as a fresh first send (type 1,
     * transaction 0) with count 1. The count argument only sets the effects' hitCount. The
     * response is not stored, so lastGiftResponse still holds the original send.
     */
    public void sendHitGiftWithProduct(int count, LiveGiftProduct giftProduct) {
        if (!isSpecialRepeatGift()) {
            return;
        }
        long receiverId = lastGiftResponse.getGiftEffect().getReceiverId();
        List<GiftProductCount> productIdCounts = new ArrayList<>();
        GiftProductCount productIdCount = new GiftProductCount();
        productIdCount.productId = giftProduct.productId;
        productIdCount.rawData = giftProduct.rawData;
        // Each call sends exactly one unit. For base 1, step 1 and count 4, the effect sum becomes
        // 1 + 4 * 1 = 5.
        productIdCount.count = 1;
        productIdCounts.add(productIdCount);
        giftModel.updateReceiveid(receiverId);
        Logger2.debug("sendHitGift hint count: %d", count);
        giftModel.sendGift(productIdCounts, 1, 0).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiveGift>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiveGift) {

                if (responseLiveGiveGift.getGiftEffect() != null && responseLiveGiveGift
                        .getGiftEffect().getLiveGiftEffectResource() != null) {
                    Logger2.info("[live cgp] first send gift  getQuery:%s getImage:%s",
                            responseLiveGiveGift.getGiftEffect().getLiveGiftEffectResource().getQuery(),
                            responseLiveGiveGift.getGiftEffect().getLiveGiftEffectResource().getImage());
                } else {
                    Logger2.info("[live cgp] first send gift  getQuery is error");
                }

                // Same source 7/8 handling as in sendGift, but the effects carry the caller's
                // count as hitCount.
                if (giftSource == 8 || giftSource == 7) {
                    if (responseLiveGiveGift.getGiftEffectsCount() > 0) {
                        int offset = 0;
                        int i = 0;
                        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : responseLiveGiveGift.getGiftEffectsList()) {
                            if (liveGiftEffect.hasOffset() && i != 0) {
                                offset += liveGiftEffect.getOffset();
                            }
                            i++;
                            LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                                    liveId,
                                    1,
                                    liveGiftEffect,
                                    count,
                                    isSpecialRepeatGift(),
                                    offset
                            ));
                        }
                    } else {
                        LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                                liveId,
                                1,
                                responseLiveGiveGift.getGiftEffect(),
                                count,
                                isSpecialRepeatGift()
                        ));
                    }
                } else {
                    LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                            liveId,
                            1,
                            responseLiveGiveGift.getGiftEffect(),
                            count,
                            isSpecialRepeatGift()
                    ));
                }

                // Read again from lastGiftResponse as it stands when this response arrives, so the
                // end effects follow that value.
                if (isSpecialRepeatGift()) {
                    if ((giftSource == 8 || giftSource == 7)
                            && responseLiveGiveGift.getGiftEffectsCount() > 0) {
                        int offset = 0;
                        int i = 0;
                        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : responseLiveGiveGift.getGiftEffectsList()) {
                            if (liveGiftEffect.hasOffset() && i != 0) {
                                offset += liveGiftEffect.getOffset();
                            }
                            i++;
                            LiveGiftHandlerHolder.handler.postDelayed(new GiftEffectTask(
                                    liveId,
                                    3,
                                    liveGiftEffect,
                                    count,
                                    offset
                            ), delayMillis);
                        }
                    } else {
                        LiveGiftHandlerHolder.handler.postDelayed(new GiftEffectTask(
                                liveId,
                                3,
                                responseLiveGiveGift.getGiftEffect(),
                                count
                        ), delayMillis);
                    }
                }

                // Updates the balance before the report, the same as in the other send paths.
                if (responseLiveGiveGift.hasWallet()) {
                    updateWallet(responseLiveGiveGift.getWallet());
                }
                // Uses the stored first-send response for the step and product, not the product
                // just sent.
                ExposureStats.report(AppContextHolder.getContext(), "EVENT_LIVE_TRANSITION_SUCCESS",
                        liveId,
                        lastGiftResponse.getGiftEffect().getLiveGiftRepeatEffect().getStep(),
                        count,
                        lastGiftResponse.getRepeatGiftProduct().getProductId(),
                        1, 1
                );
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onDismiss();
                }
            }
        });

    }

    /**
     * Makes the clicked effect's transaction the one that later type 2 hits use, posts a type 2
     * effect with the new hitCount, and marks hitting as true. A null effect still sets the
     * hitting state.
     */
    @Override
    public void onHitClick(LZModelsPtlbuf.liveGiftEffect effect, int hitCount) {
        if (effect != null) {
            transactionId = effect.getTransactionId();
            LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                    liveId,
                    2,
                    effect,
                    hitCount
            ));
        }
        postHitState(true);
    }

    /**
     * @param effect   effect
     * @param hitCount 上次连击礼物效果的连击数
     * @param count    当前的连击数
     */
    @Override
    public void onHitEnd(LZModelsPtlbuf.liveGiftEffect effect, int hitCount, int count) {
        if (hasGiftResponse()) {
            long transactionId;
            // Sources 7 and 8 take the first entry of the effect list when there is one, matching
            // what sendGift stored as transactionId.
            if (giftSource == 8
                    || giftSource == 7) {
                if (lastGiftResponse.getGiftEffectsCount() > 0) {
                    transactionId = lastGiftResponse.getGiftEffects(0).getTransactionId();
                } else {
                    transactionId = lastGiftResponse.getGiftEffect().getTransactionId();
                }
            } else {
                transactionId = lastGiftResponse.getGiftEffect().getTransactionId();
            }

            // The task captures every value now, with its own model, so later changes to this
            // presenter do not alter the closing request.
            NormalHitTask normalHitTask = new NormalHitTask(
                    liveId,
                    lastGiftResponse.getGiftEffect().getReceiverId(),
                    sceneUserId,
                    sceneId,
                    targetUserIds,
                    transactionId,
                    giftSource,
                    scene,
                    LiveGiftProduct.from(lastGiftResponse.getRepeatGiftProduct(), scene),
                    count,
                    countString
            );
            // The closing request goes out delayMillis later on the shared handler.
            LiveGiftHandlerHolder.handler.postDelayed(normalHitTask, delayMillis);
        } else if (isLuckyGift()) {
            Logz.d("luckyGiftLog onHitEnd");
            // Built from the lucky response's effect and repeat product, so it closes the lucky
            // sequence.
            LuckyHitTask luckyHitTask = new LuckyHitTask(
                    liveId,
                    luckyGiftResponse.getGiftEffect().getReceiverId(),
                    sceneUserId,
                    sceneId,
                    targetUserIds,
                    luckyGiftResponse.getGiftEffect().getTransactionId(),
                    giftSource,
                    scene,
                    LiveGiftProduct.from(luckyGiftResponse.getRepeatGiftProduct(), scene),
                    count,
                    countString
            );
            LiveGiftHandlerHolder.handler.postDelayed(luckyHitTask, delayMillis);
        }

        // Posted whatever path ran. A null effect makes the task post nothing.
        LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                liveId,
                3,
                effect,
                hitCount
        ));
        postHitState(false);
    }

    /**
     * A normal hit needs a stored response with either a non-empty effect list or a single effect
     * whose transaction id is above 0, plus a repeat product. A lucky hit needs the same except
     * the list option. Example: an empty list and transaction 0 give false even with a repeat
     * product.
     */
    @Override
    public boolean canSendHitGift() {

        boolean hasGiftHit = false;
        if (lastGiftResponse != null) {
            boolean hasGiftRepeat = lastGiftResponse.getGiftEffectsCount() > 0 || (lastGiftResponse.hasGiftEffect() && lastGiftResponse.getGiftEffect() != null && lastGiftResponse.getGiftEffect()
                    .getTransactionId() > 0);
            hasGiftHit = lastGiftResponse != null && hasGiftRepeat && lastGiftResponse.hasRepeatGiftProduct() && lastGiftResponse.getRepeatGiftProduct() != null;
        }

        boolean hasLuckyGiftHit = false;
        if (luckyGiftResponse != null) {
            boolean hasLuckyGiftRepeat = luckyGiftResponse.hasGiftEffect() && luckyGiftResponse.getGiftEffect() != null && luckyGiftResponse.getGiftEffect()
                    .getTransactionId() > 0;
            hasLuckyGiftHit = luckyGiftResponse != null && hasLuckyGiftRepeat && luckyGiftResponse.hasRepeatGiftProduct() && luckyGiftResponse.getRepeatGiftProduct() != null;
        }

        return hasGiftHit || hasLuckyGiftHit;
    }

    /**
     * Goes through storeGiftResponse, so a lucky response is dropped and hits use this response.
     */
    @Override
    public void setLastGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiveGift) {
        storeGiftResponse(responseLiveGiveGift);
    }

    /**
     * True for any stored lucky response, even one that canSendHitGift would reject.
     */
    @Override
    public boolean isLuckyGift() {
        return luckyGiftResponse != null;
    }

    /**
     * Sends a lucky hit with repeat type 2 and the shared transactionId. Success needs no handling
     * here because no effect is posted for lucky hits in this method.
     */
    private void sendLuckyHit(int count) {
        if (!isLuckyGift()) {
            return;
        }
        long receiverId = luckyGiftResponse.getGiftEffect().getReceiverId();
        List<GiftProductCount> productIdCounts = new ArrayList<>();
        GiftProductCount productIdCount = new GiftProductCount();
        productIdCount.productId = luckyGiftResponse.getRepeatGiftProduct().getProductId();
        productIdCount.rawData = luckyGiftResponse.getRepeatGiftProduct().getRawData();
        productIdCount.count = count;
        productIdCounts.add(productIdCount);
        if (luckyGiftModel == null) {
            luckyGiftModel = new LiveSendLuckyGiftModel();
        }
        // This overload takes the receiver first and uses the live id and scene already set on the
        // lucky model, which the full overload in requestLiveSendLuckyGift supplies.
        luckyGiftModel.requestLiveSendLuckyGift(
                receiverId,
                2,
                productIdCounts,
                transactionId
        ).subscribe(new ApiObserver<ZalneRaBusiness.ResponseLiveGiveLuckeyGift>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponseLiveGiveLuckeyGift responseLiveGiveLuckeyGift) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onDismiss();
                }
            }
        });

    }

    /**
     * First lucky send, with repeat type 1 and transaction 0. rcode 0 stores the response and
     * starts effects, and rcode 1 reaches the callback. Other codes and errors are only logged, so
     * the callback and the view see nothing for them.
     */
    @Override
    public void requestLiveSendLuckyGift(long liveId, long targetUserId, List<GiftProductCount>
            productIdCounts, int scene, String countString, final GiftRequestCallback<?,
            ZalneRaBusiness.ResponseLiveGiveLuckeyGift> callback) {
        if (luckyGiftModel == null) {
            luckyGiftModel = new LiveSendLuckyGiftModel();
        }
        // Logs the number of product entries, not their contents.
        Logz.d("luckyGiftLog %s,liveId:%s,targetUserId:%s,productIdCountList:%s,scene:%s," +
                "countString:%s", "requestLiveSendLuckyGift", liveId, targetUserId, productIdCounts != null ?
                productIdCounts.size() : 0, scene, countString);
        luckyGiftModel.requestLiveSendLuckyGift(
                liveId,
                targetUserId,
                1,
                productIdCounts,
                0,
                scene,
                countString
        ).c(k.d.s.a.b()).a(k.d.h.d.a.a()).subscribe(new ApiObserver<ZalneRaBusiness.ResponseLiveGiveLuckeyGift>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponseLiveGiveLuckeyGift responseLiveGiveLuckeyGift) {
                if (responseLiveGiveLuckeyGift != null) {
                    switch (responseLiveGiveLuckeyGift.getRcode()) {
                        case 0:
                            Logz.d("luckyGiftLog %s", "送礼成功");
                            handleLuckyGiftSent(responseLiveGiveLuckeyGift, callback);
                            reportMultipleGift(Collections.singletonList(targetUserId), countString);
                            break;
                        case 1:
                            //钱包余额不足
                            Logz.d("luckyGiftLog %s", "余额不足");
                            if (callback != null) {
                                callback.onResponse(responseLiveGiveLuckeyGift);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Logz.d("luckyGiftLog %s", "送礼异常");
            }
        });
    }

    /**
     * Stores the lucky response (clearing lastGiftResponse), sets transactionId, posts the start
     * effect, queues the end effect when no hit can follow, and then notifies the callback.
     */
    private void handleLuckyGiftSent(ZalneRaBusiness.ResponseLiveGiveLuckeyGift giveLuckeyGift, GiftRequestCallback<?,
            ZalneRaBusiness.ResponseLiveGiveLuckeyGift> callback) {

        if (giveLuckeyGift.getGiftEffect() != null && giveLuckeyGift
                .getGiftEffect().getLiveGiftEffectResource() != null) {
            Logger2.info("[live cgp] first send gift  getQuery:%s getImage:%s",
                    giveLuckeyGift.getGiftEffect().getLiveGiftEffectResource().getQuery(),
                    giveLuckeyGift.getGiftEffect().getLiveGiftEffectResource().getImage());
        } else {
            Logger2.info("[live cgp] first send gift  getQuery is error");
        }

        // After this call isSpecialRepeatGift is false, so the start effect below is never posted
        // as special.
        storeLuckyGiftResponse(giveLuckeyGift);
        // A missing effect gives transaction 0, which canSendHitGift treats as no hit possible.
        transactionId = giveLuckeyGift.getGiftEffect() != null ? giveLuckeyGift.getGiftEffect()
                .getTransactionId() : 0L;
        LiveGiftHandlerHolder.handler.post(new GiftEffectTask(
                liveId,
                1,
                giveLuckeyGift.getGiftEffect(),
                0,
                isSpecialRepeatGift()
        ));

        // Without a repeat product or transaction, no onHitEnd will close the effect, so the end
        // is queued here.
        if (!canSendHitGift()) {
            LiveGiftHandlerHolder.handler.postDelayed(
                    new GiftEffectTask(liveId, 3, giveLuckeyGift.getGiftEffect(), 0),
                    delayMillis);
        }
        if (callback != null) {
            callback.onResponse(giveLuckeyGift);
        }
    }

    @Override
    public void requestReceiver(final BaseCallback<LiveUser> callback) {

    }

    /**
     * Undoes init's EventBus registration and resets cached list and hit state. Tasks already
     * posted to LiveGiftHandlerHolder.handler are not removed, so queued end effects and hit tasks
     * still run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        performanceId = null;
        transactionId = 0;
        if (giftModel != null) {
            giftModel.onDestroy();
        }
    }

    /**
     * Cuts products into pages of size items. For 10 products and size 4 the page count is
     * ceil(2.5) = 3, giving ranges [0,4), [4,8) and [8,10). Empty input gives no pages, and each
     * page is a subList view over the input list.
     */
    @Override
    public List<List<LiveGiftProduct>> splitProducts(@NonNull List<LiveGiftProduct> products, @IntRange
            (from = 1) int size) {
        List<List<LiveGiftProduct>> result = new ArrayList<>();
        int listSize = products.size();
        int resultSize = (int) Math.ceil(listSize * 1.0 / size);
        for (int i = 0, index = 0; i < resultSize; i++) {
            int endIndex = Math.min(index + size, listSize);
            List<LiveGiftProduct> subList = products.subList(index, endIndex);
            result.add(subList);
            index = endIndex;
        }
        return result;
    }

    /**
     * The callback gets the session's coin value, not a value from the sync response, and can fire
     * up to twice: once at subscription and again on success or error.
     */
    @Override
    public void fetchWallet(final BaseCallback<Wallet> callback) {
        giftModel.syncCoin().c(k.d.h.d.a.a()).a(k.d.h.d.a.a()).subscribe
                (new ApiObserver<Boolean>(this) {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Gives the caller the locally known balance right away, before the sync finishes.
                notifyWallet();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                notifyWallet();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                notifyWallet();
            }

            // Skips the callback when the user is not logged in.
            private void notifyWallet() {
                if (callback != null && StatusBarUtils.isLoggedIn()) {
                    Wallet wallet = new Wallet();
                    wallet.coin = SessionManager.getInstance().getCoin();
                    callback.onResponse(wallet);
                }
            }
        });
    }

    /**
     * Stores the id and pushes it into the model for later sends.
     */
    public void setAiGenerateDetailId(long aiGenerateDetailId) {
        this.aiGenerateDetailId = aiGenerateDetailId;
        giftModel.setAIGenerateDetailId(aiGenerateDetailId);
    }

    /**
     * Sets only the field. sendGift forwards it to the model when above 0, and clearSongInfo
     * resets it after each send.
     */
    public void setSongId2(long songId) {
        this.songId = songId;
    }

    /**
     * Applied at the next sendGift and kept for later sends, since nothing here clears it.
     */
    public void setTextGiftContent(String textGiftContent) {
        this.textGiftContent = textGiftContent;
    }

    /**
     * Read only by reportLiveSingingPay and reset to an empty string by clearSongInfo.
     */
    public void setSongName(String songName) {
        this.songName = songName;
    }
    /**
     * 设置是否是复唱的code
     *
     * @param songRepeat
     */
    public void setSongRepeat(int songRepeat) {
        // Passed with the song id to the singing pay report.
        this.songRepeat = songRepeat;
    }


    /**
     * 去除歌曲相关信息
     */
    private void clearSongInfo() {
        songId = 0;
        songName = "";
        songRepeat = 0;
        // The model keeps its song id between sends, so it is reset too. Otherwise a later plain
        // gift would go out as a song request.
        giftModel.setSongId(0L);
    }



    /**
     * True after any successful normal first send or setLastGiftResponse, until a lucky send
     * replaces it.
     */
    public boolean hasGiftResponse() {
        return lastGiftResponse != null;
    }

    /**
     * 是否是威力礼物
     */
    public boolean isSpecialRepeatGift() {
        // Requires both that the field is present and that it is true. Without a stored normal
        // response the answer is false.
        return lastGiftResponse != null && lastGiftResponse.hasIsSpecialRepeat() && lastGiftResponse
                .getIsSpecialRepeat();
    }

    /**
     * 歌曲送礼页面的威力礼物，仅允许首次送出
     *
     * @return true拦截，false 不拦截
     */
    public boolean isSpecialGiftHitBlocked() {
        // Blocks hits for every song send (songId above 0), and for special gifts whenever a
        // countString is set. Example: a special gift with an empty countString and songId 0 is
        // not blocked.
        boolean isSpecialGift = isSpecialRepeatGift();
        boolean isEmpty = StringUtils.isEmpty(countString);
        Logz.tag(LogTag.getTag()).i("isSpecialGiftCanNotSendHit recall,isSpecialGift:%s,countStringEmpty:%s", isSpecialGift, isEmpty);
        return songId > 0 || (isSpecialGift && !isEmpty);
    }

    public boolean isHitting() {
        return hitting;
    }

    /**
     * Posts HitStateEvent only when the state actually flips, so repeated calls with the same
     * value post nothing.
     */
    private void postHitState(boolean state) {
        if (hitting != state) {
            synchronized (this) {
                hitting = state;
                EventBus.getDefault().post(new HitStateEvent(hitting));
            }
        }
    }

    /**
     * Runs on the main thread. It tells the view that the receiver has left when a non-empty seat
     * list for this live no longer contains receiverId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatListUpdate(SeatListUpdateEvent event) {
        // An empty seat list or a receiverId of 0 causes no notification.
        if (receiverId > 0 && event != null && event.data != null && event.data.size() > 0) {
            if (liveId == event.liveId) {
                boolean present = false;
                for (LiveFunSeat seat : event.data) {
                    if (seat.userId == receiverId) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    if (view != null) {
                        view.onReceiverOffSeat();
                    }
                }
            }
        }
    }

    /**
     * Converts protocol products for the current scene and marks the one matching
     * defaultProductId. Null or empty input gives null, and entries that LiveGiftProduct.from
     * rejects are skipped.
     */
    @Nullable
    private ArrayList<LiveGiftProduct> buildProducts(List<LZModelsPtlbuf.liveGiftProduct>
                                                             originProducts, long defaultProductId) {
        if (originProducts == null || originProducts.isEmpty()) {
            return null;
        }
        ArrayList<LiveGiftProduct> products = new ArrayList<>();
        for (LZModelsPtlbuf.liveGiftProduct product : originProducts) {
            LiveGiftProduct liveGiftProduct = LiveGiftProduct.from(product, scene);
            if (liveGiftProduct != null) {
                // Example: with default id 12, only the product with id 12 gets isDefault, and if
                // none matches, getDefaultSelectProduct returns null.
                liveGiftProduct.isDefault = product.getProductId() == defaultProductId;
                products.add(liveGiftProduct);
            }
        }
        return products;
    }

    /**
     * Serializes the list with Gson and then writes the performanceId and the JSON under their
     * keys. The id written is the field's value when the write runs.
     */
    private void cacheGiftProducts(ArrayList<LiveGiftProduct> collection) {
        e_2.l(collection)
                .c(k.d.s.a.b())
                .v(new Function<ArrayList<LiveGiftProduct>, String>() {
                    @Override
                    public String apply(ArrayList<LiveGiftProduct> products) throws Exception {
                        return StatusBarUtils.getGson().toJson(products);
                    }
                })
                .a(k.d.s.a.b())
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onSuccess(String json) {
                        // Both keys are written together, so requestGiftList sees a matching pair.
                        GiftCacheStore.putString(performanceIdKey, performanceId);
                        GiftCacheStore.putString(giftProductsKey, json);
                    }
                });
    }

    private void updateWallet(LZModelsPtlbuf.wallet responseWallet) {
        // Converted once, so the view, the session and listeners all see the same coin value.
        Wallet wallet = new Wallet(responseWallet);
        if (view != null) {
            view.onWalletUpdate(wallet);
        }
        // The view, SessionManager and WalletUpdateEvent listeners all get the same coin value.
        SessionManager.getInstance().updateCoin(wallet.coin);
        // The event carries no data. It is posted after updateCoin, so the session coin is already
        // updated when it goes out.
        EventBus.getDefault().post(new WalletUpdateEvent());
    }

    public long getReceiverId2() {
        return receiverId;
    }

    /**
     * 打点上报礼物送出信息
     */
    private void reportGiftSuccess(final LZLiveBusinessPtlbuf.ResponseLiveGiveGift
                                           responseLiveGiveGift, List<GiftProductCount> productIdCounts) {
        try {
            final long productId = productIdCounts != null && productIdCounts.size() > 0
                    ? productIdCounts.get(0).productId : 0L;
            final int result
                    = responseLiveGiveGift != null && responseLiveGiveGift.getRcode() == 0 ? 1 :
                    (responseLiveGiveGift != null && responseLiveGiveGift.getRcode() == 1 ? 2 :
                            0);
            LiveLanvoTixServiceManager.getInstance().getGiftLanvoTixService().reportLiveGiftSuccessCustomEvent(cobubSenderId,
                    productId, cobubFlag, liveId, cobubSceneId, cobubTargetIds, 0L,
                    CobubSourceFormatter.format(cobubSource), result, giftModel.getSendGiftErrorTYpe());
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Reports only in fun mode with a song id and a product id above 0. The code is the response
     * rcode, or -1 after a network error.
     */
    private void reportLiveSingingPay(int code, List<GiftProductCount> productIdCounts) {
        long productId = 0;
        if (productIdCounts != null && productIdCounts.size() > 0) {
            productId = productIdCounts.get(0).productId;
        }
        if (LiveFunModuleStrategy.getInstance().isFunModeEnabled() && songId > 0 && productId > 0) {
            LiveSingingRdsService.getInstance().onLiveSingingPayResult(songId, productId, songName, songRepeat, code);
        }
    }

    /**
     * Reports only in fun mode for song sends, with the target list serialized to JSON.
     */
    private void reportChooseSong(boolean success) {
        if (LiveFunModuleStrategy.getInstance().isFunModeEnabled() && songId > 0) {
            LiveLanvoTixServiceManager.getInstance().getSongLanvoTixService().chooseSongResultBack(liveId,
                    JsonUtils2.toJson(targetUserIds), success);
        }
    }

    /**
     * Type is "1" when countString is empty, otherwise the "multiple" field of its JSON, which
     * org.json's optString gives as an empty string when the field is absent. Malformed JSON is
     * caught and logged, and nothing is reported.
     */
    private void reportMultipleGift(List<Long> targetUserIds, String countString) {
        try {
            String type = StringUtils.isEmpty(countString) ? "1" : new JSONObject(countString).optString(
                    "multiple");
            LiveFunReportCenter.instance.reportMultipleGift(
                    liveId,
                    SessionManager.getInstance().getUserId(),
                    targetUserIds,
                    type);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Normal and lucky responses exclude each other, which decides the hit path in sendHitGift and
     * onHitEnd.
     */
    private void storeGiftResponse(LZLiveBusinessPtlbuf.ResponseLiveGiveGift
                                           responseLiveGiveGift) {
        lastGiftResponse = responseLiveGiveGift;
        luckyGiftResponse = null;
    }

    /**
     * Clearing lastGiftResponse makes hasGiftResponse false, so hits use the lucky path.
     */
    private void storeLuckyGiftResponse(ZalneRaBusiness.ResponseLiveGiveLuckeyGift
                                                responseLiveGiveLuckeyGift) {
        luckyGiftResponse = responseLiveGiveLuckeyGift;
        lastGiftResponse = null;
    }

    /**
     * Delayed closing request for a normal hit sequence. It owns a LiveGiftModel built from
     * captured values and sends repeat type 3 with the captured transaction and hit count.
     */
    public static class NormalHitTask extends RxTask<String> {

        public LiveGiftProduct product;

        public int count;

        public LiveGiftContract.IModel giftModel;

        public long transactionId;

        /**
         * The countString given here is stored in the task's own model. It is not taken from
         * execute's argument.
         */
        public NormalHitTask(long liveId, long receiverId, long sceneUserId, long sceneId,
                      List<Long> targetUserIds,
                      long transactionId, int source, int scene, LiveGiftProduct product, int
                              count, String countString) {
            super("");
            giftModel = new LiveGiftModel();
            giftModel.setParams(liveId, receiverId, sceneUserId, sceneId, targetUserIds,
                    countString);
            giftModel.setSource(source);
            giftModel.setScene(scene);
            this.transactionId = transactionId;
            this.product = product;
            this.count = count;
        }

        /**
         * The argument is not read. Product, count and transaction come from the constructor.
         */
        @Override
        public void execute(@NonNull String countString) {
            GiftProductCount productIdCount = new GiftProductCount();
            productIdCount.count = count;
            productIdCount.productId = product.productId;

            productIdCount.rawData = product.rawData;
            Logger2.info("LiveHitLayout-mGiftModel.sendGift(Collections.singletonList(productIdCount), LiveGiftRepeatType.CONTINUE_END, " +
                    "mTransitionId)");
            giftModel.sendGift(Collections.singletonList(productIdCount), 3, transactionId).b(RxSchedulers.emptyConsumer(), RxSchedulers.emptyConsumer());
        }
    }

    /**
     * Delayed closing request for a lucky hit sequence, with its own LiveSendLuckyGiftModel set up
     * with the live id, scene and countString.
     */
    public static class LuckyHitTask extends RxTask<String> {

        public LiveSendLuckyGiftModel giftModel;

        public long transactionId;

        public LiveGiftProduct product;

        public int count;

        public long receiverId;

        /**
         * receiverId is kept on the task because the lucky model takes the receiver with each
         * request.
         */
        public LuckyHitTask(long liveId, long receiverId, long sceneUserId, long sceneId,
                     List<Long> targetUserIds,
                     long transactionId, int source, int scene, LiveGiftProduct product, int
                             count, String countString) {
            super("");
            giftModel = new LiveSendLuckyGiftModel();
            giftModel.setLiveId(liveId);
            giftModel.setScene(scene);
            giftModel.setCountString(countString);
            this.transactionId = transactionId;
            this.product = product;
            this.count = count;
            this.receiverId = receiverId;
        }

        /**
         * Sends repeat type 3 with the captured transaction id for one product entry with the
         * final count.
         */
        @Override
        public void execute(@NonNull String countString) {
            GiftProductCount productIdCount = new GiftProductCount();
            productIdCount.count = count;
            productIdCount.productId = product.productId;
            productIdCount.rawData = product.rawData;
            giftModel.requestLiveSendLuckyGift(receiverId, 3, Collections.singletonList(productIdCount), transactionId).b(RxSchedulers.emptyConsumer(), RxSchedulers.emptyConsumer());
        }
    }


    /**
     * Runnable posted on LiveGiftHandlerHolder.handler. It turns one protocol effect into a
     * LiveGiftEffect and publishes it. Callers use type 1 after a first send, 2 on a hit click and
     * 3 when a sequence ends.
     */
    public static class GiftEffectTask implements Runnable {

        /**
         * Passed through unchanged to LiveGiftEffectEvent.
         */
        public int type;

        public long liveId;

        /**
         * Multiplied by the repeat step when the displayed sum is computed.
         */
        public int hitCount;

        public LZModelsPtlbuf.liveGiftEffect effect;

        /**
         * When true, the published sum count is forced to 1.
         */
        public boolean specialRepeat;

        /**
         * Added to the effect's transaction id when above 0, keeping the effects of one
         * multi-effect send apart.
         */
        public int offset;


        /**
         * No special flag and no offset. Used for hit and end effects.
         */
        public GiftEffectTask(long liveId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount) {
            this(liveId, type, giftEffect, hitCount, false);
        }

        public GiftEffectTask(long liveId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, boolean isSpecialRepeat) {
            this.liveId = liveId;
            this.type = type;
            effect = giftEffect;
            this.hitCount = hitCount;
            specialRepeat = isSpecialRepeat;
        }

        /**
         * Keeps an offset but never marks the effect as special. Used for the end effects of
         * multi-effect sends.
         */
        public GiftEffectTask(long liveId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, int offset) {
            this(liveId, type, giftEffect, hitCount, false, offset);
        }


        /**
         * Full form. The other constructors delegate here or set the same fields.
         */
        public GiftEffectTask(long liveId, int type, LZModelsPtlbuf.liveGiftEffect giftEffect, int hitCount, boolean isSpecialRepeat, int offset) {
            this.liveId = liveId;
            this.type = type;
            effect = giftEffect;
            this.hitCount = hitCount;
            specialRepeat = isSpecialRepeat;
            this.offset = offset;
        }

        @Override
        public void run() {
            postLocalGiftEvent();
        }

        /**
         * A null effect posts nothing. Otherwise base and step default to 1 when there is no
         * repeat effect, and sum = base + hitCount * step. Example: base 1, step 10, hitCount 3
         * gives 31.
         */
        private void postLocalGiftEvent() {
            if (effect != null) {
                int base = effect.getLiveGiftRepeatEffect() != null ? effect.getLiveGiftRepeatEffect().getBase() : 1;
                int step = effect.getLiveGiftRepeatEffect() != null ? effect.getLiveGiftRepeatEffect().getStep() : 1;
                int sum = base + hitCount * step;
                Logz.tag("LiveAnimEffect").i("LiveHitLayout -> base = " + base + "  step = " + step + " totalHitCount = " + hitCount + "  sum = " + sum);
                LiveGiftEffect liveGiftEffect = LiveGiftEffect.from(effect);

                // Example: transaction 100 with offsets 0, 3 and 7 gives 100, 103 and 107.
                if (offset > 0) {
                    liveGiftEffect.setTransactionId(liveGiftEffect.getTransactionId() + offset);
                }

                // Only effects with a repeat part get the computed sum written back.
                if (liveGiftEffect != null && liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                    liveGiftEffect.getLiveGiftRepeatEffect().setSum(sum);
                }
                Logz.tag("LiveAnimEffect").i("LiveHitLayout-postLocalGiftEvent() -> " +
                        "EventBus.getDefault().post = [" + type + "], " +
                        "sum = [" + sum + "], " +
                        "liveGiftEffect = [" + liveGiftEffect.toString() + "]");

                liveGiftEffect.isSpecialRepeat = specialRepeat;
                // A special repeat gift always counts as 1; others use the computed sum.
                liveGiftEffect.giftSumCount = liveGiftEffect.isSpecialRepeat ? 1 : sum;
                EventBus.getDefault().post(new LiveGiftEffectEvent(type, liveGiftEffect.giftSumCount, liveGiftEffect, liveGiftEffect.isSpecialRepeat));
                // Posted after the effect event for every effect that was published.
                EventBus.getDefault().post(new GiftAnimationEvent(true));
            }
        }
    }

}
