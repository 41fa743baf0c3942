/*
 * Decodes a non-null push payload as a TabLabelInfo protobuf and posts its label id, update time
 * and name as a bottom-bar label update event.
 */
package com.dorvinia.cylavik.push.functions

import android.annotation.SuppressLint
import com.google.protobuf.ByteString
import com.zentezo.hy.common.common.home.event.CommonHomeBottomBarLabelUpdateEvent
import com.zentezo.zalnera.ZalneRaBusiness.TabLabelInfo
import push.function.PushFunction

/**
 * 底部导航栏中Label更新
 */
@SuppressLint("CheckResult")
class HomeBottomBarLabelUpdateFunction: PushFunction() {

    companion object {}

    override operator fun invoke(extend: ByteString?) {
        super.invoke(extend)
        if (extend != null){
            // A payload that fails to parse, or a failing post, is swallowed here, so no event
            // goes out.
            runCatching {
                val tabLabelInfo = TabLabelInfo.parseFrom(extend)
                CommonHomeBottomBarLabelUpdateEvent.post(tabLabelInfo.labelID,tabLabelInfo.labelUpdateTime, tabLabelInfo.labelName)
            }
        }
    }
}
