/*
 * Supplies the row shown for an empty rocket launch list. It claims only
 * MineProfileRocketLaunchEmptyItemBean items and inflates the empty layout. It then sets the tip
 * text according to whether the profile being viewed belongs to the signed-in user. The userId
 * given at construction decides which text every bound row gets.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.itemProvider

import android.content.Context
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.rocketLaunch.bean.MineProfileRocketLaunchEmptyItemBean
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import app.session.SessionUserChecker
import ui.adapter.ViewHolderProvider

/**
 * userId is the owner of the profile being shown, and it is compared with the session user on each
 * bind.
 */
class MineProfileRocketLaunchEmptyItemProvider(private val userId: Long) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28127)
        return (item is MineProfileRocketLaunchEmptyItemBean).apply {
            MethodTracer.o(28127)
        }
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(28129)
        // The casts rely on matchesItem having routed only empty beans here; a holder that is not
        // an LzViewHolder, or another item type, would throw ClassCastException.
        bindEmptyView(context, holder as LzViewHolder<*>, item as MineProfileRocketLaunchEmptyItemBean, position)
        MethodTracer.o(28129)
    }

    /**
     * The layout id doubles as the view type, so it stays distinct from other providers as long as
     * each uses its own layout.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_rocket_launch_empty_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_rocket_launch_empty_item_provider
    }

    /**
     * 填充数据
     *
     * @param context 上下文
     * @param helper LzViewHolder
     * @param data 数据实体
     * @param position 当前下标
     */
    fun bindEmptyView(
        context: Context,
        helper: LzViewHolder<*>,
        data: MineProfileRocketLaunchEmptyItemBean,
        position: Int
    ) {
        MethodTracer.i(28128)
        helper.getView<TextView>(R.id.tvEmptyTips).run {
            // 查看自己主页时展示不同的空态文案
            if (SessionUserChecker.isCurrentUser(userId)) {
                text = getString(R.string.mine_profile_rocket_launch_self_empty_title)
            } else {
                text = getString(R.string.mine_profile_rocket_launch_empty_title)
            }
        }
        MethodTracer.o(28128)
    }

    companion object
}
