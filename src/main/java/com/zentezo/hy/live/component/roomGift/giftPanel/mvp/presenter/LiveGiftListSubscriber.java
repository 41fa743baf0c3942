/*
 * Receives the parsed and stored gift groups at the end of LiveGiftGroupSubscriber's chain and
 * updates the view. A non-empty list is shown. Otherwise an error is reported, plus the refresh
 * view when nothing was shown from local storage. In every case it then starts the gift resource
 * download for the same source.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.main.modules.common.mvp.observer.LifecycleSubscriber;

import java.util.List;

class LiveGiftListSubscriber extends LifecycleSubscriber<List<LiveGiftGroup>> {

    private final LiveGiftGroupSubscriber groupSubscriber;

    LiveGiftListSubscriber(LiveGiftGroupSubscriber groupSubscriber, IMvpLifeCycleManager iMvpLifeCycleManager) {
        super(iMvpLifeCycleManager);
        this.groupSubscriber = groupSubscriber;
    }

    @Override
    public void onSuccess(List<LiveGiftGroup> giftGroups) {
        MethodTracer.begin(83510);
        handleGiftGroupList(giftGroups);
        MethodTracer.end(83510);
    }

    private void handleGiftGroupList(List<LiveGiftGroup> liveGiftGroups) {
        MethodTracer.begin(83509);
        // A null view also falls to the else branch, where each call is guarded again, so nothing
        // reaches the view. For example, an empty list with localHasGift true only calls
        // onGetGiftError and leaves the locally shown groups in place.
        if (null != LiveGiftProductsPresenter.getView(groupSubscriber.presenter) && null != liveGiftGroups && liveGiftGroups.size() > 0) {
            Logger2.info("AndroidSchedulers.mainThread() : " + Thread.currentThread().getName() + " 这里回调到UI页面");
            LiveGiftProductsPresenter.getView(groupSubscriber.presenter).onListLiveGiftGroup(liveGiftGroups);
        } else {
            if (!groupSubscriber.localHasGift) {
                if (null != LiveGiftProductsPresenter.getView(groupSubscriber.presenter)) {
                    LiveGiftProductsPresenter.getView(groupSubscriber.presenter).showRefreshView();
                }
            }
            if (null != LiveGiftProductsPresenter.getView(groupSubscriber.presenter)) {
                LiveGiftProductsPresenter.getView(groupSubscriber.presenter).onGetGiftError();
            }
        }
        // Runs after both branches, so the download starts whether or not the view exists or the
        // list was empty.
        LiveGiftProductsPresenter.downloadPPGiftFor(groupSubscriber.presenter, groupSubscriber.source);
        MethodTracer.end(83509);
    }
}
