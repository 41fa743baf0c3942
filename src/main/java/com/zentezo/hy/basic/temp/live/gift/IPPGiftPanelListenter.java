package com.zentezo.hy.basic.temp.live.gift;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\"\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH&J \u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\u000f", d2 = {"Lcom/zentezo/hy/basic/temp/live/gift/IPPGiftPanelListenter;",
        "", "onPreSendGift", "", "receiverId", "", "production", "Lcom/zentezo/hy/basic/temp/live/bean/LiveGiftProduct;",
        "giftCount", "Lcom/zentezo/hy/basic/temp/live/bean/LiveGiftCount;", "onSendGiftResult", "", "isSuccess", "rcode",
        "", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface IPPGiftPanelListenter {
    boolean onPreSendGift(long receiverId, @NotNull LiveGiftProduct production, @Nullable LiveGiftCount giftCount);

    void onSendGiftResult(boolean isSuccess, int rcode, @NotNull LiveGiftProduct production);
}
