/*
 * Hands a fresh DoubanShareChannel to the ShareManager singleton through setDoubanChannel each
 * time inject() runs.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.base.manager.ShareManager;
import com.dorvinia.cylavik.share.douban.channel.DoubanShareChannel;

/**
 * 注入豆瓣分享渠道的实现
 */
public class DoubanInject {
    public void inject() {
        ShareManager.getInstance().setDoubanChannel(new DoubanShareChannel());
    }
}
