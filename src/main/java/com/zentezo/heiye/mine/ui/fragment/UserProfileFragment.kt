/*
 * Shows the profile sections of another user's page: a gift wall, a relation panel, a live-status
 * banner and a long-press copy action on config tags. The host sets userId before the view is
 * created. onViewCreated builds the gift-wall model and, for a positive id, requestGiftWallData
 * asks both view models for data. The LiveData observers bound in onBindLiveData then fill the
 * binding's views. mBinding is inflated in getViewBindingView, and giftWallViewModel is assigned
 * in onViewCreated; code that reads either of them before that throws.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserFragmentUserProfileBinding
import com.zentezo.heiye.mine.mvvm.component.IGiftWallComponent
import com.zentezo.heiye.mine.mvvm.viewmodel.GiftWallViewModel
import com.zentezo.heiye.mine.mvvm.viewmodel.UserProfileViewModel
import com.zentezo.heiye.mine.ui.activity.UserGiftWallActivity
import com.zentezo.heiye.mine.ui.adapter.UserConfigAdapter
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.resString
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.basic.temp.live.bean.LiveUserDoing
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zentezo.hy.common.utils.PageRouter
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import tracking.EventTracker
import util.LogUtil
import util.StringUtil

class UserProfileFragment : VmBaseFragment<UserProfileViewModel>() {

    /**
     * Set by the host before onViewCreated. A value of 0 or below skips every request made in
     * onViewCreated.
     */
    var userId: Long = 0
    /**
     * Filled from mAutoSayHiResultLiveData. startSayHi and stopSayHi only log when it is above 0.
     */
    private var autoSayHiCount: Int = 0
    private var user: User? = null
    private var configAdapter: UserConfigAdapter? = null
    /**
     * Lateinit field assigned in onViewCreated before super runs. onBindLiveData reads it without
     * a check, so using it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var giftWallViewModel: IGiftWallComponent.IGiftWallModel

    private lateinit var mBinding: UserFragmentUserProfileBinding
    var pageSource: String = ""
    var isFirstCreate: Boolean = true
    var pageFrom: String = ""
    var pageTag: String = ""
    /**
     * Invoked with every live result, null included, before the banner's visibility is decided.
     */
    var liveFollowUserCallback: ((LiveFollowUser?) -> Unit)? = null

    private val liveStateLocation: IntArray by lazy {
        IntArray(2)
    }

    override fun getViewModelClass(): Class<UserProfileViewModel> {
        return UserProfileViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_user_profile
    }

    /**
     * Both the "more" button and a pager tap open the gift wall. A header tap opens the page of
     * that item's target user.
     */
    override fun initListener() {
        mBinding.let {
            it.relationPanel.setOnMoreClickListener {
                openGiftWall()
            }
            it.relationPanel.setItemHeaderClickListener { _, item ->
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(item.targetUser.userId, "")
            }
            it.relationPanel.setItemPagerClickListener { _, _ ->
                openGiftWall()
            }
        }
    }

    override fun onBindLiveData() {
        super.onBindLiveData()
        mViewModel?.let {
            // The more flag is true when fewer gifts arrived than the total. A null list counts as
            // 0, so 10 of 25 gives true and 25 of 25 gives false.
            it.requestGetWallGiftListResult?.observe(this) {
                mBinding.userCardGiftWall.visibility = View.VISIBLE
                mBinding.userCardGiftWall.bindGifts(
                    it.wallGifts,
                    userId,
                    (it.wallGifts?.size ?: 0) < it.total
                )
            }
        }
        giftWallViewModel.let {
            it.requestGetWallGiftListResult.observe(this) {
                mBinding.userCardGiftWall.visibility = View.VISIBLE
                // This path has no total, so the more flag is size > 14. requestGiftWallData asks
                // for 15, so 15 returned gives true and 14 gives false.
                mBinding.userCardGiftWall.bindGifts(it, userId, (it.size > 14))
            }
            it.requestGetWallEntranceInfo.observe(this) {
                mBinding.userCardGiftWall.bindEntrance(it, "userProfile")
            }
        }
        // Null results are ignored. Otherwise the count is stored and startSayHi logs it.
        mViewModel?.mAutoSayHiResultLiveData?.observe(this) {
            if (it != null) {
                autoSayHiCount = it
                startSayHi()
            }
        }
        mViewModel?.mUserRelationLiveData?.observe(this) {
            if (it != null) {
                // An empty list hides the panel, yet setData still receives it.
                if (!it.isNullOrEmpty()) {
                    mBinding.relationPanel.visible()
                } else {
                    mBinding.relationPanel.gone()
                }
                mBinding.relationPanel.setData(it)
            }
        }
        // Each live result both updates the banner and reports one exposure event.
        mViewModel?.requestLiveUserDoingResult?.observe(this) {
            renderLiveViews(it)
            reportLiveExposure(it)
        }
    }

    fun stopSayHi() {
        if (autoSayHiCount > 0) {
            Logz.i("rowan stop say hi")
        }
    }

    fun startSayHi() {
        if (autoSayHiCount > 0) {
            Logz.i("rowan ready say hi %s", autoSayHiCount)
        }
    }

    private fun openGiftWall() {
        // Nothing happens while user is null.
        user ?: return
        // The target comes from the server's "userrelation" action group. Empty config does
        // nothing, and malformed JSON is only logged.
        var value = ServerConfigManager.getInstance().getActionGroup("userrelation")
        if (!StringUtil.isEmpty(value)) {
            try {
                var action = Action.parseJson(JSONObject(value), "")
                // Adds the query to the URL, e.g. "?userId=42&gender=" followed by the user's
                // gender.
                action.url = action.url + "?userId=${userId}&gender=${user?.gender}"
                ModuleServiceUtil.HostService.service.action(action, context)
            } catch (e: JSONException) {
                Logz.e(e)
            }
        }
    }

    private fun reportLiveExposure(user: LiveFollowUser?) {
        if (user == null || TextUtils.isEmpty(user.action)) {
            return
        }
        var action = Action.parseJson(JSONObject(user.action), "")
        if (action == null) return
        // Status code 1 reports the follow entry's own id. Any other code uses the action's
        // liveUserId.
        val curModuleId = if (user.statusCode == 1) user.id.toString() else action.liveUserId.toString()

        EventTracker.postExposure("个人主页", "homepage", "entertainment", "", action.id.toString(), curModuleId, action.packageName, "0", "", "tooltip", "")
    }

    /**
     * A null argument leaves the previous texts and lock icon as they were.
     */
    private fun showLiveDoing(userLiveDoing: LiveUserDoing?) {
        if (userLiveDoing != null) {
            mBinding.run {
                tvLiveState.text = userLiveDoing.statusDesc
                tvLiveStateText.text = userLiveDoing.roomName
                iconLock.visibility = if (userLiveDoing.roomLock) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * A null user or empty status hides the banner and calls onLiveHidden. Otherwise the banner is
     * shown, filled, and onLiveShown runs.
     */
    fun renderLiveViews(liveUser: LiveFollowUser?) {
        LogUtil.debug("renderLiveViews: call ")
        liveFollowUserCallback?.invoke(liveUser)
        if (liveUser == null || StringUtil.isEmpty(liveUser.status)) {
            mBinding.rlLiveStateLayout.visibility = View.GONE
            onLiveHidden()
            return
        }
        mBinding.rlLiveStateLayout.visibility = View.VISIBLE

        // Replaced on every render, so a click always uses the latest liveUser.
        mBinding.rlLiveStateLayout.setOnClickListener {
            if (!StringUtil.isEmpty(liveUser.action)) {
                try {
                    // The live-home report is reset with server source 2 and the target uid before
                    // the action is dispatched.
                    ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("homepage", LiveHomeExposureSource.ComeServerSource.get(2, mapOf("tgtUid" to userId)))
                    val action = Action.parseJson(JSONObject(liveUser.action), "")
                    action?.let {
                        ModuleServiceUtil.HostService.service.action(it, context, "")
                        CommonLanvoTixServiceManager.get().lanvoTixService().postUserHomeLiveClick(action.id, liveUser.status)
                    }
                    // Posted even when parsing returned null, in which case the id string is
                    // "null".
                    BasicBuriendPointUtils.onContentClickEventPost(3, action?.id.toString(), null, null)
                } catch (e: JSONException) {
                    LogUtil.error(e)
                }
            }
        }
        showLiveDoing(liveUser.liveUserDoing)
        onLiveShown()
    }

    /**
     * Empty hooks, called after the banner is shown or hidden.
     */
    fun onLiveShown() {}
    fun onLiveHidden() {}

    /**
     * Creates a fresh adapter on each call and wires the long-press copy handler to it.
     */
    fun setupConfigAdapter() {
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

        configAdapter = UserConfigAdapter()
        configAdapter?.run {
            setOnItemLongClickListener(::onConfigItemClick)
        }
    }

    // Long press on the tag with id 1 copies its value to the clipboard
    private fun onConfigItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Only the tag with id 1 is copied. The method returns false in every case.
        if (1L == configAdapter?.data?.get(position)?.tagId) {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
                PrivacyMethodProcessor.setPrimaryClip(it, ClipData.newPlainText("Label", configAdapter?.data?.get(position)?.tagValue))
            }
            showToast(resString(R.string.user_clip_success))
        }
        return false
    }

    override fun getViewBindingView(): View {
        // Inflated before super so that mBinding exists when the base class builds the view.
        mBinding = UserFragmentUserProfileBinding.inflate(LayoutInflater.from(context))
        return super.getViewBindingView()
    }

    fun requestGiftWallData() {
        // Asks for 15 gifts, one more than the threshold of 14 used by the observer.
        giftWallViewModel.requestGiftWallList(userId, 15)
        giftWallViewModel.requestGiftWallEntranceInfo(userId)
        mViewModel?.requestLiveUserDoing(userId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reset to true each time a view is created.
        isFirstCreate = true
        var rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onDestroyView() {
        // Clears trendLayout before the base teardown. The EventBus unregister mirrors the
        // registration in onViewCreated.
        mBinding.trendLayout.removeAllViews()
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startSayHi in onResume.
        stopSayHi()
    }

    override fun onResume() {
        super.onResume()
        startSayHi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new model is created for each view, before super, because onBindLiveData observes it.
        giftWallViewModel = GiftWallViewModel()
        super.onViewCreated(view, savedInstanceState)
        if (userId > 0) {
            requestGiftWallData()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupConfigAdapter()
    }

    companion object {
        /**
         * Every call logs a click first. With no pageSource, only a positive userId opens the
         * gift-wall activity. With a pageSource, the session's own uid opens that route unchanged,
         * and any other user adds userId as a parameter.
         */
        fun startUserGiftWallActivity(context: Context, userId: Long = 0, pageSource: String? = null) {
            EventTracker.postClick("礼物墙入口", "个人资料页", "homepage", businessId = userId.toString(), isReport = 1)
            if (pageSource.isNullOrEmpty()) {
                if (userId > 0) {
                    UserGiftWallActivity.toUserGiftWallActivity(context, userId)
                }
            } else {
                if (userId == SessionStorage.getInstance().getSessionUid()) {
                    PageRouter.open(context, pageSource)
                } else {
                    PageRouter.open(context, pageSource, hashMapOf("userId" to userId.toString()))
                }
            }
        }
    }
}
