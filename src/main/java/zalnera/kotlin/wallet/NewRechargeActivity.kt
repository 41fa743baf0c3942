/*
 * Recharge screen with three swipeable tabs: a native gold page and two web pages for diamonds and
 * lucky beans, with a tab bar kept in step with the ViewPager. onCreate sets the layout, fetches
 * the payment public key if none is loaded yet, then fills the title and fragment lists before the
 * views are wired to them.
 */
package zalnera.kotlin.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zentezo.heiye.R
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.fragment.WebViewFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.pay.order.modle.PublicKey
import common.StringUtils
import com.zentezo.heiye.home.ui.activity.RechargePageSelectListener
import lib.app.common.pay.config.PayConfigLoader
import kotlinx.android.synthetic.main.activity_new_recharge.*

class NewRechargeActivity: NeedLoginOrRegisterActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NewRechargeActivity::class.java))
        }
    }

    // Parallel to titles: the fragment at index i belongs to the tab titled titles[i].
    private val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    var navPagerAdapter: TabViewPagerAdapter? = null

    // Clearing first keeps repeated calls from appending duplicate tabs.
    private fun initData() {
        titles.clear()
        fragmentList.clear()

        titles.add("金币")
        titles.add("钻石")
        titles.add("幸运豆")

        fragmentList.add(MyGoldFragment.newInstance())
        fragmentList.add(WebViewFragment.newInstance("http://h5.example/static/h5Wallet/#/diamondTab"))
        fragmentList.add(WebViewFragment.newInstance("http://h5.example/static/h5Wallet/#/luckBeanTab"))
    }

    private fun initView() {

        navPagerAdapter = TabViewPagerAdapter(supportFragmentManager, fragmentList, titles)
        viewPager.adapter = navPagerAdapter
        // A limit equal to the page count (3) keeps every page alive, so web tabs are not reloaded
        // when the user switches between them.
        viewPager.offscreenPageLimit = navPagerAdapter!!.count
        ppTabsBarView.apply {
            setViewPager(viewPager)
            setTitles(titles)
            setPageSelectLisenter(RechargePageSelectListener())
        }

        icBackBtn.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_recharge)
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        StatusBarUtils.setupStatusBar(this)
        if (StringUtils.isEmpty(PublicKey.publicKey)) {
            // 初始化支付
            PayConfigLoader.loadPublicKey()
        }
        // Must run before initView, which hands these lists to the adapter and tab bar.
        initData()
        initView()
    }

}
