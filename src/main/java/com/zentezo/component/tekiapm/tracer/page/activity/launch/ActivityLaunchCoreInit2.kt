/*
 * When invoked, it tells ActivityTimeCounterManager that the app went to the background.
 */
package com.zentezo.component.tekiapm.tracer.page.activity.launch

internal object ActivityLaunchCoreInit2 : () -> Unit {
    override fun invoke() {
        ActivityTimeCounterManager.onBackground()
    }
}
