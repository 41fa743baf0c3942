/*
 * Click listeners for square trend items, plus a provider of main-looper handlers. Author taps
 * open the user's home page, and detail taps log an event, then open the trend detail screen.
 * Invite taps open a private chat seeded with the user and trend id. The more button opens a
 * dialog whose report action reports the trend.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zentezo.zalnera.socialbusiness.kotlin.message.TrendSquarePrivateChatActivity
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.TrendInfoActivity
import com.zalnera.common.utils.ReportUtil
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.dorvinia.cylavik.common.base.router.user.UserHomeRouter
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.helper.TrendMoreDialogHelper
import com.dorvinia.cylavik.socialbusiness.trends.listeners.OnTrendMoreDialogClickListener

open class BaseSquareTrendHolder {

	/**
	 * 用户点击监听器
	 */
	class UserProfileClickListener(val trend: TrendInfo, val context: Context) : View.OnClickListener {
		override fun onClick(v: View) {
			trend.author?.let { user ->
				if (user.userId > 0) {
					UserHomeRouter.startUserHome(context, user.userId)
				}
			}
		}
	}

	/**
	 * 打开更多弹窗
	 */
	class MoreClickListener(val context: Context) : View.OnClickListener {
		override fun onClick(v: View) {
			// The trend comes from the clicked view's tag, so that tag must hold a TrendInfo or
			// the cast throws.
			TrendMoreDialogHelper.getInstance().createMoreDialog(context, v.tag as TrendInfo, object : OnTrendMoreDialogClickListener {
				override fun onReport(trend: TrendInfo) {
					trend?.let { ReportUtil.reportTrend(context, trend.trendId, trend.author!!.userId) }
				}

				override fun onDelete(trend: TrendInfo) {

				}
			}).show()
		}
	}

	/**
	 * 详情点击监听器
	 */
	class TrendDetailsClickListener(val trend: TrendInfo, val context: Context) : View.OnClickListener {
		override fun onClick(view: View) {
			// Analytics errors are swallowed so the detail screen still opens.
			try {
				UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_TODETAILS_CLICK", 0)
			} catch (t: Throwable) {
			}
			TrendInfoActivity.start(context, trend.trendId, 0L, false)
		}
	}

	/**
	 * 邀请点击监听器
	 */
	class InviteClickListener(val user: SimpleUser, val holder: BaseSquareTrendHolder, val context: Context, val trend: TrendInfo) : View.OnClickListener {
		override fun onClick(view: View) {
			TrendSquarePrivateChatActivity.startFromSquare(context,user.userId,user.name,trend.trendId)
			// The chat opens before the event is logged, and logging errors are ignored.
			try {
				UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_INVITE_CLICK", 0)
			} catch (t: Throwable) {
			}
		}
	}

	object MainLooperHandlerProvider : () -> BaseSquareTrendHolder.MainLooperHandlerProvider.MainLooperHandler {

		class MainLooperHandler(
				looper: Looper
		) : Handler(looper)

		/**
		 * Each call builds a new handler bound to the main looper rather than reusing one.
		 */
		override fun invoke(): MainLooperHandler {
			return MainLooperHandler(Looper.getMainLooper())
		}

	}

}
