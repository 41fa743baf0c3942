/*
 * Sends a lucky gift for a live room and records the outcome only in the log.
 * requestLiveSendLuckyGift logs the request and calls the model with the caller's ids, gift
 * counts, scene and token, plus fixed values for the remaining arguments. It subscribes on the io
 * scheduler with delivery on the main thread. Neither success nor error calls the view. Each
 * callback ends in log lines after any base observer handling.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveSendLuckyGiftContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.live.module.business.gift.mvp.model.LiveSendLuckyGiftModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import app.base.common.core.gift.bean.product.GiftProductCount;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveSendLuckyGiftPresenter extends BasePresenter implements LiveSendLuckyGiftContract.IPresenter {


    public LiveSendLuckyGiftContract.IModel     model;
    public LiveSendLuckyGiftContract.IView view;
    public LZLiveBusinessPtlbuf.ResponseLiveGiveGift lastGiftResponse;


    public LiveSendLuckyGiftPresenter(LiveSendLuckyGiftContract.IView view) {
        super();
        this.view = view;
        this.model = new LiveSendLuckyGiftModel();
    }

    @Override
    public void requestLiveSendLuckyGift(long liveId, long targetUserId, List<GiftProductCount> giftProductCounts, int scene, String sendGiftToken) {
        MethodTracer.enter(76550);
        // Only the number of gift counts is logged, with 0 when the list is null. The token is
        // printed in the last slot.
        Logz.i("luckyGiftLog %s,liveId:%s,targetUserId:%s,productIdCountList:%s,scene:%s,countString:%s",
                "requestLiveSendLuckyGift", liveId, targetUserId, giftProductCounts == null ? 0 : giftProductCounts.size(), scene, sendGiftToken );
        // A null giftProductCounts is passed to the model as is. The 1 and 0L arguments are fixed
        // for every call.
        model.requestLiveSendLuckyGift(liveId, targetUserId, 1, giftProductCounts, 0L, scene, sendGiftToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ZalneRaBusiness.ResponseLiveGiveLuckeyGift>(this) {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponseLiveGiveLuckeyGift liveGiftEffectResponse) {
                        MethodTracer.enter(55751);
                        handleGift(liveGiftEffectResponse);
                        MethodTracer.exit(55751);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MethodTracer.enter(55749);
                        // After the base observer handles the error, a single failure line is
                        // logged.
                        super.onError(e);
                        Logz.i("luckyGiftLog %s", "送礼异常");
                        MethodTracer.exit(55749);
                    }

                    public void handleGift(ZalneRaBusiness.ResponseLiveGiveLuckeyGift response) {
                        MethodTracer.enter(55747);
                        // Rcode 0 logs a success line and 1 logs an insufficient-balance line. Any
                        // other code, or a null response, logs nothing.
                        if (response != null) {
                            if (response.getRcode() == 0) {
                                Logz.i("luckyGiftLog %s", "送礼成功");
                            } else if (response.getRcode() == 1) {
                                Logz.i("luckyGiftLog %s", "余额不足");

                            }
                        }
                        MethodTracer.exit(55747);
                    }

                });
        MethodTracer.exit(76550);
    }


}
