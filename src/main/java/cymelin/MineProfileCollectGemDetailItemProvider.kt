/*
 * Binds MineProfileCollectGemDetailItemView rows in a multi-type list adapter. matchesItem picks
 * this provider for MineProfileCollectGemDetailItemBean items, convert fills the view from the
 * bean, and onItemBound then runs the bean's action.
 */
package cymelin

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailDetailItemBean
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailItemBean
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemDetailItemView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

class MineProfileCollectGemDetailItemProvider : ViewHolderProvider() {

    /**
     * The layout id also serves as the view type, so the two values are always identical.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_collect_gem_detail_item_view_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_collect_gem_detail_item_view_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(27161)
        val result = item is MineProfileCollectGemDetailItemBean
        MethodTracer.o(27161)
        return result
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(27162)
        val itemView = holder.itemView
        // This is a safe cast: if the root view is not the expected view class, binding is
        // silently skipped.
        val view = (itemView as? MineProfileCollectGemDetailItemView)
        // The bean cast is a hard cast, so it throws ClassCastException for an item of any other
        // class.
        view?.setData(bean as MineProfileCollectGemDetailDetailItemBean)
        MethodTracer.o(27162)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(27163)
        // The base handling runs first, and after it the bean's action is dispatched with goAction
        // on the given context.
        super.onItemBound(context, holder, bean, position)
        (bean as MineProfileCollectGemDetailDetailItemBean).action.goAction(context)
        MethodTracer.o(27163)
    }
}
