/*
 * Holds one resolved address for a domain, together with the method that produced it, its TTL, its
 * ranking inputs and timestamps, and can be passed between Android components as a Parcelable.
 * Sorting uses score when both records have a positive score and otherwise falls back to weight,
 * highest weight first. Equality and hashing use only domain and ip, so records differing in type,
 * method or score still count as duplicates in sets and maps.
 */
package com.braratix.dns.model

import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.braratix.dns.resolve.method.ResolveMethod
import kotlinx.android.parcel.Parcelize

/**
 * 解析结果Record
 */
@Parcelize
class ResolveRecord(var domain: String,
                    var ip: String,
                    var type: Int,
                    var ttl: Long = 0L,
                    var method: ResolveMethod? = null,
                    var weight: Int = 0,
                    var time: Long = 0L,
                    var score: Double = 0.0,
                    var probeTime: Long = 0L) : Parcelable, Comparable<ResolveRecord> {

    /**
     * Empty record with blank domain and ip and type 0; every other field takes its default.
     */
    constructor() : this("", "", 0)

    /**
     * Both scores positive: higher score compares greater, so an ascending sort puts the best
     * score last. Otherwise weight is inverted: weight 20 against 10 returns -1, so in an
     * ascending sort the local record comes first. Equal positive scores return 0 without looking
     * at weight.
     */
    override fun compareTo(other: ResolveRecord): Int {
        MethodTracer.j(34278)
        if (score > 0 && other.score > 0) {
            if (score > other.score) {
                MethodTracer.m(34278)
                return 1
            } else if (score < other.score) {
                MethodTracer.m(34278)
                return -1
            }
        } else {
            if (weight < other.weight) {
                MethodTracer.m(34278)
                return 1
            } else if (weight > other.weight) {
                MethodTracer.m(34278)
                return -1
            }
        }
        MethodTracer.m(34278)
        return 0
    }

    override fun describeContents(): Int  = 0

    /**
     * Only domain and ip decide equality, matching hashCode, which hashes the string "domain_ip".
     */
    override fun equals(other: Any?): Boolean {
        MethodTracer.j(34275)
        if (other == null || other !is ResolveRecord) {
            MethodTracer.m(34275)
            return false
        }
        if (other.domain == domain && other.ip == ip) {
            MethodTracer.m(34275)
            return true
        }
        MethodTracer.m(34275)
        return false
    }

    override fun hashCode(): Int {
        MethodTracer.j(34274)
        val code = (domain + "_" + ip).hashCode()
        MethodTracer.m(34274)
        return code
    }

    /**
     * JSON-shaped text for logs; probeTime is left out.
     */
    override fun toString(): String {
        MethodTracer.j(34276)
        val sb = "{" +
                "\"domain\":\"" + domain + "\"" +
                ",\"ip\":\"" + ip + "\"" +
                ",\"type\":" + type +
                ",\"ttl\":" + ttl +
                ",\"method\":\"" + method + "\"" +
                ",\"weight\":" + weight +
                ",\"time\":" + time +
                ",\"score\":" + score +
                "}"
        MethodTracer.m(34276)
        return sb
    }

    /**
     * Local 20 ranks above HTTP 10 and UDP 1, because compareTo orders larger weights first.
     */
    companion object {
        /**
         * UDP DNS节点的权重
         */
        val WEIGHT_UDP = 1
        /**
         * HTTP DNS节点的权重
         */
        val WEIGHT_HTTP = 10
        /**
         * Local DNS查询的权重，Local的权重最高
         */
        val WEIGHT_LOCAL = 20
    }
}
