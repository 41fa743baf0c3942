/*
 * Final, main-thread stage of the gift group pipeline. It shows the received groups, or the error
 * and retry views, then starts the gift download for the group type.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.List;

public class GiftGroupUiObserver extends ApiObserver<List<LiveGiftGroup>> {

    final GiftGroupResponseObserver outer;

    public GiftGroupUiObserver(GiftGroupResponseObserver outer, IMvpLifeCycleManager lifeCycleManager) {
        super(lifeCycleManager);
        this.outer = outer;
    }

    public void handleGiftGroups(List<LiveGiftGroup> groups) {
        MethodTracer.enter(95365);
        // When the view is null, no UI call is made and only the download below runs.
        if (outer.presenter.view != null) {
            // Empty or null groups show the refresh view only when no local gifts were shown
            // earlier. onGetGiftError is called in both cases.
            if (groups != null && groups.size() > 0) {
                Logger2.log("AndroidSchedulers.mainThread() : " + Thread.currentThread().getName() + " 这里回调到UI页面");
                outer.presenter.view.onListLiveGiftGroup(groups);
            } else {
                // 如果网络请求失败或者为空，本地没有数据，显示失败view，点击重新请求
                if (!outer.localHasGift) {
                    if (outer.presenter.view != null) {
                        outer.presenter.view.showRefreshView();
                    }
                }
                if (outer.presenter.view != null) {
                    outer.presenter.view.onGetGiftError();
                }
            }
        }
        // Downloads start whether or not anything was shown.
        LiveGiftProductsPresenter.downloadGiftsFor(outer.presenter, outer.groupType);
        MethodTracer.exit(95365);
    }

    @Override
    public void onSuccess(List<LiveGiftGroup> result) {
        MethodTracer.enter(95366);
        handleGiftGroups(result);
        MethodTracer.exit(95366);
    }
}
