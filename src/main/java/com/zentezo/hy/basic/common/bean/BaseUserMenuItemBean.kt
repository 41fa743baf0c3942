/*
 * A base menu item ordered by type, with the highest type first.
 */
package com.zentezo.hy.basic.common.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

open class BaseUserMenuItemBean : ItemBean, Comparable<BaseUserMenuItemBean> {
    var type = 0

    override fun compareTo(other: BaseUserMenuItemBean): Int {
        MethodTracer.i(46073)
        // Other minus this reverses the natural order: type 3 against type 1 gives -2, so type 3
        // sorts first.
        var compareTo = other.type - this.type
        MethodTracer.o(46073)
        return compareTo
    }
}
