/*
 * Function object that returns the fragment list; every call builds a fresh, empty ArrayList, so
 * callers always receive zero fragments.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object FragmentListProvider : () -> List<Fragment> {
    override fun invoke(): List<Fragment> {
        MethodTracer.i(27767)
        val result = ArrayList<Fragment>()
        MethodTracer.o(27767)
        return result
    }
}
