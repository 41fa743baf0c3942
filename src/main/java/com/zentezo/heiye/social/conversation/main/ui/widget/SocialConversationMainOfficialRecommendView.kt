/*
 * Shows a horizontally scrolling list of recommended rooms under a background strip that switches
 * between an expanded and a collapsed height. Room data comes from an activity-scoped view model,
 * whose LiveData fills the adapter and shows the whole view only when the list is non-empty. Each
 * tap flips isExpanded, saves it with today's date, then runs updateExpandState. That method
 * animates background height, room-area alpha and arrow rotation together. The saved state is
 * restored at construction only when its date matches today's.
 */
package com.zentezo.heiye.social.conversation.main.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendBean
import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendExpandStatusBean
import com.zentezo.heiye.social.conversation.main.mvvm.viewModel.SocialConversationMainOfficialRecommendViewModel
import com.zentezo.heiye.social.conversation.main.ui.adapter.itemProvider.SocialConversationMainOfficialRecommendItemProvider
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewOfficialRecommendBinding
import app.text.JsonUtils2
import common.prefs.CommonPrefs
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  会话页-官推页面可展示的View
 *  默认展开，支持展开收起的切换
 */
@SuppressLint("SimpleDateFormat")
class SocialConversationMainOfficialRecommendView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val mBgViewMaxHeight by lazy {
        144.dp
    }

    private val mBgMinHeight by lazy { 44.dp }

    private val arrowExpandObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.tvArrow, "rotation", 0f, 180f).setDuration(200L)
    }

    private val arrowCollapseObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.tvArrow, "rotation", 180f, 360f).setDuration(200L)
    }

    /**
     * Formatted once on first use and then reused, so an instance that outlives the day keeps
     * comparing and saving the earlier date.
     */
    private val mCurrentDate by lazy {
        SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    private var isExpanded = true // 是否展开

    private var roomListAnimator: ObjectAnimator? = null

    /**
     * Receives each Boolean emitted by the view model's fetch result LiveData, and is wired only
     * when the context is a FragmentActivity.
     */
    var fetchDataOnResult: ((Boolean) -> Unit)? = null

    private var adapter: LzMultipleItemAdapter<SocialConversationMainOfficialRecommendBean>? = null

    internal var binding: SocialViewOfficialRecommendBinding

    private var viewModel: SocialConversationMainOfficialRecommendViewModel? = null

    init {
        binding = SocialViewOfficialRecommendBinding.inflate(LayoutInflater.from(context), this, true)
        // Hidden until the first non-empty room list arrives.
        setGone()
        val expandStatus =
            CommonPrefs.getString("KEY_OFFICIAL_RECOMMEND_EXPAND_STATUS")?.run {
                JsonUtils2.fromJson(
                    this,
                    SocialConversationMainOfficialRecommendExpandStatusBean::class.java
                )
            }
        expandStatus?.run {
            // A status saved on another day is ignored and the view keeps its expanded default;
            // for example, a collapse saved yesterday opens expanded today.
            if (mCurrentDate == this.date) {
                isExpanded = this.isExpand
            }
        }
        setupRecyclerView()
        if (context is FragmentActivity) {
            // Scoped to the activity, so every such view in that activity shares one view model
            // and its LiveData; with any other context viewModel stays null and fetchData does
            // nothing.
            viewModel =
                ViewModelProviders.of(context)[SocialConversationMainOfficialRecommendViewModel::class.java].apply {
                    this.getFetchRoomListLiveData().observe(context) {
                        adapter?.setNewData(it)
                        // An empty or null result hides this whole view, not just the room area.
                        if (!it.isNullOrEmpty()) {
                            setVisible()
                        } else {
                            setGone()
                        }
                    }
                }
            viewModel?.fetchRoomListResultLiveData?.observe(context) {
                fetchDataOnResult?.invoke(it)
            }
        }
        binding.viewClickArea.setOnClickListener { onToggleClick() }
        // Runs the animations once at construction so that the arrow, text, height and alpha match
        // the restored state without a tap.
        updateExpandState()
    }

    private fun onToggleClick() {
        isExpanded = !isExpanded
        saveExpandStatus(isExpanded)
        updateExpandState()
    }

    private fun onBgAnimationUpdate(valueAnimator: ValueAnimator) {
        val bgParams = binding.ivBg.layoutParams
        bgParams?.run {
            // animatedValue is an Int because animateBgHeight uses ValueAnimator.ofInt;
            // reassigning layoutParams makes the view lay out again with the new height.
            height = valueAnimator.animatedValue as Int
            binding.ivBg.layoutParams = this
        }
    }

    private fun updateExpandState() {
        animateBgHeight(isExpanded)
        animateRoomList(isExpanded)
        if (isExpanded) {
            binding.tvViewVisible.text =
                getString(R.string.social_official_recommend_collapse)
            // The arrow turns 0 to 180 degrees on expand and 180 to 360 on collapse; 360 looks the
            // same as 0, so the next expand starting from 0 shows no jump.
            arrowExpandObjectAnimator.start()
        } else {
            binding.tvViewVisible.text =
                getString(R.string.social_official_recommend_expand)
            arrowCollapseObjectAnimator.start()
        }
    }

    fun fetchData() {
        viewModel?.fetchOfficialRecommendData()
    }

    private fun setupRecyclerView() {
        // Creates the adapter only once, so a repeated call keeps the existing adapter and its
        // data.
        if (adapter == null) {
            adapter = LzMultipleItemAdapter(
                binding.rcvRoom,
                SocialConversationMainOfficialRecommendItemProvider()
            )
        }
        binding.rcvRoom.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvRoom.adapter = adapter
    }

    private fun animateBgHeight(expand: Boolean) {
        // Each run starts from the fixed opposite bound, not the current height: expanding goes
        // from 44 dp to 144 dp over 240 ms, and collapsing does the reverse.
        val startHeight = if (expand) mBgMinHeight else mBgViewMaxHeight
        val endHeight = if (expand) mBgViewMaxHeight else mBgMinHeight
        val valueAnimate = ValueAnimator.ofInt(startHeight, endHeight)
        valueAnimate.addUpdateListener {
            onBgAnimationUpdate(it)
        }
        valueAnimate.setDuration(240L).start()

    }

    private fun animateRoomList(expand: Boolean) {
        val startAlpha = if (expand) 0f else 1f
        val endAlpha = if (expand) 1f else 0f
        // Cancels any running fade so that two alpha animations never drive clRoomArea at once.
        roomListAnimator?.cancel()
        roomListAnimator = ObjectAnimator.ofFloat(
            binding.clRoomArea,
            "alpha", startAlpha, endAlpha
        ).apply {
            duration = 100
            if (expand) {
                // On expand, the 100 ms fade starts after 150 ms and ends at 250 ms, just after
                // the 240 ms height growth.
                startDelay = 150
            }
            // 展开时显示房间区域，收起时隐藏房间区域
            addListener(
                ExpandVisibilityListener(
                    expand,
                    this@SocialConversationMainOfficialRecommendView
                ),
                CollapseVisibilityListener(
                    expand,
                    this@SocialConversationMainOfficialRecommendView
                )
            )
            start()
        }

    }

    private fun saveExpandStatus(expand: Boolean) {
        // Stores JSON holding today's date and the state under the same key that init reads back.
        CommonPrefs.putString(
            "KEY_OFFICIAL_RECOMMEND_EXPAND_STATUS",
            JsonUtils2.toJson(
                SocialConversationMainOfficialRecommendExpandStatusBean().apply {
                    date = mCurrentDate
                    isExpand = expand
                }
            )
        )
    }
}
