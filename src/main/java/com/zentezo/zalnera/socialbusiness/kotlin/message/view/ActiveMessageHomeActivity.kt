package com.zentezo.zalnera.socialbusiness.kotlin.message.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.mvvm.view.VmBaseActivity
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.ActiveMsgHomeViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.fragments.TrendCommentListFragment
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.fragments.TrendLikeListFragment
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ActiveMsgTabView
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment.SocialChatTrendFanListFragment
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityActiveMessageHomeBinding
import app.dialog.DialogHolder
import kotlin.jvm.JvmStatic
import app.common.IntentBuilder
import tracker.SocialTracker
import app.chat.db.ConversationStorage

@RouteNode(path = "/ActiveMessageHomeActivity")
class ActiveMessageHomeActivity : VmBaseActivity<ActiveMsgHomeViewModel>() {
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var tabViewPagerAdapter: TabViewPagerAdapter? = null

    // fragments
    private var commentFragment: TrendCommentListFragment? = null
    private var likeFragment: TrendLikeListFragment? = null
    private var fanFragment: SocialChatTrendFanListFragment? = null

    private lateinit var mBinding: SocialActivityActiveMessageHomeBinding

    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    private val tabMessageTypes = ArrayList<Int>()  // 存储每个 tab 对应的消息类型

    override fun getViewModelClass(): Class<ActiveMsgHomeViewModel> {
        return ActiveMsgHomeViewModel::class.java
    }

    override fun onViewModelBound() {
        MethodTracer.enter(122070)
        super.onViewModelBound()
        commentFragment = TrendCommentListFragment()
        likeFragment = TrendLikeListFragment()
        fanFragment = SocialChatTrendFanListFragment()

        tabTitles.clear()
        fragments.clear()

        tabTitles.add(getString(R.string.social_active_tab_comment))
        fragments.add(commentFragment!!)
        tabMessageTypes.add(com.zentezo.hy.basic.temp.social.bean.MessageType.TYPE_COMMENT)

        tabTitles.add(getString(R.string.social_active_tab_like))
        fragments.add(likeFragment!!)
        tabMessageTypes.add(com.zentezo.hy.basic.temp.social.bean.MessageType.TYPE_LIKE)

        tabTitles.add(getString(R.string.social_active_tab_fan))
        fragments.add(fanFragment!!)
        tabMessageTypes.add(com.zentezo.hy.basic.temp.social.bean.MessageType.TYPE_FAN)

        setupViewPager()

        mBinding.icBackBtn.setOnClickListener {
            CobraClickReport.startTrace(it)
            finish()
            CobraClickReport.reportSafely(0)
        }

        mBinding.icMoreBtn.setOnClickListener {
            CobraClickReport.startTrace(it)
            showMoreDialog()
            CobraClickReport.reportSafely(0)
        }
        MethodTracer.exit(122070)
    }

    override fun onPreCreate() {
        MethodTracer.enter(122069)
        super.onPreCreate()
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.applyDarkStatusBar(this)
        MethodTracer.exit(122069)
    }

    /**
     * "全部已读" 清除 session 数据库中的未读（2001、2004、2003）以及 messageType=8 的未读。
     */
    private fun clearSessionUnread() {
        MethodTracer.enter(122075)
        RxDB.execute(object : RxDB.RxDBTask<Boolean>() {
            override fun setData(): Boolean {
                MethodTracer.enter(122064)
                val res = clearDbUnread()
                MethodTracer.exit(122064)
                return res
            }

            override fun onSucceed(booleanResult: Boolean?) {
                MethodTracer.enter(122063)
                super.onSucceed(booleanResult)
                if (booleanResult == true && !isFinishing) {
                    tabLayout?.let {
                        for (i in 0 until it.tabCount) {
                            val tab = it.getTabAt(i)
                            val view = tab?.getCustomView()
                            if (view is ActiveMsgTabView) {
                                view.clearTabUnRead()
                            }
                        }
                    }
                }
                MethodTracer.exit(122063)
            }

            private fun clearDbUnread(): Boolean {
                MethodTracer.enter(122062)
                val sessionStorage: SessionDBHelper? = SessionManager.getSessionHelper()
                sessionStorage?.let {
                    it.putValue(2001, 0)
                    it.putValue(2004, 0)
                    it.putValue(2003, 0)
                }
                ConversationStorage.getInstance().clearUnreadByType(8)
                val result = true
                MethodTracer.exit(122062)
                return result
            }
        })
        MethodTracer.exit(122075)
    }

    private fun showMoreDialog() {
        MethodTracer.enter(122073)
        val options = resources.getStringArray(R.array.social_active_message_more_options)

        val dialog = CommonDialog.showListDialog(
            this,
            resources.getString(R.string.radio_list_item_more),
            options
        ) { _, which ->
            val selectedOption = options[which]
            if (selectedOption == resources.getString(R.string.message_more_options_read)) {
                markAllRead()
            }
        }.also { commonDialog ->
            DialogHolder(this, commonDialog).show()
        }
        MethodTracer.exit(122073)
    }

    private fun createTabView(index: Int, title: String): ActiveMsgTabView {
        MethodTracer.enter(122072)
        val tabView = ActiveMsgTabView(this).apply {
            setTabName(title)

            if (index >= 0 && index < tabMessageTypes.size) {
                setMessageType(tabMessageTypes[index])
            }
        }

        if (index == 0) {
            tabView.setSelectTab(true)
            tabView.clearTabUnRead()
        } else {
            tabView.refreshByMessageType()
        }
        MethodTracer.exit(122072)
        return tabView
    }

    private fun setupViewPager() {
        MethodTracer.enter(122071)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        tabLayout = findViewById<TabLayout>(R.id.titleTagLayout)

        tabViewPagerAdapter = TabViewPagerAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager?.offscreenPageLimit = tabTitles.size
        viewPager?.adapter = tabViewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        tabLayout?.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                MethodTracer.enter(122067)
                this@ActiveMessageHomeActivity.let {
                    val tabView = tab?.getCustomView()
                    if (tabView is ActiveMsgTabView) {
                        tabView.setSelectTab(true)
                        tabView.clearTabUnRead()
                    }
                    viewPager?.currentItem = tab!!.getPosition()
                    tab?.let { activeTab ->
                        SocialTracker.onTabSelected(
                            if (tabTitles.size > activeTab.getPosition()) tabTitles[activeTab.getPosition()] else ""
                        )
                    }
                }
                MethodTracer.exit(122067)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                MethodTracer.enter(122066)
                val tabView = tab?.getCustomView()
                if (tabView is ActiveMsgTabView) {
                    tabView.setSelectTab(false)
                }
                MethodTracer.exit(122066)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        for (i in 0 until tabLayout!!.getTabCount()) {
            val tab = tabLayout!!.getTabAt(i)
            if (tab != null) {
                val customView = createTabView(i, tabTitles[i])
                tab.setCustomView(customView)
            }
        }

        val intentExtra = intent.getIntExtra("item", 0)
        val index = if (intentExtra == 0) intentExtra else intentExtra - 1
        tabLayout?.selectTabAt(index)
        MethodTracer.exit(122071)
    }

    private fun markAllRead() {
        MethodTracer.enter(122074)
        (viewModel as? ActiveMsgHomeViewModel)?.onRequestSetAllMessageReaded()?.takeIf { !it.hasObservers() }?.observe(
            this,
            Observer {
                if (it) {
                    this@ActiveMessageHomeActivity.clearSessionUnread()
                }
            }
        )
        MethodTracer.exit(122074)
    }

    override val bindingView: View get() {
        MethodTracer.enter(122068)
        mBinding = SocialActivityActiveMessageHomeBinding.inflate(LayoutInflater.from(this))
        val rootView = mBinding.root
        MethodTracer.exit(122068)
        return rootView
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context?): Intent? {
            MethodTracer.enter(122061)
            val builder = IntentBuilder(context, ActiveMessageHomeActivity::class.java)
            val intent = builder.build()
            MethodTracer.exit(122061)
            return intent
        }

        fun start(context: Context) {
            MethodTracer.enter(122060)
            val intent = Intent(context, ActiveMessageHomeActivity::class.java)
            context.startActivity(intent)
            MethodTracer.exit(122060)
        }
    }

    override fun onBackPressed() {
        MethodTracer.enter(122081)
        super.onBackPressed()
        CobraClickReport.reportOnBackPressed()
        MethodTracer.exit(122081)
    }
}
