/*
 * Renders group header rows in the settings list. It claims only MineNobleSettingGroupItemUiState
 * items and uses one layout id as both view type and layout. convert forwards the cast holder and
 * item to bindGroup, which writes the group name into tvTitle and uses the adapter position to
 * decide whether the viewLine separator shows.
 */
package app.mine.noble

import android.content.Context
import android.view.View
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import app.ui2.MineNobleSettingGroupItemUiState
import ui.adapter.ViewHolderProvider

class NobleGroupItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28349)
        val result = item is MineNobleSettingGroupItemUiState
        MethodTracer.o(28349)
        return result
    }

    override fun getViewType(): Int = R.layout.user_item_noble_exclusive_group

    override fun getLayoutRes(): Int = R.layout.user_item_noble_exclusive_group

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(28351)
        // The item cast relies on matchesItem having accepted only MineNobleSettingGroupItemUiState.
        bindGroup(context, holder as LzViewHolder<*>, item as MineNobleSettingGroupItemUiState, position)
        MethodTracer.o(28351)
    }

    fun bindGroup(context: Context, holder: LzViewHolder<*>, data: MineNobleSettingGroupItemUiState, position: Int) {
        MethodTracer.i(28350)
        val tvTitle = holder.getView<View>(R.id.tvTitle) as TextView
        tvTitle.text = data.groupName
        // Every group after the first gets the separator; for example, position 3 makes viewLine
        // visible, and only position 0 takes the other branch.
        if (position != 0) {
            holder.setVisible(R.id.viewLine, true)
        }else{
            holder.setGone(R.id.viewLine, false)
        }

        MethodTracer.o(28350)
    }
}
