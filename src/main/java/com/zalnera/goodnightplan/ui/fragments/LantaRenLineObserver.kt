/*
 * Starts a voice call only when the line request succeeds, passing 1 and the resource data as
 * roomLineData to GNPVoiceCallManager.startVoiceCall; unsuccessful results are dropped.
 */
package com.zalnera.goodnightplan.ui.fragments

import androidx.lifecycle.Observer
import base.lib.common.mvvm.result.Resource
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.model.bean.GNPLantaRenLineData

object LantaRenLineObserver : Observer<Resource<GNPLantaRenLineData>> {
    override fun onChanged(resource: Resource<GNPLantaRenLineData>) {

        if (resource.isSuccess) {
            GNPVoiceCallManager.startVoiceCall(
                1,
                roomLineData = resource.data
            )
        }
    }

}
