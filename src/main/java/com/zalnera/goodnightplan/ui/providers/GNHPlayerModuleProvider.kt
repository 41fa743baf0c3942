/*
 * Binds a player-type good-night plan item in a multi-type list. convert fills in the name,
 * description, round avatar and gender badge from the bean, and sends taps on the link to a
 * listener set from outside. Each holder that create builds reports an exposure event once per
 * item id, using a cache shared on the provider. clearExposure empties that cache, so items can be
 * reported again.
 */
package com.zalnera.goodnightplan.ui.providers

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tracking.event.report.EventTracker
import com.zalnera.common.glide.GlideImageLoader
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.model.bean.GNHPlayerModuleBean
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.common.base.views.multiadapter.provider.LzItemProvider
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils

/**
 * 晚安计划内容 播放器类型的provider
 */
class GNHPlayerModuleProvider : LzItemProvider<GNHPlayerModuleBean>() {

    /**
     * Holds the ids already reported as exposed. Every holder from this provider shares it, so an
     * id found here is skipped. Because it is a list, contains scans it item by item.
     */
    private var exposureCache = mutableListOf<Long>()

    /**
     * 埋点用 清除缓存
     * */
    fun clearExposure() {
        exposureCache.clear()
    }

    override fun layout(): Int {
        return R.layout.good_night_plan_item_player_content
    }

    /**
     * This listener is optional; while it is null, link taps do nothing.
     */
    var onGNHPlayerModuleProviderListenter: OnGNHPlayerModuleProviderListenter? = null

    interface OnGNHPlayerModuleProviderListenter {
        fun onPlayerLinkClick(data: GNHPlayerModuleBean)
    }

    /**
     * Returns the same id as layout(), so the layout resource also serves as the view type key.
     */
    override fun viewType(): Int {
        return R.layout.good_night_plan_item_player_content
    }

    override fun create(view: View): LzViewHolder<GNHPlayerModuleBean> {
        return object : LzViewHolder<GNHPlayerModuleBean>(view) {
            override fun onExposure() {
                super.onExposure()
                data?.let {
                    // For example, an item with id 7 at position 0 is reported once with pos "1".
                    // Later exposures of id 7 are ignored until clearExposure runs.
                    if (!exposureCache.contains(it.id)) {
                        EventTracker.gnhMainSpmClick(
                            "",
                            "",
                            id = it.id.toString(),
                            pos = (it.position + 1).toString()
                        )
                        exposureCache.add(it.id)
                    }
                }
            }
        }
    }

    override fun isInstance(item: Any, position: Int): Boolean {
        return item is GNHPlayerModuleBean
    }

    override fun convert(
        context: Context,
        helper: LzViewHolder<GNHPlayerModuleBean>,
        data: GNHPlayerModuleBean,
        position: Int
    ) {
        helper.setText(R.id.tvGoodNightItemPlayerName, data.name)
        helper.setText(R.id.imGoodNightItemPlayerDesc, data.desc)
        val avatar = helper.getView(R.id.imGoodNightItemPlayerAvatar) as ImageView
        val gender = helper.getView(R.id.imGoodNightItemPlayerGender) as IconFontTextView
        val link = helper.getView(R.id.tvGoodNightItemPlayerLink) as TextView

        GlideImageLoader.loadRoundImage(
            context,
            data.portrait,
            avatar,
            40
        )
        ShapeBuilder.shape(0).cornerRadius(9f).solidColor("").into(gender)
        if (data.isMale) {
            gender.setTextColor(ColorUtils.getColor(R.color.color_72a0ff))
            gender.text = ""
        } else {
            gender.setTextColor(ColorUtils.getColor(R.color.color_ff9595))
            gender.setText("")
        }

        avatar.setOnClickListener {}
        // The listener is read when the tap happens, so setting it after binding still takes
        // effect. The bean passed is the one captured in this convert call.
        link.setOnClickListener {
            onGNHPlayerModuleProviderListenter?.onPlayerLinkClick(data)
        }
    }
}
