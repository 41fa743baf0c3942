/*
 * Lays out medal icons in a FlowLayout, reusing existing child views by position and inflating new
 * ones only when more are needed. setItems resets the cached list and shows the layout, while
 * appendItems places new items after those already cached; both go through renderItems.
 * renderItems skips beans with a blank url and hands each remaining one to renderItemView. That
 * method binds a click running the bean's action, applies optional spacing, padding and background
 * from the ProviderBuilder, sizes the HYEffectView from icon height and aspect, and starts a
 * looping animation. Surplus children are hidden rather than removed.
 */
package com.zentezo.hy.view.multiIcon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout
import com.zentezo.hy.common.utils.ActionUtils
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.view.R
import com.zentezo.hy.view.middleware.effect.manager.HYViewMiddlewareEffectMemoryCacheManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import effect2.DisplayConfig
import effect2.EffectState

/**
 * HYViewDeprecatedMultiIconFlowLayout : 已废弃的勋章多图标流式布局
 *
 */
@Deprecated(message = "见类描述说明")
class HYViewDeprecatedMultiIconFlowLayout @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet
) : FlowLayout(ctx, attributeSet) {

    /**
     * Holds every bean passed in since the last reset, including ones skipped for a blank url; its
     * size before an append is the position offset for the new views.
     */
    private val mDataList: MutableList<MedalBean> by lazy {
        mutableListOf<MedalBean>()
    }

    /**
     * 设置/追加Items Data
     * @param data 数据源
     * @param iconHeight 图标高度
     */
    fun renderItems(
        data: List<MedalBean>?,
        iconHeight: Int,
        itemOption: ProviderBuilder?,
        append: Boolean
    ) {
        // Null or empty input hides the layout only on a reset; an empty append leaves the current
        // views as they are.
        if (data.isNullOrEmpty()) {
            // 重置
            if (!append) {
                setGone()
            }
            return
        } else if (!append) {
            // 不是追加的时候，最起码有一个data
            setVisible()
            // Only the data list is cleared; existing child views stay and are reused by position
            // below.
            clearItems()
        }
        // ------------------非空情况--------------------

        // 追加缓存之前的数据长度，
        val preLength = mDataList.size
        mDataList.addAll(data)

        // Counts only rendered beans, so positions stay contiguous when some are skipped: with
        // preLength 3 and data [a, blank, b], a goes to position 3 and b to 4.
        var itemViewIndex = 0
        data.forEachIndexed { index, commodityTagBean ->
            commodityTagBean?.let {
                if (it.url.isNullOrBlank()) return@let
                renderItemView(
                    itemPosition = itemViewIndex + preLength,
                    medalBean = it,
                    iconHeight = iconHeight,
                    bgStyle = itemOption
                )
                itemViewIndex++
            }
        }

        // 隐藏 其余的无用的View
        val newLength = preLength + itemViewIndex
        // Example: 6 children and newLength 4 hide children 4 and 5, which are kept for later
        // reuse.
        if (newLength < childCount) {
            for (index in newLength until childCount) {
                getChildAt(index).setGone()
            }
        }
    }

    /**
     * 获取标签对应的View，
     * @param itemPosition
     */
    fun obtainItemView(itemPosition: Int): View {
        // A position inside the current children re-shows that child; any other position inflates
        // a new item and adds it at the end, so positions must be requested in order to keep
        // indices aligned.
        return if (itemPosition >= 0 && itemPosition < childCount) {
            getChildAt(itemPosition).apply { setVisible() }
        } else {
            View.inflate(context, R.layout.hy_view_view_multi_icon, null).apply { addView(this) }
        }
    }

    /**
     * 绘制Item子view  做重复利用
     * @param itemPosition item位置
     * @param medalBean 数据源
     * @param iconHeight 图标高度
     */
    fun renderItemView(itemPosition: Int, medalBean: MedalBean, iconHeight: Int, bgStyle: ProviderBuilder?): View {
        val itemView = obtainItemView(itemPosition)

        itemView.click {
            val action = medalBean.action

            if (action.isNullOrEmpty()) return@click
            Logz.tag(javaClass.simpleName).d("点击勋章，跳转详情")

            // A positive userId that differs from the session user is passed as targetUserId; a
            // userId of 0 or less, or the session's own id, runs the action without extra params.
            if (medalBean.userId > 0L && medalBean.userId != SessionManager.getInstance().userId) {
                // 他人的勋章，跳转时带上目标用户id
                ActionUtils.executeAction(
                    context, action, mapOf("targetUserId" to medalBean.userId.toString())
                )
            } else {
                ActionUtils.executeAction(context, action)
            }
        }

        val effectView = itemView.findViewById<HYEffectView>(R.id.hyEffectViewMultiIcon)
        val effectState = EffectState(medalBean.url ?: "")

        // ------------bg设置 start-------------
        bgStyle?.let { itemOptions ->

            itemOptions.maxRow.takeIf { it > 0 }?.apply {
                // maxRow and the spacings are set on this layout itself, so every rendered item
                // reapplies them; maxRow is only overwritten by a positive value.
                maxRow = this
            }
            horizontalSpace = itemOptions.horizontalSpace
            verticalSpace = itemOptions.verticalSpace
            itemView.setPadding(
                itemOptions.paddingLeft,
                itemOptions.paddingTop,
                itemOptions.paddingRight,
                itemOptions.paddingBottom
            )
            // A null drawable keeps whatever background a reused view already has.
            itemOptions.backgroundDrawable?.let {
                itemView.background = it
            }
        }
        // ------------bg设置 end-------------

        // ------------厚数据绑定---------------
        val aspect = medalBean.aspect ?: 1f // 默认1比1
        // Width is height divided by aspect, with a null or non-positive aspect treated as 1;
        // iconHeight 30 and aspect 0.5 give width 60.
        val iconWidth = iconHeight / (aspect.takeIf { it > 0 } ?: 1f)
        // A non-positive height leaves the view's existing layout params in place.
        if (iconHeight > 0) {
            effectView.layoutParams = ViewGroup.MarginLayoutParams(iconWidth.toInt(), iconHeight)
        }

        val displayConfig = DisplayConfig()
        displayConfig.shown = true
        // Every medal gets the same display text, the medalKey from the shared memory cache
        // manager.
        displayConfig.text =
            HYViewMiddlewareEffectMemoryCacheManager.get().medalKey
        effectState.callback = displayConfig

        effectState.apply {
            looping = true
            clearRepeatCount()

        }.run {
            effectView.playAnim(this)
        }
        // ------------厚数据绑定---------------

        return itemView
    }

    /**
     * Clears only the cached data; child views are left for reuse or hiding by the next render.
     */
    fun clearItems() {
        mDataList.clear()
    }

    /**
     * 重新设置item数据
     */
    fun setItems(data: List<MedalBean>?, iconHeight: Int, itemOption: ProviderBuilder?) {
        renderItems(data, iconHeight, itemOption, false)
    }

    /**
     * 追加items
     */
    fun appendItems(data: List<MedalBean>?, iconHeight: Int, itemOption: ProviderBuilder?): HYViewDeprecatedMultiIconFlowLayout = apply {
        // Returns this layout so further calls can be chained.
        renderItems(data, iconHeight, itemOption, true)
    }

}
