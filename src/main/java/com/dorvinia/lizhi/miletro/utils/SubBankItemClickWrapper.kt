/*
 * Wraps a sub-bank item listener so that a tap first closes the shared popup in LZSDiaLogUtils and
 * then hands the chosen SubbankInfo to the wrapped listener.
 */
package com.dorvinia.lizhi.miletro.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.bean.SubbankInfo
import com.dorvinia.lizhi.miletro.views.adapter.OnSubBankItemClickListener

class SubBankItemClickWrapper(private val listener: OnSubBankItemClickListener) : OnSubBankItemClickListener {
  override fun onItemClick(subBank: SubbankInfo) {
    MethodTracer.i(58159)
    // The popup is dismissed first, so the dialog's dismiss listener runs before the wrapped
    // listener receives the item.
    LZSDiaLogUtils.dismissPopup()
    listener.onItemClick(subBank)
    MethodTracer.o(58159)
  }
}
