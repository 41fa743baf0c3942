/*
 * Builds java.lang.reflect.Proxy instances for an interface type T, which must be an interface
 * because Proxy implements interfaces only. noOpDelegate answers every call with a type default.
 * safeDelegateProxy forwards calls through invokeDelegateIfAvailable, which falls back to
 * defaultValue when the delegate lacks a concrete public method. It routes ordinary exceptions to
 * handleDelegateException, which logs them and returns the default, but rethrows VM and linkage
 * errors.
 */
package com.zentezo.bizarch.dolphin.vocalcore.common

import com.zentezo.bizarch.dolphin.base.utils.DLog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** 生成一个所有方法都只返回默认值的空实现代理。 */
inline fun <reified T : Any> noOpDelegate(): T {
    val javaClass = T::class.java
    val noDelegate =
        object : InvocationHandler {
            override fun invoke(
                proxy: Any?,
                method: Method,
                args: Array<out Any?>?,
            ): Any? {
                // Every call returns a default, including hashCode and toString: 0 and null.
                // equals compares identity so the proxy still matches itself.
                return when (method.name) {
                    "equals" -> proxy === args?.firstOrNull()

                    else -> defaultValue(method.returnType)
                }
            }
        }

    // The unchecked cast holds because the proxy implements exactly T.
    return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(javaClass), noDelegate)
        as T
}

/** 包装委托对象，委托方法抛出的异常会被记录并以默认值代替。 */
inline fun <reified T : Any> safeDelegateProxy(delegate: T): T {
    val javaClass = T::class.java
    val handler =
        object : InvocationHandler {
            override fun invoke(
                proxy: Any?,
                method: Method,
                args: Array<out Any?>?,
            ): Any? {
                // equals, hashCode and toString are answered by the proxy itself and never reach
                // the delegate, so proxy identity stays stable.
                return when (method.name) {
                    "hashCode" -> System.identityHashCode(proxy)

                    "toString" -> "${javaClass.simpleName}SafeDelegateProxy"

                    "equals" -> proxy === args?.firstOrNull()

                    else -> invokeDelegateIfAvailable(delegate, method, args)
                }
            }
        }

    return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(javaClass), handler)
        as T
}

/** 委托对象实现了该方法才调用，否则（或只有接口声明时）返回默认值。 */
@PublishedApi
internal fun invokeDelegateIfAvailable(
    delegate: Any,
    method: Method,
    args: Array<out Any?>?,
): Any? {
    val accessibleMethod =
        runCatching {
            // getMethod sees only public methods, inherited ones included. A missing method raises
            // NoSuchMethodException, which becomes null here.
            delegate.javaClass.getMethod(method.name, *method.parameterTypes)
        }.getOrNull()

    // When resolution lands on the interface's own declaration, for example a default method the
    // delegate does not override, the default value is returned instead of running that body.
    if (accessibleMethod == null || accessibleMethod.declaringClass.isInterface) {
        return defaultValue(method.returnType)
    }

    return try {
        // The delegate's class may not be public, so its method is made accessible first.
        accessibleMethod.isAccessible = true
        accessibleMethod.invoke(delegate, *(args ?: emptyArray()))
    } catch (error: InvocationTargetException) {
        // InvocationTargetException wraps whatever the delegate threw, so it is unwrapped and the
        // real cause is judged.
        when (val targetException = error.targetException) {
            is AbstractMethodError -> defaultValue(method.returnType)

            else -> handleDelegateException(method, targetException)
        }
    } catch (_: AbstractMethodError) {
        // Covers an AbstractMethodError raised by the reflective call itself rather than wrapped
        // by it.
        defaultValue(method.returnType)
    } catch (error: Throwable) {
        handleDelegateException(method, error)
    }
}

/** 严重错误直接抛出，其他异常记录日志后返回默认值。 */
private fun handleDelegateException(
    method: Method,
    throwable: Throwable,
): Any? {
    // Fatal VM, thread-stop and linkage errors propagate to the caller instead of being swallowed.
    if (throwable is VirtualMachineError || throwable is ThreadDeath || throwable is LinkageError) {
        throw throwable
    }
    DLog.logErrorWithCause("DolphinSafeDelegateProxy", "delegate callback failed: ${method.name}", throwable)
    // For example, a Boolean-returning callback that throws IllegalStateException is logged and
    // yields false.
    return defaultValue(method.returnType)
}

@PublishedApi
internal fun defaultValue(returnType: Class<*>): Any? {
    // Primitive return types need a concrete value, because a proxy returning null for them fails
    // when unboxed. A method returning int gets 0, while one declared as boxed Integer does not
    // match Integer.TYPE and gets null.
    return when (returnType) {
        java.lang.Boolean.TYPE -> false
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> '\u0000'
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        // Void methods ignore the returned value, so null is enough.
        java.lang.Void.TYPE -> null
        else -> null
    }
}
