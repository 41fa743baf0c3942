/*
 * Shows the matching entry page: the user's own avatar, a start-matching button, feedback and
 * history links, an auto-match user card and an animated crowd of portraits. User actions lead
 * into justOnGotoMatch, which checks login, an ongoing call, live-room state, network and the
 * first-time guide before it opens the matching screen. The presenter reports back through the
 * IView callbacks. There the first scene card sets the scene in the shared MatchSceneManager and
 * supplies portraits to the people animation. onUserVisible stores visibility in showVisibility,
 * and together with onResume and onPause this starts or stops fixed polling and the animations.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.MatchEventReporter
import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.PPUmsEvent
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.LiveEngineManager
import com.zentezo.zalnera.livebusiness.kotlin.utils.AnimationDelegate
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.component.LantaRenMatchListComponent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.manager.MatchSceneManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.presenters.LantaRenMatchListPresenter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchIngActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchResultListActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.LantaRenActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.adapters.MatchListAdapter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.MatchAutoUserView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.anim.MatchPeopleAnimationDelegate
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog.MatchUserFailureDialog
import com.wbtech.ums.UmsAgent
import app.ui.widget.DebouncedClickListener
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.modules.provider.BusinessModuleProvider
import com.dorvinia.cylavik.common.base.modules.provider.HostModuleProvider
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import live.util.LiveUtils
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import app.common.NetworkUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import kotlinx.android.synthetic.main.fragment_match_list.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 匹配页面
 */
class MatchListFragment : BaseLazyFragment(), LantaRenMatchListComponent.IView, MatchListAdapter.OnGotoMatchListner {
    /**
     * Holds the failure dialog now on screen, so a newer one can dismiss it first and its own
     * buttons can dismiss it and drop the reference.
     */
    private var mMatchUserFailureDialog: SafeDialog? = null
    /**
     * Drives the animation on ivUserAvaterBgCircle: onResume starts it, onPause stops it, and
     * onDestroy releases it.
     */
    private var mAnimationDelegate: AnimationDelegate? = null
    private var mMatchPeopleAnimationDelegate: MatchPeopleAnimationDelegate? = null

    /**
     * Built the first time renderUserInfo loads an avatar, then reused for later loads.
     */
    var mImageLoaderOptions: ImageLoaderOptions? = null
    companion object {
        private const val hintTipKey = "hint_tip"

        /**
         * The hint is stored in the arguments under hintTipKey. onViewCreated reads it back, and
         * showMatchGuidDialog shows it as the guide text.
         */
        fun newInstance(hint: String): MatchListFragment {
            return MatchListFragment().apply {
                val bundle = Bundle()
                bundle.putString(hintTipKey, hint)
                arguments = bundle
            }
        }
    }


    var mMatchListPresenter: LantaRenMatchListPresenter? = null
    var mHintStr: String? = null
    /**
     * Only onUserVisible writes this. onResume reads it so that polling and animation come back
     * only if the page was visible.
     */
    var showVisibility = false //  当前Fragment是否可见

    /**
     * Keeps the last non-empty scene list, because an empty response leaves it unchanged.
     */
    var ppSceneCards = ArrayList<PPSceneCard>()//匹配列表

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent the view is not attached here, and the root's layout attributes are
        // not turned into layout params against the container. The fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_match_list, null)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives an empty hint, so mHintStr stays null only when the fragment has no
        // arguments.
        arguments?.also {
            mHintStr = it.getString(hintTipKey, "")
        }

        mAnimationDelegate = AnimationDelegate()
        // The presenter is created before the listeners, because the auto-call click forwards to
        // it.
        initPresenter()
        initViewListenter()
        renderUserInfo()
        // Runs last, after the views exist, because the delegate needs the root, the containers
        // and the child index of flPeopleContainer.
        initAnimationDelagte()
    }

    private fun initAnimationDelagte() {
        // Built once per view; it is released and cleared when the view is destroyed.
        if (mMatchPeopleAnimationDelegate == null) {
            mMatchPeopleAnimationDelegate = MatchPeopleAnimationDelegate(
                matchListRoot, flPeopleContainer, flMatchUserInfo,
                MatchPeopleAnimationDelegate.Builder().apply {
                    setItemSize(DensityUtils.dp2px(25f))
                    // Passes the position of flPeopleContainer among the children of
                    // matchListRoot. For example, it gets index 2 if it is the third child.
                    setChildIndex(matchListRoot.indexOfChild(flPeopleContainer))
                }
            )
        }
    }

    private fun initPresenter() {
        mMatchListPresenter = LantaRenMatchListPresenter(this)
    }

    private fun initViewListenter() {
        rlMatchNowLayout.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View?) {
                justOnGotoMatch()
            }
        })
        //反馈
        matchFeedback.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View?) {
                UmsAgent.onEvent(
                        AppContextHolder.getContext(), PPUmsEvent.matchFeedbackClick
                )
                // Without a session the user is sent to login, and the feedback action is not run.
                if (!LzSession.getSession().hasSession()) {
                    HostModuleProvider.hostModuleService.loginEntranceUtilStartActivity(activity)
                    return
                }
                HostModuleProvider.hostModuleService?.let {
                    val actionJson = it.matcingLantaRenFeedbackActionString
                    try {
                        val action: Action? = Action.parseJson(
                                JSONObject(actionJson), ""
                        )
                        if (action != null && !TextUtils.isEmpty(action.url)) {
                            val url = action.url
                            // The text "userId=" and the session uid are appended straight after
                            // the configured URL text. For example, a URL ending in "?" with uid
                            // 42 becomes "...?userId=42".
                            action.url =
                                    url + "userId=" + LzSession.getSession()
                                            .getSessionUid()
                        }
                        HostModuleProvider.actionService.action(action, context)
                    } catch (e: JSONException) {
                        Logz.e(e)
                    }
                }
            }
        })
        //匹配历史
        matchHistory.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View?) {
                startActivity(
                        Intent(
                                context!!,
                                MatchResultListActivity::class.java
                        )
                )
                MatchEventReporter.instance.reportHistoryClick()
            }
        })
        // Tapping the auto-match card asks the presenter to match with that specific user, then
        // reports the click.
        mMatchAutoView.setMOnAutoCallClickListenter(object :
                MatchAutoUserView.OnAutoCallClickListenter {
            override fun onClick(toUserId: Long) {
                mMatchListPresenter?.fetchMatchingForUser(toUserId)
                MatchEventReporter.instance.reportAutoCallClick()
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first one that fails: login, an ongoing call,
     * being in or hosting a live room, network, then the first-time guide.
     */
    private fun justOnGotoMatch() {
        if (!LzSession.getSession().hasSession()) {
            HostModuleProvider.hostModuleService.loginEntranceUtilStartActivity(activity)
            return
        }
        if (BusinessModuleProvider.callModuleService.hasCalling()) {
            ToastUtils.showToast(context, getString(R.string.match_list_fragment_calling_no_enter_matching))
            return
        }
        if (!LiveEngineManager.isInLiveRoom() && !LiveEngineManager.isMyLiving()) {
            if (!NetworkUtils.isNetworkAvailable(
                            context
                    )
            ) {
                ToastUtils.showShortToast(context, getString(R.string.check_network))
                return
            }
            if (LiveUtils.shouldShowMatchGuide()) { //弹出匹配指引弹框
                showMatchGuidDialog()
            } else {
                // Overwrites any scene id and name left by onSceneCardsResponse with 0 and an
                // empty name before the matching screen opens.
                MatchSceneManager.instance.updateSceneId(0L)
                MatchSceneManager.instance.updateSceneName("")
                MatchIngActivity.start(context!!)
                try {
                    val jsonObject = JSONObject()
                    // The event carries an empty type. If building or sending it throws, the error
                    // is printed and the navigation already done stays in place.
                    jsonObject.put("type", "")
                    UmsAgent.onEvent(AppContextHolder.getContext(), PPUmsEvent.matchStartClick, jsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Entering matching while in a live room or while hosting is refused with a tips
            // dialog.
            showDialog(
                    resources.getString(R.string.tips),
                    resources.getString(R.string.match_list_fragment_living_no_enter_matching)
            )
        }
    }

    /**
     * 暂停匹配页面动画
     */
    private fun pauseMatchAnimation() {
        mMatchPeopleAnimationDelegate?.pauseAnimation()
    }

    /**
     * Runs whenever visibility changes or the page resumes while visible. When visible it starts
     * fixed polling, reloads the avatar and resumes the animation. When hidden it cancels polling
     * and pauses the animation.
     */
    private fun renderPageChange() {
        Logz.i("renderPageChange showVisibility: %s", showVisibility)
        if (showVisibility) {
            requestFixMatch(true)
            renderUserInfo()
            resumeMatchAnimation()
        } else {
            requestFixMatch(false)
            pauseMatchAnimation()
        }
    }

    /**
     * 渲染用户信息
     */
    private fun renderUserInfo() {
        // 用户头像
        RxDB.exec(object : RxDB.RxGetDBDataListener<String> {
            // Runs through RxDB and reads the ID_PORTRAIT_LOW_FILE value from the session store.
            // Without a session it returns an empty string.
            override fun getData(): String {
                val sessionManager = LzSession.getSession()

                if (null != sessionManager && sessionManager.hasSession()) {
                    val cookie = sessionManager.getValue(SessionDBHelper.ID_PORTRAIT_LOW_FILE) as String
                    return cookie
                }
                return ""
            }

            // Shows the result in ivUserAvatar as a circular, centre-cropped image, with the
            // default cover used as placeholder and on error.
            override fun onSucceed(t: String) {
                if (mImageLoaderOptions == null) {
                    mImageLoaderOptions = ImageLoaderOptions.Builder()
                            .circle()
                            .placeholder(com.dorvinia.cylavik.commonbusiness.R.drawable.default_user_cover)
                            .error(com.dorvinia.cylavik.commonbusiness.R.drawable.default_user_cover)
                            .centerCrop()
                            .build()
                }
                LZImageLoader.getInstance().displayImage(
                        t,
                        ivUserAvatar,
                        mImageLoaderOptions
                )
            }

            // A failed read leaves the current avatar as it is.
            override fun onFail() {}
        })
    }

    private fun requestFixMatch(isFetch: Boolean) {
        // While the activity is missing or finishing, polling is neither started nor cancelled.
        if (activity == null || activity!!.isFinishing) return
        if (isFetch) {
            mMatchListPresenter?.fecthFixedPollMatch()
        } else {
            mMatchListPresenter?.cancelFixedPollMatch()
        }
    }

    /**
     * 恢复匹配页面动画
     */
    private fun resumeMatchAnimation() {
        mMatchPeopleAnimationDelegate?.resumeAnimation()
    }

    /**
     * 开始匹配页面动画
     */
    private fun runMatchAnimation() {
        mMatchPeopleAnimationDelegate?.startAnimation()
    }

    /**
     * 显示匹配指引弹框
     */
    private fun showMatchGuidDialog() {
        // The guide is marked as shown before the dialog appears. Confirming the dialog runs
        // justOnGotoMatch again from its first check.
        LiveUtils.markMatchGuideShown()
        showConfirmDialog(
                getString(R.string.match_guide_tip),
                mHintStr,
                3,
                Runnable { justOnGotoMatch() })
    }

    /**
     * The selected card is not used, so every card starts the same match flow.
     */
    override fun onGotoMatch(ppSceneCard: PPSceneCard?) {
        justOnGotoMatch()
    }

    override fun gotoLantaRen(liveId: Long) {
        LantaRenActivity.start(context!!, liveId)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        Logz.d("onLazyLoad.....")
        mMatchListPresenter?.refreshData()
    }

    override fun showFixedPollMatchView(user: ZalneRaUser) {
        mMatchAutoView.showUser(user)
    }

    override fun hidnFixedPollMatchView() {
        mMatchAutoView.hide()
    }

    //成功返回匹配列表
    override fun onSceneCardsResponse(sceneCardsList: List<PPSceneCard>) {
        // A response [A, B] replaces the list with [A, B]. An empty response keeps the earlier
        // cards, so the first of those is applied again.
        if (sceneCardsList.isNotEmpty()) {
            ppSceneCards.clear()
            ppSceneCards.addAll(sceneCardsList)
        }
        if (ppSceneCards.isNotEmpty()) {
            val sceneCards = ppSceneCards[0]
            sceneCards.let {
                MatchSceneManager.instance.updateSceneId(it.sceneId)
                MatchSceneManager.instance.updateSceneName(it.sceneName ?: "")
                // Without portraits the scene id and name are still stored, but the animation is
                // neither refilled nor started.
                sceneCards.portraits?.let { list ->
                    MatchSceneManager.instance.updatePortraits(list)
                    mMatchPeopleAnimationDelegate?.let { matchPeopleAnimationDelegate ->
                        matchPeopleAnimationDelegate.portraitList.clear()
                        // The delegate's list is refilled from MatchSceneManager right after
                        // updatePortraits, so it matches the list just stored.
                        matchPeopleAnimationDelegate.portraitList
                                .addAll(MatchSceneManager.instance.portraits!!)
                    }
                    runMatchAnimation()
                }
            }
        }
    }

    //显示速配没有成功 的dialog
    override fun showMatchUserFailDialog() {
        // A dialog that is still showing is dismissed before the new one replaces it, so this
        // method does not stack two visible failure dialogs.
        if (null != mMatchUserFailureDialog && mMatchUserFailureDialog!!.isShowing()) {
            mMatchUserFailureDialog!!.dismiss()
            mMatchUserFailureDialog = null
        }
        val dialog = MatchUserFailureDialog(context!!)
        mMatchUserFailureDialog =
                SafeDialog(
                        activity!! as BaseActivity,
                        dialog
                )
        mMatchUserFailureDialog?.let {
            it.show()
        }
        // The listener is attached after show. Both buttons dismiss the stored dialog and clear
        // it. The match button first starts a new attempt through the usual checks and reports the
        // click afterwards.
        dialog.setOnMatchUserFailureDialogClickListenter(object : MatchUserFailureDialog.OnMatchUserFailureDialogClickListenter {
            override fun onCloseClick() {
                if (null != mMatchUserFailureDialog) {
                    mMatchUserFailureDialog!!.dismiss()
                }
                mMatchUserFailureDialog = null
            }

            override fun onMatchClick() {
                justOnGotoMatch()
                if (null != mMatchUserFailureDialog) {
                    mMatchUserFailureDialog!!.dismiss()
                }
                mMatchUserFailureDialog = null
                MatchEventReporter.instance.reportFailureMatchClick()
            }
        })
    }

    //匹配列表为空
    override fun onSceneCardsEmpty() {
        Logz.d("匹配列表为空")
    }

    /**
     * Releases the presenter and both animation delegates together with the fragment. The
     * auto-match view and people animation are released when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMatchListPresenter?.onDestroy()
        mAnimationDelegate?.release()
        mMatchAutoView?.let {
            it.release()
        }
        mMatchPeopleAnimationDelegate?.release()
    }

    override fun onDestroyView() {
        // The people delegate is released and also set to null, so the next onViewCreated builds
        // one bound to the new views.
        mMatchAutoView?.release()
        mMatchPeopleAnimationDelegate?.release()
        mMatchPeopleAnimationDelegate = null
        super.onDestroyView()
    }

    /**
     * 回显在【匹配页】UI 参与匹配
     */
    override fun showMatchTopTic(title: String, subTitle: String) {
        tvMatchNowTitle.text = title
        tvMatchNowSubTitle.text = subTitle
    }

    override fun onPause() {
        super.onPause()
        // Pausing always stops the ring animation, polling and the people animation, whatever the
        // value of showVisibility.
        mAnimationDelegate?.stopAnimation(ivUserAvaterBgCircle)
        requestFixMatch(false)
        pauseMatchAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Polling and the people animation come back only if the page was visible. The avatar ring
        // restarts in either case.
        if (showVisibility) {
            renderPageChange()
        }
        mAnimationDelegate?.startAnimation(ivUserAvaterBgCircle)
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        // The page counts as visible only when both userVisibleHint and the passed flag are true.
        // Any other combination counts as hidden.
        if (userVisibleHint && isVisibleToUser) {
            showVisibility = true
        } else {
            showVisibility = false
        }
        renderPageChange()
    }
}
