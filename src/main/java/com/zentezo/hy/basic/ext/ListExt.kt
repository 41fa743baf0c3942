package com.zentezo.hy.basic.ext

object ListExt {

    /**
     * True when the collection is non-null and holds at least one item.
     */
    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()
}
