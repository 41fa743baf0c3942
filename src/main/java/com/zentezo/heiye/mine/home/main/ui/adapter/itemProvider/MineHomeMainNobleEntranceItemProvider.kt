/*
 * Builds the noble entrance card for the "mine" home page from a BaseUserNoble bean. Binding sizes
 * and loads the noble icon, puts a shared gradient on the button and sets the texts according to
 * nobleStatus. After binding, onItemBound reports the bean through onItemBind, then parses the
 * bean's action JSON, adds source=1 to its URL and dispatches it through the host module. The view
 * holder plays two SVGA effects while attached, stops them on detach and calls onEntranceClick
 * when it is recycled.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.effect.ui.widget.HYEffectView
import effect2.EffectState
import org.json.JSONObject
import shape.ShapeUtils
import ui.adapter.ViewHolderProvider

/**
 * 主页我的-贵族入口
 */
class MineHomeMainNobleEntranceItemProvider(
    private val onEntranceClick: (() -> Unit)? = null,
    private val onItemBind: ((BaseUserNoble) -> Unit)? = null,
) : ViewHolderProvider() {

    /**
     * The layout id is used as the view type and as the layout resource, so the two must stay
     * equal.
     */
    override fun getViewType() = R.layout.user_item_view_mine_page_noble_entrance

    override fun getLayoutRes(): Int = R.layout.user_item_view_mine_page_noble_entrance

    override fun matchesItem(item: Any, position: Int) = item is BaseUserNoble

    // 贵族入口按钮背景
    private val btnBgDrawable by lazy {
        // Because the property is lazy, the drawable is built on first bind and the same instance
        // is then set on every bound button.
        ShapeUtils.getShape(0)
            .cornerRadius(50.dp)
            .gradientColors(
                R.color.user_color_301700,
                R.color.user_color_52381f
            )
            .gradientOrientation("LEFT_RIGHT")
            .build()
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<BaseUserNoble> {
        // onEntranceClick is handed over as the recycle callback, so it fires when a holder is
        // recycled, not when the user taps.
        return NobleEntranceViewHolder(
            view,
            onRecycleCallback = onEntranceClick
        )
    }

    override fun create(view: View, group: ViewGroup) = createViewHolder(view, group)

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // The casts assume that createViewHolder built the holder and that matchesItem accepted
        // the bean.
        onBindItemView(context, holder as LzViewHolder<BaseUserNoble>, bean as BaseUserNoble, position)
    }

    fun onBindItemView(
        context: Context,
        viewHolder: LzViewHolder<BaseUserNoble>,
        t: BaseUserNoble,
        position: Int
    ) {
        //贵族图标
        t.nobleIcon?.run {
            // An aspect of 0 is treated as 1 so the width is never zero. Examples: aspect 1.5
            // gives height 40dp and width 60dp; aspect 3 is above 2, which drops the height to
            // 24dp and gives width 72dp.
            val aspect = if (aspect == 0f) 1f else aspect
            var baseSize = 40.dp
            if (aspect > 2) {
                baseSize = 24.dp
            }
            val areaSize: Int =
                (baseSize * aspect).toInt()
            // The existing params are changed and then reassigned, so the view requests a new
            // layout with the new width.
            val baseLayoutParams =
                viewHolder.itemView.findViewById<ImageView>(R.id.ivNobleEntranceIcon)!!.layoutParams as ViewGroup.MarginLayoutParams
            baseLayoutParams.width = areaSize
            viewHolder.itemView.findViewById<ImageView>(R.id.ivNobleEntranceIcon)
                .layoutParams = baseLayoutParams
            // The image is loaded at exactly the computed width by baseSize, so the bitmap matches
            // the resized view.
            GlideImageLoader.loadImageSized(
                context,
                url.toString(),
                viewHolder.itemView.findViewById(R.id.ivNobleEntranceIcon),
                baseLayoutParams.width,
                baseSize
            )
        }
        //按钮背景
        viewHolder.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
            .background = btnBgDrawable
        //贵族状态
        when (t.nobleStatus) {
            // Statuses 0 and 1 both show the not-open text. A status outside 0 to 4 matches no
            // branch, so the texts and visibility keep what the recycled view last held.
            0, 1 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
                    .text = getString(R.string.user_noble_not_open)
                viewHolder.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
                    .text = getString(R.string.user_noble_open)
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
                    .visibility = View.GONE

            }
            2 -> {
                // The level name is formatted into the resource string. This is the only state
                // that fills in and shows the privilege count.
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
                    .text = R.string.user_noble.string(t.nobleLevel?.levelName.toString())
                viewHolder.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
                    .text = getString(R.string.user_noble_renew)
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
                    .text = R.string.user_noble_privilege_tip.string(
                    t.noblePrivilegeAmount.toString()
                )
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
                    .visibility = View.VISIBLE
            }
            3 -> {
                // States 3 and 4 hide the privilege count, like state 0/1, and each sets its own
                // text.
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
                    .text = getString(R.string.user_noble_term_protection)
                viewHolder.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
                    .text = getString(R.string.user_noble_renew)
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
                    .visibility = View.GONE
            }
            4 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
                    .text = getString(R.string.user_noble_experience)
                viewHolder.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
                    .text = getString(R.string.user_noble_open)
                viewHolder.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
                    .visibility = View.GONE
            }
        }
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, holder, bean, position)
        // onItemBind fires before the action checks, so it runs even when the action is missing or
        // blank.
        onItemBind?.invoke(bean as BaseUserNoble)
        // The action is parsed and dispatched on every bind of this item. Any Throwable from
        // parsing, URL building or dispatch is caught and ignored, so binding goes on.
        try {
            val actionJsonStr = (bean as BaseUserNoble).action ?: return
            if (actionJsonStr.isBlank()) return
            val jsonAction = JSONObject(actionJsonStr)
            val action = Action.parseJson(jsonAction, "")
            action.url =
                Uri.parse(action.url).buildUpon().appendQueryParameter("source", "1").build()
                    .toString()
            ModuleServiceUtil.HostService.module.action(action, context)
        } catch (e: Throwable) {
        }
    }

    /**
     * The holder owns the two effect views and ties their animations to attach and detach. Either
     * view may be absent from the layout, so every use is null-checked.
     */
    class NobleEntranceViewHolder(
        view: View,
        private val onRecycleCallback: (() -> Unit)? = null
    ) : LzViewHolder<BaseUserNoble>(view) {

        // 贵族入口背景
        val bgEffectView = itemView.findViewById<HYEffectView>(R.id.effectViewNobleEntranceBg)

        // 开通按钮
        val btnEffectView = itemView.findViewById<HYEffectView>(R.id.effectViewNobleEntranceBtn)

        override fun onViewAttached() {
            // Both effects start when the view is attached. Together with the stop calls in
            // onViewDetached, they run only while the card is on screen.
            super.onViewAttached()
            playBgAnim()
            playBtnAnim()
        }

        override fun onViewDetached() {
            bgEffectView?.stopAnim()
            btnEffectView?.stopAnim()
            super.onViewDetached()
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            onRecycleCallback?.invoke()
        }

        /**
         * 播放贵族入口背景动画
         */
        private fun playBgAnim() {
            // An effect that is already running is left alone, so re-attaching does not restart
            // it.
            if (bgEffectView?.isRunning() == true) {
                return
            }
            if (bgEffectView != null) {
                // A fresh EffectState is configured each time and then passed to playAnim.
                val bgEffectState =
                    EffectState("svga/svga_noble_entrance_bg.svga")
                bgEffectState.pending = true
                bgEffectState.clearRepeatCount()
                bgEffectState.setEnabled(false)
                bgEffectState.setVisible(false)
                bgEffectView.playAnim(bgEffectState)
            }
        }

        /**
         * 播放开通按钮动画
         */
        private fun playBtnAnim() {
            if (btnEffectView?.isRunning() == true) {
                return
            }
            if (btnEffectView != null) {
                val effectState =
                    EffectState("svga/svga_noble_entrance_btn.svga")
                effectState.pending = true
                effectState.clearRepeatCount()
                effectState.setEnabled(false)
                effectState.setVisible(false)
                btnEffectView.playAnim(effectState)
            }
        }
    }
}
