/*
 * Shows the personal "me" page: a header row followed by titled groups of menu rows in a
 * RecyclerView, plus toolbar buttons for editing the profile, opening settings and copying the
 * user ID. onLazyLoad asks a view model shared with the host activity to load user info, menus and
 * page data, and onObserver feeds its LiveData back: head emissions refresh row 0 and menu
 * emissions rebuild the whole list. The four notification keys registered in onObserver and
 * removed in onDestroyView trigger further user-info refreshes. Becoming visible or resuming calls
 * updateUserInfo, which forces a fetch at most once per ten seconds.
 */
package zalnera.kotlin.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalnera.base.ext.setTopMargin
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import app.core.AppCore
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.activities.settings.ChangeUserInfoActivity
import com.dorvinia.cylavik.activities.settings.SettingsActivity
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.hy.basic.notification.NotificationObserver
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.wbtech.ums.UmsAgent
import tracking.event.report.util.EventTracker
import zalnera.kotlin.my.bean.MenuItemType
import zalnera.kotlin.my.bean.MenuItemBean
import zalnera.kotlin.my.bean.MyPersonalPageHeadBean
import zalnera.kotlin.my.bean.MenuGroupTitleBean
import zalnera.kotlin.my.bean.UserInfoMenuGroup
import zalnera.kotlin.my.mvvm.viewmodel.MyPersonalViewModel
import zalnera.kotlin.my.provider.MyPersonaListContentProvider
import zalnera.kotlin.my.provider.MyPersonaListTitleProvider
import zalnera.kotlin.my.provider.MyPersonalHeadProvider
import zalnera.kotlin.my.utils.MenuGroupClickDelagete

class MyPersonalFragment : VmV2BaseFragment<MyPersonalViewModel>(), NotificationObserver {

    /**
     * The view model is taken from the host activity, so it is shared with other fragments of that
     * activity; reading it before the fragment is attached makes activity!! throw.
     */
    private val viewModelDelegate = lazy {
        ViewModelProviders.of(activity!!).get(MyPersonalViewModel::class.java)
    }

    override val viewModel by viewModelDelegate

    override val layoutResId: Int
        get() = com.zentezo.heiye.R.layout.fragment_my_personal
    /**
     * One head bean instance is kept for the fragment's life and re-added as row 0 on every menu
     * rebuild, so header data survives a menu refresh.
     */
    private val mMyPersonalPageHeadBean = MyPersonalPageHeadBean(null, null)
    /**
     * Backing list handed to the adapter; index 0 is expected to be the head bean and the
     * remaining rows are group titles and menu items.
     */
    private val myPersonalItems = mutableListOf<ItemBean>()

    private var mMultipleItemAdapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Time of the last forced fetch in milliseconds; 0 means no fetch has been timed yet.
     */
    private var againFetchUserInfoTime = 0L

    // 当前页的数据缓存
    private var mUserPlus: UserPlus? = null

    /**
     * Created on first use; it gets the base activity and a record-permission check from this
     * fragment.
     */
    private val mMenuGroupClickDelageteDelegate = lazy {
        MenuGroupClickDelagete(object : MenuGroupClickDelagete.IMenuGroupClickDelagete {
            override fun getBaseActivity(): BaseActivity {
                return this@MyPersonalFragment.getBaseActivity()
            }

            override fun isHasRecordPermission(type: Int): Boolean {
                return PermissionUtil.checkPermission(this@MyPersonalFragment, type, PermissionUtil.PermissionEnum.RECORD)
            }
        })
    }

    private val mMenuGroupClickDelagete by mMenuGroupClickDelageteDelegate

    /**
     * Example: the first call stores now, the difference is 0, so a normal fetch runs; a call 12 s
     * later gives 12000 >= 10000, forces the fetch and restarts the window; a call 5 s after that
     * fetches without forcing. Nothing happens before the view exists.
     */
    private fun updateUserInfo() {
        if (!isViewCreated) return
        if (againFetchUserInfoTime <= 0L) {
            againFetchUserInfoTime = System.currentTimeMillis()
        }
        val isForce = System.currentTimeMillis() - againFetchUserInfoTime >= 10000
        viewModel?.fetchUserInfo(isForce)
        if (isForce) {
            againFetchUserInfoTime = System.currentTimeMillis()
        }
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getObserverContext(): Context {
        return context!!
    }

    /**
     * The first load always forces a user-info fetch and does not touch againFetchUserInfoTime, so
     * the throttle window starts at the next updateUserInfo call.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.fetchUserInfo(true)
        viewModel.fetchMenuList(MenuItemType.DEFAULT)
        viewModel.loadPageData()
    }

    /**
     * Removes the same four keys onObserver registered, so notifications stop reaching this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppCore.getConnectionSettings().removeObserver("sync_my_user_plus_info", this)
        AppCore.getConnectionSettings().removeObserver("my_userinfo_update", this)
        AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this)
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this)
        mMenuGroupClickDelagete?.clear()
    }

    /**
     * Three keys call refreshUserInfo while "my_userinfo_update" calls fetchUserInfo with its
     * default argument; a null or unknown key is ignored.
     */
    override fun onNotify(key: String?, `object`: Any?) {
        key?.run {
            when (key) {
                "sync_my_user_plus_info" -> {
                    viewModel?.refreshUserInfo()
                }

                "my_userinfo_update" -> {
                    viewModel.fetchUserInfo()
                }

                "notifiLoginOk" -> {
                    viewModel?.refreshUserInfo()
                }

                "notifiLogOutOk" -> {
                    viewModel?.refreshUserInfo()
                }
            }
        }
    }

    /**
     * Forwards permission results so the menu delegate can act on the outcome of a
     * record-permission request it started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mMenuGroupClickDelagete?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the page is hidden, so a resume behind another tab does not refetch.
        if (isUserVisible) {
            updateUserInfo()
        }
    }

    /**
     * Pushes the toolbar below the status bar, adds the head row so the list is not empty before
     * data arrives, and wires the adapter with head, title and content providers.
     */
    override fun onMouted() {
        val toolRl = requireView().findViewById<RelativeLayout>(R.id.rlMyPersonalToolBar)
        val toolRlParams = toolRl.layoutParams as ConstraintLayout.LayoutParams
        toolRlParams.setTopMargin(DensityUtils.getStatusBarHeight(context))
        myPersonalItems.add(mMyPersonalPageHeadBean)
        val recycleView: RecyclerView = requireView().findViewById(R.id.rvMyPersonalList)
        // Menu item clicks are routed to the delegate only while the fragment still has an
        // activity.
        val dd = MyPersonaListContentProvider()
        dd.setOnItemClickListener(object : ItemProvider.OnItemClickListener<MenuItemBean> {
            override fun onClick(context: Context, view: View, data: MenuItemBean, position: Int) {
                activity?.let {
                    mMenuGroupClickDelagete?.handleClick(it, data.menu)
                }
            }
        })

        val itemProviders = arrayOf(MyPersonalHeadProvider(), MyPersonaListTitleProvider(), dd)

        mMultipleItemAdapter = LzMultipleItemAdapter(recycleView, *itemProviders)

        val mEditView: FontTextView? = requireView().findViewById(R.id.ifEditView)
        mEditView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 跳转到编辑页面
                mUserPlus?.let { u ->
                    startActivity(ChangeUserInfoActivity.intentFor(context, u.userPlusExProperty.userTags))
                }
            }
        })
        val mMoreView: FontTextView? = requireView().findViewById(R.id.ifMoreView)
        mMoreView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // “我”点击“设置”按钮事件
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MY_SETTING")
                // 跳转到设置页面
                startActivity(SettingsActivity.intentFor(context))
            }
        })
        val mTvMyPersonalId: ShapeTvTextView? = requireView().findViewById(R.id.tvMyPersonalId)
        mTvMyPersonalId?.setEnableTouchEvent(false)
        mTvMyPersonalId?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Copies the shown ID without its prefix, e.g. "ID: 12345" becomes "12345";
                // returning false leaves the long click unconsumed.
                val context = this@MyPersonalFragment.context!!
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager// 获取系统剪贴版
                val clip = ClipData.newPlainText("Label", mTvMyPersonalId!!.text.toString().replace("ID:", "").trim()) // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                clipboard.setPrimaryClip(clip) // 把数据集设置（复制）到剪贴版
                ToastUtils.showToast(context, ColorUtils.getString(com.zentezo.heiye.R.string.clip_success))
                return false
            }
        })

        mMultipleItemAdapter.let {
            it?.setData(myPersonalItems)
        }
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mMultipleItemAdapter
        // Turning off change animations lets notifyItemChanged(0) redraw the head in place without
        // the default cross-fade.
        if (recycleView.itemAnimator is SimpleItemAnimator) {
            (recycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Both observers are bound to this fragment's lifecycle; the head observer caches userPlus
     * before redrawing so the edit button sees the latest user.
     */
    override fun onObserver() {
        AppCore.getConnectionSettings().addObserver("sync_my_user_plus_info", this)
        AppCore.getConnectionSettings().addObserver("my_userinfo_update", this)
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this)
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this)

        viewModel.getPageHeadLiveData()?.observe(this, object : Observer<MyPersonalPageHeadBean> {
            override fun onChanged(headBean: MyPersonalPageHeadBean) {
                mUserPlus = headBean.userPlus
                updatePersonalPageHead(headBean)
            }
        })
        viewModel.getMenuGroupListLiveData()?.observe(this, object : Observer<ArrayList<UserInfoMenuGroup>> {
            override fun onChanged(list: ArrayList<UserInfoMenuGroup>) {
                updatePersonalMenuList(list)
            }
        })
    }

    /**
     * Each time the page becomes visible it logs a page view and runs the throttled refresh; if
     * this fires before the view is created, updateUserInfo returns at once.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventTracker.postPageViewEvent("", "我的", "mine", null, null, null, null, null, 1)
            updateUserInfo()
        }
    }

    /**
     * When row 0 is a head bean it is updated in place and only that row is notified; otherwise
     * the cached bean is filled and inserted at 0 without notifying. Row 0 is normally
     * mMyPersonalPageHeadBean itself, so the in-place branch also updates the cached bean.
     */
    private fun updatePersonalPageHead(personalPageHeadBean: MyPersonalPageHeadBean?) {
        //刷新myPersonalItems[0], notifyItemChanged(0)
        if (myPersonalItems.size > 0 && myPersonalItems[0] is MyPersonalPageHeadBean) {
            (myPersonalItems[0] as MyPersonalPageHeadBean).userPlus = personalPageHeadBean?.userPlus
            (myPersonalItems[0] as MyPersonalPageHeadBean).extraData = personalPageHeadBean?.extraData
            mMultipleItemAdapter?.notifyItemChanged(0)
        } else {
            mMyPersonalPageHeadBean.userPlus = personalPageHeadBean?.userPlus
            mMyPersonalPageHeadBean.extraData = personalPageHeadBean?.extraData
            myPersonalItems.add(0, mMyPersonalPageHeadBean)
        }
        val mTvMyPersonalId: ShapeTvTextView? = view?.findViewById(R.id.tvMyPersonalId)
        mTvMyPersonalId?.run {
            text = "ID: ${personalPageHeadBean?.userPlus?.waveband}"
        }
    }

    /**
     * A group with a null or empty title is dropped together with all its items. Example: group A
     * titled "x" with 2 items and group B titled "" with 3 items give 4 rows: head, "x" and A's
     * two items.
     */
    private fun updatePersonalMenuList(menuList: List<UserInfoMenuGroup>) {
        myPersonalItems.clear()
        myPersonalItems.add(mMyPersonalPageHeadBean)
        for (group in menuList) {
            if (group.title.isNullOrEmpty()) continue
            myPersonalItems.add(MenuGroupTitleBean(group.title))
            for (menuItem in group.menuList) {
                myPersonalItems.add(MenuItemBean(menuItem))
                cobubEvent(menuItem.title)
            }
        }
        // The adapter is notified even when only the head remains, so removed rows disappear.
        mMultipleItemAdapter?.notifyDataSetChanged()
    }

    /**
     * Only that one menu title posts a click-tracking event; any other title, or null, is ignored.
     */
    private fun cobubEvent(menu: String?) {
        when (menu) {
            "深夜食堂" -> EventTracker.postClickEvent("深夜食堂入口", "我的")
        }
    }

    /**
     * Factory used by callers to create the page; it takes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return MyPersonalFragment()
        }
    }
}
