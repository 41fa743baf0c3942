/*
 * Wraps the list of card config items, which starts as an empty ArrayList.
 */
package com.zentezo.hy.live.service.roomCp.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.ArrayList

class LiveCpRoomChatValueConfig {

    var chatCardConfigList: List<LiveCpRoomChatCardConfigItem> = ArrayList()
        set(value) {
            // MethodTracer.i and MethodTracer.o bracket the assignment with the same id.
            MethodTracer.i(11307)
            field = value
            MethodTracer.o(11307)
        }
}
