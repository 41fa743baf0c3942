/*
 * Shows a dimmed pager of anchor level cards, one fragment per LiveAnchorLevelInfoBean, with a row
 * of dots marking the current page. start packs the list and a starting index into the intent.
 * onCreate reads them back, falling back to a JSON string extra, then reuses or builds the page
 * fragments, creates the dots and wires up the pager. While the user drags, the page listener
 * scales and fades the two pages on screen, and on each selected page it recolours the dots. The
 * info list, listFragment and the dot row's children share the same index order.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveUserCardAnchorFragmentPagerAdapter
import com.dorvinia.cylavik.livebusiness.common.views.fragments.LiveUserCardAnchorLevelFragment
import com.dorvinia.cylavik.lzlogan.Logz

import com.dorvinia.cylavik.common.base.utils.DensityUtils
import base.common.utils.window.WindowUtils
import base.common.utils.json.gson.fromJson
import base.framework.core.support.trace.block.TraceUtils
import base.framework.core.support.page.back.BackPressedHelper
import base.router.api.annotation.page.RoutePath

import kotlinx.android.synthetic.main.live_activity_user_card_anchor_level.*

import java.io.Serializable

@RoutePath(path = "/LiveUserCardAnchorLevelActivity")
class LiveUserCardAnchorLevelActivity : BaseWrapperActivity() {

    /**
     * Filled once in onCreate. It stays null when neither the Serializable extra nor the JSON
     * extra yields a list, and then no pages or dots are built.
     */
    private var mAnchorLevelInfoListList: List<LiveAnchorLevelInfoBean>? = null
    /**
     * Holds the starting index from the intent. It is not updated when pages change, so later
     * comparisons are always against the page that was opened first.
     */
    private var mCurrentPosition: Int = 0
    private var mAdapter: FragmentPagerAdapter? = null
    /**
     * Pages in the same order as the info list; the scroll and dot code index into it by pager
     * position.
     */
    var listFragment: ArrayList<LiveUserCardAnchorLevelFragment> = ArrayList()
        set(value) {
            TraceUtils.lock(83287)
            field = value
            TraceUtils.unlock(83287)
        }

    override fun getLayoutId() = R.layout.live_activity_user_card_anchor_level

    companion object {

        const val TAG = "LiveUserCardAnchorLevel"

        /**
         * Intent keys read by onCreate; the list extra takes priority over the JSON one.
         */
        const val EXTRA_ANCHOR_LEVEL_INFO_LIST = "key_anchor_level_info_list"
        const val EXTRA_USER_ANCHOR_LEVEL_INDEX = "key_user_anchor_level_index"

        /**
         * 跳转态兼容外部传入 json string
         */
        const val EXTRA_ANCHOR_LEVEL_INFO_JSON = "key_anchor_level_info_json"

        //scale and  alpha  min offset
        const val MIN_SCALE = 0.8f
        /**
         * Floors for the interpolation in calculateAlphaOrScaleOffset: a page fully away from
         * centre shrinks to 0.8 scale and its text fades to 0.1 alpha.
         */
        const val MIN_ALPHA = 0.1f
        /**
         * Multiplier on the level icon's fade input: 1 for the page at the starting index, 0.5 for
         * every other page.
         */
        const val UNSELECTED_FACTOR = 0.5f
        const val SELECTED_FACTOR = 1F

        /**
         * The list is cast to Serializable, so the implementation passed in must be serializable
         * at runtime or the cast throws.
         */
        fun start(context: Context?, list: List<LiveAnchorLevelInfoBean>, currentPosition: Int) {
            TraceUtils.lock(74623)
            val intent = Intent(context, LiveUserCardAnchorLevelActivity::class.java)
            intent.putExtra(EXTRA_ANCHOR_LEVEL_INFO_LIST, list as Serializable)
            intent.putExtra(EXTRA_USER_ANCHOR_LEVEL_INDEX, currentPosition)

            context?.startActivity(intent)
            TraceUtils.unlock(74623)

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceUtils.lock(83288)
        super.onCreate(savedInstanceState)
        mAnchorLevelInfoListList = intent.getSerializableExtra(EXTRA_ANCHOR_LEVEL_INFO_LIST) as? List<LiveAnchorLevelInfoBean>
        mCurrentPosition = intent.getIntExtra(EXTRA_USER_ANCHOR_LEVEL_INDEX, 0)
        try {
            if (mAnchorLevelInfoListList == null) {
                // Only tried when the Serializable extra is missing or not a List. A parse
                // exception is caught and logged, leaving the list null.
                mAnchorLevelInfoListList = intent.getStringExtra(EXTRA_ANCHOR_LEVEL_INFO_JSON).fromJson(object : TypeToken<List<LiveAnchorLevelInfoBean>?>() {
                }.type)
            }
        } catch (e: Exception) {
            Logz.tag(TAG).e("conversion failed -- ${intent.getSerializableExtra(EXTRA_ANCHOR_LEVEL_INFO_LIST)}")
        }

        // Fragments restored by the pager are reused, the rest are built fresh, and only the page
        // at the starting index is flagged as selected.
        listFragment.clear()
        mAnchorLevelInfoListList?.forEachIndexed { index, infoBean ->
            val restored = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpAnchorLevel}:$index") as? LiveUserCardAnchorLevelFragment
            listFragment.add(restored ?: LiveUserCardAnchorLevelFragment.newInstance(infoBean, index == mCurrentPosition))
        }

        // Dots are created from the same list as the fragments, so setViewPaperDotImageBackground
        // finds one ImageView child per page.
        createViewPaperDotShow(mCurrentPosition)
        mAdapter = LiveUserCardAnchorFragmentPagerAdapter(supportFragmentManager, listFragment)
        vpAnchorLevel.adapter = mAdapter
        vpAnchorLevel.currentItem = mCurrentPosition
        // A limit equal to the page count keeps every page attached, so the scroll handler can
        // reach the views of both neighbouring pages.
        vpAnchorLevel.offscreenPageLimit = listFragment.size
        vpAnchorLevel.addOnPageChangeListener(onPageChangeListener)

        // Tapping the blank area outside the cards closes the screen.
        viewAnchorBlank.setOnClickListener {
            TraceUtils.lock(83292)
            finish()
            TraceUtils.unlock(83292)
        }
        WindowUtils.setupWindow(window)
        // Dims the content behind this window to 0.8. The dim only takes effect with
        // FLAG_DIM_BEHIND, which is added next.
        window.attributes.dimAmount = 0.8f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        TraceUtils.unlock(83288)
    }

    /**
     * Property initialisers run at construction, so this listener already exists when onCreate
     * registers it.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            TraceUtils.lock(92054)
            setFragmentOnPageScrolledAlpha(position, positionOffset)
            TraceUtils.unlock(92054)
        }

        override fun onPageScrollStateChanged(position: Int) {}

        override fun onPageSelected(position: Int) {
            TraceUtils.lock(92055)
            setViewPaperDotImageBackground(position)
            TraceUtils.unlock(92055)
        }
    }

    /**
     * 底部位置圆点
     */
    private fun createViewPaperDotShow(mCurrentPosition: Int?) {
        TraceUtils.lock(83289)
        val size = mAnchorLevelInfoListList?.size ?: 0
        for (i in 0 until size) {
            val viewPaperImage = ImageView(this)
            viewPaperImage.layoutParams = ViewGroup.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8))
            // The parameter shadows the field; passing null highlights no dot.
            if (mCurrentPosition != null && i == mCurrentPosition) {
                // 选中的用这个
                viewPaperImage.setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
            } else {
                // 非选中的用这个
                viewPaperImage.setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
            }
            // 创建layoutParams实例并设置left、right的值，最后setLayoutParams给imageView
            val imageParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // 6dp on each side gives 12dp between neighbouring dots.
            imageParams.leftMargin = DensityUtils.dpToPx(6)
            imageParams.rightMargin = DensityUtils.dpToPx(6)
            llViewPaperDot.addView(viewPaperImage, imageParams)
        }
        TraceUtils.unlock(83289)
    }

    private fun setViewPaperDotImageBackground(selectItem: Int) {
        TraceUtils.lock(83291)
        val size = listFragment.size
        if (size > 0) {
            for (i in 0 until size) {
                (llViewPaperDot.getChildAt(i) as ImageView).apply {
                    background = null
                    if (i == selectItem) {
                        // 选中用这个
                        setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
                    } else {
                        // 没选中用这个
                        setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
                    }
                }
            }
        }
        TraceUtils.unlock(83291)
    }

    /**
     * 设置当前Fragment宽度高度顶部底部的alpha g和scale大小
     */
    private fun setFragmentOnPageScrolledAlpha(position: Int, positionOffset: Float) {
        TraceUtils.lock(83290)
        // With a single page there is nothing to cross-fade, so nothing is changed.
        if (listFragment.size > 1) {
            val olda = if (mCurrentPosition == position) SELECTED_FACTOR else UNSELECTED_FACTOR
            val nexta = if (mCurrentPosition == position + 1) SELECTED_FACTOR else UNSELECTED_FACTOR
            // position is the left page, and positionOffset runs from 0 to 1 toward the right
            // page. At offset 0.25 the left page scales to 0.8 + 0.75 × 0.2 = 0.95 and the right
            // page to 0.85. The icon on a left page that is not the starting page gets 0.1 + (0.75
            // × 0.5) × 0.9 ≈ 0.44 alpha.
            listFragment[position].requireView().scaleX = calculateAlphaOrScaleOffset(1 - positionOffset, MIN_SCALE)
            listFragment[position].requireView().scaleY = calculateAlphaOrScaleOffset(1 - positionOffset, MIN_SCALE)
            listFragment[position].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.alpha = calculateAlphaOrScaleOffset((1 - positionOffset) * olda, MIN_ALPHA)
            listFragment[position].view?.findViewById<TextView>(R.id.tvAnchorName)?.alpha = calculateAlphaOrScaleOffset(1 - positionOffset, MIN_ALPHA)
            listFragment[position].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.alpha = calculateAlphaOrScaleOffset(1 - positionOffset, MIN_ALPHA)
            // The last page has no right neighbour to update.
            if (position < listFragment.size - 1) {
                listFragment[position + 1].view?.scaleX = calculateAlphaOrScaleOffset(positionOffset, MIN_SCALE)
                listFragment[position + 1].view?.scaleY = calculateAlphaOrScaleOffset(positionOffset, MIN_SCALE)
                listFragment[position + 1].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.alpha = calculateAlphaOrScaleOffset(positionOffset * nexta, MIN_ALPHA)
                listFragment[position + 1].view?.findViewById<TextView>(R.id.tvAnchorName)?.alpha = calculateAlphaOrScaleOffset(positionOffset, MIN_ALPHA)
                listFragment[position + 1].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.alpha = calculateAlphaOrScaleOffset(positionOffset, MIN_ALPHA)
            }
        }
        TraceUtils.unlock(83290)
    }

    /**
     * 计算偏移量
     */
    private fun calculateAlphaOrScaleOffset(offset: Float, scale: Float): Float {
        // Linear blend from the floor at offset 0 up to 1.0 at offset 1. For example, offset 0.5
        // with floor 0.8 gives 0.9.
        return scale + offset * (1.0f - scale)
    }

    override fun onBackPressed() {
        TraceUtils.lock(83295)
        super.onBackPressed()
        // Runs after the activity's own back handling.
        BackPressedHelper.onBackPressed()
        TraceUtils.unlock(83295)
    }

}
