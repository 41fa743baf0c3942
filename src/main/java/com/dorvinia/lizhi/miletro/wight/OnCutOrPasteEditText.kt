/*
 * Edit field that invokes an optional callback before a cut or paste menu action, then lets the
 * base class handle it and returns that result.
 */
package com.dorvinia.lizhi.miletro.wight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class OnCutOrPasteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
  var callback:(() -> Unit)? = null
  override fun onTextContextMenuItem(id: Int): Boolean {
    MethodTracer.i(58611)
    if (id == android.R.id.cut || id == android.R.id.paste) {
      // Fires before super, so the text has not yet changed.
      callback?.invoke()
    }
    return super.onTextContextMenuItem(id).also { MethodTracer.o(58611) }
  }
}
