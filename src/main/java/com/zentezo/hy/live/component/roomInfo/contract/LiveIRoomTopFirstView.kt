/*
 * Defines what the first top-bar view of a live room exposes to whoever drives it. Room state such
 * as the live object, lock flag, room info, label, user, listener counts, status, rank, recommend
 * card and linked users is pushed into the view through update calls. The caller can also show or
 * hide the follow, setting and report controls, register click and exit listeners, and render
 * connecting, disconnect, status text and timer values. The contract declares onResume and onStop
 * as plain methods, so the holder of the view has to call them at the matching stage.
 */
package com.zentezo.hy.live.component.roomInfo.contract

import android.view.View
import com.zentezo.hy.basic.temp.live.bean.Live
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.live.component.common.bean.MyLiveBean
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopFirstView
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

interface LiveIRoomTopFirstView {
    /**
     * 获取当前view root视图id
     * */
    fun getViewId(): Int

    /**
     * 根据直播间最新状态，绘制相关ui
     * */
    fun onUpdateLive(live: MyLiveBean)

    /**
     * Takes only the lock flag, so the lock display can be refreshed without passing a whole live
     * object.
     */
    fun onUpdateLiveLockStatus(isLock: Boolean)

    /**
     * Overload of onUpdateLive that takes a nullable Live instead of MyLiveBean, so
     * implementations must handle a null argument.
     */
    fun onUpdateLive(live: Live?)

    /**
     * 更新直播间信息
     * */
    fun onUpdateLiveRoomInfo(liveRoomInfo: LiveFetchRoomInfoBean)

    /**
     * 更新房间标签
     * */
    fun onUpdateRoomLabel(label: String?)

    /**
     * 更新直播间用户信息
     * */
    fun onUpdateUserPlus(userPlus: UserPlus?, listener: LiveRoomTopFirstView.UserPlusListener?)

    /**
     * 更新直播间人数视图
     * */
    fun updatePersonNumView(listeners: Long, totalListeners: Long, vipTotals: Long)

    /**
     * 更新直播状态
     * */
    fun onUpdateStatus(liveState: Int, listeners: Long, totalListeners: Long)

    /**
     * 更新俱乐部图标
     * */
    fun onUpdateMusicClubInfo(levelUrl: String)

    /**
     * 展示直播间人数
     * @param shouldShow Boolean 是否显示
     * @param listeners Long 在线人数
     * @param totalListeners Long 总人数
     * @param vipTotals Long VIP人数
     * */
    fun onUpdatePersonNum(shouldShow: Boolean, listeners: Long, totalListeners: Long, vipTotals: Long)

    /**
     * 更新辣值排名
     * */
    fun onUpdateLizhiRank(propRankIntro: LZModelsPtlbuf.propRankIntro?)

    /**
     * 用户开启推荐卡时，内容发生变化
     * */
    fun onUpdateRecommendCardStatusView(isRecommendLive: Boolean)

    /**
     * 僚机是否被邀请或者正在连线中
     * */
    fun onUpdateAvatarWidget(userList: List<Long>)

    /**
     * 清除headView 中的tag
     * */
    fun clearHeadViewTag()

    /**
     * 控制关注按钮显示
     * */
    fun btnFollowVisible(isShow: Boolean)

    /**
     * 控制设置按钮显示
     * */
    fun btnSettingVisible(isShow: Boolean)

    /**
     * 设置条目点击监听
     * */
    fun setOnItemViewClickListener(listener: LiveTopBarItemViewClickListener?)

    /**
     * 退出按钮监听
     * */
    fun setOnLiveExitClickListener(listener: (View) -> Unit)

    /**
     * 举报按钮点击监听
     * */
    fun setOnLiveGameReportClickListener(listener: () -> Unit)

    /**
     * 初始化设置按钮
     * */
    fun initSettingBtn(clickListener: (View) -> Unit, defaultShow: Boolean)

    /**
     * 设置订阅点击监听
     * */
    fun setOnSubscribeClickListener(listener: View.OnClickListener)

    /**
     * 展示举报入口
     * */
    fun showReportEntrance(show: Boolean)

    /**
     * The title is nullable, so implementations must cope with null text.
     */
    fun updateLiveTitle(title: String?)

    /**
     * 渲染PP数
     * */
    fun renderPPNumber(ppNumber: Long)

    /**
     * 渲染直播状态文案
     * */
    fun renderLiveStatusText(state: Int)

    /**
     * 渲染正在连接状态
     * */
    fun renderConnecting(connecting: Boolean)

    /**
     * 渲染网络断开状态
     * */
    fun renderDisconnect(connected: Boolean)

    /**
     * 渲染直播状态计时
     * */
    fun renderLiveStatusTimer(value: Long)

    /**
     * 展示预播放文案
     * */
    fun showPrePlaying(text : String)

    /**
     * Lifecycle-named hooks with no lifecycle owner behind them in this contract; nothing in it
     * calls them automatically.
     */
    fun onResume()
    fun onStop()
}
