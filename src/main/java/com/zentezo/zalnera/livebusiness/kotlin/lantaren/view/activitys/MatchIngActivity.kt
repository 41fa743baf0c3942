/*
 * Runs one matching session: it reads the match type, scene id and scene title from the intent,
 * sends a start request through the operation presenter, and starts polling through the poll
 * presenter once that request is accepted. A polling result ends polling and is routed by its type
 * to one of three handlers. Each handler answers the result, runs a parsed Action and finishes, or
 * offers to keep matching. Failed or erroring start requests are retried through reMatching, with
 * reMatchTime capping the retries. Every exit goes through showQuitDialog, which sends the same
 * request with flag 0 and blocks repeats until a cancel callback arrives.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.CobubEventKeys
import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.MatchEnterLiveRecorder
import com.zentezo.zalnera.livebusiness.kotlin.common.widgets.MatchUserListView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.component.LantaRenMatchOprationComponent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.component.LantaRenMatchingComponent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.manager.LantaRenMatchManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.presenters.LantaRenMatchIngPresenter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.presenters.LantaRenMatchOperationPresenter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog.MatchUserChatDialog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.wbtech.ums.UmsAgent
import app.event2.EventBusHelper
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.models.storage.KeyValueStorage
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import app.common.Logger2
import app.common.NetworkUtils
import org.json.JSONObject
import java.net.URL

/**
 * Implements both IView interfaces because initPresenter passes this activity to both presenters,
 * and all their outcomes come back through the overrides below.
 */
class MatchIngActivity : NeedLoginOrRegisterActivity(), LantaRenMatchingComponent.IView, LantaRenMatchOprationComponent.IView {

    companion object {

        /**
         * These keys are read in onCreate only when present, so a missing extra leaves matchType
         * 0, matchSceneId 0L and senceType empty.
         */
        const val KEY_MATCHING_TYPE = "key_matching_type"
        const val KEY_SCENEID = "key_matching_sceneid"
        const val KEY_SCENE_TITLE = "key_matching_scene_title"

        /**
         * These values are compared with the type passed to onMatchingResult and are passed to
         * anwserMatchResult. launchDefault's type 0 equals matchTypeLantaRen.
         */
        var matchTypeLantaRen = 0
        var matchTypePrivateChat = 1
        var matchTypeLiveFunMode = 2

        /**
         * One timestamp in the companion shared by start and launchDefault, so a call to either
         * within one second of the last accepted call to either is dropped.
         */
        var lastStartTime: Long = 0

        @JvmStatic
        fun start(context: Context, matchType: Int, sceneId: Long, sceneTitle: String) {
            // Example: a call accepted at t=10000 ms makes a call at 10600 return here, while a
            // call at 11000 passes and sets lastStartTime to 11000.
            if (System.currentTimeMillis() - lastStartTime < 1000) return
            lastStartTime = System.currentTimeMillis()
            Intent(context, MatchIngActivity::class.java).run {
                putExtra(KEY_MATCHING_TYPE, matchType)
                putExtra(KEY_SCENEID, sceneId)
                putExtra(KEY_SCENE_TITLE, sceneTitle)
                context.startActivity(this)
            }
        }

        /**
         * Starts a session with type 0, scene 0 and an empty title, under the same one-second
         * guard as start.
         */
        fun launchDefault(context: Context) {
            if (System.currentTimeMillis() - lastStartTime < 1000) return
            lastStartTime = System.currentTimeMillis()
            Intent(context, MatchIngActivity::class.java).run {
                putExtra(KEY_MATCHING_TYPE, 0)
                putExtra(KEY_SCENEID, 0)
                putExtra(KEY_SCENE_TITLE, "")
                context.startActivity(this)
            }
        }
    }


    /**
     * Storage key for the last animation URL, so the next session can play the cached animation
     * before onSvgaUrl supplies one.
     */
    val MATCHING_SVGA_KEY = "MatchIngActivity_SVGA"
    //是否正在取消匹配
    var isCancleMatchIng = false
    //记录协议错误，总共尝试次数
    var reMatchTime = 0
    //轮询，结果匹配
    var mMatcingPollPresenter: LantaRenMatchIngPresenter? = null
    //协议请求 匹配
    var mMatchingOperationPresenter: LantaRenMatchOperationPresenter? = null
    //匹配类型
    var matchType: Int = 0
    //匹配场景id
    var matchSceneId = 0L
    //场景类型，埋点用
    var senceType = ""
    //svga的动画地址
    var svgaUrl: String? = null

    /**
     * The layout must be set before any findViewById, and the extras must be read before
     * initPresenter, because requestMatch sends matchType and matchSceneId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.init(this)
        EventBusHelper.setEnabled(this, true)
        setContentView(R.layout.activity_matching)

        if (intent.hasExtra(KEY_MATCHING_TYPE)) {
            matchType = intent.getIntExtra(KEY_MATCHING_TYPE, 0)
        }
        if (intent.hasExtra(KEY_SCENEID)) {
            matchSceneId = intent.getLongExtra(KEY_SCENEID, 0)
        }
        if (intent.hasExtra(KEY_SCENE_TITLE)) {
            senceType = intent.getStringExtra(KEY_SCENE_TITLE)
        }
        val headerTitle = findViewById<TextView>(R.id.header_title)
        headerTitle.text = getString(R.string.matching_activity_title)
        // The back arrow, the cancel text and onBackPressed all call showQuitDialog, so no exit
        // skips the cancel request.
        findViewById<IconFontTextView>(R.id.left_arrow).setOnClickListener {
            showQuitDialog()
        }

        findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            showQuitDialog()
        }

        initPresenter()
        // Shows the user list held by the LantaRenMatchManager singleton; this activity does not
        // update it afterwards.
        findViewById<MatchUserListView>(R.id.matchUserListView).setMatchUserList(LantaRenMatchManager.getInstance().matchUserList)

        // The value may be null or empty on first use, in which case playMatchingAnim shows the
        // static default image.
        svgaUrl = KeyValueStorage.getString(MATCHING_SVGA_KEY);
        playMatchingAnim()
        //如果在直播的话，需要先退出
        val livePlayerService = ModuleServiceUtil.LiveService.livePlayerHelper
        // Any active live player is destroyed, so matching does not run while a live room is
        // playing.
        if (livePlayerService.isLiving) {
            ModuleServiceUtil.LiveService.livePlayerHelper.destroyLivePlayer()
        }
    }

    /**
     * 播放匹配动画
     */
    private fun playMatchingAnim() {
        // When this check on the SVGA view returns true, the method logs and returns without
        // changing either view.
        if (findViewById<SVGAImageView>(R.id.matchSvga).a()) {
            Logger2.log("svgaplayer play svgaUrl  is playing")
            return
        }
        try {
            // A non-empty URL is loaded only if it starts with "http". Any other non-empty value
            // leaves both views as they are.
            if (!TextUtils.isEmpty(svgaUrl)) {
                Logger2.log("svgaplayer play svgaUrl  not null")
                val parser = SVGAParser(this)
                svgaUrl?.let {
                    if (it.startsWith("http") || it.startsWith("https")) {
                        parser.b(URL(it), object : SVGAParser.ParseCompletion {
                            // On a successful parse the static image is hidden and the parsed item
                            // is set on the SVGA view with loops set to 0.
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                Logger2.log("svgaplayer play set null")
                                findViewById<ImageView>(R.id.matchDefalut).visibility = View.GONE
                                findViewById<SVGAImageView>(R.id.matchSvga).loops = 0
                                findViewById<SVGAImageView>(R.id.matchSvga).setVideoItem(videoItem)
                                findViewById<SVGAImageView>(R.id.matchSvga).c()
                            }

                            // A parse or download error falls back to the static default image.
                            override fun onError() {
                                Logger2.log("svgaplayer play onError")
                                findViewById<ImageView>(R.id.matchDefalut).visibility = View.VISIBLE
                            }

                        })
                    }
                }
            } else {
                findViewById<ImageView>(R.id.matchDefalut).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    /**
     * Flag 1 starts a match and showQuitDialog sends flag 0 to cancel. The reply arrives as
     * onMatchSuccessed, onMatchFailed or onMatchError.
     */
    private fun initPresenter() {
        mMatchingOperationPresenter = LantaRenMatchOperationPresenter(this)
        mMatcingPollPresenter = LantaRenMatchIngPresenter(this)
        mMatchingOperationPresenter?.requestMatch(matchType, matchSceneId, 1)//开始匹配
    }


    /**
     * With a null action string nothing happens, and the screen stays open with polling already
     * ended. The answer call does not wait for its callback before the action runs and the
     * activity finishes.
     */
    private fun goToLantaRen(jsonObject: String?, tips: String?, users: List<ZalneRaUser>) {
        if (jsonObject != null) {
            try {
                mMatcingPollPresenter?.anwserMatchResult(matchTypeLantaRen, object : LantaRenMatchingComponent.IPresenter.AnwserMatchCallBack {
                    override fun onFailed() {
                        Logz.e("anwserMatchResult。。MATCHTYPE_LANTAREN。。onFailed")
                    }

                    override fun onSuccessed() {
                        Logz.e("anwserMatchResult。。MATCHTYPE_LANTAREN。onSuccessed")
                    }
                })

                val action = Action.parseJson(JSONObject(jsonObject), "")
                // The parsed action's id is sent as toId with result 1. If parsing throws, the
                // exception is logged and the activity stays open.
                cobubMactchResult(1, action.id)
                ModuleServiceUtil.AppConfigHolder.actionEngine.action(action, this)
                finish()
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
    }

    private fun goToPrivateChat(jsonObject: String?, tips: String?, users: List<ZalneRaUser>) {
        // The dialog is made non-cancelable so the user must pick chat or keep matching. The
        // chosen branch decides whether the activity finishes or matching restarts.
        var mUserChatDialog = MatchUserChatDialog(this)
        val dialog = CommonDialogHelper(this, mUserChatDialog)
        mUserChatDialog.setCancelable(false)
        mUserChatDialog.setClickListener(object : MatchUserChatDialog.OnMatchUserChatDialogClickListenter {
            override fun onChatClick() {
                dialog.dismiss()
                // When offline, the dialog is already dismissed and only a toast shows. No rematch
                // starts, so the screen stays with polling ended.
                if (!NetworkUtils.isNetworkConnected(this@MatchIngActivity)) {
                    ToastUtils.showShortToast(this@MatchIngActivity, getString(R.string.check_network))
                    return
                }
                mMatcingPollPresenter?.anwserMatchResult(matchTypePrivateChat, object : LantaRenMatchingComponent.IPresenter.AnwserMatchCallBack {
                    override fun onFailed() {
                        Logz.e("anwserMatchResult。。MATCHTYPE_PRIVATE_CHAT。。onFailed")
                        // The failure and success callbacks both parse and run the action, so the
                        // answer's outcome does not change navigation. A parse exception resets
                        // reMatchTime and starts matching again.
                        try {
                            val action = Action.parseJson(JSONObject(jsonObject), "")
                            ModuleServiceUtil.AppConfigHolder.actionEngine.action(action, this@MatchIngActivity)
                            finish()
                            cobubMactchKeepWaiting()
                            cobubMactchResult(0, 0)
                        } catch (e: Exception) {
                            Logz.e(e)
                            reMatchTime = 0
                            reMatching()
                        }

                    }

                    override fun onSuccessed() {
                        Logz.e("anwserMatchResult。。MATCHTYPE_PRIVATE_CHAT。onSuccessed")
                        try {
                            val action = Action.parseJson(JSONObject(jsonObject), "")
                            ModuleServiceUtil.AppConfigHolder.actionEngine.action(action, this@MatchIngActivity)
                            finish()
                            cobubMactchKeepWaiting()
                            cobubMactchResult(0, 0)
                        } catch (e: Exception) {
                            Logz.e(e)
                            reMatchTime = 0
                            reMatching()
                        }

                    }
                })
            }

            override fun onKeepMatchClick() {
                dialog.dismiss()
                // Resetting before reMatching gives the user a full set of retries regardless of
                // earlier failures.
                reMatchTime = 0
                reMatching()
                cobubMactchPrivateClick(getString(R.string.live_matching_match_label_private_chat))
            }
        })
        dialog.show()
        // Only the user at index 1 is shown. With fewer than two users no user is set, but the
        // tips are still applied.
        if (users.size >= 2) {
            mUserChatDialog.setMatchUser(users.get(1))
        }
        mUserChatDialog.setTips(tips)
    }

    /**
     * A null action string shows no dialog. Otherwise the first Runnable is the go-look path and
     * the second is the keep-waiting path.
     */
    private fun goToLiveFunMode(jsonObject: String?, tips: String?, users: List<ZalneRaUser>) {
        if (jsonObject != null) {
            showMatchDialog(tips, getString(R.string.matching_ativity_gotolook),
                    getString(R.string.matching_ativity_waitting), Runnable {
                try {
                    // return@Runnable exits only this lambda: nothing is answered, reported or run
                    // while offline.
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        ToastUtils.showShortToast(this, getString(R.string.check_network))
                        return@Runnable
                    }
                    mMatcingPollPresenter?.anwserMatchResult(matchTypeLantaRen, object : LantaRenMatchingComponent.IPresenter.AnwserMatchCallBack {
                        override fun onFailed() {
                            Logz.e("anwserMatchResult。。MATCHTYPE_LANTAREN。。onFailed")
                        }

                        override fun onSuccessed() {
                            Logz.e("anwserMatchResult。。MATCHTYPE_LANTAREN。onSuccessed")
                        }
                    })

                    // Reports result 0, so toId is empty. After the action runs, the action id and
                    // senceType are recorded with MatchEnterLiveRecorder, followed by the fail
                    // event.
                    cobubMactchResult(0, 0)
                    val action = Action.parseJson(JSONObject(jsonObject), "")
                    ModuleServiceUtil.AppConfigHolder.actionEngine.action(action, this)
                    finish()
                    MatchEnterLiveRecorder.getInstance().record(action.id, senceType)
                    cobubMactchFail()
                } catch (e: Exception) {
                }

            }, Runnable {
                // Resets the retry count and restarts matching, then logs the keep-matching click
                // with the fun-mode label.
                reMatchTime = 0
                reMatching()
                cobubMactchPrivateClick(getString(R.string.live_matching_match_label_fun_mode))
            }, false)
        }
    }

    /**
     * Polling starts only after the start request is accepted. Its outcomes arrive in
     * onMatchingResult, onMatchingError or onMatchingPromptResponse.
     */
    override fun onMatchSuccessed() {
        Logz.d("onMatchSuccessed")
        mMatcingPollPresenter?.startPolling()
    }

    override fun onMatchFailed() {
        Logz.d("onMatchFailed")
        // Example: starting from 0, a first failure makes 1 and retries, a second makes 2 and
        // retries, and a third makes 3, so reMatching shows a toast and stops after three requests
        // in all.
        reMatchTime++
        reMatching()
    }

    override fun onMatchError() {
        Logz.d("operation 这个协议出错....，需要重试")
        // Counts toward the same limit as onMatchFailed, so failures and errors add up together.
        reMatchTime++
        reMatching()
    }

    override fun onMatchingResult(type: Int?, action: String?, tips: String?, users: List<ZalneRaUser>) {
        Logz.d("onMatchingAction = %s", action)
        // Polling ends before dispatch so no further results arrive while a handler's dialog is
        // open. A null or unknown type reaches no handler and leaves polling stopped.
        mMatcingPollPresenter?.endPolling()
        if (type != null && type == matchTypeLantaRen) {
            goToLantaRen(action, tips, users)
        } else if (type != null && type == matchTypePrivateChat) {
            goToPrivateChat(action, tips, users)
        } else if (type != null && type == matchTypeLiveFunMode) {
            goToLiveFunMode(action, tips, users)
        }
        //匹配结果的埋点
        if (type != null && type == matchTypePrivateChat) {
            cobubMactchLiveFunModeClick(getString(R.string.live_matching_match_label_private_chat))
        } else if (type != null && type == matchTypeLiveFunMode) {
            cobubMactchLiveFunModeClick(getString(R.string.live_matching_match_label_fun_mode))
        }
    }

    override fun onMatchingError() {
        Logz.d("onNoMatchingUser....")
        // Only shows a toast: polling is not ended and the activity stays open.
        ToastUtils.showToast(this, getString(R.string.matching_activity_curret_net_not_working))
    }

    override fun onMatchingType(type: Int) {
        Logz.d("onMatchingType = %s", type)
    }

    override fun onMatchingPromptResponse() {
        Logz.d("onMatchingPromptResponse ......")
        // Polling is ended before finish so the presenter stops its requests.
        mMatcingPollPresenter?.endPolling()
        finish()
    }

    override fun onMatchPromptActionCall() {
        finish()
    }

    override fun onCancleMatchSuccessed() {
        Logz.d("onCancleMatchSuccessed")
        // Clearing the flag before finish matches the failed path, where it must be cleared so the
        // user can try to cancel again.
        isCancleMatchIng = false
        dismissProgressDialog()
        finish()
    }

    override fun onCancleMatchFailed() {
        isCancleMatchIng = false
        dismissProgressDialog()
        Logz.d("onCancleMatchFailed")
        toastShortError(getString(R.string.matching_activity_cancle_match_fail))
    }

    override fun onCancleMatchError() {
        ToastUtils.showToast(this, getString(R.string.matching_activity_curret_net_not_working))
        // Finishes even though the cancel request was not confirmed, and isCancleMatchIng stays
        // true.
        finish()
    }

    override fun onSvgaUrl(svgaUrl: String?) {
        svgaUrl?.let {
            Logz.d("onSvgaUrl = %s", it)
            // The new URL is skipped when the current one contains it. Example: a cached
            // "a/b.svga" and an incoming "b.svga" keep the cached animation. Otherwise the new URL
            // is stored for later sessions and played.
            if (this.svgaUrl?.contains(it) == true) {
                return
            }
            this.svgaUrl = it
            KeyValueStorage.putString(MATCHING_SVGA_KEY, this.svgaUrl)
            Logger2.log("[abc] svgaplayer play set null")
            playMatchingAnim()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released so their pending requests or polling no longer call back
        // into this finished activity.
        mMatchingOperationPresenter?.onDestroy()
        mMatcingPollPresenter?.onDestroy()
    }

    private fun reMatching() {
        // At the limit the method only shows a toast and leaves the screen open. The user can then
        // leave through showQuitDialog or reset the count from a dialog choice.
        if (reMatchTime >= 3) {
            ToastUtils.showToast(this, getString(R.string.matching_activity_curret_net_not_working))
            return
        }
        // Poll data is reset and polling ended before the new start request, so the next polling
        // run does not reuse state from the previous attempt.
        mMatcingPollPresenter?.resetPollingData()
        mMatcingPollPresenter?.endPolling()
        mMatchingOperationPresenter?.requestMatch(matchType, matchSceneId, 1)
    }

    private fun showQuitDialog() {
        // A repeat tap while a cancel is in flight is ignored. The flag is cleared only by the
        // cancel success or failure callbacks.
        if (isCancleMatchIng) {
            return
        }
        isCancleMatchIng = true
        showProgressDialog(getString(R.string.matching_activity_cancle_match), true, null)
        mMatchingOperationPresenter?.requestMatch(matchType, matchSceneId, 0)
        try {
            val jsonObject1 = JSONObject()
            // If the poll presenter is null, the value is null and org.json's put removes the
            // duration key instead of storing it.
            jsonObject1.put("duration", mMatcingPollPresenter?.getMatchDuration())
            jsonObject1.put("type", senceType)
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchCancelEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //匹配结果的埋点
    private fun cobubMactchResult(result: Int, userId: Long) {
        try {
            val jsonObject1 = JSONObject()
            jsonObject1.put("duration", mMatcingPollPresenter?.getMatchResultDuration())
            jsonObject1.put("type", senceType)
            jsonObject1.put("result", result)
            if (result == 1) {
                jsonObject1.put("toId", userId)
            } else {
                jsonObject1.put("toId", "")
            }
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchResultEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //匹配界面 继续匹配 点击埋点
    private fun cobubMactchPrivateClick(label: String) {
        try {
            val jsonObject1 = JSONObject()
            jsonObject1.put("type", senceType)
            jsonObject1.put("label", label)
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchKeepMatchingEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //匹配成功（私聊或围观）的埋点
    private fun cobubMactchLiveFunModeClick(label: String) {
        try {
            val jsonObject1 = JSONObject()
            jsonObject1.put("type", senceType)
            jsonObject1.put("label", label)
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchResultClickEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //匹配成功界面的点击埋点
    private fun cobubMactchKeepWaiting() {
        try {
            val jsonObject1 = JSONObject()
            jsonObject1.put("type", senceType)
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchKeepWaitingEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //匹配场景围观的埋点
    private fun cobubMactchFail() {
        try {
            val jsonObject1 = JSONObject()
            jsonObject1.put("type", senceType)
            UmsAgent.a(AppContextHolder.getContext(), CobubEventKeys.instance.matchFailEventId, jsonObject1.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does not call super, so back never finishes the activity directly. The screen closes only
     * when a cancel callback or a result path calls finish.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }
}
