/*
 * Wraps a bank-list item listener so that tapping an item first closes the shared popup in
 * LZSDiaLogUtils and then hands the tapped BankCode to the wrapped listener.
 */
package com.dorvinia.lizhi.miletro.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.network.model.BankCode
import com.dorvinia.lizhi.miletro.views.adapter.OnItemClickListener

class BankItemClickWrapper(private val listener: OnItemClickListener) : OnItemClickListener {
  override fun onItemClick(item: BankCode?) {
    MethodTracer.i(58145)
    // The popup closes before the item is forwarded, so the bank dialog's dismiss listener runs
    // before the wrapped listener sees the item.
    LZSDiaLogUtils.dismissPopup()
    listener.onItemClick(item)
    MethodTracer.o(58145)
  }
}
