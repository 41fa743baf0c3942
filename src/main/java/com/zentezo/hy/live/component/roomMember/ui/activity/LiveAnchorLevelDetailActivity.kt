/*
 * Shows anchor levels as a swipeable, dimmed pager with one dot per level, launched either from a
 * JSON object or from a ready list of beans. The companion entry points turn the list into JSON
 * and put it, the user id, the index of the user's level and an action string into Intent extras.
 * getBundleData reads those keys back, and onSaveInstanceState writes the same keys, so onCreate
 * finds levelInfoList and userAnchorLevelIndex filled before it builds one fragment per level.
 * Page callbacks then repaint the dots and scale and fade the two pages involved in a swipe, and
 * tapping the container finishes the activity.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveUserCardAnchorFragmentPagerAdapter
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveAnchorLevelDetailFragment
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveActivityUserCardAnchorLevelBinding
import app.text.JsonUtils2
import org.json.JSONObject

@RouteNode(path = "/LiveUserCardAnchorLevelActivity")
class LiveAnchorLevelDetailActivity : BaseWrapperActivity() {
    companion object {
        /**
         * Turns the JSON into beans and hands off to the list overload. curUserAnchorLevel is a
         * level value, not a page index; the overload maps it to an index. Any throwable during
         * parsing or launch is swallowed, so nothing opens.
         */
        fun startActivity(
            context: Context?,
            userId: Long,
            anchorLevelInfoJsonObject: JSONObject
        ) {
            try {
                val userAnchorLevelIndex =
                    anchorLevelInfoJsonObject.optInt("curUserAnchorLevel")
                val anchorInfoList = anchorLevelInfoJsonObject.optJSONArray("anchorLevelInfoList")
                val anchorInfoCollection = mutableListOf<LiveAnchorLevelInfoBean>()
                // Beans keep the array's order, which later fixes page, fragment and dot order.
                for (i in 0 until anchorInfoList.length()) {
                    val levelInfoJsonObject = anchorInfoList.optJSONObject(i)
                    val liveAnchorLevelInfoBean = LiveAnchorLevelInfoBean().apply {
                        level = levelInfoJsonObject.optInt("level")
                        levelImage = levelInfoJsonObject.optString("levelImage")
                        levelName = levelInfoJsonObject.optString("levelName")
                        levelDesc = levelInfoJsonObject.optString("levelDesc")
                    }
                    anchorInfoCollection.add(liveAnchorLevelInfoBean)
                }
                // The action is passed on as a raw string and is not parsed here.
                val action = anchorLevelInfoJsonObject.optString("curUserAnchorAction")
                startActivity(context, userId, anchorInfoCollection, userAnchorLevelIndex, action)
            } catch (e: Throwable) {
            }
        }

        /**
         * Serializes levelList into the extras and converts the level value into the page index
         * the pager starts on.
         */
        fun startActivity(
            context: Context?,
            userId: Long,
            levelList: List<LiveAnchorLevelInfoBean>,
            level: Int,
            actionJson: String?
        ) {
            if (context != null) {
                val intent = Intent(context, LiveAnchorLevelDetailActivity::class.java)
                // A context that is not an Activity has no task of its own, so starting an
                // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("keyAnchorLevelInfoJson", JsonUtils2.toJson(levelList))
                intent.putExtra("keyUserId", userId)
                // Takes the first bean whose level equals level and skips beans with a null level.
                // For example, levels [1, 2, 3] with level 2 give index 1; level 5 matches nothing
                // and keeps index 0.
                var anchorLevelIndex = 0
                for (index in levelList.indices) {
                    val anchorLevel = levelList[index].level
                    if (anchorLevel != null && level == anchorLevel) {
                        anchorLevelIndex = index
                        break
                    }
                }
                intent.putExtra("keyUserAnchorLevelIndex", anchorLevelIndex)
                intent.putExtra("keyActionJson", actionJson)
                context.startActivity(intent)
            }
        }
    }

    private var userId: Long = 0L
    private var userAnchorLevelIndex = 0
    private var levelInfoList: List<LiveAnchorLevelInfoBean>? = null
    private var actionJson: String? = null

    private var pagerAdapter: FragmentPagerAdapter? = null

    private lateinit var mBinding: LiveActivityUserCardAnchorLevelBinding

    /**
     * The index in this list matches the index in levelInfoList and the dot child index in
     * llViewPaperDot. The adapter and the scroll animation both rely on that alignment.
     */
    private val fragments: ArrayList<LiveAnchorLevelDetailFragment> = ArrayList()

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            setFragmentOnPageScrolledAlpha(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            setViewPaperDotImageBackground(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun getBindingView(): View {
        // mBinding is lateinit and must be assigned here before onCreate or any listener reads it.
        mBinding = LiveActivityUserCardAnchorLevelBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    /**
     * Uses the same keys as the launch Intent and onSaveInstanceState. With a null bundle the
     * fields keep their defaults, which leaves no pages and an index of 0.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        if (bundle != null) {
            userId = bundle.getLong("keyUserId")
            levelInfoList =
                JsonUtils2.fromJsonType(bundle.getString("keyAnchorLevelInfoJson"), AnchorLevelListToken().type)
            userAnchorLevelIndex = bundle.getInt("keyUserAnchorLevelIndex", 0)
            actionJson = bundle.getString("keyActionJson")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps exactly one fragment per level if onCreate runs again on this
        // instance.
        fragments.clear()
        levelInfoList?.forEachIndexed { index, liveAnchorLevelInfoBean ->
            // After recreation the pager reattaches the restored page, so that instance is kept.
            val fragment = (supportFragmentManager.findFragmentByTag(
                "android:switcher:${mBinding.vpAnchorLevel.id}:$index"
            ) as? LiveAnchorLevelDetailFragment) ?: LiveAnchorLevelDetailFragment.newInstance(
                userId,
                liveAnchorLevelInfoBean,
                index == userAnchorLevelIndex,
                actionJson
            )
            fragments.add(fragment)
        }

        // Creates the dots with the starting index already highlighted. Later changes go through
        // setViewPaperDotImageBackground.
        addDotIndicators(userAnchorLevelIndex)

        pagerAdapter =
            LiveUserCardAnchorFragmentPagerAdapter(supportFragmentManager, fragments)
        mBinding.vpAnchorLevel.adapter = pagerAdapter
        mBinding.vpAnchorLevel.currentItem = userAnchorLevelIndex
        // A limit equal to the page count keeps every page attached, so the scroll handler can
        // reach the views of both neighbouring fragments.
        mBinding.vpAnchorLevel.offscreenPageLimit = fragments.size
        mBinding.vpAnchorLevel.addOnPageChangeListener(onPageChangeListener)

        mBinding.container.setOnClickListener {
            finish()
        }

        StatusBarUtils.setWindowTransparentStatusBar(window)
        // Together with FLAG_DIM_BEHIND, this dims whatever lies behind this window to the given
        // amount.
        window.attributes.dimAmount = 0.7f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Adds one 8dp dot per level. The dot whose index equals mCurrentPosition gets the selected
     * drawable; a null position leaves every dot unselected.
     */
    private fun addDotIndicators(mCurrentPosition: Int?) {
        levelInfoList?.size?.let {
            for (index in 0 until it) {
                val dotImageView = ImageView(this)
                dotImageView.layoutParams =
                    ViewGroup.LayoutParams(
                        getDp(8),
                        getDp(8)
                    )
                if (mCurrentPosition == null || index != mCurrentPosition) {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
                } else {
                    dotImageView.setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
                }
                val layerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 6dp on each side puts 12dp between neighbouring dots.
                layerParams.leftMargin = getDp(6)
                layerParams.rightMargin = getDp(6)
                mBinding.llViewPaperDot.addView(dotImageView, layerParams)
            }
        }
    }

    /**
     * Walks the dots by fragment count, which equals the dot count because both come from
     * levelInfoList. It marks only selectItem as selected.
     */
    private fun setViewPaperDotImageBackground(selectItem: Int) {
        for (index in 0 until fragments.size) {
            (mBinding.llViewPaperDot.getChildAt(index) as ImageView).run {
                background = null
                if (index == selectItem) {
                    setImageResource(R.drawable.live_shape_oval_solid_e6ffffff)
                } else {
                    setImageResource(R.drawable.live_shape_oval_solid_33ffffff)
                }
            }
        }
    }

    /**
     * 页面滚动到一定程度时的效果
     */
    private fun setFragmentOnPageScrolledAlpha(
        position: Int,
        positionOffset: Float
    ) {
        // With one page or none there is no neighbour to animate.
        if (fragments.size <= 1) {
            return
        }
        // 当前该界面的透明度
        var curAlpha = 0.5f
        // 下一个界面的透明度
        var nextAlpha = 0.5f
        // The user's own level image fades from full opacity. Other pages start from half, so
        // their level image looks dimmer.
        if (userAnchorLevelIndex == position) {
            curAlpha = 1f
        }
        if (userAnchorLevelIndex == position + 1) {
            nextAlpha = 1f
        }
        // 缩放
        fragments[position].view?.scaleX = lerp(1 - positionOffset, 0.9f)
        fragments[position].view?.scaleY = lerp(1 - positionOffset, 0.9f)
        // alpha 变化
        fragments[position].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.let {
            // At offset 0, a non-user page's image gets lerp(0.5, 0.1) = 0.1 + 0.5 × 0.9 = 0.55,
            // and the user's page gets 1.0.
            it.alpha = lerp(curAlpha * (1 - positionOffset), 0.1f)
        }
        fragments[position].view?.findViewById<TextView>(R.id.tvAnchorName)?.let {
            it.alpha = lerp(1 - positionOffset, 0.1f)
        }
        fragments[position].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.let {
            it.alpha = lerp(1 - positionOffset, 0.1f)
        }
        fragments[position].view?.findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint)?.let {
            it.alpha = lerp(1 - positionOffset, 0.1f)
        }
        fragments[position].view?.findViewById<ConstraintLayout>(R.id.clOperation)?.let {
            it.alpha = lerp(1 - positionOffset, 0.1f)
        }

        // 第二个渐显
        if (position < fragments.size - 1) {
            // 缩放
            fragments[position + 1].view?.scaleX = lerp(positionOffset, 0.9f)
            fragments[position + 1].view?.scaleY = lerp(positionOffset, 0.9f)
            // alpha  变化
            fragments[position + 1].view?.findViewById<ImageView>(R.id.ivAnchorLevel)?.let {
                // This mirrors the outgoing page. Alpha and scale rise with positionOffset, so
                // both pages meet at their midpoints when the offset is 0.5.
                it.alpha = lerp(nextAlpha * positionOffset, 0.1f)
            }
            fragments[position + 1].view?.findViewById<TextView>(R.id.tvAnchorName)?.let {
                it.alpha = lerp(positionOffset, 0.1f)
            }
            fragments[position + 1].view?.findViewById<TextView>(R.id.tvAnchorDescription)?.let {
                it.alpha = lerp(positionOffset, 0.1f)
            }
            fragments[position + 1].view?.findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint)?.let {
                it.alpha = lerp(positionOffset, 0.1f)
            }
            fragments[position + 1].view?.findViewById<ConstraintLayout>(R.id.clOperation)?.let {
                it.alpha = lerp(positionOffset, 0.1f)
            }
        }
    }

    /**
     * Maps an offset in 0..1 linearly onto min..1. For example, offset 0.5 with min 0.9 gives
     * 0.95. Values outside 0..1 are not clamped.
     */
    fun lerp(offset: Float, min: Float): Float {
        return min + offset * (1 - min)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("keyUserId", userId)
        // The list is re-serialized so that a recreated activity parses it back in getBundleData
        // just as on first launch.
        outState.putString("keyAnchorLevelInfoJson", JsonUtils2.toJson(levelInfoList))
        outState.putInt("keyUserAnchorLevelIndex", userAnchorLevelIndex)
        outState.putString("keyActionJson", actionJson)
    }

    /**
     * Subclassing TypeToken captures the generic List element type, which the JSON parser needs to
     * rebuild the beans.
     */
    class AnchorLevelListToken : TypeToken<List<LiveAnchorLevelInfoBean>>()
}
