/*
 * Holds the current user's VIP identity as one shared, mutable object and answers VIP questions
 * from it. The icon, invalid-time and name getters replace a null identity with a freshly
 * constructed UserVipIdenty, ask for a state sync, and then read the field from that new object.
 * isRenewable and isVip instead answer false while the identity is null and never trigger that
 * init. setVipIdenty is how another identity is installed. refreshVipStatus only queues a sync
 * request when a session is logged in.
 */
package com.zentezo.hy.common.common.user.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.common.syncstate.model.syncresult.UserVipIdenty;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.sync.SyncSubscriberBus;
import threading.ExecutorProvider;
import threading.TaskScheduler;

public class UserVipManager {
    /**
     * Public and unsynchronized; null until setVipIdenty or initVipIdenty assigns it, and any
     * caller may replace it directly.
     */
    public  UserVipIdenty vipIdenty;

    public static abstract class InstanceHolder {
        // 单例模式中，实例由内部类创建，由于JVM在加载外部类的过程中, 是不会加载其静态内部类的, 只有内部类的属性/方法被调用时才会被加载,
        // 静态初始化器是 由JVM来保证线程安全的, 带来的效果是：第一次调用getInstance方法时，JVM帮助我们保证instance只被创建一次，
        // 并且会保证把赋值给instance的内存初始化完毕
        public static final UserVipManager INSTANCE = new UserVipManager();

        public static UserVipManager getInstance() {
            return INSTANCE;
        }
    }

    public static UserVipManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public  boolean isRenewable() {
        if (vipIdenty != null) {
            return vipIdenty.canRenew;
        }
        return false;
    }


    /**
     * 获取当前用户的vip图标
     *
     * @return 标签，vip的标签，或者用户没vip的空标签
     */
    public  BadgeImage getVipIcon() {
        MethodTracer.i(44671);
        // On a null identity the value comes from a default-constructed UserVipIdenty rather than
        // server data, and stays so until setVipIdenty installs another object.
        if (vipIdenty == null) {
            initVipIdenty();
            MethodTracer.o(44671);
            return vipIdenty.vipIcon;
        }
        MethodTracer.o(44671);
        return vipIdenty.vipIcon;

    }

    public  void refreshVipStatus() {
        MethodTracer.i(44673);
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            // The sync request is handed to the sync executor, so the caller is not blocked; with
            // no logged-in session nothing is scheduled at all.
            TaskScheduler.schedule(new TriggerExecutor() {
                @Override
                public boolean execute() {
                    MethodTracer.i(44668);
                    SyncSubscriberBus.getInstance().requestSyncStates(5);
                    MethodTracer.o(44668);
                    return false;
                }
            }, ExecutorProvider.syncExecutor());
        }
        MethodTracer.o(44673);
    }

    /**
     * vip的失效时间
     *
     * @return 时间戳，再个时间戳以后为失效时间
     */
    public  long getInvalidTime() {
        MethodTracer.i(44670);
        if (vipIdenty == null) {
            initVipIdenty();
            MethodTracer.o(44670);
            return vipIdenty.invalidTime;
        }
        MethodTracer.o(44670);
        return vipIdenty.invalidTime;
    }

    /**
     * vip的名字
     *
     * @return vip的名字
     */
    public  String getVipName() {
        MethodTracer.i(44669);
        if (vipIdenty == null) {
            initVipIdenty();
            MethodTracer.o(44669);
            return vipIdenty.vipName;
        }
        MethodTracer.o(44669);
        return vipIdenty.vipName;
    }

    /**
     * 是否是vip身份
     *
     * @return true:是 false:不是
     */
    public  boolean isVip() {
        // Both conditions must hold: vipType 2 with vipStatus 1 gives true, while vipType 2 with
        // vipStatus 0, or vipType 0 with any status, gives false.
        return vipIdenty != null && vipIdenty.vipType != 0 && vipIdenty.vipStatus == 1;
    }


    public final void initVipIdenty() {
        MethodTracer.i(44672);
        // The empty identity is assigned before the refresh is queued, so the calling getter can
        // read its default fields immediately instead of hitting null.
        vipIdenty = new UserVipIdenty();
        refreshVipStatus();
        MethodTracer.o(44672);
    }

    public  void setVipIdenty(UserVipIdenty vipIdenty) {
        this.vipIdenty = vipIdenty;
    }
}
