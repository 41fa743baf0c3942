package com.dorvinia.cylavik.authentication.manager

import android.content.Context
import com.dorvinia.cylavik.authentication.manager.impl.ThirdPartyVerifyManager

/**
 * Starts the verification of a third party (the face verification) and hands its result to the
 * callback.
 */
interface IThirdPartyVerifyManager {
    fun startThirdPartyVerify(context: Context, scheme: String, callback: ThirdPartyVerifyManager.FaceVerifyCallback)
}
