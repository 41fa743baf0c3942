/*
 * Declares the callbacks for an effect's lifecycle. Checking its resource ends in one of three
 * outcomes: it is absent, it exists with a path, or the check fails. A download and a play each
 * report a start, and each can end in failure with a reason; a download can also finish. Every
 * callback takes the effect's record, which may be null.
 */
package com.zentezo.hy.basic.effect.router

import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm

interface BasicILiveRouterEffectContract {

    fun onStartWithPlayEffect(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?)
    fun onFailureWithPlayEffect(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, reason: String?)

    fun onStartWithDownloadEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?)

    fun onFinishWithDownloadEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?)

    fun onFailureWithDownloadEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?, reason: String?)

    fun onStartWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?)

    fun onNonentityWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?)

    /**
     * Only this outcome carries a path. The absent outcome passes just the record, and the
     * download and play callbacks pass a URL instead.
     */
    fun onExistWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectPath: String?)

    fun onFailureWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, reason: String?)

}
