package com.zalnera.common.widget;

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayState;
import org.jetbrains.annotations.NotNull;

/**********
 * File Description: 音频播放状态变化
 **********/
public interface OnVoicePlayStateListener {
    /**
     * 监听音频播放组件状态
     */
    public void onStateChange(@NotNull PlayState state);

}
