/*
 * Fills two ShareManager slots, the Weixin channel and the Weixin timeline channel, each with its
 * own new WeixinShareChannel instance.
 */
package com.dorvinia.cylavik.lp;

import com.dorvinia.cylavik.share.base.manager.ShareManager;
import com.dorvinia.cylavik.weixin.WeixinShareChannel;

/**
 * 注入微信分享渠道的实现
 */
public class WeixinInject {
    public void inject() {
        ShareManager.getInstance().setWeixinChannel(new WeixinShareChannel());
        ShareManager.getInstance().setWeixinTimelineChannel(new WeixinShareChannel());
    }
}
