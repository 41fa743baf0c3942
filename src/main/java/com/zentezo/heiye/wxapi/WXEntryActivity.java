package com.zentezo.heiye.wxapi;

/**
 * Empty subclass: all behaviour comes from the WeChat handler activity it extends.
 */
public class WXEntryActivity extends com.zentezo.component.opensdk.weixin.activity.WXHandlerActivity {

}
