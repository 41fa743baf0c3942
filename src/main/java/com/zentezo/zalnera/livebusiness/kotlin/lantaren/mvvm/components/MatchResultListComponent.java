package com.zentezo.zalnera.livebusiness.kotlin.lantaren.mvvm.components;

import com.zalnera.common.mvvm.life.NetResultCallback;

import com.zentezo.zalnera.ZalneRaBusiness;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
   d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/lantaren/mvvm/components/MatchResultListComponent;", "", "Respository", "ViewModel", "live_release"},
   k = 1,
   mv = {1, 1, 16}
)
public interface MatchResultListComponent {
   @Metadata(
      bv = {1, 0, 3},
      d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005"},
      d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/lantaren/mvvm/components/MatchResultListComponent$ViewModel;", "", "requestLoadMoreMessage", "", "requestRefreshMessage", "live_release"},
      k = 1,
      mv = {1, 1, 16}
   )
   interface ViewModel {
      void requestLoadMoreMessage();

      void requestRefreshMessage();
   }

   @Metadata(
      bv = {1, 0, 3},
      d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J&\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tH&\u00a8\u0006\u000b"},
      d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/lantaren/mvvm/components/MatchResultListComponent$Respository;", "", "fetchLantaRenMatchResultsList", "", "refreshType", "", "performanceId", "", "callback", "Lcom/zalnera/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPLantaRenMatchResultsList;", "live_release"},
      k = 1,
      mv = {1, 1, 16}
   )
   interface Respository {
      void fetchLantaRenMatchResultsList(int refreshType, @NotNull String performanceId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPLantaRenMatchResultsList> callback);
   }
}
