/*
 * Navigates to the quick reply screen; the Context argument is annotated NotNull and must not be
 * null.
 */
package com.dorvinia.cylavik.common.base.router.provider.social;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

import org.jetbrains.annotations.NotNull;

/**
 * 快速回复
 */
public interface IQuickReplyService extends IBaseService {

    void navQuickReplayActivity(@NotNull Context context);

}
