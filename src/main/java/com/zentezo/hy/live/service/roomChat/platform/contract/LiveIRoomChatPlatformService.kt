package com.zentezo.hy.live.service.roomChat.platform.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIBubbleEffectPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIEmotionsPresenter
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveISendCommentPresenter

/**
 *直播评论组件平台服务
 */
interface LiveIRoomChatPlatformService : LiveIBasePlatformServiceContract,
    LiveISendCommentPresenter, LiveIBubbleEffectPresenter, LiveIEmotionsPresenter
