package com.zentezo.walrus.transform

import com.zentezo.walrus.common.life.ILifecycleListener

/**
 * A transformer that follows the lifecycle of the page it loads for, so it can stop or let go of
 * its work when the page goes away.
 */
abstract class LifecycleTransformer : Transform, ILifecycleListener
