/*
 * Re-runs the sub-bank search in LZSDiaLogUtils after every edit of the search box, using the
 * binding, scope, job holder, lists and adapter the dialog built it with. Its job holder is shared
 * with the keyboard search action, so each new search cancels the one before it, whichever way it
 * was started.
 */
package com.dorvinia.lizhi.miletro.utils

import android.text.Editable
import android.text.TextWatcher
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.bean.SubbankInfo
import com.dorvinia.lizhi.miletro.databinding.PopupwindowBankListBinding
import com.dorvinia.lizhi.miletro.views.adapter.LZSSubBankListAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SubBankSearchWatcher(
  private val binding: PopupwindowBankListBinding,
  private val searchScope: CoroutineScope,
  private val searchJob: Ref.ObjectRef<Job?>,
  private val bankList: ArrayList<SubbankInfo>,
  private val data: ArrayList<SubbankInfo>,
  private val adapter: LZSSubBankListAdapter
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    MethodTracer.i(58158)
    LZSDiaLogUtils.searchSubBankList(binding, searchScope, searchJob, bankList, data, adapter)
    MethodTracer.o(58158)
  }
}
