/*
 * Handles a follow or unfollow after it has happened. onFollowChanged reports or clears a server
 * event of type 1, then hands a FollowStateTask to RxDB.query. The task's queryData runs
 * updateFollowState, which posts a notification, saves the merged relation, adjusts the target's
 * stored fans count and the session follow count. The task's onSucceed2 override then posts a
 * FollowEvent through onFollowResult.
 */
package com.zentezo.hy.live.component.roomMember.main.useCase

import app.notification.NotificationCenter
import app.session.SessionUserChecker
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusExStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.live.component.roomMember.main.util.LiveRoomMemberMainLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.event.FollowEvent

class LiveRoomMemberMainFollowUseCase
{
	companion object

	/**
	 * 发生了关注变化的后置逻辑
	 */
	fun onFollowChanged(
		followType: Int,
		liveId: Long,
		targetUid: Long
	)
	{
		MethodTracer.i(4119)
		val currentUserId = SessionUserChecker.currentUserId()
		// With a user id of 0 or below, nothing is logged, reported or stored.
		if (currentUserId > 0)
		{
			// Only followType 1 counts as a follow; 0, 2 or any other value takes the unfollow
			// path.
			val isFollow = 1 == followType
			LiveRoomMemberMainLogUtil.getLogProvider()
					.log(
							"LiveRoomMemberMainFollowUseCase",
							"onNext4Follow",
							"isFollow = $isFollow"
					)
			if (isFollow)
			{
				//关注成功走打点服务端关注数据打点服务上报
				val jsonObject = JSONObject().apply {
					put("tgtUid", targetUid)
					put("liveId", liveId)
				}
				val eventReport = jsonObject.toString()
				LiveRoomMemberMainLogUtil.getLogProvider()
						.log(
								"LiveRoomMemberMainFollowUseCase",
								"onNext4Follow",
								"eventReport = $eventReport"
						)

				// Event type 1 here matches the arrayOf(1) that is cleared on unfollow, so the two
				// must change together.
				CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(
						UserAppEvent(
								1,
								eventReport
						)
				)
			}
			else
			{
				//取消关注清空这个关注事件的打卡打点事件缓存
				CommonLanvoTixServiceManager.get().commonServerLanvoTixService.clearReportCache(
						arrayOf(1)
				)
			}
			RxDB.query(
					FollowStateTask(
							targetUid,
							isFollow,
							currentUserId
					)
			)
		}
		MethodTracer.o(4119)
	}

	class FollowStateTask(
		private val targetUserId: Long,
		private val isFollow: Boolean,
		private val currentUserId: Long
	) : RxDB.DbQuery<Any?>()
	{
		/**
		 * Always returns true, because updateFollowState has no false path. onSucceed2 casts its
		 * argument to Boolean, so a non-Boolean result would throw ClassCastException.
		 */
		override fun queryData(): Any
		{
			MethodTracer.i(4117)
			val boolean = updateFollowState()
			MethodTracer.o(4117)
			return boolean
		}

		fun onFollowResult(result: Boolean)
		{
			MethodTracer.i(4116)
			// This calls the base class's onSucceed2, not this class's override, so control does
			// not loop back into onFollowResult.
			super.onSucceed2(result)
			EventBus.getDefault()
					.post(
							FollowEvent(
									targetUserId,
									isFollow
							)
					)
			MethodTracer.o(4116)
		}

		/**
		 * 更新关注状态
		 */
		fun updateFollowState(): Boolean
		{
			MethodTracer.i(4115)
			// When this is null, the fans count change and the save below are both skipped.
			val list = UserPlusExStorage.getInstance().findByUserId(targetUserId)
			if (isFollow)
			{
				//更新关注状态
				NotificationCenter.getInstance()
						.post(
								"follow_user",
								targetUserId
						)
				// The two branches differ only in mergeFlag's third argument, 1 on follow and 0 on
				// unfollow, while the fourth stays 1.
				val relations = UsersRelation.mergeFlag(
						currentUserId,
						targetUserId,
						1,
						1
				)

				RelatedUsersStore.getInstance()
						.saveRelation(relations)
				if (list != null)
				{
					// A stored fansCount of 5 becomes 6 here, or 4 on the unfollow path.
					list.fansCount += 1
				}
			}
			else
			{
				//更新取消关注状态
				NotificationCenter.getInstance()
						.post(
								"cancel_follow_user",
								targetUserId
						)
				val relations = UsersRelation.mergeFlag(
						currentUserId,
						targetUserId,
						0,
						1
				)

				RelatedUsersStore.getInstance()
						.saveRelation(relations)
				if (list != null)
				{
					list.fansCount -= 1
				}
			}
			if (list != null)
			{
				UserPlusExStorage.getInstance().save(list)
			}

			// 69 为关注数的存储键
			SessionManager.getSessionHelper().run {
				// The cast needs the stored value to be an Int, or it throws. A count of 12
				// becomes 13 on follow and 11 on unfollow.
				val followCount = getValue(69) as Int
				storeValue(69, if (isFollow) followCount + 1 else followCount - 1)
			}
			MethodTracer.o(4115)
			return true
		}

		override fun onSucceed2(result: Any?)
		{
			MethodTracer.i(4118)
			onFollowResult(result as Boolean)
			MethodTracer.o(4118)
		}
	}
}
