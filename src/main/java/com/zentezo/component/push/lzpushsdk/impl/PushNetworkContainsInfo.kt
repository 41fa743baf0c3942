/*
 * Predicate testing whether an FcmCallbackInfo is in the wrapped list, matched through
 * ArrayList.contains and therefore the class's equals.
 */
package com.zentezo.component.push.lzpushsdk.impl

import com.zentezo.component.push.lzpushbase.bean.FcmCallbackInfo

private class PushNetworkContainsInfo(
    private val list: ArrayList<FcmCallbackInfo>
) : (FcmCallbackInfo) -> Boolean {
    override fun invoke(info: FcmCallbackInfo) = list.contains(info)
}
