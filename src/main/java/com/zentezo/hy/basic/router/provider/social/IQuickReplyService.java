/*
 * Service for opening the quick-reply screen; navQuickReplayActivity needs a non-null Context to
 * start from.
 */
package com.zentezo.hy.basic.router.provider.social;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

import org.jetbrains.annotations.NotNull;

/**
 *  功能 ： 快捷回复接口
 *
 */
public interface IQuickReplyService extends IBaseService {

    void navQuickReplayActivity(@NotNull Context context);
}
