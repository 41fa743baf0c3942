/*
 * Pairs an event type with its payload values, copied into a mutable list.
 */
package com.braratix.dns.bus

class CommEvent(var type: EventId, vararg datas: Any?) {
    var dataList: MutableList<Any> = ArrayList()

    init {
        for (o in datas) {
            // A null payload value throws NullPointerException here.
            dataList.add(o!!)
        }
    }
}
