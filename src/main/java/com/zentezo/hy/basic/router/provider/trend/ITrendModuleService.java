/*
 * Trend module service that supplies the follow-trend fragment (which may be null), syncs the
 * new-trend flag and reports which publish entry was chosen.
 */
package com.zentezo.hy.basic.router.provider.trend;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment;

import org.jetbrains.annotations.Nullable;

public interface ITrendModuleService extends IBaseService {

    @Nullable
    BaseRefreshFragment getFollowTrendFragment();

    /**
     * 同步是否有新的动态提示，到动态延迟bean中
     */
    void syncHasTrendNotifyMessage();

    /**
     * 点击"+"入口 0 普通发布， 1 抽签，2 投票
     */
    int getPublishEntryOther();
}
