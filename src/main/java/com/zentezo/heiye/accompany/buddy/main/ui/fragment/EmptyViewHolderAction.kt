/*
 * A ViewHolder callback that does nothing: invoke forwards the holder to an empty private handler,
 * so the tracer entry and exit calls are its only effect.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 不做任何处理的ViewHolder回调。
 */
private object EmptyViewHolderAction : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        MethodTracer.i(33975)
        onViewHolder(viewHolder)
        MethodTracer.o(33975)
    }

    private fun onViewHolder(viewHolder: RecyclerView.ViewHolder) {
        MethodTracer.i(33974)
        MethodTracer.o(33974)
    }
}
