/*
 * Shows a user's skills as pages of a ViewPager. setSkillList rebuilds one
 * AccompanyMarketSkillPageItem per skill, and every page gets the shop-closed and online flags of
 * the first skill. setUserId stores the id and requests the user's voice data asynchronously. When
 * that data arrives it is bound to the pages that already exist, and pages built later read it
 * from voiceData, so the voice data reaches the pages whichever of the two setters runs first.
 * Pages copy userId when they are built, however, so setUserId must come first for them to carry
 * the id. The pager's side padding shifts when the first or second page is selected, and the voice
 * request's subscription is disposed on detach.
 */
package com.zentezo.hy.accompany.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.accompany.R
import com.zentezo.heiye.accompany.market.skill.ui.adapter.AccompanyMarketSkillPagerAdapter
import com.zentezo.heiye.accompany.market.skill.ui.adapter.itemView.AccompanyMarketSkillPageItem
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.bean.VoiceData
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import io.reactivex.disposables.CompositeDisposable

class AccompanySkillPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This list itself is handed to the pager adapter, and renderData rebuilds its contents.
     */
    private val viewList = mutableListOf<AccompanyMarketSkillPageItem>()
    private val skillList = mutableListOf<AccompanySkillInfo>()

    /**
     * Both flags are overwritten from the first skill on each non-empty renderData.
     */
    private var isCloseShop: Boolean = false
    private var isOnline: Boolean = true
    private var userId: Long = 0

    private var voiceData: VoiceData? = null
    /**
     * Holds the voice request's subscription so onDetachedFromWindow can dispose it.
     */
    private var dispose = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(R.layout.accompany_view_skill_page, this)
        initView()
    }

    private fun initView() {

    }

    private fun requestVoiceData() {
        MethodTracer.enter(34648)
        // The lambda runs once the voice data arrives and stores it before binding it to the
        // pages.
        ModuleServiceUtil.UserService.userModuleService.getUserVoice(
            dispose,
            userId
        ) {
            MethodTracer.enter(28918)
            voiceData = it
            // Items already built get the voice data here; items built later get it in renderData.
            renderItemVoiceData()
            MethodTracer.exit(28918)
        }
        MethodTracer.exit(34648)
    }

    private fun renderData() {
        MethodTracer.enter(34644)
        // An empty list returns early, so the previous pages and adapter stay on screen.
        if (skillList.isEmpty()) {
            MethodTracer.exit(34644)
            return
        }
        // A shopStatus of 0 counts as closed, for every page.
        setIsCloseShop(skillList.first().shopStatus == 0)
        setOnline(skillList.first().appOnlineStatus)
        // Clearing first keeps repeated setSkillList calls from piling up duplicate pages.
        viewList.clear()
        skillList.forEach {
            val item = AccompanyMarketSkillPageItem(context)
            item.userId = userId
            item.bindSkill(it, isCloseShop, isOnline)
            // Covers voice data that arrived before this rebuild; data that arrives later is bound
            // by renderItemVoiceData.
            voiceData?.let { data -> item.bindVoice(data) }
            viewList.add(item)
        }
        renderView()
        MethodTracer.exit(34644)
    }

    private fun renderItemVoiceData() {
        MethodTracer.enter(34645)
        viewList.forEach {
            voiceData?.let { data ->
                it.bindVoice(data)
            }
        }
        MethodTracer.exit(34645)
    }

    private fun renderView() {
        MethodTracer.enter(34643)
        // A single page gets 16dp on the left and 8dp on the right. With more pages the padding
        // stays as the layout sets it until a page is selected.
        if (viewList.size == 1) {
            val leftPadding = DensityUtils.dp2px(16)
            val rightPadding = DensityUtils.dp2px(8)
            findViewById<ViewPager>(R.id.viewPager).setPadding(
                leftPadding,
                findViewById<ViewPager>(R.id.viewPager).paddingTop,
                rightPadding,
                findViewById<ViewPager>(R.id.viewPager).paddingBottom
            )
        }
        findViewById<ViewPager>(R.id.viewPager).adapter =
            AccompanyMarketSkillPagerAdapter(viewList)
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // renderView runs on every non-empty setSkillList, so old listeners are removed to avoid
        // stacking duplicates.
        findViewById<ViewPager>(R.id.viewPager).clearOnPageChangeListeners()
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                MethodTracer.enter(35837)
                // On page 0 the wide 50dp right padding leaves room toward the next page, and page
                // 1 mirrors this on the left. Positions 2 and above keep whatever padding was set
                // last.
                if (position == 0) {
                    val leftPadding = DensityUtils.dp2px(16)
                    val rightPadding = DensityUtils.dp2px(50)

                    findViewById<ViewPager>(R.id.viewPager).setPadding(
                        leftPadding,
                        findViewById<ViewPager>(R.id.viewPager).paddingTop,
                        rightPadding,
                        findViewById<ViewPager>(R.id.viewPager).paddingBottom
                    )
                }
                if (position == 1) {
                    val leftPadding = DensityUtils.dp2px(50)
                    val rightPadding = DensityUtils.dp2px(8)
                    findViewById<ViewPager>(R.id.viewPager).setPadding(
                        leftPadding,
                        findViewById<ViewPager>(R.id.viewPager).paddingTop,
                        rightPadding,
                        findViewById<ViewPager>(R.id.viewPager).paddingBottom
                    )
                }
                MethodTracer.exit(35837)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        MethodTracer.exit(34643)
    }

    private fun setIsCloseShop(isClose: Boolean) {
        isCloseShop = isClose
    }

    private fun setOnline(online: Boolean) {
        isOnline = online
    }

    override fun onDetachedFromWindow() {
        MethodTracer.enter(34649)
        super.onDetachedFromWindow()
        // Guards against disposing twice if the view is detached more than once.
        if (!dispose.isDisposed) {
            dispose.dispose()
        }
        MethodTracer.exit(34649)
    }

    /**
     * Copies the list rather than keeping the caller's reference, then rebuilds the pages.
     */
    fun setSkillList(list: List<AccompanySkillInfo>) {
        MethodTracer.enter(34646)
        skillList.clear()
        skillList.addAll(list)
        renderData()
        MethodTracer.exit(34646)
    }

    /**
     * Each call starts a new voice request. Pages already built keep the userId they copied.
     */
    fun setUserId(userId: Long) {
        MethodTracer.enter(34647)
        this.userId = userId
        requestVoiceData()
        MethodTracer.exit(34647)
    }

}
