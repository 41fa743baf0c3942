/*
 * Keeps two small in-memory LRU caches keyed by id: chat bubble beans, at most 2 entries, and user
 * avatar weights, at most 10. Each getter returns null on a miss or after eviction. Putting a
 * third distinct bubble id evicts the least recently used bubble. Of the writers, only the
 * avatar-weight ones are exposed to Java as static methods.
 */
package app.chatcache

import android.util.LruCache
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ChatBubbleBean

/**
 * 气泡cache：bubble cache
 */
object ChatBubbleCache {
    // 气泡bubble cache：key id，value bean
    private val bubbleCache: LruCache<Long, ChatBubbleBean> = LruCache(2)

    // 头像weight cache：key id，value weight
    private val avatarWeightCache: LruCache<Long, UserAvatarWeight> = LruCache(10)

    /**
     * A hit also marks the entry as most recently used, which protects it from the next eviction.
     */
    fun getBubble(id: Long): ChatBubbleBean? {
        MethodTracer.i(20516)
        val result = bubbleCache.get(id)
        MethodTracer.o(20516)
        return result
    }

    fun getAvatarWeight(id: Long): UserAvatarWeight? {
        MethodTracer.i(20518)
        val result = avatarWeightCache.get(id)
        MethodTracer.o(20518)
        return result
    }

    fun putBubble(id: Long, bubble: ChatBubbleBean) {
        MethodTracer.i(20515)
        bubbleCache.put(id, bubble)
        MethodTracer.o(20515)
    }

    fun removeBubble(id: Long) {
        MethodTracer.i(20517)
        bubbleCache.remove(id)
        MethodTracer.o(20517)
    }

    @JvmStatic
    fun putAvatarWeight(id: Long, userAvatarWeight: UserAvatarWeight) {
        MethodTracer.i(20519)
        avatarWeightCache.put(id, userAvatarWeight)
        MethodTracer.o(20519)
    }

    @JvmStatic
    fun removeAvatarWeight(id: Long) {
        MethodTracer.i(20520)
        avatarWeightCache.remove(id)
        MethodTracer.o(20520)
    }
}
