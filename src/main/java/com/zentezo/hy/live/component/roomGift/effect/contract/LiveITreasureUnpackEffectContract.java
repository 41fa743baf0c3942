package com.zentezo.hy.live.component.roomGift.effect.contract;

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIBigEffectContract;
import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/zentezo/hy/live/component/roomGift/effect/contract/LiveITreasureUnpackEffectContract;", "Lcom/zentezo/hy/live/component/roomGift/effect/contract/LiveIBigEffectContract;", "Lcom/zentezo/walrus/bridge/model/treasure/WalrusTreasureResourceResult;", "isTreasureUnpackEffect", "", "liveGiftEffect", "Lcom/dorvinia/cylavik/protocol/LZModelsPtlbuf$liveGiftEffect;", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface LiveITreasureUnpackEffectContract
  extends LiveIBigEffectContract<WalrusTreasureResourceResult>
{
  public abstract boolean isTreasureUnpackEffect(@Nullable LZModelsPtlbuf.liveGiftEffect liveGiftEffect);
}
