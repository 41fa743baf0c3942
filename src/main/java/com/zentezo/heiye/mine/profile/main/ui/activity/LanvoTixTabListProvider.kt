/*
 * Function object for the tab title strings; each call returns a new, empty ArrayList, so no
 * titles are supplied.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object LanvoTixTabListProvider : () -> List<String> {
    override fun invoke(): List<String> {
        MethodTracer.i(27765)
        val result = ArrayList<String>()
        MethodTracer.o(27765)
        return result
    }
}
