package com.zentezo.zalnera.livebusiness.kotlin.treasurebox.widget;

import com.zalnera.common.bean.PPSimpleGiftInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0005H&\u00a8\u0006\t"},
   d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/widget/TreasureBoxGiftClickListener;", "", "onItemTreasureBoxGiftClick", "", "position", "", "item", "Lcom/zalnera/common/bean/PPSimpleGiftInfo;", "type", "live_release"},
   k = 1,
   mv = {1, 1, 16}
)
public interface TreasureBoxGiftClickListener {
   void onItemTreasureBoxGiftClick(int position, @NotNull PPSimpleGiftInfo item, int type);
}
