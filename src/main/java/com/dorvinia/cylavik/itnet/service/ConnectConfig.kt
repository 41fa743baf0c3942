package com.dorvinia.cylavik.itnet.service

import android.os.Bundle

import com.zentezo.component.net.websocket.WSPushManager
import com.zentezo.component.net.websocket.model.ConnConfige

internal suspend fun ITNetSvcStub.connectConfig(confige : Bundle)
{
    val connConfige : ConnConfige? = ConnConfige.CREATOR.getConnConfig(confige)
    // Without a config in the Bundle there is nothing to connect to.
    connConfige?.let { WSPushManager.connect(it) }
}
