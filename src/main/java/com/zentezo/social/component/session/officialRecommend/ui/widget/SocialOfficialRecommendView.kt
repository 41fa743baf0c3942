/*
 * Shows a collapsible strip holding a horizontal list of recommended rooms. The view starts hidden
 * and restores the expand or collapse choice saved for today. It takes its list and a fetch result
 * from an activity-scoped SocialOfficialRecommendViewModel through LiveData. Callers start loading
 * with fetchOfficialRecommendData; the strip becomes visible only when a non-empty list arrives.
 * Tapping the click area flips the state, saves it with today's date, and animates the background
 * height, the room area's alpha and the arrow's rotation together.
 */
package com.zentezo.social.component.session.officialRecommend.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.social.component.session.officialRecommend.bean.SocialOfficialRecommendBean
import com.zentezo.social.component.session.officialRecommend.mvvm.vm.SocialOfficialRecommendViewModel
import com.zentezo.social.component.session.officialRecommend.ui.adapter.itemProvider.SocialOfficialRecommendItemProvider
import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendExpandStatusBean as ExpandStatus
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.dorvinia.cylavik.socialbusiness.R
import app.text.JsonUtils2
import common.prefs.CommonPrefs as KvStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The date pattern is fixed and only used to compare saved and current days, so a locale-neutral
 * format is enough.
 */
@SuppressLint("SimpleDateFormat")
class SocialOfficialRecommendView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Reads the lazily computed 144dp height, so the dp conversion runs only once per view.
     */
    private val mBgViewMaxHeight: Int
        get() {
            MethodTracer.methodEnter(103235)
            return bgViewMaxHeight.value.also {
                MethodTracer.methodExit(103235)
            }
        }

    private val mBgMinHeight: Int
        get() {
            MethodTracer.methodEnter(103236)
            return bgMinHeight.value.also {
                MethodTracer.methodExit(103236)
            }
        }

    /**
     * The arrow animators are created once and reused, so each tap restarts the same instance.
     * Expand rotates 0 to 180 and collapse rotates 180 to 360. A rotation of 360 looks the same as
     * 0, so the next expand starting from 0 shows no jump.
     */
    private val arrowExpandObjectAnimator
        get() = run {
            MethodTracer.methodEnter(103237)
            arrowExpandObjectAnimatorLazy.value.also {
                MethodTracer.methodExit(103237)
            }
        }

    private val arrowCollapseObjectAnimator
        get() = run {
            MethodTracer.methodEnter(103238)
            arrowCollapseObjectAnimatorLazy.value.also {
                MethodTracer.methodExit(103238)
            }
        }

    /**
     * The date is captured on first access and never refreshed. A view that lives past midnight
     * keeps comparing and saving against the day it was created.
     */
    private val mCurrentDate: String
        get() = run {
            MethodTracer.methodEnter(103239)
            currentDate.value.also {
                MethodTracer.methodExit(103239)
            }
        }

    private val bgViewMaxHeight = lazy {
        MethodTracer.methodEnter(104083)
        144.dp.also {
            MethodTracer.methodExit(104083)
        }
    }
    private val bgMinHeight = lazy {
        MethodTracer.methodEnter(104206)
        44.dp.also {
            MethodTracer.methodExit(104206)
        }
    }
    private val arrowExpandObjectAnimatorLazy = lazy {
        MethodTracer.methodEnter(106452)
        ObjectAnimator.ofFloat(
            findViewById<IconFontTextView>(R.id.tvArrow),
            "rotation",
            0f,
            180f
        ).setDuration(200).also {
            MethodTracer.methodExit(106452)
        }
    }
    private val arrowCollapseObjectAnimatorLazy = lazy {
        MethodTracer.methodEnter(106056)
        ObjectAnimator.ofFloat(
            findViewById<IconFontTextView>(R.id.tvArrow),
            "rotation",
            180f,
            360f
        ).setDuration(200).also {
            MethodTracer.methodExit(106056)
        }
    }
    /**
     * Formats the date as a yyyy-MM-dd string. The saved status stores the same string, so a plain
     * string equality check decides whether it belongs to today.
     */
    private val currentDate = lazy {
        MethodTracer.methodEnter(103225)
        SimpleDateFormat("yyyy-MM-dd").format(Date()).also {
            MethodTracer.methodExit(103225)
        }
    }
    private var mAdapter: LzMultipleItemAdapter<SocialOfficialRecommendBean>? = null
    private var mViewModel: SocialOfficialRecommendViewModel? = null
    /**
     * Called with the success flag each time the view model's fetch-result LiveData emits.
     */
    var fetchDataOnResult: ((isSuccess: Boolean) -> Unit)? = null

    /**
     * Defaults to expanded. With no saved status, or one from an earlier day, the strip opens
     * expanded.
     */
    private var mIsExpand = true

    init {
        LayoutInflater.from(context).inflate(R.layout.social_view_official_recommend, this)
        // Stays gone until onRoomListChanged receives a non-empty list.
        gone()
        val expandStatus = KvStorage.getString("KEY_OFFICIAL_RECOMMEND_EXPAND_STATUS")
        if (expandStatus != null) {
            JsonUtils2.fromJson(expandStatus, ExpandStatus::class.java)?.let {
                // Example: a collapse saved yesterday fails this date check, so mIsExpand stays
                // true and the strip opens expanded today.
                if (mCurrentDate == it.date) {
                    mIsExpand = it.isExpand
                }
            }
        }
        // Builds the adapter before the observers are registered. onRoomListChanged reaches
        // mAdapter through a safe call, so a list arriving while the adapter is null would be
        // dropped silently.
        initRcvAdapter()
        // Only a FragmentActivity context gets a view model. With any other context mViewModel
        // stays null, fetchOfficialRecommendData does nothing, and the strip never shows.
        if (context is FragmentActivity) {
            mViewModel = ViewModelProviders.of(context)
                .get(SocialOfficialRecommendViewModel::class.java)
            // The activity is the lifecycle owner, so updates stop when the activity is destroyed,
            // not when this view is detached.
            mViewModel?.fetchRoomListLiveData?.observe(context) {
                onRoomListChanged(it)
            }

            mViewModel?.fetchRoomListResultLiveData?.observe(context) {
                onFetchResult(it)
            }
        }

        findViewById<View>(R.id.viewClickArea)!!.setOnClickListener {
            onExpandClick(it)
        }
        // Runs the animations at construction, so the restored state animates into place. A
        // restored collapse shrinks the background from 144dp to 44dp and fades the room area out,
        // then sets it gone.
        changeExpandStatus()
    }

    /**
     * A null or empty list hides the whole strip, not just the list.
     */
    private fun onRoomListChanged(it: MutableList<SocialOfficialRecommendBean>?) {
        MethodTracer.methodEnter(103246)
        mAdapter?.setItems(it)
        if (it.isNullOrEmpty()) {
            gone()
        } else {
            visible()
        }
        MethodTracer.methodExit(103246)
    }

    /**
     * 更新展开收起状态
     */
    private fun changeExpandStatus() {
        MethodTracer.methodEnter(103241)
        startAminWithBg(mIsExpand)
        startAminWithRoomList(mIsExpand)
        // The label names the action a tap will perform: "collapse" while expanded, "expand" while
        // collapsed.
        if (mIsExpand) {
            findViewById<TextView>(R.id.tvViewVisible)
                .setText(getString(R.string.social_official_recommend_collapse))
            arrowExpandObjectAnimator.start()
        } else {
            findViewById<TextView>(R.id.tvViewVisible)
                .setText(getString(R.string.social_official_recommend_expand))
            arrowCollapseObjectAnimator.start()
        }
        MethodTracer.methodExit(103241)
    }

    /**
     * 保存展开状态
     */
    private fun updateExpandStatus(expanded: Boolean) {
        MethodTracer.methodEnter(103240)
        KvStorage.putString("KEY_OFFICIAL_RECOMMEND_EXPAND_STATUS", JsonUtils2.toJson(ExpandStatus().apply {
            date = mCurrentDate
            isExpand = expanded
        }))
        MethodTracer.methodExit(103240)
    }

    private fun onFetchResult(it: Boolean) {
        MethodTracer.methodEnter(103247)
        fetchDataOnResult?.invoke(it)
        MethodTracer.methodExit(103247)
    }

    private fun onExpandClick(it: View) {
        MethodTracer.methodEnter(103248)
        mIsExpand = !mIsExpand
        // The new state is saved before animating, so the choice survives even if the view is torn
        // down mid-animation.
        updateExpandStatus(mIsExpand)
        changeExpandStatus()
        MethodTracer.methodExit(103248)
    }

    /**
     * 房间的显示隐藏动画
     */
    private fun startAminWithRoomList(expanded: Boolean) {
        MethodTracer.methodEnter(103242)
        val start = if (expanded) 0f else 1f
        val end = if (expanded) 1f else 0f
        ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.clRoomArea), "alpha", start, end)
            .setDuration(100).apply {
                // When expanding, the 150ms delay plus the 100ms fade makes the list appear
                // between 150ms and 250ms, while the background grows over 240ms. When collapsing,
                // the fade starts at once.
                if (expanded) setStartDelay(150)
                // The first callback makes the area visible only when expanding. The second sets
                // it gone only when collapsing, so a collapsed area takes no space after fading.
                addListener({
                    MethodTracer.methodEnter(106526)
                    if (expanded) {
                        findViewById<ConstraintLayout>(R.id.clRoomArea)?.visible()
                    }
                    MethodTracer.methodExit(106526)
                }, {
                    MethodTracer.methodEnter(104338)
                    if (!expanded) {
                        findViewById<ConstraintLayout>(R.id.clRoomArea)?.gone()
                    }
                    MethodTracer.methodExit(104338)
                })
                start()
            }
        MethodTracer.methodExit(103242)
    }

    private fun initRcvAdapter() {
        MethodTracer.methodEnter(103244)
        // The guard keeps one adapter per view, even if this method runs again.
        if (mAdapter == null) {
            mAdapter = LzMultipleItemAdapter<SocialOfficialRecommendBean>(
                findViewById<RecyclerView>(R.id.rcvRoom),
                SocialOfficialRecommendItemProvider()
            )
        }
        // A horizontal linear layout, not reversed.
        findViewById<RecyclerView>(R.id.rcvRoom)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcvRoom)!!.adapter = mAdapter
        MethodTracer.methodExit(103244)
    }

    /**
     * 背景高度收起展开动画
     */
    private fun startAminWithBg(expanded: Boolean) {
        MethodTracer.methodEnter(103243)
        // Expanding animates the height from 44dp up to 144dp, and collapsing animates it from
        // 144dp down to 44dp. Both run over 240ms, and every frame is passed to updateBgHeight.
        ValueAnimator.ofInt(
            if (expanded) mBgMinHeight else mBgViewMaxHeight,
            if (expanded) mBgViewMaxHeight else mBgMinHeight
        ).apply {
            addUpdateListener {
                updateBgHeight(this)
            }
        }.setDuration(240).start()
        MethodTracer.methodExit(103243)
    }

    private fun updateBgHeight(valueAnimator: ValueAnimator) {
        MethodTracer.methodEnter(103249)
        // Writes the height back through the layoutParams setter so that a new layout pass is
        // requested. The cast holds because ofInt yields Int values.
        findViewById<ImageView>(R.id.ivBg)?.layoutParams?.also { params ->
            params.height = valueAnimator.animatedValue as Int
            findViewById<ImageView>(R.id.ivBg)?.layoutParams = params
        }
        MethodTracer.methodExit(103249)
    }

    /**
     * Only starts the request. The list and the result come back later through the observers
     * registered in init.
     */
    fun fetchOfficialRecommendData() {
        MethodTracer.methodEnter(103245)
        mViewModel?.fetchOfficialRecommendData()
        MethodTracer.methodExit(103245)

    }
}
