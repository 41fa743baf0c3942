/*
 * Binds MineProfileCollectGemTypeItemView rows for MineProfileCollectGemTypeItemBizModel items in
 * a multi-type list. It also passes each bound item to an optional callback that is supplied at
 * construction.
 */
package cymelin

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGemTypeItemBizModel
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemTypeItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * callback defaults to null, and when it is absent onItemBound does only the base handling.
 */
class MineProfileCollectGemTypeItemProvider(val typeId: Long, val callback: ((MineProfileCollectGemTypeItemBizModel) -> Unit)? = null) :
    ViewHolderProvider() {

    /**
     * The same layout id serves as both the view type and the layout resource.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_collect_gem_item_type_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_collect_gem_item_type_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(27166)
        val result = item is MineProfileCollectGemTypeItemBizModel
        MethodTracer.o(27166)
        return result
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(27167)
        val itemView = holder.itemView
        // If the root view is of another class, the safe cast makes this a no-op instead of a
        // crash.
        val view = (itemView as? MineProfileCollectGemTypeItemView)
        // Unlike the view cast, this bean cast throws if the item is not a
        // MineProfileCollectGemTypeItemBizModel.
        view?.setData(bean as MineProfileCollectGemTypeItemBizModel)
        MethodTracer.o(27167)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(27168)
        super.onItemBound(context, holder, bean, position)
        // The callback runs after the base onItemBound and receives the bound model.
        callback?.invoke(bean as MineProfileCollectGemTypeItemBizModel)
        MethodTracer.o(27168)
    }
}
