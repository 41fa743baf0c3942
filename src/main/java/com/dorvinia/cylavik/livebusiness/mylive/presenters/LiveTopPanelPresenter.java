/*
 * Presenter that listens on the default EventBus and forwards each LiveTopPanelEvent to its view,
 * adding the event's view when the add flag is set and removing it otherwise. Registration happens
 * in both init and onStartLogic, and unregistration in both onStopLogic and onDestroy, each under
 * an isRegistered guard so the pairs can overlap without error.
 */
package com.dorvinia.cylavik.livebusiness.mylive.presenters;

import android.content.Context;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.livebusiness.mylive.component.LiveTopPanelComponent;

import core.app.main.live.common.events.panel.LiveTopPanelEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播浮层
 *
 */
@Deprecated
public class LiveTopPanelPresenter extends BasePresenter implements LiveTopPanelComponent.IPresenter {

    public LiveTopPanelComponent.IView view;

    public LiveTopPanelPresenter(LiveTopPanelComponent.IView view) {
        this.view = view;
    }

    @Override
    public void init(Context context) {
        MethodTracer.enter(78183);
        super.init(context);
        // The guard matters because greenrobot EventBus throws when an already registered
        // subscriber registers again, and onStartLogic repeats this step.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(78183);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.enter(78185);
        super.onStartLogic();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(78185);
    }

    @Override
    public void onStopLogic() {
        MethodTracer.enter(78187);
        super.onStopLogic();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(78187);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(78188);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared only after unregistering, so no event can reach the handler and dereference a
        // null view.
        view = null;
        MethodTracer.exit(78188);
    }

    /**
     * With no thread mode set, EventBus calls this on the posting thread, so the view is changed
     * on whatever thread posted the event.
     */
    @Subscribe
    public void onLiveTopPanelEvent(LiveTopPanelEvent event) {
        MethodTracer.enter(78189);
        if (event.add) {
            view.addView(event.view);
        } else {
            view.removeView(event.view);
        }
        MethodTracer.exit(78189);
    }

}
