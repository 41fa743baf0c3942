/*
 * Keeps the upgrade-dialog state in CommonPrefs under fixed keys: last show time, hide count, the
 * rule switch, request cooldown, the new build string and several red-dot flags. Getters fall back
 * to 0 or false, except openUpgradeRule, which reads as true. upgradeBean and dirty are held only
 * in memory on the shared instance that instance, getManager and get all return. Setting the
 * cooldown also forwards it to CommonUpgradeRequestCacheManager, so the two stay in step only when
 * it is written through setRequestCollingTime.
 */
package com.zentezo.hy.common.component.upgradeDialog.manager

import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean

import common.prefs.CommonPrefs

/**
 * The constructor is public, so other instances can exist; they read the same prefs but have their
 * own upgradeBean and dirty.
 */
class CommonUpgradeCacheManager {
    /**
     * Not persisted, so it is null again after the process restarts.
     */
    var upgradeBean: CommonUpgradeBean? = null

    /**
     * Starts false; no method of this class reads or changes it.
     */
    var dirty = false

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val instanceLazy = lazy { CommonUpgradeCacheManager() }

        /**
         * The shared instance, also reached through get() and getManager(); Java reads it as
         * getInstance().
         */
        @JvmStatic
        val instance: CommonUpgradeCacheManager
            get() = instanceLazy.value

        @JvmStatic
        fun getManager(): CommonUpgradeCacheManager = instance

        @JvmStatic
        fun get(): CommonUpgradeCacheManager {
            return instance
        }
    }

    /**
     * 上次展示的时间
     */
    fun getShowTime(): Long {
        // Returns 0 when no time has been stored yet.
        return CommonPrefs.instance.getLong("showTime", 0)
    }

    /**
     * 设置本次展示时的时间
     */
    fun setShowTime(time: Long) {
        CommonPrefs.instance.putLong("showTime", time)
    }

    /**
     * 经过多少次弹窗处理
     */
    fun getHideCount(): Int {
        return CommonPrefs.instance.getInt("hideCount", 0)
    }

    /**
     * 设置隐藏次数
     */
    fun setHideCount(count: Int) {
        CommonPrefs.instance.putInt("hideCount", count)
    }

    /**
     * 是否开启升级弹窗策略
     */
    fun isOpenUpgradeRule(): Boolean {
        //默认为true
        return CommonPrefs.instance.getBoolean("openUpgradeRule", true)
    }

    /**
     * 设置是否开启升级弹窗策略
     */
    fun setOpenUpgradeRule(open: Boolean?) {
        // A null argument leaves the stored value untouched, so the default true holds until a
        // non-null value is written.
        open?.let {
            CommonPrefs.instance.putBoolean("openUpgradeRule", it)
        }
    }

    /**
     * 升级请求冷却时间
     */
    fun getRequestCollingTime(): Long {
        return CommonPrefs.instance.getLong("requestCollingTime", 0)
    }

    /**
     * 设置升级请求冷却时间
     */
    fun setRequestCollingTime(time: Long) {
        CommonPrefs.instance.putLong("requestCollingTime", time)
        // The prefs are written first, then the same value is pushed to the request cache manager.
        CommonUpgradeRequestCacheManager.getInstance().setCooldownMillis(time)
    }

    fun getNewBuild(): String? {
        return CommonPrefs.instance.getString("newBuild")
    }

    /**
     * 设置新版本号
     */
    fun setNewBuild(build: String?) {
        CommonPrefs.instance.putString("newBuild", build)
    }

    /**
     * This flag and the other red-dot flags below read as false until a setter stores true.
     */
    fun isMyRedDot(): Boolean {
        return CommonPrefs.instance.getBoolean("myRedDot", false)
    }

    fun setMyRedDot(dot: Boolean) {
        CommonPrefs.instance.putBoolean("myRedDot", dot)
    }

    /**
     * 是否显示设置栏红点
     */
    fun isSettingRedDot(): Boolean {
        return CommonPrefs.instance.getBoolean("settingRedDot", false)
    }

    fun setSettingRedDot(dot: Boolean) {
        CommonPrefs.instance.putBoolean("settingRedDot", dot)
    }

    /**
     * 是否显示关于红点
     */
    fun isAboutRedDot(): Boolean {
        return CommonPrefs.instance.getBoolean("aboutRedDot", false)
    }

    fun setAboutRedDot(dot: Boolean) {
        CommonPrefs.instance.putBoolean("aboutRedDot", dot)
    }

    /**
     * 展示于“关于”模块的红点
     */
    fun isAboutBtnRedDot(): Boolean {
        return CommonPrefs.instance.getBoolean("aboutBtnRedDot", false)
    }

    fun setAboutBtnRedDot(dot: Boolean) {
        CommonPrefs.instance.putBoolean("aboutBtnRedDot", dot)
    }
}
