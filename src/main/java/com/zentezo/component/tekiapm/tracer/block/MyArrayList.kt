/*
 * An ArrayList that stores a MyIdleHandler wrapper in place of each IdleHandler added to it. It
 * records each original-to-wrapper pair in map, so the wrapper can be removed using either the
 * original or the wrapper.
 */
package com.zentezo.component.tekiapm.tracer.block

import android.os.MessageQueue
import com.zentezo.component.tekiapm.tracer.block.IdleHandlerHooker.MyIdleHandler

class MyArrayList<T> : java.util.ArrayList<Any?>() {
    var map: MutableMap<MessageQueue.IdleHandler, MyIdleHandler> = hashMapOf()
    override fun add(element: Any?): Boolean {
        return if (element is MessageQueue.IdleHandler) {
            val idleHandler = MyIdleHandler(element)
            map[element] = idleHandler
            super.add(idleHandler)
        } else
            super.add(element)
    }

    override fun removeAt(index: Int): Any? {
        return super.removeAt(index)
    }

    override fun remove(element: Any?): Boolean {
        return if (element is MyIdleHandler) {
            map.remove(element.idleHandler)
            super.remove(element)
        } else {
            // For an original handler, its wrapper is looked up and removed. Anything else is
            // removed as it is.
            val remove = map.remove(element)
            (if (remove != null) super.remove(remove) else super.remove(element))
        }
    }

    override val size: Int
        get() = super.size
}
