/*
 * Binds a certification card row in a multi-type list: matchesItem claims only
 * BasicCertificationLabelInfo items, and convert routes them through bindCertification to size and
 * fill the row. The card height comes from the screen width, and the card URL decides whether a
 * static image is loaded with Glide or an effect animation plays in HYEffectView, with the other
 * view hidden. onItemBound runs the base binding first and then passes the position to the
 * optional callback. Each method is wrapped in MethodTracer.i/o calls that share one id.
 */
package com.zentezo.heiye.mine.profile.info.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.effect.EffectUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.effect.ui.widget.HYEffectView
import effect2.EffectState
import ui.adapter.ViewHolderProvider
import od.DensityUtils2

/**
 *
 * 个人主页上 认证
 *
 */
class MineProfileInfoCertificationItemProvider(
    var callback: ((position: Int) -> Unit)?
) :
    ViewHolderProvider() {

    /**
     * Card height as a fraction of the usable width; e.g. with 1000px left after the 30dp margin,
     * the height is (1000 * 0.3148688).toInt() = 314px.
     */
    val heightRatio = 0.3148688f

    /**
     * View type and layout share one layout id, so this layout maps to exactly one view type.
     */
    override fun getViewType(): Int = R.layout.mine_profile_info_view_certification_item
    override fun getLayoutRes(): Int = R.layout.mine_profile_info_view_certification_item

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        MethodTracer.i(27423)
        val itemViewHolder = ItemViewHolder(view)
        MethodTracer.o(27423)
        return itemViewHolder
    }

    /**
     * This provider takes only BasicCertificationLabelInfo items; bindCertification checks the
     * type again before binding.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(27424)
        val boolean = item is BasicCertificationLabelInfo
        MethodTracer.o(27424)
        return boolean
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(27428)
        bindCertification(context, holder, data, position)
        MethodTracer.o(27428)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(27429)
        notifyBound(context, holder, data, position)
        MethodTracer.o(27429)
    }
    /**
     * 子内容
     */
    class ItemViewHolder(itemView: View) : LzViewHolder<ItemBean>(itemView)

    /**
     * For any other item type nothing is bound, but the closing MethodTracer.o still runs.
     */
    fun bindCertification(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(27425)
        if (item is BasicCertificationLabelInfo) {
            val view = helper.itemView
            val anchorCardBgView: ImageView = view.findViewById(R.id.ivEffectViewCertification)
            // The image view and the effect view get the same computed height, so the row keeps
            // its size whichever of the two is shown.
            anchorCardBgView.layoutParams.height =
                ((DensityUtils2.getScreenWidth(context) - 30.dp) * heightRatio).toInt()

            val hyEffectView: HYEffectView = view.findViewById(R.id.hyEffectViewCertification)
            hyEffectView.layoutParams.height = ((DensityUtils2.getScreenWidth(context) - 30.dp) * heightRatio).toInt()
            // After each bind exactly one of the two views is visible; both branches set both
            // views because a reused holder may still show the view from an earlier item.
            if (EffectUtils.isImageFile(item.cardResURL)) {
                anchorCardBgView.setVisible()
                GlideImageLoader.loadUrlImage(context, anchorCardBgView, item.cardResURL)
                hyEffectView.setGone()
            } else {
                anchorCardBgView.setGone()
                // The repeat count is cleared on the new state before playAnim receives it.
                val state = EffectState(item.cardResURL)
                state.clearRepeatCount()
                hyEffectView.setVisible()
                hyEffectView.playAnim(state)
            }
        }
        MethodTracer.o(27425)
    }

    /**
     * The base binding finishes before the position is reported; with a null callback only the
     * base binding runs.
     */
    fun notifyBound(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(27426)
        super.onItemBound(context, helper, item, position)
        callback?.invoke(position)
        MethodTracer.o(27426)
    }
}
