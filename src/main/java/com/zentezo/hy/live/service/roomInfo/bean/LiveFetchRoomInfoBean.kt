package com.zentezo.hy.live.service.roomInfo.bean

/**
 *
 * desc   : 拉取直播间基本信息的数据结构
 */
class LiveFetchRoomInfoBean : LiveSaveRoomInfoBean() {

    /**
     * 标签列表
     */
    var labelList: List<LiveRoomLabelBean>? = null

    /**
     * 直播营业执照图片链接
     */
    var liveMarkUrl: String? = null

    /**
     * 欢迎词
     */
    var welcomeList: List<String>? = null
}
