/*
 * Storage lookup returning the AnimFont stored under a given font id.
 */
package com.zentezo.hy.basic.router.provider.host.db;

import com.zentezo.hy.basic.temp.live.bean.AnimFont;

public interface IAnimFontStorage {
    AnimFont getAnimFont(long fontId);
}
