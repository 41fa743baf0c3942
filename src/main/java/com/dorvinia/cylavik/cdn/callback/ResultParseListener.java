package com.dorvinia.cylavik.cdn.callback;

import app.cdn.CdnHostState;

/**
 * 域名解析监听器
 */
public interface ResultParseListener {

    /**
     * 域名解析回调
     * @param hostState 域名对象
     */
    void onParse(CdnHostState hostState);

}
