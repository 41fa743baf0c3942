/*
 * Keeps one lazily created instance that get() returns, carrying a mutable showing flag. The flag
 * has no synchronization and no code here resets it, so callers must set and clear it themselves.
 */
package com.zentezo.hy.live.component.roomMember.main.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.JvmStatic

/**
 * 直播间角色属性管理类
 */
class LiveRoomMemberMainLiveRolePropertyManager
{
	companion object
	{
		private val lazyInstance = lazy { LiveRoomMemberMainLiveRolePropertyManager() }

		private val instance: LiveRoomMemberMainLiveRolePropertyManager
			get()
			{
				MethodTracer.i(4112)
				val value = lazyInstance.value
				MethodTracer.o(4112)
				return value
			}

		@JvmStatic
		fun get()
			: LiveRoomMemberMainLiveRolePropertyManager
		{
			MethodTracer.i(4113)
			val instance = instance
			MethodTracer.o(4113)
			return instance
		}
	}

	/**
	 * 当前是否正在展示
	 */
	var showing: Boolean = false
}
