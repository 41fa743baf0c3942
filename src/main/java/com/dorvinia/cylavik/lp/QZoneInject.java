/*
 * Sets a new QZoneShareChannel on the ShareManager singleton through setQZoneChannel each time
 * inject() is called.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.base.manager.ShareManager;
import com.dorvinia.cylavik.share.qq.channel.QZoneShareChannel;

/**
 * 注入 QQ 空间分享渠道的实现
 */
public class QZoneInject {
    public void inject() {
        ShareManager.getInstance().setQZoneChannel(new QZoneShareChannel());
    }
}
