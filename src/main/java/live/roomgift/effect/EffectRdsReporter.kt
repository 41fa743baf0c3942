/*
 * Posts analytics events for effects. report adds the effect's identifying fields to the caller's
 * parameters, sends the event through RDSAgent, and then writes the same payload to the effect
 * trace log. Any exception along the way is swallowed.
 */
package live.roomgift.effect

import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil
import com.dorvinia.cylavik.rds.RDSAgent

abstract class EffectRdsReporter {
    fun report(
        eventName: String,
        info: LiveEffectRdsBasicInfo?,
        params: MutableMap<String, Any>? = null,
    ) {
        try {
            // Missing info or a non-positive effectId, such as 0, drops the event without posting
            // or logging.
            if (info == null || info.effectId <= 0) {
                return
            }
            // When params is given, the fields are written into the caller's own map, overwriting
            // any keys with the same names.
            val extra = (params ?: mutableMapOf()) as MutableMap<String, Any?>
            extra["bizTraceId"] = info.traceId
            extra["liveId"] = info.liveId
            extra["effectId"] = info.effectId
            // The numeric effect type is converted to a name through the effect config manager.
            extra["effectType"] = BasicEffectConfigManager.get().getEffectTypeName(info.effectType)
            extra["effectName"] = info.effectName

            RDSAgent.postEvent(eventName, extra, true)


            LiveRoomGiftEffectGiftLogUtil.getEffectTraceProvider().log(
                "LiveBaseTraceEffectRds",
                "report",
                "eventName = $eventName , $extra"
            )
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
    }
}
