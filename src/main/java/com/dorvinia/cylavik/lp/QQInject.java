/*
 * Gives the ShareManager singleton a new QQShareChannel via setQQChannel whenever inject() is
 * called.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.base.manager.ShareManager;
import com.dorvinia.cylavik.share.qq.channel.QQShareChannel;

/**
 * 注入 QQ 分享渠道的实现
 */
public class QQInject {
    public void inject() {
        ShareManager.getInstance().setQQChannel(new QQShareChannel());
    }
}
