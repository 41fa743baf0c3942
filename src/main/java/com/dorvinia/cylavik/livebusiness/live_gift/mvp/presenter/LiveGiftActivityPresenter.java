/*
 * Loads a gift activity banner for a live room and opens its action when tapped.
 * requestLiveGiftActivity records the live id and hands the model an observer. On a zero rcode
 * that observer stores the raw action JSON, derives bannerUrl by appending the live id as a query
 * parameter, and shows the image if there is one; a non-zero rcode dismisses the image.
 * goToBannerAction later re-parses the stored JSON and routes it, so it does nothing until a
 * response carrying an action has arrived.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.net.rx.observer.base.ApiObserver;
import app.base.lib.common.services.ModuleServices;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.social.core.live.gift.mvp.model.LiveGiftActivityModel;
import app.common.Logger2;

import org.json.JSONObject;

public class LiveGiftActivityPresenter extends BasePresenter implements LiveGiftActivityContract.IPresenter {
    public LiveGiftActivityContract.IView  view;
    public LiveGiftActivityContract.IModel model;
    /**
     * Raw action JSON from the last successful response; while it is empty, goToBannerAction does
     * nothing.
     */
    public String actionJson = "";
    /**
     * Action url followed by ?liveId= and the requested id; stays empty until a response has a
     * non-empty action url.
     */
    public String bannerUrl  = "";
    public long liveId       = 0;

    public LiveGiftActivityPresenter(LiveGiftActivityContract.IView view) {
        this.view = view;
        this.model = new LiveGiftActivityModel();
    }

    @Override
    public String getActionUrl() {
        return bannerUrl;
    }

    @Override
    public void goToBannerAction(Context context) {
        MethodTracer.enter(45902);
        if (!TextUtils.isEmpty(actionJson)) {
            try {
                // The JSON is parsed again on each call, so the live id is appended to a fresh url
                // and not to bannerUrl; parse failures are printed and nothing is routed.
                Action action = Action.parseJson(new JSONObject(actionJson), "");
                if (action != null) {
                    if (!TextUtils.isEmpty(action.url)) {
                        action.url += "?liveId=" + liveId;
                    }
                    ModuleServices.Host.actionRouter.action(action, context, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(45902);
    }

    @Override
    public void requestLiveGiftActivity(long liveId) {
        MethodTracer.enter(45901);
        // Stored for goToBannerAction; the observer below uses the parameter captured from this
        // call instead.
        this.liveId = liveId;
        ApiObserver apiObserver = new ApiObserver<ZalneRaBusiness.ResponsePPGiftBanner>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPGiftBanner response) {
                MethodTracer.enter(99748);
                handleBanner(response);
                MethodTracer.exit(99748);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MethodTracer.enter(99747);
                super.onError(e);
                Logger2.error(e);
                MethodTracer.exit(99747);
            }

            public void handleBanner(ZalneRaBusiness.ResponsePPGiftBanner response) {
                MethodTracer.enter(99746);
                // A non-zero rcode hides the image but leaves any actionJson and bannerUrl from an
                // earlier response in place.
                if (response.getRcode() == 0) {
                    if (response.hasAction()) {
                        actionJson = response.getAction();
                        try {
                            Action action = Action.parseJson(new JSONObject(actionJson), "");
                            if (action != null && !TextUtils.isEmpty(action.url)) {
                                bannerUrl = action.url + "?liveId=" + liveId;
                            }
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                    }
                    if (view != null && response.hasImage()) {
                        BadgeImage badgeImage = new BadgeImage(response.getImage());
                        view.showImage(badgeImage);
                    }
                } else {
                    if (view != null) {
                        view.dissmissImage();
                    }
                }
                MethodTracer.exit(99746);
            }
        };
        model.requestLiveGiftActivity(apiObserver);
        MethodTracer.exit(45901);
    }
}
