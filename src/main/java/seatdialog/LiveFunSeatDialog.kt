package seatdialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget.LiveFunTeamWarEndView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean

/**
 * 组队大作战结果弹窗：屏幕中间展示对战结果（LiveFunTeamWarEndView），点确定关闭。
 * The seat panel keeps one instance and refreshes it through updateData while it exists.
 */
class LiveFunSeatDialog(activity: BaseActivity) :
    Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private val endView = LiveFunTeamWarEndView(activity)

    init {
        // The end view sets its own full-width, 245dp-high layout params when it is created.
        setContentView(endView, endView.layoutParams)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        endView.setCallBack { dismiss() }
    }

    /**
     * @param type 胜负类型（0 平局，1 黄队胜，2 蓝队胜），null 按平局
     */
    fun updateData(data: List<LiveTeamWarResultUserBean>?, type: Int?) {
        endView.setResultData(data, type ?: 0)
        endView.showResultList()
    }
}
