/*
 * Contract for registering and removing ILifeCycle objects and signaling a destroy event.
 */
package com.zentezo.hy.common.mvvm.life.base

interface ILifeCycleDelgate {

    fun addILifeCycle(iLifeCycle: ILifeCycle)

    fun removeLifeCycle(iLifeCycle: ILifeCycle)

    fun onLifeDestroyCycle()
}
