/*
 * Copies the user id from a network shop user into a local model, leaving userId at 0 when the
 * source or its id is null.
 */
package com.zentezo.black.widow.store.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWShopUser {
    var userId: Long = 0

    companion object {
        fun from(response: fm.lizhi.commons.amusement.blackwidow.bean.BWShopUser?): BWShopUser {
            MethodTracer.i(93103)
            val model = BWShopUser()
            response?.let {
                model.userId = it.userId ?: 0L
            }
            MethodTracer.o(93103)
            return model
        }
    }
}
