/*
 * A read-only delegate that runs its initializer on the first read and returns the stored result
 * afterwards; a null result is stored as well, so the initializer is not run again.
 */
package com.zentezo.hy.basic.ext

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyProperty(val initializer:(thisRef:Any?,property:KProperty<*>)->Any?):ReadOnlyProperty<Any?,Any?> {

    var value:Any? = Uninitialized

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any?{
        MethodTracer.i(46568)
        if(value == Uninitialized){
            value = initializer.invoke(thisRef,property)
        }
        val temp = value
        MethodTracer.o(46568)
        return temp
    }

    private object Uninitialized

}
