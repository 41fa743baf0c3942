/*
 * Abstract badge model with three type constants. Subclasses report their type through
 * getBadgeType and build their own badge view from the image-loading options and a load listener.
 */
package com.zentezo.hy.basic.temp.social.bean;

import android.content.Context;
import android.view.View;

import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

public abstract class UserBadge {
    
    /**
     * These are the values getBadgeType can report. The itemType passed to createUserBadgeView is
     * a separate argument.
     */
    public static final int TYPE_BADGE_FOR_QUN = 0;
    public static final int TYPE_BADGE_WERE_WOLF = 1;
    public static final int TYPE_BADGE_VOICE_CHAT_ROOM = 2;
    
    /**
     * 创建徽章视图
     * @param builder loading图片配置
     * @param listener 加载回调
     * @param itemType 徽章item类型
     */
    public abstract View createUserBadgeView(Context context, View parent,
                                             ImageLoaderOptions.Builder builder,
                                             final ImageLoadingListener listener, int itemType);
    
    /**
     * @return 徽章类型
     */
    public abstract int getBadgeType();
    
}
