/*
 * Keeps an in-memory HYChatUserBand record for each conversation ID, for the life of the process.
 * putBand replaces any earlier entry, and isBanned reads the entry through getBand.
 */
package app.chat.status

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.network.model.HYChatUserBand

object UserBandCache {

    private var conversationBands: HashMap<String, HYChatUserBand> = HashMap()

    fun getBand(conversationId: String): HYChatUserBand? {
        MethodTracer.i(21789)
        val band = conversationBands[conversationId]
        MethodTracer.o(21789)
        return band
    }

    fun putBand(conversationId: String, userBand: HYChatUserBand) {
        MethodTracer.i(21788)
        conversationBands[conversationId] = userBand
        MethodTracer.o(21788)
    }

    fun isBanned(conversationId: String): Boolean {
        MethodTracer.i(21790)
        val band = getBand(conversationId)
        // A conversation counts as banned only when a record exists and its banStatus is exactly
        // 1; a missing record means not banned.
        val result = band != null && 1 == band.banStatus
        MethodTracer.o(21790)
        return result
    }
}
