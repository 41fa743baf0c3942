/*
 * Requests a hot patch at most once per instance, and waits for privacy consent before doing so.
 * startTinkerPatch returns early if a request has already run. Without consent it subscribes to
 * the default EventBus, and onPrivacyAgreeEvent calls it again when an agreement event arrives
 * with true. The fetchPatched flag is the only shared state, and once it is set the finally block
 * drops the subscription.
 */
package com.zentezo.zalnera.managers

import com.zentezo.hy.common.utils.PrivacyPermissionUtils
import com.dorvinia.cylavik.peltevo.TinkerManager
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.UserAgreeEvent

/**
 * 控制tinker更新插件的执行入口
 */
class TinkerDelgater private constructor() {

    private var fetchPatched: Boolean = false

    init {
        Logz.i("init!!")
    }

    fun getFetchPatched(): Boolean {
        return this.fetchPatched
    }

    @Synchronized
    fun startTinkerPatch() {
        try {
            if (getFetchPatched()) {
                Logz.i("isFetchPatched")
                return
            }
            if (!PrivacyPermissionUtils.isPermissionAgreed()) {
                Logz.i("user no AgreedPrivace")
                registerBus()
                return
            }
            // Set before the request so that a request that throws is not retried, and so that the
            // finally block still unsubscribes.
            this.fetchPatched = true
            Logz.i("tinkerPatchPlanRun start now")
            TinkerManager.get().requestPatchIfInstalled()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 仍在等待用户同意隐私协议时保持订阅
            if (fetchPatched) {
                unregisterBus()
            }
        }
    }

    fun registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 用户同意隐私协议后再进行热更流程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyAgreeEvent(event: UserAgreeEvent) {
        if (event.data) {
            startTinkerPatch()
        }
    }

    companion object {
        /**
         * Created lazily on first read; get() is synchronized, so concurrent first calls share one
         * instance.
         */
        private var instance: TinkerDelgater? = null
            get() {
                if (field == null) {
                    field = TinkerDelgater()
                }
                return field
            }

        @Synchronized
        fun get(): TinkerDelgater {
            return instance!!
        }
    }
}
