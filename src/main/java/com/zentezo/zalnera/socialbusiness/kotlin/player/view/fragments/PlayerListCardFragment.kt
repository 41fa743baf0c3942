/*
 * Shows a two-column staggered grid of player cards for one category, whose `type` and `typeName`
 * come from the fragment arguments, and loads the cards through PlayerListCardViewModel.
 * Pull-to-refresh, load-more and the lazy first load all call the view model with the current
 * gender value. Results arrive through onGetCardsLiveDataResult, which either replaces or extends
 * the shared itemData list and notifies the adapter. onMounted must read the arguments before
 * initRefresh and initListView run, because both use the inflated view and the providers take
 * typeName. EventBus events scroll to the top and auto-refresh, and visibility changes pause or
 * resume the banner and reset voice playback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.analytics.event.EventTracker
import com.zentezo.base.common.data.prefs.SocialPreferences
import app.storage2.UserPlusStorage
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.base.common.utils.thread.ExecutorProvider
import com.zentezo.base.common.utils.thread.ThreadExecutor
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zentezo.zalnera.socialbusiness.kotlin.player.PlayerCardVisibilityHelper
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.FindPlayerUpdateGenderEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.SocialPlayTabClickNotifyEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPopularCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.PlayerListCardViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.PlayerStaggeredGridLayoutManager
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayPopularCardItemViewProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayUserCardItemViewProvider
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.renrerel.devkit.media.core.MediaController
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
import com.dorvinia.cylavik.socialbusiness.R
import me.drakeet.multitype.Item
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerListCardFragment : VmBaseFragment<PlayerListCardViewModel>() {


    var type: Long = 0

    /**
     * Set only by onFindPlayerUpdateGenderEvent while the page is hidden, and cleared by
     * setUserVisibleHint when the page becomes visible.
     */
    var needRefreshNow: Boolean = false //本页isUserVisible 不可见，但性别变了，当变成可见时刷新一次

    var mAdapter: MultiTypeAdapter? = null

    var mPlayUserCardItemViewProvider:PlayUserCardItemViewProvider? = null
    var mPlayPopularCardItemViewProvider:PlayPopularCardItemViewProvider? = null

    var layoutManager: PlayerStaggeredGridLayoutManager? = null

    var typeName: String = ""
    /**
     * The adapter and MyItemDecoration hold this same list instance, and onBindLiveData changes it
     * in place with clear and addAll, so it must never be reassigned.
     */
    var itemData = arrayListOf<Item>()

    /**
     * A stored value of -2 is treated as unset. When logged in, the value is taken from the saved
     * user's gender, inverted, and persisted, so a user gender of 0 stores and returns 1, 1 gives
     * 0, and anything else, including a missing user, gives -1. When logged out, -2 is returned
     * unchanged.
     */
    private fun getGender(): Int {
        var gender = SocialPreferences.getGender()
        if (gender == -2) {
            Logz.d("gender none")
            if(SessionManager.getInstance().isLoggedIn()){
                val userPlus =
                    UserPlusStorage.getInstance().getUserPlus(SessionManager.getInstance().getUserId())
                if (userPlus?.user?.gender == 0) {
                    SocialPreferences.setGender(1)
                    gender = 1
                } else if (userPlus?.user?.gender == 1) {
                    SocialPreferences.setGender(0)
                    gender = 0
                } else {
                    SocialPreferences.setGender(-1)
                    gender = -1
                }
            }
        }
        Logz.d("gender return :%s", gender)
        return gender
    }

    /**
     * Needs the inflated view, because requireView throws before it exists. Each provider is
     * registered against its card class, so items of any other class in itemData have no binder.
     */
    private fun initListView() {
        mAdapter = LZMultiTypeAdapter(itemData)

        mPlayUserCardItemViewProvider = PlayUserCardItemViewProvider(typeName)
        mPlayPopularCardItemViewProvider =
            PlayPopularCardItemViewProvider(typeName, type)
        mAdapter!!.register(
            PlayerUserCard::class.java,
            mPlayUserCardItemViewProvider!!
        )

        mAdapter!!.register(
            PlayerPopularCard::class.java,
            mPlayPopularCardItemViewProvider!!
        )

        // Two vertical columns, and MyItemDecoration relies on this when it reads spanIndex as 0
        // or 1.
        layoutManager = PlayerStaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // With GAP_HANDLING_NONE, the layout manager does not shift items between columns to close
        // gaps after scrolling.
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            mAdapter

        // Receives the live itemData list so it can check whether the first item is a popular
        // card.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            MyItemDecoration(itemData))
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Card visibility is checked only once scrolling settles, not on every
                        // scroll frame.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            onCheckViewsVisibility()
                        }
                    }
                }
            })

        mPlayUserCardItemViewProvider?.setOnVoicePlayListener(object :PlayUserCardItemViewProvider.OnVoicePlayListenter{
            override fun onCardVoiceCard(position: Int, voiceMedia: PlayerCommonMedia?, isPlaying: Boolean) {
                // The click event is tracked only when playback starts on a media item with a
                // non-empty url. Stopping playback, or a null media item, records nothing.
                if (voiceMedia != null && isPlaying &&
                    !StringUtils.isEmpty(voiceMedia.url)) {
                    EventTracker.onEvent(context, "EVENT_PUBLIC_HOME_TRENDING_VOICE_CLICK")
                }
            }

        })
    }

    private fun initRefresh() {
        val header: ClassicsHeader = ClassicsHeader(context)
        val footer: ClassicsFooter = ClassicsFooter(context)
        context?.let {
            header.setAccentColor(
                ContextCompat.getColor(it, com.dorvinia.cylavik.commonbusiness.R.color.black)
            )
        }
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setRefreshHeader(header)
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setRefreshFooter(footer)


        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setEnableLoadMore(true)
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setEnableRefresh(true)

        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setOnRefreshListener {
            Logz.d("setOnRefreshListener.....")
            // Gender is read again on every refresh, so a preference change since the last load is
            // picked up.
            viewModel?.refreshPlayerCardList(
                type,
                getGender()
            )
        }


        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setOnLoadMoreListener {
            Logz.d("setOnLoadMoreListener.....")
            viewModel?.loadMorePlayerCardList(
                type,
                getGender()
            )
        }
    }

    /**
     * The layout manager returns one first and one last visible position per column. The helper
     * gets both arrays together with itemData and the category, to work out which cards are on
     * screen.
     */
    private fun onCheckViewsVisibility() {
        PlayerCardVisibilityHelper.onChildScrollStateChanged(
            layoutManager?.findFirstVisibleItemPositions(null),
            layoutManager?.findLastVisibleItemPositions(null),
            itemData,
            type,
            typeName
        )
    }

    /**
     * Scrolls to the top only when the adapter has items. autoRefresh then shows the header and
     * fires the refresh listener, which reloads from the view model.
     */
    private fun onHandlerUpdateGender() {
        Logz.i("PlayerListCardFragment FindPlayerUpdateGenderEvent")
        val recyclerview = view?.findViewById<RecyclerView>(R.id.recyclerView)
        if (recyclerview != null && recyclerview.adapter != null && recyclerview.adapter!!.itemCount > 0) {
            recyclerview.scrollToPosition(0)
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    /**
     * Called when the page is hidden or paused. It stops the banner from scrolling and resets any
     * voice that is playing.
     */
    private fun onPageDiVisible() {
        Logz.d("PlayerListCardFragment , onPageDiVisible")
        mPlayPopularCardItemViewProvider?.onPauseBannerScroll()

        stopPlayVoice()
    }

    private fun onPageVisible() {
        Logz.d("PlayerListCardFragment , onPageVisible")
        mPlayPopularCardItemViewProvider?.onResumeBannerScroll()
    }

    private fun stopPlayVoice() {
        MediaController.RESET_CURRENT()
    }

    private fun startPlayVoice(media: PlayerCommonMedia) {
    }

    /**
     * The first load is scheduled on the default executor rather than run inline. It uses the same
     * refreshPlayerCardList call as pull-to-refresh.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        Logz.d("onLazyLoad.....")
        ThreadExecutor.schedule(
            TriggerExecutor {
                viewModel?.refreshPlayerCardList(
                    type,
                    getGender()
                )
                true
            },ExecutorProvider.getDefault())
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_player_card_list
    }

    /**
     * The isRegistered guard keeps a repeated preInit from registering twice, which EventBus
     * rejects with an exception.
     */
    override fun preInit() {
        super.preInit()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Pairs with the registration in preInit, so events stop reaching this fragment once its view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * A visible page refreshes at once. A hidden page only sets needRefreshNow, so the reload
     * happens when it next becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindPlayerUpdateGenderEvent(findPlayerUpdateGenderEvent: FindPlayerUpdateGenderEvent) {
        if (this.userVisibleHint) {
            onHandlerUpdateGender()
        } else {
            needRefreshNow = true
        }
    }

    /**
     * Only the visible page reacts. Unlike a gender change, a tab click on a hidden page is
     * dropped rather than deferred.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTabClickNotifyEvent(event: SocialPlayTabClickNotifyEvent) {
        if (this.userVisibleHint) {
            onHandlerUpdateGender()
        }
    }

    override fun onPause() {
        super.onPause()
        onPageDiVisible()
        stopPlayVoice()
    }

    override fun onResume() {
        super.onResume()
        // The banner resumes only when this page is both the visible one and prepared, so pages
        // resumed in the background stay paused.
        if (userVisibleHint && isPrepared) {
            onPageVisible()
        }
    }

    override fun onBindLiveData() {
        super.onBindLiveData()

        // A null result is ignored, which leaves the refresh header or footer running.
        viewModel?.onGetCardsLiveDataResult?.observe(this) {
            if(it!=null){

                // Clearing first makes positon 0 below, so a refresh always takes the
                // notifyDataSetChanged path.
                if (it.isRefresh()) {
                    itemData.clear()

                    (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout))?.finishRefresh()
                }
                else {
                    (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout))?.finishLoadMore()
                }
                // Example: with 10 cards already shown and a page of 6 arriving, positon is 10,
                // and positions 10 to 15 are reported as inserted and changed.
                val positon = itemData.size
                itemData.addAll(it.getData())
                if(positon>0){
                    mAdapter?.notifyItemRangeInserted(positon, itemData.size - positon)
                    mAdapter?.notifyItemRangeChanged(positon,itemData.size-positon)
                }else {
                    mAdapter?.notifyDataSetChanged()
                }
                // A last-page result turns load-more off. A later refresh that is not the last
                // page turns it back on.
                setLoadMoreStatus(it.isLastPage())
                if(it.isRefresh()){
                    // The helper's visibility record for this category is reset after a refresh.
                    // The check then runs 500 ms later, so the new items have been laid out before
                    // visible positions are read.
                    PlayerCardVisibilityHelper.clearViewVisibility(type)


                    view?.findViewById<ViewGroup>(R.id.recyclerView)
                        ?.postDelayed(
                            {
                                onCheckViewsVisibility()
                            }, 500
                        )
                }

            }
        }
    }

    /**
     * The argument is the last-page flag, so it is inverted: load-more stays on only while more
     * pages remain.
     */
    private fun setLoadMoreStatus(loadMore: Boolean) {
        (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout))?.setEnableLoadMore(!loadMore)
    }

    /**
     * Missing arguments leave type at 0 and typeName empty. Both are read before the refresh and
     * list setup, which pass them to the view model and the providers.
     */
    override fun onMounted(view: View) {
        super.onMounted(view)
        arguments?.let {
            type = it.getLong("type", 0)
            typeName = it.getString("typeName", "")
        }
        initRefresh()
        initListView()
    }


    override fun bindViewModel(): Class<PlayerListCardViewModel> {
        return PlayerListCardViewModel::class.java
    }

    /**
     * Page switches move the banner and voice state the same way as resume and pause do.
     */
    override fun onUserVisible(visible: Boolean) {
        super.onUserVisible(visible)
        if (visible) {
            onPageVisible()
        } else {
            onPageDiVisible()
        }
    }

    /**
     * This is where a gender change deferred by needRefreshNow is finally applied. The flag is
     * cleared first, so it runs once per change.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && needRefreshNow) {
            needRefreshNow = false
            onHandlerUpdateGender()
        }
    }

    companion object {
        /**
         * Puts type and typeName under the keys that onMounted reads back.
         */
        fun newInstance(type: Long,typeName:String): Fragment {
            val fragment = PlayerListCardFragment()

            //向fragment中传递参数
            val bundle = Bundle()
            bundle.putLong("type", type)
            bundle.putString("typeName", typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Spaces cards by column. Column 0 gets a wide left margin and column 1 a wide right margin,
     * each item gets a narrow inner gap, and all items share the same bottom gap.
     */
    class MyItemDecoration(var itemData: ArrayList<Item>) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val spaceLeft = DensityUtils.dp2px(6f)
            val spaceRight = DensityUtils.dp2px(16f)
            val spaceBottom = DensityUtils.dp2px(11f)
            val spaceMid = DensityUtils.dp2px(5f)
            // spanIndex is the column, 0 or 1, while itemNum is the adapter position of the card.
            val itemposition = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            val itemNum = parent.getChildAdapterPosition(view)

            // first column
            if (itemposition == 0) {
                // The first item has its own margins. A popular card there gets a narrow left
                // margin and no top, while any other first card gets the wide left margin and a
                // top gap.
                if (itemNum == 0 ) {
                    val item = if(itemData.size > 0) itemData[itemNum] else null
                    if (item != null && item is PlayerPopularCard) {
                        outRect.right = spaceMid
                        outRect.left = spaceLeft
                        outRect.top = 0
                    } else {
                        outRect.right = spaceMid
                        outRect.left = spaceRight
                        outRect.top = spaceMid
                    }
                } else {
                    // top is left as set by super.getItemOffsets, which for the base decoration is
                    // 0.
                    outRect.right = spaceMid
                    outRect.left = spaceRight
                }
            } else {
                // second column
                outRect.left = spaceMid
                outRect.right = spaceRight
                // Only adapter positions 0 to 2 get a top gap in the right column. Any later card
                // gets none, e.g. position 3 gets top 0.
                if (itemNum > 2) {
                    outRect.top = 0
                } else {
                    outRect.top = spaceMid
                }
            }
            // Applied to every item in both columns, after the column-specific sides are set.
            outRect.bottom = spaceBottom
        }
    }
}
