/*
 * Registers a new AndroidShareChannel as the system share channel on the ShareManager singleton
 * whenever inject() runs.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.androidshare.AndroidShareChannel;
import com.dorvinia.cylavik.share.base.manager.ShareManager;

/**
 * 注入 Android 系统分享渠道的实现
 */
public class AndroidshareInject {
    public void inject() {
        ShareManager.getInstance().setAndroidShareChannel(new AndroidShareChannel());
    }
}
