package com.zentezo.component.auth.authsdk.sdk.listener

import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean

/**
 * The answer to an account authentication: on success the server's answer (JSON) and the
 * credentials that were authenticated.
 */
interface OnLZAuthAccountListener {

    fun onSuccess(result: String?, authorizeInfoBean: AuthorizeInfoBean?)

    fun onError(code: Int, msg: String?)
}
