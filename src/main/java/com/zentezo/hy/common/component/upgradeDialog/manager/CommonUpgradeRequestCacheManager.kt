/*
 * Throttles upgrade-info requests per logged-in user. The uid is md5-hashed into a key, and the
 * cache maps that key to the last request time. A request inside the cooldown is only logged;
 * after the cooldown, the time is renewed and pollUpgradeDialog runs. The cooldown and the cache
 * live in the companion, so all callers share them.
 */
package com.zentezo.hy.common.component.upgradeDialog.manager

import android.util.LruCache
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.CryptoUtils

/**
 * 升级弹框请求的缓存管理类，冷却时间内频繁切换页面只请求一次
 */
class CommonUpgradeRequestCacheManager private constructor() {
    companion object {
        /**
         * Read once when the companion initializes; after that it changes only through
         * setCooldownMillis.
         */
        private var cooldownMillis: Long = CommonUpgradeCacheManager.Companion.get().getRequestCollingTime()
        /**
         * Holds at most 12 users; beyond that the least recently used key is evicted and then
         * counts as never requested.
         */
        private val requestCache = LruCache<String, Long>(12)

        fun getInstance(): CommonUpgradeRequestCacheManager {
            return InstanceHolder.manager
        }
    }

    private val tag = "AppUpgradeInfo"

    private object InstanceHolder {
        val manager = CommonUpgradeRequestCacheManager()
    }

    fun getLastRequestTime(userId: String): Long = requestCache[userId]

    fun checkAndRequest() {
        val user = SessionManager.getSession()
        if (user?.isLoggedIn() == true) {
            val hashUserId = hashUserId(user.getUid())
            if (hasRequestCache(hashUserId)) {
                val now = System.currentTimeMillis()
                val spaceTime = now - getLastRequestTime(hashUserId)
                // For example, with a cooldown of 60000 ms, a gap of 40000 ms only logs, while a
                // gap of 70000 ms requests again.
                if (spaceTime > cooldownMillis) {
                    removeRequestTime(hashUserId)
                    requestUpgradeInfo(hashUserId)
                } else {
                    Logz.tag(tag)
                        .i(
                            "页面切换-引导弹窗数据请求 ：冷却时间为 $cooldownMillis 毫秒，当前仅过去 $spaceTime 毫秒，" +
                            " userId = $hashUserId"
                        )
                }
            } else {
                requestUpgradeInfo(hashUserId)
            }
        }
    }

    private fun hashUserId(uId: Long): String {
        return CryptoUtils.md5(uId.toString())
    }

    private fun requestUpgradeInfo(userId: String) {
        Logz.tag(tag).i("页面切换-引导弹窗数据请求 ：触发服务端请求，userId = $userId")
        // The time is stored before polling, so repeat calls made during the request fall within
        // the cooldown.
        putRequestTime(userId, System.currentTimeMillis())
        CommonUpgradeDialogManager.get().pollUpgradeDialog()
    }

    private fun hasRequestCache(userId: String): Boolean {
        return requestCache[userId] != null
    }

    private fun putRequestTime(userId: String, requestTimeMillis: Long) = requestCache.put(userId, requestTimeMillis)

    private fun removeRequestTime(userId: String) = requestCache.remove(userId)

    fun setCooldownMillis(millis: Long) {
        cooldownMillis = millis
    }
}
