/*
 * Declares an empty event class whose static post() sends a new instance on the default EventBus
 * to tell subscribers the dialog was dismissed.
 */
package com.zentezo.hy.live.component.roomMember.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 管理员权限说明弹层被关闭的通知事件
 */
class LiveRoomManagerPermissionDescDialogDismissEvent
{
	companion object
	{
		@JvmStatic
		fun post()
		{
			MethodTracer.i(4100)
			EventBus.getDefault()
					.post(LiveRoomManagerPermissionDescDialogDismissEvent())
			MethodTracer.o(4100)
		}
	}
}
