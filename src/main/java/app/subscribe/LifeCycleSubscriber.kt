/*
 * Declares an abstract LifeCycleObserver subtype that passes its ILifeCycleDelgate straight to the
 * parent constructor.
 */
package app.subscribe

import app.rx2.LifeCycleObserver
import com.zentezo.hy.common.mvvm.life.base.ILifeCycleDelgate

abstract class LifeCycleSubscriber<T>(
    iLifeCycleDelgate: ILifeCycleDelgate
) : LifeCycleObserver<T>(iLifeCycleDelgate)
