package com.zentezo.hy.live.component.roomGift.effect.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/zentezo/hy/live/component/roomGift/effect/contract/LiveIFloatAnimEffect;", "", "getFloatAnimView", "Lcom/dorvinia/cylavik/livebusiness/live_gift/ui/LiveFloatAnimLayout;", "effect", "Lcom/zentezo/hy/basic/temp/live/bean/LiveWebAnimEffect;", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface LiveIFloatAnimEffect
{
  @NotNull
  public abstract LiveFloatAnimLayout getFloatAnimView(@Nullable LiveWebAnimEffect effect);
}
