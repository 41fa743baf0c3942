/*
 * Shows one ViewPager page per skill and gives each page the user's voice once it has been
 * fetched. setSkillList copies the skills and rebuilds both the page items and a new adapter.
 * setUserId starts a voice request, and its callback passes the voice to whatever items exist at
 * that moment. Voice can arrive before or after the skills: buildItems binds any voice already
 * held, and applyVoiceToItems handles voice that arrives later. Requests share one
 * CompositeDisposable, which is disposed when the view is detached.
 */
package com.zentezo.heiye.accompany.market.skill.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.databinding.AccompanyMarketSkillViewSkillPageBinding
import com.zentezo.heiye.accompany.market.skill.ui.adapter.AccompanyMarketSkillPagerAdapter
import com.zentezo.heiye.accompany.market.skill.ui.adapter.itemView.AccompanyMarketSkillPageItem
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.JvmOverloads

/**
 * 商城技能分页 View
 *
 * 按技能列表构建分页条目，并加载用户语音分发给各条目
 */
class AccompanyMarketSkillPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AccompanyMarketSkillViewSkillPageBinding
    private val items = mutableListOf<AccompanyMarketSkillPageItem>()
    private var skillList = mutableListOf<AccompanySkillInfo>()
    private var voiceData: VoiceData? = null
    /**
     * Copied into each item only while items are built, so call setUserId before setSkillList or
     * the pages keep the earlier id, which starts at 0.
     */
    private var userId: Long = 0
    private var isCloseShop = false
    private var online: Boolean = true
    /**
     * Disposed in onDetachedFromWindow and never recreated.
     */
    private val disposable = CompositeDisposable()

    init {
        binding = AccompanyMarketSkillViewSkillPageBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
    }

    fun setUserId(id: Long) {
        MethodTracer.i(35494)
        userId = id
        // Each call sends a new request, and every callback overwrites voiceData, so the response
        // that arrives last wins.
        requestVoiceData()
        MethodTracer.o(35494)
    }

    fun setSkillList(list: List<AccompanySkillInfo>) {
        MethodTracer.i(35493)
        // The elements are copied, so later changes to the caller's list do not change the pages.
        skillList.clear()
        skillList.addAll(list)
        buildItems()
        MethodTracer.o(35493)
    }

    private fun buildItems() {
        MethodTracer.i(35491)
        // An empty list leaves the previous items and adapter on screen.
        if (skillList.isEmpty()) {
            MethodTracer.o(35491)
            return
        }
        // Shop and online status are read from the first skill only and applied to every item.
        // isCloseShop is set from the first skill on every build.
        isCloseShop = skillList[0].shopStatus == 0
        online = skillList[0].appOnlineStatus
        items.clear()
        skillList.forEach { skill ->
            val item = AccompanyMarketSkillPageItem(context)
            item.userId = userId
            item.bindSkill(skill, isCloseShop, online)
            // Binds here only if the voice has already arrived; otherwise applyVoiceToItems binds
            // it when the request completes.
            voiceData?.let { item.bindVoice(it) }
            items.add(item)
        }
        setupPager()
        MethodTracer.o(35491)
    }

    private fun applyVoiceToItems() {
        MethodTracer.i(35492)
        // Covers only items built before the voice arrived; items built later get the voice in
        // buildItems.
        items.forEach { item ->
            voiceData?.let { item.bindVoice(it) }
        }
        MethodTracer.o(35492)
    }

    private fun setupPager() {
        MethodTracer.i(35490)
        // A single page gets 16dp on the left and 8dp on the right. With more pages, the layout's
        // padding stays until a page is selected.
        if (items.size == 1) {
            val leftPadding = getDp(16)
            val rightPadding = getDp(8)
            binding.viewPager.setPadding(leftPadding, binding.viewPager.paddingTop,
                rightPadding, binding.viewPager.paddingBottom)
        }
        val adapter = AccompanyMarketSkillPagerAdapter(items)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 2
        // Each rebuild calls setupPager again, so earlier listeners are removed to stop them from
        // stacking.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                MethodTracer.i(35487)
                // On page 0, the 50dp right padding shows part of the next page; on page 1, the
                // 50dp left padding shows part of the previous one. Pages 2 and above keep
                // whatever padding was set last.
                if (position == 0) {
                    binding.viewPager.setPadding(getDp(16), binding.viewPager.paddingTop,
                        getDp(50), binding.viewPager.paddingBottom)
                } else if (position == 1) {
                    binding.viewPager.setPadding(getDp(50), binding.viewPager.paddingTop,
                        getDp(8), binding.viewPager.paddingBottom)
                }
                MethodTracer.o(35487)
            }
        })
        MethodTracer.o(35490)
    }

    private fun requestVoiceData() {
        MethodTracer.i(35495)
        ModuleServiceUtil.UserService.userModuleService.getUserVoice(disposable, userId) { voice ->
            MethodTracer.i(35488)
            voiceData = voice
            applyVoiceToItems()
            MethodTracer.o(35488)
        }
        MethodTracer.o(35495)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(35496)
        super.onDetachedFromWindow()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        MethodTracer.o(35496)
    }
}
