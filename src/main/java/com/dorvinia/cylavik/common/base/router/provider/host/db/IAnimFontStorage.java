/*
 * Looks up an animation font record by its numeric font id.
 */
package com.dorvinia.cylavik.common.base.router.provider.host.db;

import com.zentezo.hy.basic.temp.live.bean.AnimFont;

public interface IAnimFontStorage {
    AnimFont getAnimFont(long fontId);
}
