/*
 * Function object for tab titles as CharSequence; each call returns a fresh, empty ArrayList, so
 * no tabs are supplied.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object TabListProvider : () -> List<CharSequence> {
    override fun invoke(): List<CharSequence> {
        MethodTracer.i(27769)
        val result = ArrayList<CharSequence>()
        MethodTracer.o(27769)
        return result
    }
}
