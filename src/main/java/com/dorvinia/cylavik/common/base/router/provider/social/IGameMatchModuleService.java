package com.dorvinia.cylavik.common.base.router.provider.social;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/dorvinia/cylavik/common/base/router/provider/social/IGameMatchModuleService;", "Lcom/dorvinia/cylavik/common/base/router/provider/IBaseService;", "onGameRoomMatch", "", "content", "Landroid/content/Context;", "base_release"}, k = 1, mv = {1, 1, 16})
public interface IGameMatchModuleService extends IBaseService {
    void onGameRoomMatch(@NotNull Context content);
}
