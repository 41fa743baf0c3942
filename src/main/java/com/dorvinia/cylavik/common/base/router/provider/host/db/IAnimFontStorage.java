package com.dorvinia.cylavik.common.base.router.provider.host.db;

import com.dorvinia.cylavik.common.base.models.bean.live.AnimFont;

/**
 * Storage lookup of an AnimFont keyed by its font id.
 */
public interface IAnimFontStorage {
    AnimFont getAnimFont(long fontId);
}
