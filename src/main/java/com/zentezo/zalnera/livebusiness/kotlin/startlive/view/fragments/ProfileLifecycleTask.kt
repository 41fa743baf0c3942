/*
 * Lifecycle task that calls LiveBaseUtils.onProfileLifecycle each time it runs; the host fragment
 * passed in is ignored.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.dorvinia.cylavik.common.lifecycle.BaseDelegateFragment
import com.dorvinia.cylavik.common.lifecycle.IDelegateFragment
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils

internal object ProfileLifecycleTask : IDelegateFragment.LifecycleTask {

    override fun execute(host: BaseDelegateFragment) {
        LiveBaseUtils.onProfileLifecycle()
    }
}
