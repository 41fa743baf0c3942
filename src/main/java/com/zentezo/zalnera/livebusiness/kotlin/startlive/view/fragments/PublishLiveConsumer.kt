/*
 * Consumer for a publish-live response: it ignores the response content and passes only the
 * constructor's enabled flag to LiveBaseUtils.onLivePublished.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils
import io.reactivex.functions.Consumer

internal class PublishLiveConsumer(private val enabled: Boolean) : Consumer<ZalneRaBusiness.ResponsePPPubLive> {

    override fun accept(liveInfo: ZalneRaBusiness.ResponsePPPubLive) {
        LiveBaseUtils.onLivePublished(enabled)
    }
}
