/*
 * Keeps six on/off user settings in a shared in-memory map, seeds it with defaults, and loads the
 * last saved JSON copy from session storage when the singleton is first built. Toggles go to the
 * server first. Only a success code from the server updates the cached value, and after the
 * response the whole map is written back as JSON. A full reload replaces the cache with the
 * server's list and then persists it. The is...() readers only read the map, so they return the
 * defaults until the load or a reload has filled it. One extra flag is kept in AppSettings rather
 * than in the map.
 */
package com.zentezo.hy.common.common.user.manager

import android.text.TextUtils
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.json.JSONObject
import app.prefs.AppSettings
import scheduler.SchedulerProvider
import app.session2.RequestHeaderBuilder
import sessionkeys.SessionKeys
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

/**
 * 用户设置管理器
 * 使用单例模式管理用户的各项设置项
 *
 * 主要功能：
 * 1. 管理用户设置项的读取和保存
 * 2. 提供设置项开关方法与本地缓存
 * 3. 与服务器同步设置项
 *
 * 设置项状态：
 * - 开启：值为"1"
 * - 关闭：值为"0"
 */
class UserSettingManager {

    /**
     * 设置项数据类
     * @property value 设置值（"1"为开启，"0"为关闭）
     * @property visible 是否在界面显示该设置项
     */
    class Setting(
        private var value: String = OFF_VALUE,
        private var visible: Boolean = true
    ) {
        fun getValue(): String = value
        fun setValue(value: String) {
            this.value = value
        }

        fun isVisible(): Boolean = visible
        fun setVisible(visible: Boolean) {
            this.visible = visible
        }
    }

    /**
     * 数据库保存任务
     * 继承自RxDB.DbQuery，用于将设置保存到数据库
     */
    private class SaveSettingsTask : RxDB.DbQuery<Any?>() {
        /**
         * Delegates to writeSettingsToDb, so a database run of this task serialises whatever the
         * shared map holds at that moment.
         */
        override fun queryData(): Any {
            return writeSettingsToDb()
        }

        /**
         * 将设置数据写入数据库
         * @return 始终为true
         */
        fun writeSettingsToDb(): Boolean {
            // Builds one object per key, for example
            // {"closeAutoSayHi":{"value":"1","visible":true}}, which is the layout
            // applySettingsJson parses back.
            val jsonObject = JSONObject()
            for ((key, value) in settingMap) {
                val settingObject = JSONObject().apply {
                    put("value", value.getValue())
                    put("visible", value.isVisible())
                }
                jsonObject.put(key, settingObject)
                "setData: $jsonObject"
            }
            // The whole map is stored as a single string under one session key, so each save
            // overwrites the previous snapshot in full.
            SessionManager.getSessionHelper()
                .storeValue(SessionKeys.userSettingKey(), jsonObject.toString())
            return true
        }
    }

    /**
     * The map and key list live in the companion, so their state is shared by the class and both
     * nested classes, which reach them directly.
     */
    companion object {
        private const val ON_VALUE = "1"
        private const val OFF_VALUE = "0"

        /** 设置项缓存，key为设置项标识 */
        private val settingMap = HashMap<String, Setting>()

        /** 设置项key列表，包含所有可用的设置项标识 */
        private val settingKeys = ArrayList<String>()

        /**
         * 单例实例，首次访问时创建
         */
        private var instance: UserSettingManager? = null
            get() {
                // Builds the manager on first access only, which runs the init block once so the
                // keys are not registered twice.
                if (field == null) {
                    field = UserSettingManager()
                }
                return field
            }

        /**
         * 静态方法获取单例实例
         * @return UserSettingManager单例实例
         */
        @Synchronized
        fun get(): UserSettingManager {
            // The getter above never yields null, so the non-null assertion cannot fail;
            // @Synchronized keeps two threads from both seeing null and each building a manager.
            return instance!!
        }
    }

    /**
     * 设置陌生人消息折叠开关
     * @param enable true:开启，false:关闭
     */
    fun setPackStrangerMessage(enable: Boolean) = saveSetting("packStrangerMessage", enable)

    /**
     * 设置关注列表对他人隐藏开关
     * @param enable true:开启，false:关闭
     */
    fun setFollowListHideForOthers(enable: Boolean) = saveSetting("followListHideForOthers", enable)

    /**
     * 设置会话Flag开关（保存在本地）
     * @param isOpen true:开启，false:关闭
     */
    fun setSessionFlagEnabled(isOpen: Boolean) {
        AppSettings.setAppToastSwitch(isOpen)
    }

    /**
     * 设置关闭自动打招呼开关
     * @param enable true:开启，false:关闭
     */
    fun setCloseAutoSayHi(enable: Boolean) = saveSetting("closeAutoSayHi", enable)

    /**
     * 设置关闭推荐自动推送开关
     * @param enable true:开启，false:关闭
     */
    fun setCloseRecAutoPush(enable: Boolean) = saveSetting("closeRecAutoPush", enable)

    /**
     * 设置关闭通话邀请开关
     * @param enable true:开启，false:关闭
     */
    fun setCloseInviteOnCall(enable: Boolean) = saveSetting("closeInviteOnCall", enable)

    /**
     * 设置关闭显示注册天数开关
     * @param enable true:开启，false:关闭
     */
    fun setDisableShowRegisterDays(enable: Boolean) =
        saveSetting("disableShowRegisterDays", enable)

    /**
     * 初始化设置项列表
     * 添加默认支持的设置项，并从数据库读取已保存的设置
     */
    init {
        // settingKeys is the allow-list: saveSetting, the JSON load and the server reload all
        // ignore keys that are not added here.
        settingKeys.add("packStrangerMessage")
        // Only packStrangerMessage starts switched on; the two settings marked visible = false
        // below start hidden.
        settingMap["packStrangerMessage"] = Setting(ON_VALUE, true)
        settingKeys.add("followListHideForOthers")
        settingMap["followListHideForOthers"] = Setting()
        settingKeys.add("closeAutoSayHi")
        settingMap["closeAutoSayHi"] = Setting()
        settingKeys.add("closeRecAutoPush")
        settingMap["closeRecAutoPush"] = Setting()
        settingKeys.add("closeInviteOnCall")
        settingMap["closeInviteOnCall"] = Setting(visible = false)
        settingKeys.add("disableShowRegisterDays")
        settingMap["disableShowRegisterDays"] = Setting(visible = false)
        // The defaults above stay in force until the stored JSON has been read and applied; if
        // nothing is stored or the read fails they are kept.
        RxDB.load(object : RxDB.RxGetDBDataListener<Any?> {
            /**
             * 从数据库获取设置数据
             * @return JSON格式的设置字符串
             */
            private fun loadSettingsJson(): String {
                // Falls back to an empty string when nothing has been saved, which
                // applySettingsJson then skips.
                return SessionManager.getSessionHelper()
                    .getValueOrDefault(SessionKeys.userSettingKey(), "") as String
            }

            /**
             * 解析并应用从数据库读取的设置数据
             * @param jsonString JSON格式的设置字符串
             */
            fun applySettingsJson(jsonString: String) {
                Logz.d("init User :%s", jsonString)
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        val userSettings = JSONObject(jsonString)
                        // Loops over the known keys rather than the JSON's keys, so stored entries
                        // for unknown keys are dropped.
                        for (key in settingKeys) {
                            if (userSettings.has(key)) {
                                val settingJson = userSettings.optJSONObject(key)
                                // Starts from a fresh Setting, not the init default, so a missing
                                // field falls back to "0" or visible = true; a stored
                                // {"value":"1"} for closeInviteOnCall gives value "1" and visible
                                // true.
                                val setting = Setting()
                                if (settingJson.has("value")) {
                                    val value = settingJson.optString("value")
                                    setting.setValue(value)
                                }
                                if (settingJson.has("visible")) {
                                    setting.setVisible(settingJson.optBoolean("visible"))
                                }
                                settingMap[key] = setting
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse error ends the loop here, so keys applied before the error
                        // keep their stored values and the rest keep their defaults.
                        Logz.e(e)
                    }
                }
            }

            override fun getData(): Any? {
                return loadSettingsJson()
            }

            override fun onSucceed(data: Any?) {
                applySettingsJson(data as String)
            }

            override fun onFail() {
            }
        })
    }

    /**
     * 保存单个设置项到服务器
     * 发送网络请求更新设置项的值
     * @param key 设置项key
     * @param enable 开关状态（true:开，false:关）
     */
    fun saveSetting(key: String, enable: Boolean) {
        // When no one is logged in, or the key is empty or unknown, it returns without any request
        // and the cache is left unchanged.
        if (!SessionManager.getSessionHelper().isLoggedIn() || TextUtils.isEmpty(key)) return
        if (!settingKeys.contains(key)) return
        // The cache is not touched here; SaveSettingCallback writes this value only after the
        // server confirms it.
        val value = if (enable) ON_VALUE else OFF_VALUE
        PBRxTask(
            ZalneRaBusiness.RequestPPUserSettingSave.newBuilder().apply {
                setHead(RequestHeaderBuilder.buildHead())
                setKey(key)
                setValue(value)
            },
            ZalneRaBusiness.ResponsePPUserSettingSave.newBuilder()
        ).apply {
            // Operation code for the single-setting save, distinct from the 12306 used by the list
            // reload.
            setOP(12307)
        }.observe()
            .map { (it as ZalneRaBusiness.ResponsePPUserSettingSave.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(SaveSettingCallback(key, this, value))
    }

    /**
     * 从服务器重新加载设置列表
     * 从服务器获取最新的设置数据并更新本地缓存
     */
    fun reloadSettingList() {
        reloadSettingListWithCallback {}

    }

    /**
     * 从服务器重新加载设置列表，并在完成后回调
     * 从服务器获取最新的设置数据并更新本地缓存
     * @param block 完成后的回调函数
     */
    fun reloadSettingListWithCallback(block: () -> Unit) {
        val sessionHelper = SessionManager.getSessionHelper()
        // Unlike saveSetting, this checks the session helper for null before asking about the
        // login state.
        if (sessionHelper == null || !sessionHelper.isLoggedIn()) return
        PBRxTask(
            ZalneRaBusiness.RequestPPUserSettingList.newBuilder().apply {
                setHead(RequestHeaderBuilder.buildHead())
            },
            ZalneRaBusiness.ResponsePPUserSettingList.newBuilder()
        ).apply {
            setOP(12306)
        }.observe()
            .map { (it as ZalneRaBusiness.ResponsePPUserSettingList.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(pb: Any) {
                    applyReloadResponse(pb as ZalneRaBusiness.ResponsePPUserSettingList)
                }

                private fun applyReloadResponse(
                    pb: ZalneRaBusiness.ResponsePPUserSettingList
                ) {
                    // Clears first, so settings the server leaves out vanish from the cache; the
                    // is...() and ...Visible() readers then return false for them.
                    settingMap.clear()
                    // With an empty list, nothing is written to the database and the map stays
                    // empty until the next reload or a confirmed save.
                    if (pb.getUserSettingCount() > 0) {
                        for (item in pb.getUserSettingList()) {
                            val key = item.getKey()
                            if (settingKeys.contains(key)) {
                                settingMap[key] =
                                    Setting(item.getValue(), item.getVisible())
                            }
                        }
                        saveSettingsToDb()
                    }
                    // Runs after the cache is updated; onError also calls block, so the caller
                    // gets its callback whether the request succeeds or fails.
                    block()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    block()
                }
            })
    }

    /**
     * 判断关闭自动打招呼开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isCloseAutoSayHi(): Boolean = ON_VALUE == settingMap["closeAutoSayHi"]?.getValue()

    /**
     * 判断关闭通话邀请开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isCloseInviteOnCall(): Boolean = ON_VALUE == settingMap["closeInviteOnCall"]?.getValue()

    /**
     * 判断关闭推荐自动推送开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isCloseRecAutoPush(): Boolean = ON_VALUE == settingMap["closeRecAutoPush"]?.getValue()

    /**
     * 判断关闭显示注册天数开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isDisableShowRegisterDays(): Boolean =
        ON_VALUE == settingMap["disableShowRegisterDays"]?.getValue()

    /**
     * 判断关注列表对他人隐藏开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isFollowListHideForOthers(): Boolean =
        ON_VALUE == settingMap["followListHideForOthers"]?.getValue()

    /**
     * 判断会话Flag开关是否已开启（本地保存）
     * @return true:开启，false:关闭
     */
    fun isUserLoggedIn(): Boolean = AppSettings.getAppToastSwitch()

    /**
     * 判断陌生人消息折叠开关是否已开启
     * @return true:开启，false:关闭
     */
    fun isPackStrangerMessage(): Boolean = ON_VALUE == settingMap["packStrangerMessage"]?.getValue()

    /**
     * 判断关闭自动打招呼开关是否显示在界面上
     * @return true:显示，false:隐藏
     */
    fun isCloseAutoSayHiVisible(): Boolean = settingMap["closeAutoSayHi"]?.isVisible() ?: false

    /**
     * 判断关闭通话邀请开关是否显示在界面上
     * @return true:显示，false:隐藏
     */
    fun isCloseInviteOnCallVisible(): Boolean =
        settingMap["closeInviteOnCall"]?.isVisible() ?: false

    /**
     * 判断陌生人消息折叠开关是否显示在界面上
     * @return true:显示，false:隐藏
     */
    fun isPackStrangerMessageVisible(): Boolean =
        settingMap["packStrangerMessage"]?.isVisible() ?: false

    /**
     * 判断关闭推荐自动推送开关是否显示在界面上
     * @return true:显示，false:隐藏
     */
    fun isCloseRecAutoPushVisible(): Boolean =
        settingMap["closeRecAutoPush"]?.isVisible() ?: false

    /**
     * 判断关闭显示注册天数开关是否显示在界面上
     * @return true:显示，false:隐藏
     */
    fun isDisableShowRegisterDaysVisible(): Boolean =
        settingMap["disableShowRegisterDays"]?.isVisible() ?: false

    /**
     * 将设置项数据保存到数据库
     * 通过RxDB执行数据库操作
     */
    fun saveSettingsToDb() {
        // Each call queues a new snapshot task that reads the map when RxDB runs it, not when this
        // call is made.
        RxDB.query(UserSettingManager.SaveSettingsTask())
    }

    /**
     * 保存设置项回调处理类
     * 处理服务器返回的设置保存结果
     * @property key 设置项key
     * @property value 设置项值
     */
    private class SaveSettingCallback(
        private val key: String,
        private val manager: UserSettingManager,
        private val value: String,
    ) : BaseSubscriber<Any>() {
        override fun onSuccess(pb: Any) {
            handleSaveResponse(pb as ZalneRaBusiness.ResponsePPUserSettingSave)
        }

        /**
         * 处理服务器返回的保存结果
         * 成功时更新本地缓存，随后写入数据库
         * @param pb 服务器返回的设置保存响应
         */
        private fun handleSaveResponse(pb: ZalneRaBusiness.ResponsePPUserSettingSave) {
            // A code of 0 means success; if the key was dropped by a reload, the ?: Setting()
            // below re-creates it with visible = true.
            if (pb.getRcode() == 0) {
                val setting = settingMap[key] ?: Setting()
                setting.setValue(value)
                settingMap[key] = setting
            }
            // Runs whatever code came back, so the current map is written to the database even
            // when the server rejected the change.
            manager.saveSettingsToDb()
        }
    }
}
