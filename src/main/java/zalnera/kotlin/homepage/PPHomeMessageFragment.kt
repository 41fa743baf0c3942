/*
 * Hosts a two-tab message screen: a conversation page from the social module service and a fans
 * page, shown in a view pager and driven by a custom tab bar. Once the view exists, the tab bar
 * and action button are moved below the status bar. Then the page lists are filled, and the
 * adapter, tab styling and listeners are wired up. The page-select listener keeps curIndex, the
 * action button's label and font, and each child's visibility hint in step with the selected tab.
 * A logout notice sets needReSetData and resets curIndex, so the next onUserVisible rebuilds the
 * lists and adapter.
 */
package zalnera.kotlin.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.ums.event.UmsEventIds
import com.zentezo.heiye.R
import com.zentezo.zalnera.ui.search.activitys.SearchFriendsActivity
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.getColor
import com.zalnera.base.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zalnera.common.manager.main.IOnNavFragment
import com.wbtech.ums.b
import com.dorvinia.cylavik.common.base.events.social.ConversationMoreClickEvent
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlinx.android.synthetic.main.fragment_pp_home_message.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import zalnera.kotlin.fans.FansPageFragment

/**
 * @desc: PPHomeMessageFragment 消息页面
 */
class PPHomeMessageFragment : BaseLazyFragment(), IOnNavFragment {

    companion object {
        fun newInstance(): PPHomeMessageFragment {
            return PPHomeMessageFragment()
        }

        /**
         * These positions match the order in which initDataSources adds pages: conversations
         * first, then fans.
         */
        private const val conversationTabIndex = 0
        private const val friendTabIndex = 1
        private const val defaultTabIndex = 0
    }

    var navPagerAdapter: TabViewPagerAdapter? = null

    /**
     * Holds the selected tab, which the action button's click handler reads and which is reapplied
     * to the pager whenever the adapter is rebuilt; only a logout resets it to 0.
     */
    private var curIndex: Int = defaultTabIndex

    /**
     * fragmentList and titles are parallel lists, where entry i of titles labels page i, and both
     * are cleared and refilled together.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Set by onLoginOutNotify and cleared once consumed by onUserVisible or onLazyLoad.
     */
    var needReSetData: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pp_home_message, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context!!
        var statusBarHeight = 0
        try {
            // Looks up the platform status_bar_height dimen by name; getIdentifier returns 0 when
            // it is missing, which leaves the height at 0 and the margins unchanged.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(identifier)
            }
        } catch (e: Exception) {
            // keep a status bar height of 0 when it cannot be read
        }
        (ppMessageTabsBarView.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
        (ppMessageAddFriend.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight

        // The lists must be filled before initView, which hands them to the adapter and tab bar.
        initDataSources()
        initView()
    }


    /**
     * Clears both lists first so a rebuild after logout does not append duplicate pages; the
     * conversation page is fetched from the service again on each call.
     */
    private fun initDataSources() {
        titles.clear()
        fragmentList.clear()

        titles.add(getString(R.string.pp_home_messaget_title_conv))
        val conversationFragment = ModuleServiceUtil.SocialService.socialModuleService.conversationFragment
        fragmentList.add(conversationFragment)

        titles.add(getString(R.string.pp_home_messaget_title_friend))
        fragmentList.add(FansPageFragment.newInstance())
    }

    private fun initView() {
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
        homeMessageViewPager.adapter = navPagerAdapter
        // Setting the limit to the page count, 2 here, keeps both pages alive when the user swipes
        // between them.
        homeMessageViewPager.offscreenPageLimit =
            navPagerAdapter!!.count
        ppMessageTabsBarView
            .setViewPager(homeMessageViewPager)

        setTabTitles()

        ppMessageAddFriend.setOnClickListener {
            // On tab 0 the tap is posted as a ConversationMoreClickEvent on the default EventBus
            // for a subscriber to handle; on any other tab it opens friend search.
            if (this@PPHomeMessageFragment.curIndex == 0) {
                EventBus.getDefault().post(ConversationMoreClickEvent())
            } else {
                b.b(context, UmsEventIds.searchFriendEventId())
                SearchFriendsActivity.toSearchFriendsActivity(activity)
            }
        }

        ppMessageTabsBarView.setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                notifyChildVisible()
                // Any failure while building or sending the tab event is swallowed, so the button
                // still updates below.
                try {
                    val jsonObject = JSONObject()
                    val tabTitle =
                        if (position <= titles.size - 1) titles[position] else ""
                    jsonObject.put("tab", tabTitle)
                    b.a(context, UmsEventIds.messageTabEventId(), jsonObject.toString())
                } catch (e: Exception) {
                }
                // Only the two known positions restyle the button: the conversation tab shows its
                // label in the icon font, the friend tab in the text font.
                when (position) {
                    conversationTabIndex -> {
                        ppMessageAddFriend.setVisible()
                        ppMessageAddFriend.text = getString(R.string.conversation_more)
                        ppMessageAddFriend.useIconFont()
                        ppMessageAddFriend.setTextColor(R.color.black.getColor())
                    }
                    friendTabIndex -> {
                        ppMessageAddFriend.setVisible()
                        ppMessageAddFriend.text = getString(R.string.friend_add_friend)
                        ppMessageAddFriend.useTextFont()
                        ppMessageAddFriend.setTextColor(R.color.black.getColor())
                    }
                }
                curIndex = position
                setTvActiveUnreadVisible()
            }
        })
        // Restores the saved tab on both the pager and the indicator, then tells the children
        // which page is showing.
        homeMessageViewPager.currentItem = this.curIndex
        ppMessageTabsBarView.setIndicatorSelect(
            this
                .curIndex
        )
        notifyChildVisible()
    }

    private fun notifyChildVisible() {
        for ((index, fragment) in fragmentList.withIndex()) {
            // Every page is cast to IBaseHomeNavChildFragment, so each page added in
            // initDataSources must implement it. A child counts as visible only when this fragment
            // is visible and the child is the current page; with the fragment visible and
            // currentItem 1, page 0 gets false and page 1 gets true.
            val childFragment = fragment as IBaseHomeNavChildFragment
            childFragment.onChildVisibleHint(isVisiableToUser && index == homeMessageViewPager?.currentItem)
        }
    }

    private fun setTabTitles() {
        ppMessageTabsBarView.setTabsPadding(10.dp, 0, 10.dp, 12.dp)
        ppMessageTabsBarView.setIndicatorDimens(DensityUtils.dpToPx(2.5f), DensityUtils.dpToPx(2.0f))
        ppMessageTabsBarView.setTitleTextSize(28f, 16f)
        ppMessageTabsBarView.setTitleAlwaysBold(true)
        ppMessageTabsBarView.setTitles(titles)
        // refreshTabs is posted so it runs after the tab bar has handled its new titles and
        // layout.
        ppMessageTabsBarView.post {
            ppMessageTabsBarView?.refreshTabs()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the fragment is added, when the pager and lists are not
        // ready, so children are notified only once it is added.
        if (isAdded) {
            notifyChildVisible()
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        Logz.d("onUserVisible.....%s", isVisibleToUser)
        Logz.d("needReSetData.....%s", needReSetData)
        // The active conversation is reloaded on every visibility change, not only when data is
        // reset.
        renderActiveConversation()
        if (needReSetData) {
            try {
                // The flag is cleared before the rebuild, so a rebuild that throws is not retried
                // on later visibility changes.
                needReSetData = false
                initDataSources()
                // Repeats initView's adapter setup with the fresh lists; the click and page
                // listeners and the tab styling from initView are not set again.
                navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
                homeMessageViewPager.adapter = navPagerAdapter
                homeMessageViewPager.offscreenPageLimit =
                    navPagerAdapter!!.count
                ppMessageTabsBarView
                    .setViewPager(homeMessageViewPager)
                navPagerAdapter?.notifyDataSetChanged()

                homeMessageViewPager.currentItem = this.curIndex
                ppMessageTabsBarView.setIndicatorSelect(
                    this
                        .curIndex
                )
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        Logz.d("onLazyLoad.....%s", needReSetData)
        // Only clears the flag; no rebuild happens here, so a reset still pending when lazy load
        // runs is dropped.
        if (needReSetData) {
            needReSetData = false
        }
    }

    override fun onLoginOutNotify() {
        needReSetData = true
        // Resets the tab so the rebuilt pager opens on conversations.
        curIndex = defaultTabIndex
    }

    override fun onResume() {
        super.onResume()
        renderActiveConversation()
    }

    private fun renderActiveConversation() {
        // RxDB.load fetches the conversation through getData; the result goes to renderActiveMsg
        // through onSucceed, or null goes there through onFail.
        RxDB.load(object : RxDB.RxGetDBDataListener<Conversation?> {
            override fun onSucceed(conversation: Conversation?) {
                renderActiveMsg(conversation)
            }

            override fun onFail() {
                renderActiveMsg(null)
            }

            override fun getData(): Conversation? {
                return ModuleServiceUtil.SocialService.dbService.conversationStorage.getConversation(8L)
            }
        })
    }

    private fun renderActiveMsg(conversation: Conversation?) {
    }

    private fun setTvActiveUnreadVisible() {
        // Hides the unread label when its text is empty and shows it otherwise; this runs after
        // each tab change.
        if (CollectionUtils.isEmpty(tvActiveUnread.text)) {
            tvActiveUnread.gone()
        } else {
            tvActiveUnread.setVisible()
        }
    }

}
