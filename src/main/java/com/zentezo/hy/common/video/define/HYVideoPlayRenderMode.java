package com.zentezo.hy.common.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频播放渲染模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HYVideoPlayRenderMode {
}
