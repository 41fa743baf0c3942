/*
 * Starts a voice call to a given user or a voice match, using network requests through a
 * repository that is created on first use and replies that carry a result code. launchPreVoiceCall
 * checks a guard, stores the caller's context and shows a progress dialog. It then asks for the
 * target user's status and either joins with the returned id or hides the dialog and offers a
 * dialog to match again. launchVoiceMatch skips the guard and the dialog and sends the match
 * request at once. In both paths, code 0 updates GNPVoiceCallManager and code 2 navigates with
 * GNPVoiceMatchNavigator; onDestroy drops the activity and repository, and any later call
 * recreates the repository.
 */
package com.zalnera.goodnightplan.delegate

import android.app.Activity
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPJoinLantaRen
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPStartLantaRenMatch
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPLantaRenPlayerLatest
import com.zalnera.base.delegates.IGNPVoiceCallLineDelegate
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.repository.GNPVoiceCallInitiateRespository
import com.zalnera.goodnightplan.utils.CallGuard
import com.zalnera.goodnightplan.utils.GNPVoiceMatchNavigator
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.model.bean.GNPLantaRenLineData
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import io.reactivex.Observable
import java.lang.ref.WeakReference

class GNPVoiceCallLineDelegate : IGNPVoiceCallLineDelegate {

    /**
     * Created on first use; it gets the occasion type in launchPreVoiceCall and an event for every
     * successful join or match reply.
     */
    private val voiceCallCobubDelegate: IGNPVoiceCallCobubDelegate by lazy { GNPVoiceCallCobubDelegate() }
    private var repository: GNPVoiceCallInitiateRespository? = null
    /**
     * Weak, so the delegate does not keep the activity alive; getCurrentActivity falls back to the
     * top activity when it is gone or finishing.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Default until launchPreVoiceCall sets it; joinLantaRenAction passes it to the navigator.
     */
    private var occasionType = "8" // 来源场景
    private var entryType: Int = 4 // 进入房间类型
    /**
     * Stays -1 until launchPreVoiceCall sets it; showAlertDialog uses its first wording only for
     * 0, so -1 gets the second.
     */
    private var gender: Int = -1

    override fun launchPreVoiceCall(
        activity: Activity,
        toUserId: Long,
        gender: Int,
        entryType: Int,
        occasionType: String
    ) {
        Logz.tag("GNPAutoMatchLineManager").i( "Run launchPreVoiceCall pre")
        // When the guard refuses, no state is stored and no dialog or request follows.
        if (!CallGuard.checkCanLaunch()) {
            return
        }
        // Must be set before showProgressDialog, which resolves its activity through this
        // reference.
        activityRef = WeakReference(activity)
        this.entryType = entryType
        this.gender = gender
        this.occasionType = occasionType
        voiceCallCobubDelegate.setOccasionType(occasionType)
        showProgressDialog()
        getRespository()?.queryPlayerLantaRenStatus(toUserId, object : NetResultCallback<ResponsePPLantaRenPlayerLatest>() {
            override fun onSuccess(responsePPLantaRenPlayerLatest: ResponsePPLantaRenPlayerLatest) {
                Logz.tag("GNPAutoMatchLineManager").i(
                    "Run query room status result rcode=" + responsePPLantaRenPlayerLatest.rcode
                )
                // The reply must have rcode 0 and a room id; a missing rcode, any other code or a
                // missing id all go to the retry dialog.
                if (responsePPLantaRenPlayerLatest.hasRcode() &&
                    responsePPLantaRenPlayerLatest.rcode == 0 &&
                    responsePPLantaRenPlayerLatest.hasLantaRenId()
                ) {
                    // The progress dialog stays up here; joinLantaRen hides it on both success
                    // and error.
                    joinLantaRen(toUserId, responsePPLantaRenPlayerLatest.lantaRenId)
                } else {
                    hideProgressDialog()
                    showAlertDialog()
                }
            }

            // On failure the dialog is hidden but no retry is offered, unlike the
            // unsuccessful-reply branch.
            override fun onError(e: Throwable) {
                Logz.tag("GNPAutoMatchLineManager").i("Run query room status error")
                super.onError(e)
                hideProgressDialog()
            }
        })
    }


    // 加入房间行为
    private fun joinLantaRenAction() {
        // Returns without navigating when no activity can be resolved.
        GNPVoiceMatchNavigator.launch(getCurrentActivity() ?: return, navigateFromScene = 0, occasionType = occasionType, enter_type = entryType)
    }

    override fun launchVoiceMatch(activity: Activity) {
        activityRef = WeakReference(activity)
        initiateVoiceMatch()
    }

    override fun onDestroy() {
        Logz.tag("GNPAutoMatchLineManager").i("Run onDestroy")
        // Clearing both lets the activity go; a later call resolves the top activity and
        // getRespository builds a new repository.
        activityRef = null
        getRespository()?.onDestroy()
        repository = null
    }

    /**
     * Passes the repository's Observable through without subscribing, so no dialog, logging or
     * state change happens here.
     */
    override fun queryPlayerLantaRenStatus(toUserId: Long): Observable<ResponsePPLantaRenPlayerLatest>? {
       return getRespository()?.queryPlayerLantaRenStatus(toUserId)
    }

    // 加入房间接口
    private fun joinLantaRen(toUserId: Long, lantaRenId: Long) {
        Logz.tag("GNPAutoMatchLineManager").i("Run join room line")
        // Both callbacks hide the progress dialog that launchPreVoiceCall left open.
        getRespository()?.joinLantaRen(lantaRenId, object : NetResultCallback<ResponsePPJoinLantaRen>() {
            override fun onSuccess(rsp: ResponsePPJoinLantaRen) {
                hideProgressDialog()
                // Reported for every successful reply, before the result code is checked.
                voiceCallCobubDelegate.joinLantaRenCobubEvent(toUserId, rsp)
                if (rsp.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(rsp.prompt)
                }
                if (rsp.hasRcode()) {
                    Logz.tag("GNPAutoMatchLineManager").i("Run join room rcode=" + rsp.rcode)
                    when (rsp.rcode) {
                        // Code 0 without a line object changes no state; with one, it is copied
                        // into GNPLantaRenLineData and the call state becomes 1.
                        0 ->  {
                            if (rsp.hasLantaRenLine()){
                                var data = GNPLantaRenLineData().apply {
                                    copyFromLantaRenLine(rsp.lantaRenLine)
                                }
                                GNPVoiceCallManager.updateVoiceCallState(1, lantaRenLine = data)
                            }
                        }
                        // Code 2 sends the user to the match screen instead of the call.
                        2 -> {
                            joinLantaRenAction()
                        }
                        else -> {
                            Logz.tag("GNPAutoMatchLineManager").i("Run onJoinLantaRenLine fail")
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideProgressDialog()
                Logz.tag("GNPAutoMatchLineManager").i("Run join room error")
            }

        })
    }


    /**
     * Lazy creation; also recreates the repository after onDestroy has cleared it.
     */
    private fun getRespository(): GNPVoiceCallInitiateRespository? {
        if (repository == null) {
            repository = GNPVoiceCallInitiateRespository()
        }
        return repository
    }

    // 关闭对话框
    private fun hideProgressDialog() {
       // Only a BaseActivity can show or dismiss the dialog; for other activities this does
       // nothing.
       getCurrentActivity()?.apply {
           if(this is BaseActivity){
               dismissProgressDialog()
           }
       }
    }


    // 开始匹配
    private fun initiateVoiceMatch() {
        // No onError override, so a failed match request gets only NetResultCallback's default
        // handling.
        getRespository()?.startLantaRenMatch(object : NetResultCallback<ResponsePPStartLantaRenMatch>() {
            override fun onSuccess(rsp: ResponsePPStartLantaRenMatch) {
                voiceCallCobubDelegate.requestVoiceMatchCobubEvent(GNHSceneModuleBean(), rsp)
                if (rsp.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(rsp.getPrompt())
                }
                if (rsp.hasRcode()) {
                    Logz.tag("GNPAutoMatchLineManager").i("onStartRoomMatch,rsp=" + rsp.rcode)
                    // Code 2 navigates and code 0 sets the call state to 2; other codes only log
                    // and show any prompt.
                    if (2 == rsp.rcode) {
                        joinLantaRenAction()
                    }
                    if (rsp.rcode == 0) {
                        GNPVoiceCallManager.updateVoiceCallState(2)
                    }
                }
            }


        })
    }

    /**
     * 展示progress dialog
     */
    private fun showProgressDialog() {
        getCurrentActivity()?.apply {
            if(this is BaseActivity){
                showProgressDialog("", true, null)
            }
        }
    }


    // 提示重新匹配
    private fun showAlertDialog() {
        // Nothing is shown unless the resolved activity is a BaseActivity; the positive button
        // starts a new match without going through CallGuard.
        if (getCurrentActivity() != null && getCurrentActivity() is BaseActivity) {
            val content = if (gender == 0) {
                ColorUtils.getString(R.string.good_night_plan_voice_match_tips, "小哥哥")
            } else {
                ColorUtils.getString(R.string.good_night_plan_voice_match_tips, "小姐姐")
            }
            (getCurrentActivity() as BaseActivity).showPosiNaviDialog("提示", content, "取消", ColorUtils.getString(R.string.good_night_plan_match_again), Runnable {
                initiateVoiceMatch()
            }, true)
        }
    }


    /**
     * Looks up the string resource and shows it as a toast.
     */
    private fun showToast(res: Int) {
        SignLogger.toast(ColorUtils.getString(res))
    }


    /**
     * Shows the given text as a toast.
     */
    private fun showToast(msg: String) {
        SignLogger.toast(msg)
    }

    private fun getCurrentActivity(): Activity? {
       // For example, if the stored activity is finishing, or was cleared by onDestroy, the
       // current top activity is used instead, which may be a different screen.
       return if (activityRef?.get() != null && activityRef?.get()?.isFinishing?.not() == true) {
            activityRef?.get()
        } else ActivityTaskManager.getInstance().topActivity
    }

}
