/*
 * Shows a pull-to-refresh list of matching scene cards, plus a hint text, feedback, filter and
 * history entries and an auto-call user view. The presenter created here loads cards and calls
 * back into onSceneCardsResponse or onSceneCardsEmpty, which refill ppSceneCards, notify the
 * adapter and end the refresh animation. Visibility callbacks and onResume set showVisibility,
 * which starts or cancels the presenter's fixed polling; polling results show or hide the
 * auto-call view. Tapping a card, or the match button of the failure dialog, goes through
 * onGotoMatch. That method checks the session, any ongoing call and the network, stores the scene
 * in LantaRenMatchManager and opens the matching screen.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.base.track.MatchEffectTrackUtils
import com.zentezo.zalnera.livebusiness.kotlin.base.track.MatchEventIds
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.component.LantaRenMatchListComponent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.manager.LantaRenMatchManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.presenters.LantaRenMatchListPresenter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.MatchListDecoration
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.ChoseSexActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchIngActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchResultListActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.LantaRenActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.adapters.MatchListAdapter
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.MatchAutoUserView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog.MatchUserFailureDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.service.AppRouter
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ConnectivityUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.android.synthetic.main.fragment_match_old_list.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view and as the adapter's card-click listener, so both callback paths
 * land in this one instance.
 */
class MatchListOldFragment: BaseLazyFragment(), LantaRenMatchListComponent.IView, MatchListAdapter.OnGotoMatchListner {

    companion object {
        private const val HINT_TIP_KEY = "hint_tip"

        /**
         * The hint text goes into the arguments bundle, so it is read back in onViewCreated rather
         * than held in a field set by the caller.
         */
        fun newInstance(hintTip: String) =
                MatchListOldFragment().apply {
                    arguments = Bundle().apply {
                        putString(HINT_TIP_KEY, hintTip)
                    }
                }
    }

    var mMatchListAdapter: MatchListAdapter? = null

    var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Cleared and refilled in place by onSceneCardsResponse; the field itself is never reassigned
     * after it is handed to the adapter.
     */
    var ppSceneCards: ArrayList<PPSceneCard> = ArrayList<PPSceneCard>()


    var mHintStr: String? = null

    /**
     * True only while both userVisibleHint and the latest onUserVisible flag are true; onResume
     * reads it to decide whether to restart polling.
     */
    var showVisibility: Boolean = false

    var mMatchListPresenter: LantaRenMatchListPresenter? = null

    private var mMatchUserFailureDialog: CommonDialogHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // A missing key yields "", which initHintStrAndFeedback treats like null and so keeps
            // the layout's own tip text.
            mHintStr = arguments?.getString(HINT_TIP_KEY, "")
        }
        // The listeners set up in these first two steps reach the presenter only through null-safe
        // calls at click time, so they may be registered before initPresenter creates it.
        initRefreshLayout()
        initMatchList()
        initPresenter()
        initHintStrAndFeedback()
    }

    private fun initHintStrAndFeedback() {
        if (!mHintStr.isNullOrEmpty()) {
            match_Tips.text = mHintStr
        }
        match_Feedback.setOnClickListener {
            UmsAgent.b(AppContextHolder.getContext(), MatchEventIds.EVENT_MATCH_FEEDBACK_CLICK)
            // A logged-out user is sent to login and no feedback action is built.
            if (!SessionManager.getSession().hasSession()) {
                AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivity(activity)
                return@setOnClickListener
            }
            val service = AppRouter.AppConfigHolder.hostService

            service?.let {
                var actionString = it.matcingLantaRenFeedbackActionString
                try {
                    var action = Action.parseJson(JSONObject(actionString), "")
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        var url = action.url;
                        // The uid is appended straight onto the configured URL with no separator
                        // added here; a URL ending in "?" and uid 42 gives "...?userId=42".
                        action.url = url + "userId=${SessionManager.getSession().getSessionUid()}"
                    }
                    AppRouter.AppConfigHolder.actionService.action(action, context)
                } catch (e: JSONException) {
                    Logz.e(e)
                }
            }

        }
    }

    private fun initMatchList(){

        // With no context, no adapter or layout manager is attached, but the auto-call listener
        // below is still registered.
        context?.let {
            mMatchListAdapter = MatchListAdapter(it, ppSceneCards)
            mMatchListAdapter?.setOnGotoMatchListner(this)
            mLinearLayoutManager = LinearLayoutManager(it)
            mLinearLayoutManager?.orientation = RecyclerView.VERTICAL
            recyclerView.adapter = mMatchListAdapter
            recyclerView.layoutManager = mLinearLayoutManager
            recyclerView.addItemDecoration(MatchListDecoration())
        }
        mMatchAutoView.setMOnAutoCallClickListenter(object : MatchAutoUserView.OnAutoCallClickListenter {
            override fun onClick(userId: Long) {
                // Asks the presenter to start matching with the user shown in the auto-call view,
                // then records the click.
                mMatchListPresenter?.fetchMatchingForUser(userId)
                MatchEffectTrackUtils.instance.reportAutoCallClick()
            }
        })
    }

    private fun initPresenter() {
        mMatchListPresenter = LantaRenMatchListPresenter(this)
    }


    private fun initRefreshLayout() {
        val header = ClassicsHeader(context)
        context?.run {
            header.a(ContextCompat.getColor(this, R.color.black));
        }
        refreshMatchHomeLayout.run {
            setRefreshHeader(header)
            // Load-more is off, so the list only changes on a full pull-to-refresh reload.
            setEnableLoadMore(false)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    Logz.d("setOnRefreshListener.....")
                    mMatchListPresenter?.let {
                        it.refreshData()
                    }
                }
            })
        }
        tv_filter.setOnClickListener {

            UmsAgent.b(AppContextHolder.getContext(), MatchEventIds.EVENT_MATCH_FILTER_CLICK)
            context?.let {
                ChoseSexActivity.start(it)
            }
        }

        tv_history.setOnClickListener {
            this.startActivity(Intent(context!!, MatchResultListActivity::class.java))
            MatchEffectTrackUtils.instance.reportHistoryClick()
        }
    }

    /**
     * Polling runs only while the page is visible; any other state cancels it.
     */
    private fun renderPageChange() {
        Logz.i("renderPageChange showVisibility: %s", showVisibility)
        if (showVisibility) {
            toggleFixedPollMatch(true);
        } else {
            toggleFixedPollMatch(false);
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (userVisibleHint && isVisibleToUser) {
            showVisibility = true
        }else {
            showVisibility = false
        }
        renderPageChange()
    }

    override fun onResume() {
        super.onResume()
        if (showVisibility) {
            renderPageChange();
        }
    }

    private fun toggleFixedPollMatch(isFetch: Boolean) {
        // Skips the presenter entirely while the host activity is missing or finishing.
        if (activity != null && !activity!!.isFinishing) {
            if (isFetch) {
                mMatchListPresenter?.fecthFixedPollMatch()
            } else {
                mMatchListPresenter?.cancelFixedPollMatch()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_old_list, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released with the fragment, not its view, so it outlives view
        // recreation.
        mMatchListPresenter?.onDestroy()
    }

    override fun onDestroyView() {
        // The auto-call view goes with the view; by onDestroy it is no longer reachable.
        mMatchAutoView?.release()
        super.onDestroyView()
    }

    override fun gotoLantaRen(liveId: Long) {
        // Throws if the fragment is detached, because of the non-null assertion on context.
        LantaRenActivity.start(context!!, liveId)
    }

    /**
     * The checks run in order and each one returns early: no session opens login, an active call
     * shows a toast, and no network shows an error toast.
     */
    override fun onGotoMatch(ppSceneCard: PPSceneCard?) {
        if (!SessionManager.getSession().hasSession()) {
            AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivity(activity)
            return
        }
        if (AppRouter.CallServiceHolder.callService.hasCalling()) {
            ToastUtils.showToast(context, getString(R.string.match_list_fragment_calling_no_enter_matching))
            return
        }
        if (!ConnectivityUtils.isNetworkConnected(context)) {
            ToastUtils.showErrorToast(context, getString(R.string.check_network))
            return
        }
        ppSceneCard?.let {
            // The scene is stored in the manager before the launch, so the matching screen can
            // read it; a null type or null tags leaves the earlier manager values in place.
            LantaRenMatchManager.instance.setSceneId(it.sceneId)
            it.sceneType?.let {
                LantaRenMatchManager.instance.setSceneType(it)
            }
            it.tags?.let {
                LantaRenMatchManager.instance.setTags(it);
            }
            context?.run {
                // Matching is launched only when the card has a scene type; a card with a null
                // type still updates the manager and sends the click event.
                it.sceneType?.let { sceneType ->
                    MatchIngActivity.launch(this, 0, it.sceneId, sceneType)
                }
            }

            try {
                var jobJson =  JSONObject()
                // With org.json, putting a null value removes the key, so a card with no scene
                // type sends "{}" instead of a "type" entry.
                jobJson.put("type", it.sceneType)
                UmsAgent.a(AppContextHolder.getContext(), MatchEventIds.EVENT_MATCH_CARD_CLICK, jobJson.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }?: let {
            // A null card, for example from the failure dialog's match button, resets the manager
            // to scene 0 with an empty type and opens the default matching screen.
            LantaRenMatchManager.instance.setSceneId(0)
            LantaRenMatchManager.instance.setSceneType("")

            MatchIngActivity.launchDefault(context!!)
            try {
                var jobJson =  JSONObject()
                jobJson.put("type", "")
                UmsAgent.a(AppContextHolder.getContext(), MatchEventIds.EVENT_MATCH_CARD_CLICK, jobJson.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showMatchTopTic(title: String, subTitle: String) {

    }

    override fun onSceneCardsResponse(sceneCardsList: List<PPSceneCard>) {
        // An empty or null list leaves the cards already shown untouched; only a non-empty result
        // replaces them.
        if (sceneCardsList.isNullOrEmpty()) {
        } else {
            ppSceneCards.clear()
            ppSceneCards.addAll(sceneCardsList)
            mMatchListAdapter?.notifyDataSetChanged()
        }

        // The refresh is finished on both branches, so the spinner stops even when nothing
        // changed.
        refreshMatchHomeLayout?.finishRefresh()
    }

    /**
     * The first load happens here, once the lazy base fragment decides the page should load,
     * rather than in onViewCreated.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        Logz.d("onLazyLoad.....")
        mMatchListPresenter?.let {
            it.refreshData();
        }
    }

    override fun onSceneCardsEmpty() {
        Logz.d("匹配列表为空");

        // Ends the refresh animation without clearing the cards already shown.
        refreshMatchHomeLayout?.finishRefresh()
    }

    override fun showFixedPollMatchView(user: ZalneRaUser) {
        // Hands the polled user to the auto-call view, which is the user id later passed back
        // through its click listener.
        mMatchAutoView?.let {
            it.bindUser(user)
        }

    }

    override fun hidnFixedPollMatchView() {
        mMatchAutoView.hideView()
    }

    /**
     * An earlier dialog that is still showing is dismissed first; one that is not showing is
     * simply replaced by the new helper.
     */
    override fun showMatchUserFailDialog() {
        mMatchUserFailureDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
                mMatchUserFailureDialog = null
            }
        }
        context!!.run {
            var matchUserFailureDialog = MatchUserFailureDialog(this)
            // The host activity is cast to BaseActivity here, so this fragment assumes that kind
            // of host.
            mMatchUserFailureDialog = CommonDialogHelper(activity as BaseActivity, matchUserFailureDialog)
            mMatchUserFailureDialog?.show()
            matchUserFailureDialog.setOnMatchUserFailureDialogClickListenter(object : MatchUserFailureDialog.OnMatchUserFailureDialogClickListenter {
                override fun onCloseClick() {
                    mMatchUserFailureDialog?.let {
                        it.dismiss()
                    }
                    mMatchUserFailureDialog = null
                }

                override fun onMatchClick() {
                    // Goes through the default null-card path of onGotoMatch, so the session, call
                    // and network checks still apply before the dialog is closed.
                    onGotoMatch(null)
                    mMatchUserFailureDialog?.let {
                        it.dismiss()
                    }
                    mMatchUserFailureDialog = null
                    MatchEffectTrackUtils.instance.reportFailDialogMatchClick()
                }

            })
        }

    }
}
