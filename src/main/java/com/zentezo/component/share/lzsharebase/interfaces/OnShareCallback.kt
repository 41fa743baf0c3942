package com.zentezo.component.share.lzsharebase.interfaces

/**
 * The outcome of one share. errCode is 0 on success; errMsg says what went wrong.
 */
interface OnShareCallback {
    fun onShareCanceled(errCode: Int, errMsg: String?)

    fun onShareFailed(errCode: Int, errMsg: String?)

    fun onShareSucceeded(errCode: Int, errMsg: String?)
}
