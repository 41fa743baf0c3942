/*
 * Posts chat-relation events to RDSAgent, each as a named event with a map of its arguments. Every
 * call is wrapped so that any Throwable from posting is swallowed, and callers never see a
 * reporting failure. Nullable arguments go into the map as given, nulls included.
 */
package chat.relation.stats

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.rds.RDSAgent

object ChatRelationReporter {
    fun reportAgreeStatus(relationId: Long?, code: Int, msg: String) {
        MethodTracer.i(20559)
        try {
            RDSAgent.postEvent("EVENT_HEIYE_CHAT_USER_RELATION_ARGEE_STATUS", mutableMapOf("relationId" to relationId, "code" to code, "msg" to msg, ))
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
        MethodTracer.o(20559)
    }

    /**
     * Every parameter except type may be null, and a null is put into the map under its key.
     */
    fun reportEffectStart(relationId: Long?, type: Int, level: Int?, relation: String?, formTime: String?, effectUrl: String?, userJson: String?) {
        MethodTracer.i(20561)
        try {
            RDSAgent.postEvent("EVENT_HEIYE_CHAT_USER_RELATION_EFFECT_START_PLAY", mutableMapOf("relationId" to relationId, "type" to type, "level" to level, "relation" to relation, "formTime" to formTime, "effectUrl" to effectUrl, "userJson" to userJson))
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
        MethodTracer.o(20561)
    }

    /**
     * status is nullable and is reported as given, without a default.
     */
    fun reportEffectPlayResult(relationId: Long?, type: Int, status: Int?, effectUrl: String?) {
        MethodTracer.i(20563)
        try {
            RDSAgent.postEvent("EVENT_HEIYE_CHAT_USER_RELATION_EFFECT_PLAY_RESULT", mutableMapOf("relationId" to relationId, "type" to type, "status" to status, "effectUrl" to effectUrl))
        } catch (e : Throwable) {
            // reporting failures are ignored
        }
        MethodTracer.o(20563)
    }
}
