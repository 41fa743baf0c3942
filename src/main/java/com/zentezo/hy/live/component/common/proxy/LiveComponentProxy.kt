/*
 * Resolves each live-room component contract to an implementation that is found by class name and
 * created through reflection, so callers depend only on the contract interfaces. Each field holds
 * a Kotlin lazy, so its class is loaded and instantiated on the first call to the matching getter,
 * and that same instance is returned afterwards. If loading fails, the getter still returns a
 * non-null object: a dynamic proxy of the contract whose calls all go to NoOpInvocationHandler.
 * The getters share no state and may be called in any order.
 */
package com.zentezo.hy.live.component.common.proxy

import com.zentezo.hy.live.component.roomChat.contract.LiveIRoomChatComponentContract
import com.zentezo.hy.live.component.roomGift.common.contract.LiveIRoomGiftComponentContract
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomInfoComponentContract
import com.zentezo.hy.live.component.roomMember.contract.LiveIRoomMemberComponentContract
import com.zentezo.hy.live.component.roomOperation.contract.LiveIRoomOperationComponentContract
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantComponentContract
import com.zentezo.hy.live.component.lanmeBex.contract.LiveILanmeBexComponentContract
import java.lang.reflect.Proxy

class LiveComponentProxy: BaseProxy() {
    /**
     * Each holder pairs a fully qualified implementation name with its contract; the class is not
     * touched until the getter runs.
     */
    private val roomInfoLazy: Lazy<LiveIRoomInfoComponentContract> = lazyImplement(
     "com.zentezo.hy.live.component.roomInfo.LiveRoomInfoComponent",
        LiveIRoomInfoComponentContract::class.java
    )
    private val lanmeBexLazy: Lazy<LiveILanmeBexComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.lanmeBex.LiveLanmeBexComponent",
        LiveILanmeBexComponentContract::class.java
    )
    private val roomChatLazy: Lazy<LiveIRoomChatComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.roomChat.LiveRoomChatComponent",
        LiveIRoomChatComponentContract::class.java
    )
    private val roomPendantLazy: Lazy<LiveIRoomPendantComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.roomPendant.LiveRoomPendantComponent",
        LiveIRoomPendantComponentContract::class.java
    )
    private val roomOperationLazy: Lazy<LiveIRoomOperationComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.roomOperation.LiveRoomOperationComponent",
        LiveIRoomOperationComponentContract::class.java
    )
    private val roomMemberLazy: Lazy<LiveIRoomMemberComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.roomMember.LiveRoomMemberComponent",
        LiveIRoomMemberComponentContract::class.java
    )
    private val roomGiftLazy: Lazy<LiveIRoomGiftComponentContract> = lazyImplement(
        "com.zentezo.hy.live.component.roomGift.LiveRoomGiftComponent",
        LiveIRoomGiftComponentContract::class.java
    )

    /**
     * Lazily instantiates the named component; when the name is blank or the class
     * cannot be created, a proxy of the contract is returned instead.
     */
    private fun <T> lazyImplement(className: String, clazz: Class<T>): Lazy<T> = lazy {
        try {
            // A blank name skips reflection entirely and drops through to the proxy fallback.
            val name = if (className.isBlank()) null else className
            if (name != null) {
                // newInstance needs an accessible no-argument constructor; a class that does not
                // implement the contract makes cast throw ClassCastException, which is caught like
                // a missing class.
                return@lazy clazz.cast(Class.forName(name).newInstance())
            }
        } catch (e: Exception) {
            // Exceptions are only printed, never rethrown; Errors, which are not Exceptions, are
            // not caught and still propagate.
            e.printStackTrace()
        }
        // The proxy is created with the contract's own class loader and implements only that one
        // interface.
        clazz.cast(Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz), NoOpInvocationHandler.instance))
    }

    /**
     * The default lazy is synchronized, so concurrent first calls still produce a single instance.
     */
    fun getRoomChat():LiveIRoomChatComponentContract = roomChatLazy.value
    fun getRoomGift():LiveIRoomGiftComponentContract = roomGiftLazy.value
    fun getRoomInfo():LiveIRoomInfoComponentContract = roomInfoLazy.value
    fun getRoomMember():LiveIRoomMemberComponentContract = roomMemberLazy.value
    fun getRoomOperation():LiveIRoomOperationComponentContract = roomOperationLazy.value
    fun getRoomPendant():LiveIRoomPendantComponentContract = roomPendantLazy.value
    fun getLanmeBex():LiveILanmeBexComponentContract = lanmeBexLazy.value
}
