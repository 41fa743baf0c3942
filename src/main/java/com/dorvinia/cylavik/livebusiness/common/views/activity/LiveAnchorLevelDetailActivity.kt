/*
 * Shows a dimmed, swipeable pager of anchor-level detail pages, one fragment per level, with a row
 * of dots under it marking the selected page. Callers go through startFromJson or start, which
 * turn the level list into a JSON extra and work out the starting page by matching the user's
 * level. getBundleData reads those extras back, or the state written by onSaveInstanceState, into
 * fields that onCreate then uses to build the fragments, the dots and the adapter. While the user
 * swipes, the page-change listener scales and fades the two pages in view and recolours the dots
 * on selection. mAnchorLevelInfoList, mCurrentPosition and mFragmentList are shared across all of
 * these steps.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveUserCardAnchorFragmentPagerAdapter
import com.dorvinia.cylavik.livebusiness.common.views.fragments.LiveAnchorLevelDetailFragment

import app.router.api.facade.annotation.RouterPath
import app.basic.component.tools.lifecycle.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.basic.common.base.ui.StatusBarHelper
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import app.text.JsonUtils2

import kotlinx.android.synthetic.main.live_activity_user_card_anchor_level.*

import org.json.JSONObject

@RouterPath(path = "/LiveUserCardAnchorLevelActivity")
class LiveAnchorLevelDetailActivity : BaseWrapperActivity() {
    /**
     * UNSELECTED_ALPHA and SELECTED_ALPHA weight only the level image's fade. MIN_SCALE and
     * MIN_ALPHA are the floors that calculateOffset maps an offset of 0 to.
     */
    companion object {

        private const val UNSELECTED_ALPHA = 0.5f
        private const val SELECTED_ALPHA = 1.0f
        private const val MIN_SCALE = 0.9f
        private const val MIN_ALPHA = 0.1f

        /**
         * @param userId                     用户id
         */
        fun startFromJson(context: Context?, userId: Long, anchorLevelInfoJsonObject: JSONObject) {
            MethodTracer.enter(104199)
            try {
                // optInt gives 0 when the key is absent, so a missing level matches a level of 0
                // in start.
                val anchorLevel = anchorLevelInfoJsonObject.optInt("curUserAnchorLevel")
                // optJSONArray returns null when the key is missing or is not an array. The
                // length() call below then throws, the catch swallows it, and no screen opens.
                val anchorLevelInfoListJson = anchorLevelInfoJsonObject.optJSONArray("anchorLevelInfoList")
                val anchorLevelInfoList = mutableListOf<LiveAnchorLevelInfoBean>().apply {
                    for (i in 0 until anchorLevelInfoListJson.length()) {
                        // If an element is not a JSON object, optJSONObject returns null and the
                        // field reads below throw into the same catch.
                        val levelInfoJson = anchorLevelInfoListJson.optJSONObject(i)
                        add(LiveAnchorLevelInfoBean().apply {
                            level = levelInfoJson.optInt("level")
                            levelImage = levelInfoJson.optString("levelImage")
                            levelName = levelInfoJson.optString("levelName")
                            levelDesc = levelInfoJson.optString("levelDesc")
                        })
                    }
                }
                // optString yields an empty string, not null, when the action is absent.
                val action = anchorLevelInfoJsonObject.optString("curUserAnchorAction")
                start(context, userId, anchorLevelInfoList, anchorLevel, action)
            } catch (e: Throwable) {
                //do nothing
            }
            MethodTracer.exit(104199)
        }

        /**
         * @param userId                 用户id
         * @param levelList              主播等级列表
         * @param userAnchorLevel        当前用户主播等级，用于页面关联
         */
        fun start(context: Context?, userId: Long, levelList: List<LiveAnchorLevelInfoBean>, userAnchorLevel: Int, actionJson: String?) {
            MethodTracer.enter(104200)
            // A null context makes the call a no-op.
            if (context != null) {
                val intent = Intent(context, LiveAnchorLevelDetailActivity::class.java)
                // Starting an activity from an Application or Service context needs
                // FLAG_ACTIVITY_NEW_TASK, because there is no task to attach it to.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("keyAnchorLevelInfoJson", JsonUtils2.toJson(levelList))
                intent.putExtra("keyUserId", userId)
                // Finds the first index whose level equals userAnchorLevel, and falls back to 0.
                // For levels [1,2,3], a level of 2 gives index 1 and a level of 5 gives index 0.
                // An empty list gives an empty range and keeps 0.
                var userAnchorLevelIndex = 0
                for (i in 0..levelList.size - 1) {
                    val level = levelList[i].level
                    if (level != null && userAnchorLevel == level) {
                        userAnchorLevelIndex = i
                        break
                    }
                }
                intent.putExtra("keyUserAnchorLevelIndex", userAnchorLevelIndex)
                intent.putExtra("keyActionJson", actionJson)
                context.startActivity(intent)
            }
            MethodTracer.exit(104200)
        }

    }

    private var mUserId: Long = 0
    /**
     * Starting page index. Swiping never updates it, so the fade logic always compares against the
     * page the screen opened on.
     */
    private var mCurrentPosition: Int = 0
    private var mAnchorLevelInfoList: List<LiveAnchorLevelInfoBean>? = null
    private var mActionJson: String? = null
    private var mAdapter: FragmentPagerAdapter? = null
    /**
     * Holds one fragment per level, in list order. The dot views and the scroll fading both index
     * into this list.
     */
    private var mFragmentList = ArrayList<LiveAnchorLevelDetailFragment>()

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            MethodTracer.enter(96896)
            setFragmentOnPageScrolledAlpha(position, positionOffset)
            MethodTracer.exit(96896)
        }

        override fun onPageSelected(position: Int) {
            MethodTracer.enter(96897)
            setViewPaperDotImageBackground(position)
            MethodTracer.exit(96897)
        }

    }

    /**
     * With a null bundle the fields keep their defaults. The TypeToken keeps the element type for
     * Gson, so the JSON comes back as LiveAnchorLevelInfoBean objects rather than plain maps.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.enter(99284)
        super.getBundleData(isRestore, bundle)
        bundle?.let {
            mUserId = it.getLong("keyUserId")
            mAnchorLevelInfoList = JsonUtils2.fromJson<List<LiveAnchorLevelInfoBean>>(it.getString("keyAnchorLevelInfoJson"), object : TypeToken<List<LiveAnchorLevelInfoBean>>() {}.type)
            mCurrentPosition = it.getInt("keyUserAnchorLevelIndex", 0)
            mActionJson = it.getString("keyActionJson")
        }
        MethodTracer.exit(99284)
    }

    override fun getLayoutId(): Int {
        return R.layout.live_activity_user_card_anchor_level
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(99286)
        super.onCreate(savedInstanceState)

        // Clearing first keeps a re-created activity from holding fragments twice.
        mFragmentList.clear()
        mAnchorLevelInfoList?.let {
            for (index in 0..it.size - 1) {
                // Only the fragment at the starting index is told it is the selected one.
                mFragmentList.add(LiveAnchorLevelDetailFragment.newInstance(mUserId, it[index], index == mCurrentPosition, mActionJson))
            }
        }

        // Dots are built from the same list as the fragments, so their count matches what
        // setViewPaperDotImageBackground indexes.
        createViewPaperDotShow(mCurrentPosition)
        mAdapter = LiveUserCardAnchorFragmentPagerAdapter(supportFragmentManager, mFragmentList)
        vpAnchorLevel.setAdapter(mAdapter)
        vpAnchorLevel.setCurrentItem(mCurrentPosition)
        // Setting the limit to the page count keeps every page's view created, so the scroll
        // handler can reach both neighbours' views.
        vpAnchorLevel.setOffscreenPageLimit(mFragmentList.size)
        vpAnchorLevel.addOnPageChangeListener(onPageChangeListener)
        // Tapping the blank area outside the pager closes the screen.
        viewAnchorBlank.setOnClickListener {
            MethodTracer.enter(99290)
            finish()
            MethodTracer.exit(99290)
        }
        StatusBarHelper.applyTo(window)
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which darkens whatever is
        // behind this window by 70%.
        window.attributes.dimAmount = 0.7f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        MethodTracer.exit(99286)
    }


    /**
     * Uses the same keys as start, so getBundleData restores the state whichever source supplied
     * the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.enter(99285)
        super.onSaveInstanceState(outState)
        outState.putLong("keyUserId", mUserId)
        outState.putString("keyAnchorLevelInfoJson", JsonUtils2.toJson(mAnchorLevelInfoList))
        outState.putInt("keyUserAnchorLevelIndex", mCurrentPosition)
        outState.putString("keyActionJson", mActionJson)
        MethodTracer.exit(99285)
    }

    /**
     * Adds one 8dp dot per level with 6dp side margins, which leaves 12dp between neighbouring
     * dots. Only the dot at position gets the selected drawable.
     */
    private fun createViewPaperDotShow(position: Int?) {
        MethodTracer.enter(99287)
        mAnchorLevelInfoList?.run {
            for (i in 0..size - 1) {
                val dotImageView = ImageView(this@LiveAnchorLevelDetailActivity)
                dotImageView.layoutParams = ViewGroup.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8))
                if (position != null && i == position) {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
                } else {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
                }
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.leftMargin = DensityUtils.dpToPx(6)
                layoutParams.rightMargin = DensityUtils.dpToPx(6)
                llViewPaperDot.addView(dotImageView, layoutParams)
            }
        }
        MethodTracer.exit(99287)
    }

    /**
     * Walks the first mFragmentList.size children of llViewPaperDot and casts each to ImageView.
     * This relies on the dot row holding one ImageView per fragment, in order.
     */
    private fun setViewPaperDotImageBackground(selectItem: Int) {
        MethodTracer.enter(99289)
        if (mFragmentList.size > 0) {
            for (i in 0..mFragmentList.size - 1) {
                val dotImageView = llViewPaperDot.getChildAt(i) as ImageView
                dotImageView.background = null
                if (i == selectItem) {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
                } else {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
                }
            }
        }
        MethodTracer.exit(99289)
    }

    /**
     * After the normal back handling, AppExitHelper is told that back was pressed.
     */
    override fun onBackPressed() {
        MethodTracer.enter(99293)
        super.onBackPressed()
        AppExitHelper.notifyBackPressed()
        MethodTracer.exit(99293)
    }

    /**
     * 设置fragment界面的透明度，
     * 为方便阅读理解，  第一个可见的Fragment 记为FragmentA，它有些操作参数是1-positionOffset，
     * 而下一个Fragment 记为FragmentB，它的有些操作参数就直接是positionOffset
     *
     * @param positionOffset：fragmentB相对值，fragmentA相对值为（1-positionOffset）
     */
    private fun setFragmentOnPageScrolledAlpha(position: Int, positionOffset: Float) {
        // With zero or one page there is no neighbour to animate.
        MethodTracer.enter(99288)
        if (mFragmentList.size <= 1) {
            MethodTracer.exit(99288)
            return
        }
        // The left page's level image reaches full weight only if it is the starting page.
        // Otherwise it is capped at half. For example, with a start of 0, position 0 and an offset
        // of 0.4, the left page scales to 0.96 and its image alpha becomes 0.1+0.9×0.6=0.64. The
        // right page scales to 0.94 and its image alpha becomes 0.1+0.9×(0.5×0.4)=0.28.
        val alphaA = if (mCurrentPosition == position) SELECTED_ALPHA else UNSELECTED_ALPHA
        val alphaB = if (mCurrentPosition == position + 1) SELECTED_ALPHA else UNSELECTED_ALPHA
        mFragmentList[position].view?.scaleX = calculateOffset(1 - positionOffset, MIN_SCALE)
        mFragmentList[position].view?.scaleY = calculateOffset(1 - positionOffset, MIN_SCALE)
        mFragmentList[position].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.alpha = calculateOffset(alphaA * (1 - positionOffset), MIN_ALPHA)
        mFragmentList[position].view?.findViewById<TextView>(R.id.tvAnchorName)?.alpha = calculateOffset(1 - positionOffset, MIN_ALPHA)
        mFragmentList[position].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.alpha = calculateOffset(1 - positionOffset, MIN_ALPHA)
        mFragmentList[position].view?.findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint)?.alpha = calculateOffset(1 - positionOffset, MIN_ALPHA)
        mFragmentList[position].view?.findViewById<ConstraintLayout>(R.id.clOperation)?.alpha = calculateOffset(1 - positionOffset, MIN_ALPHA)
        // On the last page there is no right neighbour to update.
        if (position < mFragmentList.size - 1) {
            mFragmentList[position + 1].view?.scaleX = calculateOffset(positionOffset, MIN_SCALE)
            mFragmentList[position + 1].view?.scaleY = calculateOffset(positionOffset, MIN_SCALE)
            mFragmentList[position + 1].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.alpha = calculateOffset(alphaB * positionOffset, MIN_ALPHA)
            mFragmentList[position + 1].view?.findViewById<TextView>(R.id.tvAnchorName)?.alpha = calculateOffset(positionOffset, MIN_ALPHA)
            mFragmentList[position + 1].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.alpha = calculateOffset(positionOffset, MIN_ALPHA)
            mFragmentList[position + 1].view?.findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint)?.alpha = calculateOffset(positionOffset, MIN_ALPHA)
            mFragmentList[position + 1].view?.findViewById<ConstraintLayout>(R.id.clOperation)?.alpha = calculateOffset(positionOffset, MIN_ALPHA)
        }
        MethodTracer.exit(99288)
    }

    /**
     * Maps offset linearly from [0,1] onto [min,1]. With min 0.9, an offset of 0 gives 0.9, 0.5
     * gives 0.95, and 1 gives 1.
     */
    private fun calculateOffset(offset: Float, min: Float): Float {
        return min + (1 - min) * offset
    }

}
