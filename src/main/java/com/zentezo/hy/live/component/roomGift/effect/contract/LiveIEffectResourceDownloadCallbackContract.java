package com.zentezo.hy.live.component.roomGift.effect.contract;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0017\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\t\u00a8\u0006\n", d2 = {"Lcom/zentezo/hy/live/component/roomGift/effect/contract/LiveIEffectResourceDownloadCallbackContract;", "T", "", "onDownloadFailure", "", "reason", "", "onDownloadFinish", "effectResourceEntity", "(Ljava/lang/Object;)V", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface LiveIEffectResourceDownloadCallbackContract<T>
{
  public abstract void onDownloadFailure(@NotNull String reason);
  
  public abstract void onDownloadFinish(@Nullable T effectResourceEntity);
}
