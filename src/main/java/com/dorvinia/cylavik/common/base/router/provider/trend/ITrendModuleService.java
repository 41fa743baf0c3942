package com.dorvinia.cylavik.common.base.router.provider.trend;

import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment;
import com.zentezo.hy.basic.router.provider.IBaseService;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\n\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&J\b\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"},
   d2 = {"Lcom/dorvinia/cylavik/common/base/router/provider/trend/ITrendModuleService;", "Lcom/dorvinia/cylavik/common/base/router/provider/IBaseService;", "getFollowTrendFragment", "Lcom/zalnera/base/fragments/BaseRefreshFragment;", "getPublishEntryOther", "", "syncHasTrendNotifyMessage", "", "base_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public interface ITrendModuleService extends IBaseService {
   void syncHasTrendNotifyMessage();

   int getPublishEntryOther();

   @Nullable
   BaseRefreshFragment getFollowTrendFragment();
}
