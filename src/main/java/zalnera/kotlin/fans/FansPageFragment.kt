/*
 * Shows the signed-in user's friends, follow and fans lists as three pages of a ViewPager under a
 * TabLayout whose custom tab views show counts. onViewCreated runs initDataSources and then
 * initView: the first builds the child fragments and titles in matching order, and the second
 * wires the pager, tabs and tab views from them. reSetTabCount reads the three counts from session
 * storage into fields and writes them into the tabs. It runs on resume, when the page becomes
 * visible and on the "my_userinfo_update" notification. The EventBus and notification
 * registrations made in onCreate are undone in onDestroy.
 */
package zalnera.kotlin.fans

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.R
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.common.social.follow.FollowListType
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import app.request.UserPlusInfoRequest
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.AppComponent
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.common.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zentezo.heiye.mine.ui.view.FansTabView
import java.util.ArrayList
import kotlin.math.roundToInt

class FansPageFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver {

  /**
   * Set in initView. It stays null until the view is created.
   */
  var navPagerAdapter: TabViewPagerAdapter? = null

  var fansViewPager: ViewPager? = null

  var mTabLayout: TabLayout? = null

  /*
   * 用户Id
   */
  private var userId: Long = 0

  /*
   * 粉丝总数
   */
  var fansCount = 0


  /*
   * 关注数
   */
  var followCount = 0

  /*
   *好友数
   */
  var crossCount = 0

  /**
   * Last visibility passed to onChildVisibleHint. It is reused when the tab changes, so that only
   * the current page is told it is visible.
   */
  private var mIsVisibleToUser = false

  /**
   * Holds the FOLLOW list and is shown under the follow label at index 1.
   */
  private var fansFragment: HomeFollowAndFansFragment? = null

  /**
   * Holds the FANS list and is shown under the fans label at index 2.
   */
  private var followFragment: HomeFollowAndFansFragment? = null

  private var friendsFragment: HomeFollowAndFansFragment? = null

  /**
   * Parallel to titles by index: tab i shows titles[i] and page fragmentList[i].
   */
  private val fragmentList: ArrayList<Fragment> = ArrayList()

  private val titles: ArrayList<String> = ArrayList()

  /**
   * userId stays 0 without a session. Both lists are cleared first so a second onViewCreated does
   * not duplicate pages. The order friends, follow, fans gives indices 0, 1 and 2, which
   * reSetTabCount relies on.
   */
  private fun initDataSources() {
    if (SessionManager.getSession() != null && SessionManager.getSession().hasSession()) {
      val sessionDBHelper = SessionManager.getSession()
      userId = sessionDBHelper.getSessionUid()
    }

    fansFragment = HomeFollowAndFansFragment.newInstance(userId, FollowListType.FOLLOW, false, true)
    followFragment = HomeFollowAndFansFragment.newInstance(userId, FollowListType.FANS, false, false)
    friendsFragment = HomeFollowAndFansFragment.newInstance(userId, FollowListType.FRIENDS, false, false)
    titles.clear()
    fragmentList.clear()
    titles.add(getString(R.string.fans_page_title_friends))
    fragmentList.add(friendsFragment!!)

    titles.add(getString(R.string.followLabel))
    fragmentList.add(fansFragment!!)

    titles.add(getString(R.string.fansLabel))
    fragmentList.add(followFragment!!)

  }

  /**
   * The count starts as "0" until reSetTabCount fills it in. Without an attached context the !!
   * throws.
   */
  fun getTabView(position: Int): View {
    val tabView = context?.let { FansTabView(it) }
    tabView?.setTabTitle(titles[position])
    tabView?.setFansCount("0")
    return tabView!!
  }

  override fun getObserverContext(): Context? {
    return context
  }

  /**
   * Example: visible and currentItem 1 gives false, true, false to children 0, 1 and 2. Nothing is
   * sent before the pager exists, and each child must implement IBaseHomeNavChildFragment or the
   * cast throws.
   */
  override fun onChildVisibleHint(isVisibleToUser: Boolean) {
    mIsVisibleToUser = isVisibleToUser
    if (fansViewPager != null) {
      fragmentList.forEachIndexed { index, fragment ->
        if (isVisibleToUser) {
          (fragmentList[index] as IBaseHomeNavChildFragment).onChildVisibleHint(
              index == fansViewPager?.currentItem)
        } else {
          (fragmentList[index] as IBaseHomeNavChildFragment).onChildVisibleHint(false)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    NotificationCenter.getInstance().addObserver("my_userinfo_update", this)
  }

  /**
   * Only this key triggers a refresh; other keys are ignored.
   */
  override fun onNotify(key: String?, obj: Any?) {
    if ("my_userinfo_update" == key) {
      reSetTabCount()
    }
  }

  /**
   * Runs on the main thread. With a session it asks for fresh user info through the scene queue,
   * and does nothing if the queue is null.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleLiveMessageSubscribeSuccessEvent(
      liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?
  ) {
    if (SessionManager.getSession().hasSession()) {
      val kWorker = AppComponent.getSceneQueue()
      kWorker?.let {
        it.send(UserPlusInfoRequest(SessionManager.getSession().getSessionUid()))
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflated with no parent, so the root's XML layout params are not applied here.
    return inflater.inflate(R.layout.fragment_fans_page, null)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    NotificationCenter.getInstance().removeObserver("my_userinfo_update", this)
  }

  override fun onResume() {
    super.onResume()

    reSetTabCount()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Must come before initView, because the adapter and the tab views read fragmentList and
    // titles.
    initDataSources()
    initView(view)
  }

  /**
   * getData fills the count fields, then onSucceed writes them into tabs 0 (friends), 1 (follow)
   * and 2 (fans). The casts assume initView has already installed FansTabView views.
   */
  fun reSetTabCount() {
    RxDB.load(object : RxDB.RxGetDBDataListener<Boolean> {
      override fun onSucceed(b: Boolean?) {
        (mTabLayout?.getTabAt(0)?.getCustomView() as FansTabView).setFansCount(crossCount.toString())

        (mTabLayout?.getTabAt(1)?.getCustomView() as FansTabView).setFansCount(followCount.toString())

        (mTabLayout?.getTabAt(2)?.getCustomView() as FansTabView).setFansCount(fansCount.toString())
      }

      // Without a session the fields keep their previous values. The returned true is not used by
      // onSucceed.
      override fun getData(): Boolean {
        val iComponent = AppComponent.get()
        val sessionDBHelper = iComponent?.getSessionStorage()
        Logger2.debug("initData")
        if (sessionDBHelper != null && sessionDBHelper.hasSession()) {
          fansCount = sessionDBHelper.getValue(SessionDBHelper.ID_FANS_COUNT, 0)
          followCount = sessionDBHelper.getValue(SessionDBHelper.ID_FOLLOW_COUNT, 0)
          // 1000 is the session key of the friends (cross follow) count
          crossCount = sessionDBHelper.getValue(1000, 0)
        }
        return true
      }

      // On failure the tabs keep whatever counts they already show.
      override fun onFail() {

      }
    })
  }

  /**
   * Every child gets onTagChange(true) before the counts are refreshed.
   */
  override fun onUserVisible(isVisibleToUser: Boolean) {
    super.onUserVisible(isVisibleToUser)

    if (isVisibleToUser) {
      fansFragment?.onTagChange(true)

      followFragment?.onTagChange(true)

      friendsFragment?.onTagChange(true)

      reSetTabCount()
    }
  }

  private fun initView(view: View) {
    // 44 dp in pixels. For example, density 3.0 gives 132 px.
    val dpToPx = (view.resources.displayMetrics.density * 44).roundToInt()
    val ctx = context!!
    // The system status bar height, or 0 if the resource is missing or the lookup throws.
    val statusBarHeight = try {
      val identifier = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
      if (identifier > 0) ctx.resources.getDimensionPixelSize(identifier) else 0
    } catch (e: Exception) {
      0
    }
    val content = view.findViewById<LinearLayout>(R.id.content_container)
    val layoutParams = content.layoutParams as RelativeLayout.LayoutParams
    // For example, 132 + 72 = 204 px, which places the content below the title bar and the status
    // bar.
    layoutParams.topMargin = dpToPx + statusBarHeight
    fansViewPager = view.findViewById(R.id.viewPager)
    mTabLayout = view.findViewById(R.id.titleTagLayout)
    navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
    // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
    fansViewPager?.offscreenPageLimit = 3
    fansViewPager?.adapter = navPagerAdapter
    mTabLayout?.setupWithViewPager(fansViewPager)
    mTabLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
    mTabLayout?.setOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
          // A reselected tab gets the selected style again.
          override fun onTabReselected(tab: TabLayout.Tab) {
            Logz.d("onTabReselected")
            (tab.getCustomView() as FansTabView).apply {
              setTabColor(ContextCompat.getColor(this@FansPageFragment.context!!, R.color.color_000000))
              setTitleBold()
            }
          }

          // Moves the pager to the tab's page, then re-sends visibility so the new page becomes
          // the visible child.
          override fun onTabSelected(tab: TabLayout.Tab) {
            val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
            viewPager.currentItem = tab.getPosition()
            onChildVisibleHint(mIsVisibleToUser)
            Logz.d("onTabSelected")
            (tab.getCustomView() as FansTabView).apply {
              setTabColor(ContextCompat.getColor(this@FansPageFragment.context!!, R.color.color_000000))
              setTitleBold()
            }
          }

          // An unselected tab gets the normal weight and the lighter color.
          override fun onTabUnselected(tab: TabLayout.Tab) {
            Logz.d("onTabUnselected")
            (tab.getCustomView() as FansTabView).apply {
              setTabColor(ContextCompat.getColor(this@FansPageFragment.context!!, R.color.color_caccd1))
              setTitleNormal()
            }
          }
        })

    // Replaces each tab's view with a FansTabView and tags its parent with the tab index.
    for (i in 0 until mTabLayout?.tabCount!!) {
      mTabLayout?.getTabAt(i)?.let { tab ->
        tab.setCustomView(getTabView(i))
        tab.getCustomView()?.let {
          val parent = it.parent as View
          parent.tag = i
        }
      }
    }
    // Starts on the friends tab.
    mTabLayout?.selectTabAt(0)

    // Pushes the current visibility now that the pager exists, since earlier calls skipped the
    // children.
    onChildVisibleHint(mIsVisibleToUser)
  }


  companion object {
    /**
     * Takes no arguments, because the user id is read from the session in initDataSources.
     */
    fun newInstance() = FansPageFragment()

  }

}
