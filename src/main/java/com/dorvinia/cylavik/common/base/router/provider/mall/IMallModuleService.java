/*
 * Provides a gem page Fragment for a user id. The result is Nullable, so callers must handle null
 * before showing it.
 */
package com.dorvinia.cylavik.common.base.router.provider.mall;

import androidx.fragment.app.Fragment;

import com.zentezo.hy.basic.router.provider.IBaseService;

import org.jetbrains.annotations.Nullable;

public interface IMallModuleService extends IBaseService {
    @Nullable
    Fragment getMineGemFragment(long userId);

}
