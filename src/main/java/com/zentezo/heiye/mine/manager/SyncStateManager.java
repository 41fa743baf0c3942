/*
 * Bridges sync-state updates to the EventBus. When it is constructed, the shared instance
 * registers itself with SyncSubscriberBus. The request methods then ask that bus to sync numbered
 * state types, and the annotated handlers receive wallet (1), lucky (4) and good-night-time (16)
 * results. Each handler turns a non-null result into a GiftBalanceChangedEvent that carries only
 * its one value and posts it on the default EventBus; a null result posts nothing. Callers reach
 * the manager through getInstance, which returns the holder's instance.
 */
package com.zentezo.heiye.mine.manager;

import app.sync.SyncSubscriberBus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.hy.common.syncstate.model.syncresult.GoodNightTimeBean;
import com.zentezo.hy.common.syncstate.model.syncresult.LuckyBean;
import com.zentezo.hy.common.syncstate.model.syncresult.Wallet;

import org.greenrobot.eventbus.EventBus;

import wallet.GiftBalanceChangedEvent;

public class SyncStateManager {

    /**
     * The holder's static field is created when this nested class is first initialised, on the
     * first getInstance call, and is then shared by every later call.
     */
    public abstract static class SingletonHolder {
        public static final SyncStateManager instance = new SyncStateManager();

        public static SyncStateManager getInstance() {
            return instance;
        }
    }

    public static SyncStateManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public SyncStateManager() {
        register();
    }

    public void register(){
        MethodTracer.i(29592);
        // The isRegistered check means that calling register more than once does not register this
        // object on the bus again.
        if (!SyncSubscriberBus.getInstance().isRegistered(this)) {
            SyncSubscriberBus.getInstance().register(this);
        }
        MethodTracer.o(29592);
    }

    public void requestGoodNightTimeSync() {
        MethodTracer.i(29593);
        SyncSubscriberBus.getInstance().requestSyncStates(16);
        MethodTracer.o(29593);
    }

    public void requestWalletAndLuckySync() {
        MethodTracer.i(29594);
        // Ids 1 and 4 match the SubscriberSync values of the wallet and lucky handlers below; 16
        // in the request above matches the good-night handler.
        SyncSubscriberBus.getInstance().requestSyncStates(1, 4);
        MethodTracer.o(29594);
    }

    @SubscriberSync(1)
    public void onSyncWalletUpdate(Wallet wallet) {
        MethodTracer.i(29595);
        if (wallet != null) {
            GiftBalanceChangedEvent event = new GiftBalanceChangedEvent();
            event.setCoin(wallet.coin);
            EventBus.getDefault().post(event);
        }
        MethodTracer.o(29595);
    }

    @SubscriberSync(4)
    public void onSyncLuckyWalletUpdate(LuckyBean bean) {
        MethodTracer.i(29596);
        if (bean != null) {
            GiftBalanceChangedEvent event = new GiftBalanceChangedEvent();
            event.setLuckyBean(bean.bean);
            EventBus.getDefault().post(event);
        }
        MethodTracer.o(29596);
    }

    @SubscriberSync(16)
    public void onSyncGoodNightTimeUpdate(GoodNightTimeBean bean) {
        MethodTracer.i(29597);
        if (bean != null) {
            GiftBalanceChangedEvent event = new GiftBalanceChangedEvent();
            event.setGoodNightTime(bean.bean);
            EventBus.getDefault().post(event);
        }
        MethodTracer.o(29597);
    }
}
