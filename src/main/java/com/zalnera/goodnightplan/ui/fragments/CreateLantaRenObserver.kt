/*
 * On a successful result with non-null data, hands the Long to
 * GNPVoiceCallManager.onCreateLantaRen; failures and null data are ignored.
 */
package com.zalnera.goodnightplan.ui.fragments

import androidx.lifecycle.Observer
import base.lib.common.mvvm.result.Resource
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager

object CreateLantaRenObserver : Observer<Resource<Long>> {

    override fun onChanged(resource: Resource<Long>) {
        if (resource.isSuccess) {
            resource.data?.toLong()?.let {
                GNPVoiceCallManager.onCreateLantaRen(it)
            }
        }
    }
}
