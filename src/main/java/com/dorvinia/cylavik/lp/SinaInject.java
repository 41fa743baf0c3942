/*
 * Installs a new SinaShareChannel into the ShareManager singleton via setSinaChannel whenever
 * inject() is invoked.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.base.manager.ShareManager;
import com.dorvinia.cylavik.share.sina.channel.SinaShareChannel;

/**
 * 注入新浪微博分享渠道的实现
 */
public class SinaInject {
    public void inject() {
        ShareManager.getInstance().setSinaChannel(new SinaShareChannel());
    }
}
