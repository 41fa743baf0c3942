/*
 * Carries a bottom-bar label's id, update time and name. post builds the event and sends it on the
 * default EventBus to its subscribers.
 */
package com.zentezo.hy.common.common.home.event

import org.greenrobot.eventbus.EventBus

public class CommonHomeBottomBarLabelUpdateEvent(val labelId: Long, val labelUpdateTime: Long, val labelName: String) {
    public companion object {

        public fun post(labelID: Long, labelUpdateTime: Long, labelName: String) {
            EventBus.getDefault().post(
                CommonHomeBottomBarLabelUpdateEvent(
                    labelID, labelUpdateTime, labelName
                )
            )
        }

    }
}
