package com.zentezo.component.basetool.startup

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.IOException

/**
 * A service interface that performs initialization logic primarily designed to initialize
 * a single component.The [create] method is invoked during the application startup phase.
 */
public interface Initializer<T> {

    @Throws(IOException::class)
    /**
     * Initializes and returns a component.
     *
     * @param context The context for the application.
     */
    public fun create(context: Context): T

    /**
     * @return A list of dependencies that this [Initializer] depends on. This is
     * used to determine initialization order of [Initializer]s.
     * For e.g. if a [Initializer] `B` defines another
     * [Initializer] `A` as its dependency, then `A` gets
     * initialized before `B`.
     */
    public fun dependencies(): List<Class<out Initializer<*>>> {
        MethodTracer.i(94643)
        // By default an initializer declares no dependencies; override this to make other
        // initializers run first.
        val list = emptyList<Class<out Initializer<*>>>()
        MethodTracer.o(94643)
        return list
    }
}
