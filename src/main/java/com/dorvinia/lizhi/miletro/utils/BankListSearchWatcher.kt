/*
 * Re-runs the bank search in LZSDiaLogUtils after every edit of the search box. It passes along
 * the binding, scope, job holder, full list, displayed list and adapter that the dialog built it
 * with. The job holder is the same one the keyboard search action uses, so typed edits and the
 * search key cancel each other's older searches.
 */
package com.dorvinia.lizhi.miletro.utils

import android.text.Editable
import android.text.TextWatcher
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.databinding.PopupwindowBankListBinding
import com.dorvinia.lizhi.miletro.network.model.BankCode
import com.dorvinia.lizhi.miletro.views.adapter.LZSBankListAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class BankListSearchWatcher(
  private val binding: PopupwindowBankListBinding,
  private val searchScope: CoroutineScope,
  private val searchJob: Ref.ObjectRef<Job?>,
  private val bankList: ArrayList<BankCode>,
  private val data: ArrayList<BankCode>,
  private val adapter: LZSBankListAdapter
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    MethodTracer.i(58144)
    LZSDiaLogUtils.searchBankList(binding, searchScope, searchJob, bankList, data, adapter)
    MethodTracer.o(58144)
  }
}
