/*
 * Maps a role to a level score of 10, 9, 8 or 7, with the checks tried in that order.
 * getCurrentRoleLevel asks LiveRoomRoleChecker about the current user, and getRoleLevel asks a
 * passed UserRole. Callers reach both through one shared instance that is built lazily.
 */
package com.zentezo.hy.live.component.roomMember.main.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.UserRole
import kotlin.jvm.JvmStatic
import role.LiveRoomRoleChecker

/**
 * 直播间各个角色的权限管理类
 */
class LiveRoomMemberMainLiveRolePermissionManager
{
	/**
	 * 获取当前用户角色等级分数
	 */
	fun getCurrentRoleLevel(): Int
	{
		MethodTracer.i(4107)
		// The first true check wins, so a user who is both jockey and manager scores 10.
		val level = when
		{
			LiveRoomRoleChecker.isJockey() ->
			{
				10
			}
			LiveRoomRoleChecker.isSuperManager() ->
			{
				9
			}
			LiveRoomRoleChecker.isManager() ->
			{
				8
			}
			else ->
			{
				7
			}
		}
		MethodTracer.o(4107)
		return level
	}

	/**
	 * 获取用户角色等级分数
	 */
	fun getRoleLevel(
		role: UserRole?
	): Int
	{
		MethodTracer.i(4108)
		val level = when
		{
			// A null role makes every safe-call comparison false, so it scores 7.
			role?.isJockey() == true ->
			{
				10
			}
			role?.isSuperManagerPermission() == true ->
			{
				9
			}
			role?.isManager() == true ->
			{
				8
			}
			else ->
			{
				7
			}
		}
		MethodTracer.o(4108)
		return level
	}

	companion object
	{
		// Kotlin's default lazy is synchronized, so only one instance is ever built, even under
		// concurrent first access.
		private val lazyInstance = lazy { LiveRoomMemberMainLiveRolePermissionManager() }

		private val instance: LiveRoomMemberMainLiveRolePermissionManager
			get()
			{
				MethodTracer.i(4104)
				val value = lazyInstance.value
				MethodTracer.o(4104)
				return value
			}

		@JvmStatic
		fun get()
			: LiveRoomMemberMainLiveRolePermissionManager
		{
			MethodTracer.i(4105)
			val instance = instance
			MethodTracer.o(4105)
			return instance
		}
	}
}
