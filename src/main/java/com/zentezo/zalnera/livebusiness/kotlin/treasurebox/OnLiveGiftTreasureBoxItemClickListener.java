package com.zentezo.zalnera.livebusiness.kotlin.treasurebox;

import android.view.View;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"},
   d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/OnLiveGiftTreasureBoxItemClickListener;", "", "onClickItem", "", "item", "Lcom/dorvinia/cylavik/common/base/models/bean/LiveGiftProduct;", "view", "Landroid/view/View;", "live_release"},
   k = 1,
   mv = {1, 1, 16}
)
public interface OnLiveGiftTreasureBoxItemClickListener {
   void onClickItem(@NotNull LiveGiftProduct item, @NotNull View view);
}
