package com.zentezo.heiye.wxapi;

/**
 * Empty subclass: all behaviour comes from the base cylavik WXEntryActivity.
 */
public class WXEntryActivity extends com.dorvinia.cylavik.wxapi.WXEntryActivity {

}
