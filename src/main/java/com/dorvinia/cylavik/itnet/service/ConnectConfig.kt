package com.dorvinia.cylavik.itnet.service

import android.os.Bundle

import com.zentezo.component.net.websocket.WSPushManager
import com.zentezo.component.net.websocket.model.ConnConfige

internal suspend fun ITNetSvcStub.connectConfig(confige : Bundle)
{
    val connConfige : ConnConfige? = ConnConfige.CREATOR.getConnConfig(confige)
    // A null result from getConnConfig is passed to connect2 unchanged.
    WSPushManager.instance.connect2(connConfige)
}
