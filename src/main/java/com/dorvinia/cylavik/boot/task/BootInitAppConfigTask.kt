/*
 * Registers, at construction, a parser listener on the shared AppConfig singleton. The listener
 * copies selected fields of the app config JSON into a SparseArray buffer under fixed integer
 * keys, and writes push and feedback settings to AppPreferences. When the boot task runs, execute
 * only asks AppConfig to request the config; parsing happens later, when AppConfig calls the
 * listener with the parsed JSON and its buffer. Because registration happens in init, the listener
 * is in place before execute can trigger the request. The resolvers run in a fixed order on the
 * same json and buffer, and each has its own try/catch, so a malformed section is logged and
 * skipped without stopping the resolvers after it.
 */
package com.dorvinia.cylavik.boot.task

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.os.Process
import android.util.SparseArray
import app.common.AppContextHolder
import app.launch.FeedbackUpdater
import com.google.gson.Gson
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.LZPushConfigModel
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import org.json.JSONObject

/**
 * 初始化AppConfig配置任务
 *
 */
class BootInitAppConfigTask : BootTask("BOOT_BLOCK") {


    init {
        AppConfig.getInstance().setParserListener { json, buffer ->

            //  加载部分默认配置
            resolveLiveAndGrowth(json!!, buffer!!)
            // After the !! in the previous call, json and buffer are smart-cast to non-null for
            // the rest of the lambda, so the remaining resolvers receive them without further
            // checks; a null from AppConfig throws there before any resolver runs.
            resolveReserved(json)
            resolveMyLevel(json, buffer);
            resolvePushSdk(json)
            resolveHomePageTab(json, buffer)  // 放在resolveMyLevel后面
            resolveChangePhoneSwitch(json, buffer)
            resolveFeedback(json)
            resolvePodcastAndStarList(json, buffer)

        }
    }

    /**
     * Returns true, while the cashier and chat tasks return false.
     */
    override fun isImmediate(): Boolean {
        return true
    }


    override fun getTaskName(): String {
        return " BootInitAppConfigTask"
    }

    /**
     * Only starts the request; the buffer is filled later by the listener registered in init.
     */
    override suspend fun execute() {
        reloadAppConfig()
    }

    /**
     * 获取当前进程名
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentProcessName(): String {
        // Starts empty, so if no running process has the current pid, or the list is empty, the
        // caller gets an empty string, which never equals a package name.
        var processName = ""
        val currentPid = Process.myPid()
        val mActivityManager: ActivityManager =
            AppContextHolder.getContext().getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The loop does not stop at the first match, so if several entries share the pid, the last
        // one's name is returned.
        for (runningAppProcess in PrivacyMethodProcessor.getRunningAppProcesses(mActivityManager)) {
            if (runningAppProcess.pid == currentPid) {
                processName = runningAppProcess.processName
            }
        }
        return processName
    }

    private fun reloadAppConfig() {
        // Any exception from the request is logged and swallowed, so the boot task still completes
        // normally.
        try {
            AppConfig.getInstance().requestAppConfig()
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    /**
     * 解析直播盒子与成长相关的配置
     */
    private fun resolveLiveAndGrowth(json: JSONObject, buffer: android.util.SparseArray<Any>) {
        // Each field is copied only when its key is present. The get* calls throw JSONException on
        // a type mismatch, and this outer catch then drops everything after it. For example, if
        // live.funMode is "on", getInt throws, so treasureBox, record and growthConfig are all
        // skipped, while keys already put stay in the buffer.
        try {
            if (json.has("businessGroup")) {

                val businessGroup = json.getJSONObject("businessGroup")
                if (businessGroup.has("live")) {
                    val live = businessGroup.getJSONObject("live")
                    if (live.has("funMode")) {
                        // live maps to keys 1000 to 1005: funMode, treasureBox alert and action,
                        // LiveTermEnable, then myPackage title and action.
                        buffer.put(1000, live.getInt("funMode"))
                    }
                    if (live.has("treasureBox")) {
                        val treasureBox = live.getJSONObject("treasureBox")
                        Logz.i("BoxGift： treasureBox = $treasureBox")
                        if (treasureBox.has("alert")) {
                            buffer.put(1001, treasureBox.getInt("alert"))
                        }
                        if (treasureBox.has("action")) {
                            buffer.put(1002, treasureBox.getString("action"))
                        }
                    }
                    if (live.has("LiveTermEnable")) {
                        buffer.put(1003, live.getInt("LiveTermEnable"))
                    }

                    // This nested try confines a bad myPackage section to its own two keys, so
                    // record and growthConfig are still parsed afterwards.
                    try {
                        if (live.has("myPackage")) {
                            val myPackage = live.getJSONObject("myPackage")
                            if (myPackage.has("title")) {
                                buffer.put(1004, myPackage.getString("title"))
                            }

                            if (myPackage.has("action")) {
                                // The action is stored as the JSONObject itself rather than as a
                                // string.
                                buffer.put(1005, myPackage.getJSONObject("action"))
                            }
                        }
                    } catch (e: Exception) {
                        Logz.e(e)
                    }
                }

                if (businessGroup.has("record")) {
                    val record = businessGroup.getJSONObject("record")
                    if (record.has("recordPlayer")) {
                        buffer.put(5000, record.getInt("recordPlayer"))
                    }
                    if (record.has("humanVoice")) {
                        val humanVoice = record.getJSONObject("humanVoice")
                        // humanVoice entries "1" to "4" go to keys 5001 to 5004 in the same order,
                        // and the upload array goes to 5005.
                        if (humanVoice.has("1")) {
                            buffer.put(5001, humanVoice.getJSONObject("1"))
                        }
                        if (humanVoice.has("2")) {
                            buffer.put(5002, humanVoice.getJSONObject("2"))
                        }
                        if (humanVoice.has("3")) {
                            buffer.put(5003, humanVoice.getJSONObject("3"))
                        }
                        if (humanVoice.has("4")) {
                            buffer.put(5004, humanVoice.getJSONObject("4"))
                        }
                        if (humanVoice.has("upload")) {
                            buffer.put(5005, humanVoice.getJSONArray("upload"))
                        }
                    }
                }
                if (businessGroup.has("growthConfig")) {
                    val growthConfig = businessGroup.getJSONObject("growthConfig")
                    // integral uses keys 3005, 3006 and 3009 to 3011; homeTaskGuide takes 3007 and
                    // 3008 between them, and pushConfig uses 3013.
                    if (growthConfig.has("integral")) {
                        val integral = growthConfig.getJSONObject("integral")
                        if (integral.has("type")) {
                            buffer.put(3005, integral.getInt("type"))
                        }
                        if (integral.has("url")) {
                            buffer.put(3006, integral.getString("url"))
                        }
                        if (integral.has("action")) {
                            buffer.put(3009, integral.getString("action"))
                        }
                        if (integral.has("bubbleTitle")) {
                            buffer.put(3010, integral.getString("bubbleTitle"))
                        }
                        if (integral.has("btnTitle")) {
                            buffer.put(3011, integral.getString("btnTitle"))
                        }
                    }

                    if (growthConfig.has("homeTaskGuide")) {
                        val homeTaskGuide = growthConfig.getJSONObject("homeTaskGuide")
                        if (homeTaskGuide.has("enableGuide")) {
                            buffer.put(3007, homeTaskGuide.getInt("enableGuide"))
                        }
                        if (homeTaskGuide.has("guideTitle")) {
                            buffer.put(3008, homeTaskGuide.getString("guideTitle"))
                        }
                    }
                    if (growthConfig.has("pushConfig")) {
                        val pushConfig = growthConfig.getJSONObject("pushConfig")
                        if (pushConfig.has("pushSetOperate")) {
                            buffer.put(3013, pushConfig.getInt("pushSetOperate"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }

    }

    @SuppressLint("NewApi")
    private fun resolveReserved(json: JSONObject) {

    }

    /**
     * 解析我的等级相关配置
     */
    fun resolveMyLevel(jsonObject: JSONObject, sparseArray: android.util.SparseArray<Any>) {

        // Stores the level title under 2000 and the action object under 2001. Unlike the other
        // resolvers, this method is not private.
        try {
            if (jsonObject.has("myLevel")) {
                val myLevel = jsonObject.getJSONObject("myLevel")
                if (myLevel.has("title")) {
                    sparseArray.put(2000, myLevel.getString("title"))
                }
                if (myLevel.has("action")) {
                    sparseArray.put(2001, myLevel.getJSONObject("action"))
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    private fun resolvePushSdk(json: JSONObject) {
        try {
            // optJSONObject returns null when thirdParty is not an object, so that case is skipped
            // without an exception.
            if (json.has("thirdParty")) {
                val thirdParty = json.optJSONObject("thirdParty")
                if (thirdParty != null) {
                    if (thirdParty.has("push")) {
                        // optString returns the push value as text, and an object is serialized to
                        // its JSON string. The text is saved before the Gson parse, so the
                        // preference is written even if the parse then throws.
                        val pushJson: String = thirdParty.optString("push")
                        AppPreferences.putString("PUSH_APPCONFIG_JSON_KEY", pushJson)
                        // The parsed model is used only in the debug log below.
                        val lzPushConfigModel =
                            Gson().fromJson(pushJson, LZPushConfigModel::class.java)
                        Logz.d(
                            "resolverPushSdk pushJson =%s  lzPushConfigModel = %s ",
                            pushJson,
                            lzPushConfigModel
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Failures here are logged at debug level with only the message.
            Logz.d("resolverPushSdk exception = %s", e.message)
        }
    }

    /**
     * 解析首页Tab的配置
     */
    private fun resolveHomePageTab(json: JSONObject, buffer: android.util.SparseArray<Any>) {
        Logz.d("resolverHomePageTab")
        try {
            // getString turns numbers into text, so a defaultIndex of 2 is stored as the String
            // "2". The keys are 3001, 3002, 3004 and 3018.
            if (json.has("homePageTab")) {
                val homePageTab = json.getJSONObject("homePageTab")
                if (homePageTab.has("defaultIndex")) {
                    val tabIndex = homePageTab.getString("defaultIndex")
                    Logz.d("resolverHomePageTab defaultIndex $tabIndex")
                    buffer.put(3001, tabIndex)
                }
                if (homePageTab.has("logOutDefaultIndex")) {
                    buffer.put(3002, homePageTab.getString("logOutDefaultIndex"))
                }
                if (homePageTab.has("isForce")) {
                    buffer.put(3004, homePageTab.getString("isForce"))
                }
                if (homePageTab.has("abTestSwitch")) {
                    buffer.put(3018, homePageTab.getString("abTestSwitch"))
                }
            }
        } catch (e: java.lang.Exception) {
            Logz.e(e)
        }
    }

    private fun resolveChangePhoneSwitch(json: JSONObject, buffer: android.util.SparseArray<Any>) {
        try {
            // getString also accepts a boolean or a number here, so true is stored under 3003 as
            // "true".
            if (json.has("changePhoneSwitch")) {
                val changePhoneSwitch = json.getString("changePhoneSwitch")
                buffer.put(3003, changePhoneSwitch)
            }
        } catch (e: java.lang.Exception) {
            Logz.e(e)
        }
    }

    private fun resolveFeedback(json: JSONObject) {
        try {
            Logz.d("feedback resolver appconfiger")

            // The opt* reads never throw on a missing field; they return 0 or an empty string,
            // which is still written over the stored value. For example, a feedBack object without
            // url sets feedback_url to "".
            val commonBusiness = json.optJSONObject("commonBusiness")
            if (commonBusiness != null) {
                val feedback = commonBusiness.optJSONObject("feedBack")
                if (feedback != null) {
                    AppPreferences.putInt("feedback_vesion", feedback.optInt("version"))
                    AppPreferences.putString("feedback_url", feedback.optString("url"))
                    AppPreferences.putString("feedback_md5", feedback.optString("md5"))
                    val currentMainPid = Process.myPid()
                    Logz.e("feedback resolver configer pid:$currentMainPid")
                    // The download check runs only when the process name equals the package name,
                    // which is the app's default process. Other processes still write the
                    // preferences above but never start a download.
                    if (AppContextHolder.getContext().packageName == getCurrentProcessName()) {
                        Logz.e("feedback new FeedbackTask pid:$currentMainPid")
                        FeedbackUpdater().checkAndDownload()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Logz.e(e.message)
        }
    }

    /**
     * 解析电台与LizhiStarList配置
     */
    private fun resolvePodcastAndStarList(json: JSONObject, buffer: android.util.SparseArray<Any>) {
        try {
            // businessGroup is read again here, independently of resolveLiveAndGrowth, so a
            // failure there does not stop these keys from being set.
            if (json.has("businessGroup")) {
                val businessGroup = json.getJSONObject("businessGroup")
                if (businessGroup.has("podcastConfig")) {
                    val podcastConfigJson = businessGroup.getJSONObject("podcastConfig")
                    if (podcastConfigJson.has("lizhiStation")) {
                        val lizhiStationJson = podcastConfigJson.getJSONObject("lizhiStation")
                        // optInt yields 0 when enableCreateStation is missing, so key 3012 is set
                        // whenever lizhiStation exists.
                        buffer.put(3012, lizhiStationJson.optInt("enableCreateStation"))
                    }

                }

                if (businessGroup.has("lizhiStarList")) {
                    val starListJson = businessGroup.getJSONObject("lizhiStarList")
                    // Both tips are stored under 3014 and 3015 as JSON strings, not objects. A tip
                    // that is missing or not an object leaves its key unset.
                    val jock = starListJson.optJSONObject("jockeyRankListTip")
                    val hote = starListJson.optJSONObject("voiceRankListTip")
                    if (jock != null) {
                        buffer.put(3014, jock.toString())
                    }
                    if (hote != null) {
                        buffer.put(3015, hote.toString())
                    }
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    companion object

}
