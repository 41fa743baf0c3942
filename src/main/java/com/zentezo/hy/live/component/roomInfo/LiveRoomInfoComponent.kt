package com.zentezo.hy.live.component.roomInfo

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.temp.live.bean.Live
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomInfoComponentContract
import com.zentezo.hy.live.component.roomInfo.edit.ui.activity.LiveRoomInfoEditActivity
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveInviteEnterRoomDialog
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomTopicDialog
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService
import com.dorvinia.cylavik.livebusiness.R
import live.roominfo.LiveRoomInfoService
import app.manager.ActivityStack
import app.user2.LiveCache

@Keep
class LiveRoomInfoComponent : BaseStability(), LiveIRoomInfoComponentContract {
    override fun onLiveRoomReport(activity: BaseActivity?) {
        MethodTracer.i(3061);
        // The live id is read when the dialog opens, so the report names that room even if the
        // player switches rooms before confirming. The uid is read only on confirm.
        val liveId = LivePlayerHelper.getInstance().liveId
        // With a null activity no dialog is shown and nothing is reported.
        activity
                ?.showPosiNaviDialog(
                        getString(R.string.live_report_dialog_title),
                        getString(R.string.live_report_dialog_msg),
                        getString(R.string.live_report_dialog_cancel),
                        getString(R.string.live_report_dialog_ok),
                        {
                            MethodTracer.i(3065);
                            activity?.let {
                                // 举报直播间
                                CommonReportUtil.reportLiveRoom(
                                        it,
                                        liveId,
                                        LiveDataManager.getInstance().uid
                                )
                            }
                            MethodTracer.o(3065);
                        },
                        {},
                        {}
                )
        MethodTracer.o(3061);
    }

    override fun shareAction(activity: Activity, callback: BasicIShareResultContract?) {
        MethodTracer.i(3063);
        // Only a FragmentActivity gets a share dialog. Any other activity gets nothing, and the
        // callback is never called.
        if (activity is FragmentActivity) {
            (LiveRoomInfoService.createActivityService(activity) as LiveIRoomInfoPlatformService)
                    .fetchShareInfo(LivePlayerHelper.getInstance().liveId) {
                        MethodTracer.i(3060);
                        MethodTracer.i(3059);
                        // If the share info comes back null, no dialog opens and the callback is
                        // never called.
                        it?.let { shareInfoBean ->
                            val context = activity
                            val iShareResultContract = callback
                            // 打开邀请好友-主播用户分享对话框
                            val preDialog =
                                LiveInviteEnterRoomDialog(context as FragmentActivity).apply {
                                    show()
                                    // The callback goes to the dialog along with the share data;
                                    // this method never calls it itself.
                                    updateShareData(shareInfoBean, iShareResultContract)
                                }
                        }
                        MethodTracer.o(3059);
                        MethodTracer.o(3060);
                    }
        }
        MethodTracer.o(3063);
    }

    override fun showLiveRoomTopic(liveId: Long, activity: BaseActivity?) {
        MethodTracer.i(3062);
        var live: Live? = LiveCache.getInstance().getLive(liveId)
        // A room with no cached data, or in state -1, gets no topic dialog. The trace is closed
        // before returning so each i(3062) is matched by an o(3062).
        if (live == null || live.state == -1) {
            MethodTracer.o(3062);
            return
        }
        activity?.let {
            val iLiveRoomTopicDialog = LiveRoomTopicDialog(it)
            iLiveRoomTopicDialog.liveId = liveId
            iLiveRoomTopicDialog.showDialog()
        }
        MethodTracer.o(3062);
    }

    override fun startEditRoomInfoActivity() {
        MethodTracer.i(3064);
        // This uses the top activity on the stack rather than a passed one. If there is none,
        // nothing opens.
        ActivityStack.getInstance().getCurrentActivity()?.let {
            //直播间内设置-基本信息
            LiveRoomInfoEditActivity.startActivity(it)
        }
        MethodTracer.o(3064);
    }
}
