/*
 * Shows the evaluation details for one skill. The launch extras written by start are read into
 * fields and into a shared skill info bean, and the title bar and list are pushed below the
 * translucent status bar. A pull-to-refresh list then loads automatically. Each refresh or
 * load-more asks the view model for the page for this skill id. The callback stops the indicators,
 * rebuilds the list head on refresh, adds the returned items, and allows load-more only while the
 * page is not the last. The order button is shown only when the viewed user is not the logged-in
 * user.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.view.VmBaseActivity
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.EvaluationSkillInfoBean
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.EvaluationDetailsViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R

import kotlinx.android.synthetic.main.social_activity_evaluation_details.*

import com.luojilab.router.facade.annotation.RouteNode
import lib.base.foundation.runtime.lifecycle.exit.AppExitHelper
import lib.base.ui.common.utils.StatusBarHelper
import lib.base.ui.common.utils.shape.ShapeDrawableFactory
import lib.base.social.player.main.component.evaluation.view.provider.EvaluationSkillInfoProvider
import lib.base.social.player.main.component.evaluation.view.provider.EvaluationItemProvider
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager

/**
 *
 * 陪玩技能评价详情
 */
@RouteNode(path = "/EvaluationDetailsActivity")
class EvaluationDetailsActivity : VmBaseActivity<EvaluationDetailsViewModel>() {

    /**
     * Stays empty when the extra is missing, and is passed to the image loader unchanged.
     */
    private var skillIcon: String = ""
    private var skillName: String = ""
    /**
     * Compared with the session user id in isMySelf; it is 0 when the extra is absent, and start
     * also writes 0 for a null user id.
     */
    private var userId: Long = 0

    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>
    /**
     * One bean is kept for the life of the screen. It holds the skill id and order count from the
     * intent, receives the satisfy rate and tag stats on each refresh, and is handed to the
     * adapter again on every refresh.
     */
    private var skillInfoBean: EvaluationSkillInfoBean = EvaluationSkillInfoBean()
    /**
     * Read from the intent; start writes 1 when the caller passes null.
     */
    private var gender: Int = 0
    override fun bindViewModel(): Class<EvaluationDetailsViewModel> {
        return EvaluationDetailsViewModel::class.java
    }

    override fun onPreInit() {
        super.onPreInit()
        // Each key is read only if present, so missing extras keep the field defaults; a null
        // string extra is mapped to an empty string.
        if (intent.hasExtra("skillIcon")) {
            skillIcon = intent.getStringExtra("skillIcon") ?: ""
        }
        if (intent.hasExtra("skillName")) {
            skillName = intent.getStringExtra("skillName") ?: ""
        }
        if (intent.hasExtra("skillId")) {
            skillInfoBean.skillId = intent.getLongExtra("skillId", 0)
        }
        if (intent.hasExtra("playerOrderCount")) {
            skillInfoBean.playerOrderCount = intent.getIntExtra("playerOrderCount", 0)
        }
        if (intent.hasExtra("userId")) {
            userId = intent.getLongExtra("userId", 0)
        }
        if (intent.hasExtra("gender")) {
            gender = intent.getIntExtra("gender", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_evaluation_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both status bar calls run before super.onCreate, so they are in place before the base
        // class sets up the content.
        StatusBarHelper.translucentStatusBar(this)
        StatusBarHelper.setStatusBarLightMode(this, true)
        super.onCreate(savedInstanceState)
    }

    override fun onMounted() {
        super.onMounted()

        // Stays 0 if the system dimension is not found or the lookup throws, which leaves both
        // margins unchanged.
        var statusBarHeight = 0
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        val mEvaDetailsTitleLayout = findViewById<LinearLayout>(R.id.mEvaDetailsTitleLayout)
        val layoutParams = (mEvaDetailsTitleLayout.layoutParams as ViewGroup.MarginLayoutParams)
        // The translucent status bar lets content draw under it, so the title is pushed down by
        // the bar height; for example, a 72px bar and an 8px margin give 80px.
        layoutParams.topMargin += statusBarHeight

        val mEvaDetailsRefreshLayout = findViewById<SmartRefreshLayout>(R.id.mEvaDetailsRefreshLayout)
        val layoutParams1 = (mEvaDetailsRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams1.topMargin += statusBarHeight

        mEvaDetailsBackBtn.setOnClickListener { onBackClick(this@EvaluationDetailsActivity, it) }
        mEvaDetailsSkillName.text = skillName
        // initRecyclerView has to run before autoRefresh starts a fetch, because the fetch
        // callback uses the lateinit mAdapter.
        loadSkillIcon()
        initRefreshLayout()
        initRecyclerView()
        mEvaDetailsRefreshLayout.autoRefresh()
        //非本人才展示下单按钮
        mEvaDetailsOrderBtn.gone()
        // The button is hidden first, and it is styled and given a click listener only when the
        // viewed user is someone else; the refresh callback shows it again under the same check.
        if (!isMySelf()) {
            ShapeDrawableFactory.create(0)
                .cornerRadius(100f)
                .gradientColors(arrayOf("#3de5ff","#3dbeff"))
                .gradientOrientation("LEFT_RIGHT")
                .into(mEvaDetailsOrderBtn)
            mEvaDetailsOrderBtn.setOnClickListener { onOrderClick(it) }
        }
    }

    private fun onBackClick(activity: EvaluationDetailsActivity, view: View) {
        activity.finish()
    }

    private fun initRecyclerView() {
        // The adapter is built on the list view with one provider for the skill info bean and one
        // for the evaluation items.
        mAdapter = LzMultipleItemAdapter(
            mEvaDetailsRv,
            EvaluationSkillInfoProvider(),
            EvaluationItemProvider()
        )
        val layoutManager = LinearLayoutManager(this)
        mEvaDetailsRv.layoutManager = layoutManager
        mEvaDetailsRv.adapter = mAdapter
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(this)
        val footer = ClassicsFooter(this)
        header.setAccentColor(ContextCompat.getColor(this, R.color.black))
        mEvaDetailsRefreshLayout.setRefreshHeader(header)
        mEvaDetailsRefreshLayout.setRefreshFooter(footer)
        // Load-more starts off; the fetch callback turns it on only when the returned page is not
        // the last.
        mEvaDetailsRefreshLayout.setEnableLoadMore(false)
        mEvaDetailsRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // false asks for the next page, which is added to the existing list.
                fetchSkillHistoryEvalList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //开始刷新
                fetchSkillHistoryEvalList(true)
            }
        })
    }

    private fun fetchSkillHistoryEvalList(isRefresh: Boolean) {
        // The callback receives the optional stats, the optional item list, and whether this page
        // is the last one.
        mViewModel?.fetchSkillHistoryEvalList(isRefresh, skillInfoBean.skillId) { evalStatInfo, evalItemList, lastPage ->
            mEvaDetailsRefreshLayout.finishRefresh()
            mEvaDetailsRefreshLayout.finishLoadMore()
            // On refresh the list head is rebuilt with the skill info bean as its first entry.
            if (isRefresh) {
                mEvaDetailsOrderBtn.visibleOrGone(!isMySelf())
                mAdapter.d().clear()
                //首次加载
                if (null != evalStatInfo) {
                    skillInfoBean.satisfyRate = evalStatInfo.satisfyRate
                    skillInfoBean.evalTagStats = evalStatInfo.evalTagStatsList
                }
                mAdapter.a(skillInfoBean)
            }
            // A null item list adds nothing, but the load-more flag below is still updated.
            evalItemList?.let {
                mAdapter.a(it)
            }
            // For example, lastPage true disables load-more, so no further onLoadMore calls occur
            // until a refresh returns a non-last page.
            mEvaDetailsRefreshLayout.setEnableLoadMore(!lastPage)
        }
    }

    private fun loadSkillIcon() {
        val imageLoaderOptions = ImageLoaderOptions.Builder()
            .setAnimation(R.anim.base_anim_load_img)
            .setPlaceholder(R.drawable.base_default_image)
            .setErrorImage(R.drawable.base_default_image)
            .build()
        // The default image is shown while loading and also on error.
        LZImageLoader.getInstance().displayImage(skillIcon, mEvaDetailsSkillIcon, imageLoaderOptions)
    }

    private fun onOrderClick(view: View?) {
        //点击下单暂无操作
    }

    private fun isMySelf(): Boolean {
        // True when the viewed user id equals the logged-in user's id from the session.
        return userId == UserSessionManager.getInstance().getUserId()
    }

    companion object {
        /**
         * 启动评价详情页
         */
        fun start(
            context: Context,
            skillId: Long,
            skillIcon: String,
            skillName: String,
            playerOrderCount: Int,
            userId: Long?,
            gender: Int?
        ) {
            // The extra keys must match those read in onPreInit.
            val intent =
                Intent(context, EvaluationDetailsActivity::class.java)
            intent.putExtra("skillId", skillId)
            intent.putExtra("skillIcon", skillIcon)
            intent.putExtra("skillName", skillName)
            intent.putExtra("playerOrderCount", playerOrderCount)
            intent.putExtra("userId", userId ?: 0L)
            // A null user id becomes 0L and a null gender becomes 1.
            intent.putExtra("gender", gender ?: 1)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after the activity's normal back handling.
        AppExitHelper.onActivityBack()
    }
}
