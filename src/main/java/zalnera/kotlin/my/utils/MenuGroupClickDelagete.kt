/*
 * Handles clicks on personal-page menu items. Each click logs an analytics event, reads an integer
 * type from the item's action JSON, and routes to the social, open-live, feedback,
 * customer-service, gift-reward or generic action handling; then it records the click. Opening a
 * live stream passes through several gates: phone binding, record permission checked by the host
 * delegate, and no active voice call. A server permission request follows, and its rcode decides
 * whether the live starts or an authorize dialog appears. The delegate supplies the host activity;
 * clear() drops it, and the asynchronous callbacks check it before touching UI.
 */
package zalnera.kotlin.my.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import base.app.common.account.UserAuthManager
import base.app.common.tracker.EventTracker
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.ext.isNull
import com.wbtech.ums.UmsAgent
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.account.CurrentUser
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity
import com.dorvinia.cylavik.common.base.module.AppRouter
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.AuthorizeHelper
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.LiveVipPanelHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.page.json.model.element.ActionEngine
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject
import zalnera.kotlin.my.bean.MenuItem
import zalnera.kotlin.my.bean.MenuItemType

class MenuGroupClickDelagete(var delegate: IMenuGroupClickDelagete?) {

    /**
     * This request code goes to the delegate's permission check, and onRequestPermissionsResult
     * matches against it to resume opening the live.
     */
    private val permissionRequestRecord = 1010

    /**
     * Call this when the host goes away. After it, hasRecordPermission returns false and
     * requestOpenLive does nothing.
     */
    fun clear() {
        delegate = null
    }

    fun handleClick(activity: Activity, menuItem: MenuItem) {
        // The event is logged before parsing, so a click with malformed action JSON is still
        // tracked.
        UmsAgent.onEvent(activity, menuItem.clickCobub)
        try {
            if ("深夜食堂" == menuItem.name) {
                EventTracker.trackClick("深夜食堂入口", "我的", "mine")
            }
            // A malformed action throws JSONException, which is caught below. No handler runs, but
            // the click is still recorded at the end.
            var jsonObject = JSONObject(menuItem.action)
            // A missing or non-numeric "type" gives 0, which reaches the generic branch unless a
            // MenuItemType constant equals 0.
            val type = jsonObject.optInt("type")
            if (type == MenuItemType.TYPE_SOCIAL_CONTACT) {
                clickSocialContact(activity)
            } else if (type == MenuItemType.TYPE_OPEN_LIVE) {
                clickOpenLive(activity)
            } else if (type == MenuItemType.TYPE_FEED_BACK) {
                clickFeedBack(activity)
            } else if (type == MenuItemType.TYPE_CUSTOMER_SERVICE) {
                clickCustomerService()
            } else if (type == MenuItemType.TYPE_GIFT_REWARD) {
                AppRouter.GiftModule.giftService.navGiftRewardActivity(activity)
            } else {
                // The raw string is passed on and parsed again there into an Action.
                clickDefaultMenuItem(activity,menuItem.action,menuItem.name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs on both the handled path and the JSONException path.
        MenuClickRecorder.Companion.recordClick(menuItem)
    }

    private fun clickSocialContact(context: Context) {
        AppRouter.LiveModule.liveCommonService?.onStartMakeFriendHomdPage(context) //跳转交友主页

    }

    private fun clickCustomerService() {
        // Customer service entry has no action

    }

    private fun clickOpenLive(context: Context) {
        // The flow stops only when a login service exists to open phone binding. If that service
        // is null, the check falls through to the permission step.
        if (!UserAuthManager.Companion.getInstance().isPhoneBound()) {
            AppRouter.LoginModule.loginService?.let {
                it.startBindPhone(context)
                return
            }
        }
        // When permission is missing, the delegate gets permissionRequestRecord, so a later grant
        // can re-enter this method through onRequestPermissionsResult.
        if (!hasRecordPermission()) {
            return
        }
        // A voice call reported by either the social or the call service blocks opening a live.
        if (AppRouter.SocialModule.socialService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.CallModule.callService.isVoiceCalling(true)) {
            return
        }
        requestOpenLive(context)
    }

    private fun clickDefaultMenuItem(context: Context, actionStr:String?,itemName:String?){
        if (TextUtils.isEmpty(actionStr)) {
            SignLogger.log("跳转出现异常")
            return
        }
        try {
            var action = Action.parseJson(JSONObject(actionStr), "")
            // Only the item with this exact name and a non-empty url is changed. For example, a
            // url with query a=1 ends with a=1&source=mine.
            if (CollectionUtils.isNotEmpty(action.url) && "水晶球" == itemName) {
                var uri = Uri.parse(action.url)
                        .buildUpon()
                        .appendQueryParameter("source", "mine")
                        .build()
                action.url  = uri.toString()
            }
            // A JSONException from Action parsing is logged, and no navigation happens.
            ActionEngine.getInstance().action(action, context)
        } catch (e: JSONException) {
            Logz.Companion.e(e)
        }
    }


    private fun clickFeedBack(context: Context) {
        context.startActivity(FeedBackTypeActivity.intentFor(context, FeedBackTypeActivity.MYACTIVITY))
    }

    /**
     * With no delegate there is no host to check or request the permission, so this reports false
     * and clickOpenLive stops.
     */
    private fun hasRecordPermission(): Boolean {
        delegate?.let {
            return it.isHasRecordPermission(permissionRequestRecord)
        }
        return false
    }

    private fun requestOpenLive(context: Context) {
        delegate?.let {
            // The progress dialog opened here is closed in both onSuccess and onError.
            delegate!!.baseActivity.showProgressDialog("", true, null)
            val requestOpenLive = ZalneRaBusiness.RequestPPOpenLivePermission.newBuilder()
            requestOpenLive.setUserId(CurrentUser.getId())
            val responseOpenLivePermission = ZalneRaBusiness.ResponsePPOpenLivePermission.newBuilder()
            val pbRxTask = PBRxTask(requestOpenLive, responseOpenLivePermission)
            pbRxTask.setOP(12612)
            pbRxTask.observe()
                    .map(OpenLivePermissionMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: BaseSubscriber<ZalneRaBusiness.ResponsePPOpenLivePermission>(){
                        override fun onSuccess(reponse: ZalneRaBusiness.ResponsePPOpenLivePermission) {
                            // If clear() ran while the request was in flight, this returns before
                            // any UI work.
                            if (delegate.isNull()) {
                                return
                            }
                            delegate?.baseActivity?.dismissProgressDialog()
                            if (reponse.hasPrompt()) {
                                PromptUtil.getInstance().showPrompt(reponse.prompt)
                            }
                            // The rcode is acted on only while the host activity is still running.
                            // The prompt above is shown regardless.
                            if (delegate?.baseActivity != null && !delegate?.baseActivity!!.isFinishing && reponse.hasRcode()) {
                                if (reponse.rcode == 0) {
                                    AppRouter.LiveModule.startLiveService.goStartLive(context)
                                } else if (2 == reponse.rcode || 3 == reponse.rcode) {
                                    showAuthorizeDialog()
                                } else {
                                    reponse.rcode
                                }
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            delegate?.baseActivity?.dismissProgressDialog()
                        }

                    })

        }
    }

    private fun showAuthorizeDialog() {
        delegate?.let {
            if (delegate.isNull()) {
                return
            }
            delegate!!.baseActivity.showPosiNaviDialog(
                    "",
                    it.baseActivity.getString(R.string.openlive_authorize_tip),
                    it.baseActivity.getString(R.string.cancel),
                    it.baseActivity.getString(R.string.openlive_authorize_ok),
                    Runnable {
                        // The delegate is checked again at confirm time, because the dialog can
                        // outlive clear(). Authorization starts only with an active session.
                        if (LzSession.getSession().hasSession() && delegate != null) {
                            LzSession.getSession().getSessionUid()
                            AuthorizeHelper.getInstance().startAuthorize(delegate!!.baseActivity, 1000)
                            LiveVipPanelHelper.onAuthorizeConfirmed()
                        }
                    }
            )
            // This fires as soon as the dialog is shown, whatever the user then chooses.
            LiveVipPanelHelper.onAuthorizeDialogShown()
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestRecord) {
            delegate?.let {
                if (!it.baseActivity.isFinishing) {
                    // An empty grantResults array is not treated as a denial. It falls through to
                    // clickOpenLive, which checks the permission again.
                    if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(delegate!!.baseActivity, delegate!!.baseActivity.resources.getString(R.string.openlive_record_permission_error))
                        return
                    }
                    // This re-runs the whole open-live gate, including the phone-binding and
                    // voice-call checks.
                    clickOpenLive(it.baseActivity)
                }
            }

        }
    }

    /**
     * The host must supply a live BaseActivity for dialogs and navigation, and must perform the
     * record-permission check for the given request code.
     */
    interface IMenuGroupClickDelagete {
        val baseActivity: BaseActivity
        fun isHasRecordPermission(requestCode: Int): Boolean
    }

    private class OpenLivePermissionMapper : Function<ZalneRaBusiness.ResponsePPOpenLivePermission.Builder, ZalneRaBusiness.ResponsePPOpenLivePermission> {
        override fun apply(pbResp: ZalneRaBusiness.ResponsePPOpenLivePermission.Builder): ZalneRaBusiness.ResponsePPOpenLivePermission {
            var response = pbResp.build()
            return response
        }
    }
}
