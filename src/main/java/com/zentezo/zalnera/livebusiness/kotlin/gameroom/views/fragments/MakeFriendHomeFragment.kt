/*
 * Shows the make-friend home screen as tabs and runs the matching flow around it. On mount it
 * builds tab titles from cached config, with one page fragment per title, and binds a ViewPager to
 * a tab bar. It also wires the feedback, back and auto-call clicks. Resumes and visibility changes
 * start the view model's fixed-poll match while the fragment is visible and cancel it otherwise;
 * observed live data then shows or hides the polled user in the auto-match widget. An auto-call
 * click asks the view model to match that user, and the observed result opens LantaRenActivity or
 * a failure dialog whose retry runs the gated matching launch in onGotoMatch.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.fragments

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.CobubEventIds
import com.zentezo.zalnera.livebusiness.kotlin.base.cobub.MatchCobubReporter
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.viewmodels.MakeFriendHomeViewModel
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.LiveEngineManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.manager.MatchUserManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchIngActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.LantaRenActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.MatchAutoUserView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog.MatchUserFailureDialog
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zentezo.hy.basic.bean.AppConfig
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.services.AppRouter
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import app.common.NetworkUtils
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import org.json.JSONException
import org.json.JSONObject

class MakeFriendHomeFragment : VmBaseFragment<MakeFriendHomeViewModel>() {

    companion object {
        /**
         * Checked in initDataSources: with 0, one MakeFriendPageFragment is added per title; any
         * other value would leave fragmentList empty while titles stays filled.
         */
        val defaultType = 0

        fun newInstance(): MakeFriendHomeFragment {
            return MakeFriendHomeFragment()
        }
    }


    /**
     * Built in onMounted over fragmentList and titles, so initDataSources must run before it is
     * created.
     */
    private var navPagerAdapter: TabViewPagerAdapter? = null

    /**
     * initDataSources keeps this list the same size as titles, one page per tab title.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    /**
     * True only when both getUserVisibleHint() and the latest onUserVisible flag were true;
     * onResume restarts polling only in that case.
     */
    private var showVisibility = false

    /**
     * Holds the dialog currently shown so a repeated failure or a dialog button can dismiss it;
     * null once closed.
     */
    private var mMatchUserFailureDialog: SafeDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_make_friend_home

    /**
     * Resuming while hidden does nothing, so polling is not started for an invisible fragment.
     */
    override fun onResume() {
        super.onResume()
        if (showVisibility) {
            renderPageChange()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun bindViewModel(): Class<MakeFriendHomeViewModel> =
        MakeFriendHomeViewModel::class.java

    /**
     * Each observer uses this fragment as lifecycle owner.
     */
    override fun onBindLiveData() {
        super.onBindLiveData()
        viewModel?.userMatchResultLiveData?.observe(this, Observer {
            // A positive result opens LantaRenActivity with that value, while zero or below shows
            // the failure dialog.
            if (it!! > 0) {
                LantaRenActivity.start(context!!, it)
            } else {
                showMatchUserFailDialog()
            }
        })
        viewModel?.showFixedPollMatchLiveData?.observe(this, Observer {
            // The emitted value must be non-null, because !! throws on null before the widget is
            // updated.
            view?.findViewById<MatchAutoUserView>(R.id.mMatchAutoView)?.setUserInfo(it!!)
        })
        viewModel?.hidnFixedPollMatchLiveData?.observe(this, Observer {
            // Any emission hides the widget; the emitted value itself is ignored.
            view?.findViewById<MatchAutoUserView>(R.id.mMatchAutoView)?.updateHide()
        })
    }

    /**
     * Data sources are filled before the adapter is created. offscreenPageLimit equals the page
     * count so every tab page is kept alive; three cached tab names give three pages and a limit
     * of 3.
     */
    override fun onMounted(view: View) {
        super.onMounted(view)
        initDataSources()
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
        requireView().findViewById<ViewPager>(R.id.homeViewPager).apply {
            adapter = navPagerAdapter
            offscreenPageLimit = navPagerAdapter!!.count
        }
        // The tab bar is bound to the same ViewPager before its titles are set.
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setViewPager(
            requireView().findViewById<ViewPager>(R.id.homeViewPager)
        )
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)

        requireView().findViewById<LinearLayout>(R.id.homeFeedback)?.setOnClickListener {
            onFeedBackClick()
        }

        // An auto-call click starts a match request for that user id, then reports the click.
        requireView().findViewById<MatchAutoUserView>(R.id.mMatchAutoView)?.setMOnAutoCallClickListenter(
            object : MatchAutoUserView.OnAutoCallClickListenter {
                override fun onClick(userId: Long) {
                    viewModel?.fetchMatchingForUser(userId)
                    MatchCobubReporter.getInstance().reportAutoCallClick()
                }
            })

        // The back button finishes the whole host activity, not only this fragment.
        requireView().findViewById<LinearLayout>(R.id.header_left_button)?.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Reports the click, then requires a session; without one it opens login and stops. Otherwise
     * it parses the host's feedback action JSON, appends "userId=" and the session uid directly to
     * a non-empty url, and hands the action to the action handler. A url U with uid 42 becomes U
     * followed by userId=42.
     */
    private fun onFeedBackClick() {
        //关于交友大厅的反馈入口埋点
        UmsAgent.onEvent(
            AppContextHolder.getContext(),
            CobubEventIds.feedbackClickEventId()
        )
        //1.判断登录状态
        if (!LzSession.getSession().hasSession()) {
            AppRouter.AppConfigHolder.hostModuleService.loginEntranceUtilStartActivity(
                activity as Activity?
            )
            return
        }
        val iHostModuleService = AppRouter.AppConfigHolder.hostModuleService
        // If there is no host module service, the click does nothing after the event report.
        if (iHostModuleService != null) {
            val rewardMessage = iHostModuleService.matcingLantaRenFeedbackActionString
            try {
                val action = Action.parseJson(JSONObject(rewardMessage), "")
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    val oldUrl = action.url
                    action.url = "$oldUrl" + "userId=" + LzSession.getSession().getSessionUid()
                }
                // This runs even when parsing returns null or the url is empty; only a
                // JSONException skips it, and that exception is just logged.
                AppRouter.AppConfigHolder.actionHandler.action(
                    action,
                    context
                )
            } catch (e: JSONException) {
                Logz.e(e)
            }
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)

        // The fragment counts as visible only if both the hint and the passed flag are true; the
        // poll state is then refreshed either way.
        showVisibility = if (getUserVisibleHint() && isVisibleToUser) {
            true
        } else {
            false
        }
        renderPageChange()
    }

    /**
     * Clearing both lists first means a repeated mount does not add duplicate tabs. Empty names
     * are skipped, and if none remain a single default title is used. For names A, empty, B this
     * gives titles A and B and two pages; a null cached list gives one default tab.
     */
    private fun initDataSources() {
        var mainPageTabData: ArrayList<PPMainPageTabData>? =
            AppConfig.getInstance().getMakeFriendHomePageCacheList()
        fragmentList.clear()
        titles.clear()
        mainPageTabData?.apply {
            if (size > 0) {
                for (i in 0 until size) {
                    val title = mainPageTabData[i].name
                    if (StringUtils.isEmpty(title)) continue
                    titles.add(title!!)
                }
            }
        }
        if (titles.size <= 0) titles.add(getString(R.string.live_make_friend_title))
        for (i in 0 until titles.size) {
            if (defaultType == 0) {
                fragmentList.add(MakeFriendPageFragment())
            }
        }
    }


    /**
     * Maps the visibility flag to starting or cancelling the fixed-poll match.
     */
    private fun renderPageChange() {
        Logz.i("renderPageChange showVisibility: %s", showVisibility)
        if (showVisibility) {
            fetchFixMatch(true)
        } else {
            fetchFixMatch(false)
        }
    }


    /**
     * 固定轮询匹配功能更新
     */
    private fun fetchFixMatch(isFetch: Boolean) {
        // When the fragment is detached or its activity is finishing, neither start nor cancel is
        // sent.
        if (activity != null && !activity!!.isFinishing) {
            if (isFetch) {
                viewModel?.fecthFixedPollMatch()
            } else {
                viewModel?.cancelFixedPollMatch()
            }
        }
    }

    /**
     * Checks run in order: session, ongoing call, network, live room. Each failure shows login or
     * a toast and returns. With a card, its bpcc, game name and countries go into
     * MatchUserManager, and matching launches only if both context and gameName are non-null.
     * Without a card, the entrance state is reset to 0 and "" and the default launch is used.
     * Either path reports the match click with the card's game name or an empty type.
     */
    private fun onGotoMatch(ppSceneCard: PPSceneCard?) {
        if (!LzSession.getSession().hasSession()) {
            AppRouter.AppConfigHolder.hostModuleService.loginEntranceUtilStartActivity(
                activity as Activity?
            )
            return
        }
        if (AppRouter.CallHolder.callService.hasCalling()) {
            ToastUtils.showToast(
                context, getString(
                    R.string.match_list_fragment_calling_no_enter_matching
                )
            )
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToast(context, getString(R.string.check_network))
            return
        }
        if (LiveEngineManager.isInLiveRoom() || LiveEngineManager.isMyLiving()) {
            ToastUtils.showShortToast(context, getString(R.string.check_living_match))
            return
        }
        if (ppSceneCard != null) {
            MatchUserManager.getInstance().setEntranceBpcc(ppSceneCard.bpcc)
            ppSceneCard.gameName?.let {
                MatchUserManager.getInstance().setEntranceGameName(it)
            }
            ppSceneCard.countries?.let {
                MatchUserManager.getInstance().setCountries(it)
            }
            context?.let { it1 ->
                ppSceneCard.gameName?.let {
                    MatchIngActivity.launch(it1, 0, ppSceneCard.bpcc, it)
                }
            }
            //场景卡片埋点
            try {
                val pairs = JSONObject()
                pairs.put("type", ppSceneCard.gameName)
                UmsAgent.onEvent(
                    AppContextHolder.getContext(),
                    CobubEventIds.matchClickEventId(),
                    pairs.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //开始匹配
            MatchUserManager.getInstance().entranceBpcc = (0)
            MatchUserManager.getInstance().entranceGameName = ("")
            MatchIngActivity.launchDefault(context!!)
            //开始匹配按钮埋点
            try {
                val pairs = JSONObject()
                pairs.put("type", "")
                UmsAgent.onEvent(
                    AppContextHolder.getContext(),
                    CobubEventIds.matchClickEventId(),
                    pairs.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The new dialog is wrapped in SafeDialog with the host activity cast to BaseActivity, and its
     * listener is attached after show().
     */
    private fun showMatchUserFailDialog() {

        // 重复弹框时，要先把之前显示的手动dismiss
        if (mMatchUserFailureDialog != null) {
            if (mMatchUserFailureDialog!!.isShowing()) {
                mMatchUserFailureDialog!!.dismiss()
                mMatchUserFailureDialog = null
            }
        }
        val matchUserFailureDialog = MatchUserFailureDialog(context!!)
        mMatchUserFailureDialog =
            SafeDialog(
                (activity as BaseActivity?)!!,
                matchUserFailureDialog
            )
        mMatchUserFailureDialog!!.show()
        matchUserFailureDialog
            .setOnMatchUserFailureDialogClickListenter(object :
                MatchUserFailureDialog.OnMatchUserFailureDialogClickListenter {
                // Closing dismisses the dialog and clears the field so a later failure starts
                // fresh.
                override fun onCloseClick() {
                    if (mMatchUserFailureDialog != null) {
                        mMatchUserFailureDialog!!.dismiss()
                    }
                    mMatchUserFailureDialog = null
                }

                // Retry runs the full gated match launch first, then dismisses the dialog and
                // reports the click.
                override fun onMatchClick() {
                    onGotoMatch(null)
                    if (mMatchUserFailureDialog != null) {
                        mMatchUserFailureDialog!!.dismiss()
                    }
                    mMatchUserFailureDialog = null
                    MatchCobubReporter.getInstance().reportFailDialogMatchClick()
                }

            })
    }

}
