package com.zentezo.zalnera.livebusiness.kotlin.treasurebox.mvvm.component;

import com.zalnera.common.mvvm.life.NetResultCallback;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.bean.SendTreasureBoxInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"},
   d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/mvvm/component/TreasureBoxComponent;", "", "()V", "IRepository", "IViewModel", "live_release"},
   k = 1,
   mv = {1, 1, 16}
)
public final class TreasureBoxComponent {
   @Metadata(
      bv = {1, 0, 3},
      d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J&\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tH&\u00a8\u0006\u000b"},
      d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/mvvm/component/TreasureBoxComponent$IRepository;", "", "sendTreasureBoxGift", "", "liveId", "", "boxInfo", "Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/bean/SendTreasureBoxInfo;", "callback", "Lcom/zalnera/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPSendTreasureBox;", "live_release"},
      k = 1,
      mv = {1, 1, 16}
   )
   public interface IRepository {
      void sendTreasureBoxGift(long liveId, @NotNull SendTreasureBoxInfo boxInfo, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPSendTreasureBox> callback);
   }

   @Metadata(
      bv = {1, 0, 3},
      d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"},
      d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/mvvm/component/TreasureBoxComponent$IViewModel;", "", "submitLiveTreasureBoxGift", "", "liveId", "", "boxInfo", "Lcom/zentezo/zalnera/livebusiness/kotlin/treasurebox/bean/SendTreasureBoxInfo;", "live_release"},
      k = 1,
      mv = {1, 1, 16}
   )
   public interface IViewModel {
      void submitLiveTreasureBoxGift(long liveId, @NotNull SendTreasureBoxInfo boxInfo);
   }
}
