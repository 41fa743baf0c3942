package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.mvvm.model.ListResult;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerCardList;
import com.zentezo.zalnera.ZalneRaBusiness.structPPMediaAdv;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPageModuleItem;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerCard;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerPopularCard;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPopularCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.component.PlayerListCardComponent;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.repository.PlayerListCardRepository;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.base.common.network.protocol.callback.ProtocolCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\u0000h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005¢\u0006\u0002\u0010\u0004J\b\u0010\u001e\u001a\u00020\u001fH\u0016J\u0018\u0010 \u001a\u00020\u001f2\u0006\u0010!\u001a\u00020\u00192\u0006\u0010\"\u001a\u00020#H\u0002J\u0018\u0010$\u001a\u00020\u001f2\u0006\u0010%\u001a\u00020\u00062\u0006\u0010!\u001a\u00020\u0019H\u0002J \u0010$\u001a\u00020\u001f2\u0006\u0010&\u001a\u00020\b2\u0006\u0010%\u001a\u00020\u00062\u0006\u0010!\u001a\u00020\u0019H\u0002JI\u0010$\u001a\u00020\u001f2\u0006\u0010'\u001a\u00020\b2\u0006\u0010%\u001a\u00020\u00062\u0006\u0010!\u001a\u00020\u00192'\b\u0002\u0010(\u001a!\u0012\u0015\u0012\u0013\u0018\u00010*¢\u0006\f\b+\u0012\b\b,\u0012\u0004\b\b(-\u0012\u0004\u0012\u00020\u001f\u0018\u00010)H\u0002J\b\u0010.\u001a\u00020\u0002H\u0014J\u0010\u0010/\u001a\u00020\u001f2\u0006\u0010%\u001a\u00020\u0006H\u0016J\u0018\u00100\u001a\u00020\u001f2\u0006\u0010&\u001a\u00020\b2\u0006\u0010%\u001a\u00020\u0006H\u0016J\u0010\u00101\u001a\u00020\u001f2\u0006\u0010%\u001a\u00020\u0006H\u0016J\u0018\u00102\u001a\u00020\u001f2\u0006\u0010&\u001a\u00020\b2\u0006\u0010%\u001a\u00020\u0006H\u0016JG\u00103\u001a\u00020\u001f2\u0006\u00104\u001a\u00020\u00192\u0006\u0010'\u001a\u00020\b2\u0006\u0010%\u001a\u00020\u00062%\u0010(\u001a!\u0012\u0015\u0012\u0013\u0018\u00010*¢\u0006\f\b+\u0012\b\b,\u0012\u0004\b\b(-\u0012\u0004\u0012\u00020\u001f\u0018\u00010)H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\bX\u0082\u000e¢\u0006\u0002\n\u0000R\u0012\u0010\u000b\u001a\u0004\u0018\u00010\bX\u0082\u000e¢\u0006\u0004\n\u0002\u0010\fR\u001d\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\u000f0\u000e¢\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012R&\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u000f0\u000eX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0015\u0010\u0012\"\u0004\b\u0016\u0010\u0017R \u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00190\u000eX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001a\u0010\u0012\"\u0004\b\u001b\u0010\u0017R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u000e¢\u0006\u0002\n\u0000¨\u00065"},
   d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/viewmodel/PlayerListCardViewModel;", "Lcom/zentezo/hy/common/mvvm/viewmodel/BaseViewModel;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/repository/PlayerListCardRepository;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/PlayerListCardComponent$IViewModel;", "()V", "CHECK_REFRESH_TIME", "", "beforLoadTime", "", "mGender", "mPageId", "mTypeId", "Ljava/lang/Long;", "onGetCPlayerUserCardList", "Landroidx/lifecycle/MutableLiveData;", "Lcom/zentezo/hy/common/mvvm/model/ListResult;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/PlayerUserCard;", "getOnGetCPlayerUserCardList", "()Landroidx/lifecycle/MutableLiveData;", "onGetCardsLiveDataResult", "Lcom/zentezo/hy/basic/ui/multiadapter/ItemBean;", "getOnGetCardsLiveDataResult", "setOnGetCardsLiveDataResult", "(Landroidx/lifecycle/MutableLiveData;)V", "onPlayerDynamicFinish", "", "getOnPlayerDynamicFinish", "setOnPlayerDynamicFinish", "performanceId", "", "checkRefresh", "", "doListCardResponse", "refresh", "data", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPPlayerCardList;", "fetchPlayerCardList", "gender", "typeId", "pageId", "onReult", "Lkotlin/Function1;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/PlayerDynamicModuleInfo;", "Lkotlin/ParameterName;", "name", "info", "getRespository", "loadMoreIndexPlayerCardList", "loadMorePlayerCardList", "refreshIndexPlayerCardList", "refreshPlayerCardList", "requestUnitPlayerCardList", "isRefresh", "social_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class PlayerListCardViewModel extends BaseViewModel<PlayerListCardRepository> implements PlayerListCardComponent.IViewModel {
   @NotNull
   public MutableLiveData<Boolean> onPlayerDynamicFinish = new MutableLiveData();
   @NotNull
   public MutableLiveData<ListResult<ItemBean>> onGetCardsLiveDataResult = new MutableLiveData();
   @NotNull
   public final MutableLiveData<ListResult<PlayerUserCard>> onGetCPlayerUserCardList = new MutableLiveData();
   public long duration;
   @NotNull
   public String performanceId = "";
   public final int CHECK_REFRESH_TIME = 300000;
   public int mGender = -1;
   @Nullable
   public Long mTypeId;
   public long mPageId = -1L;

   @Override
   @NotNull
   public PlayerListCardRepository getRespository() {
      MethodTracer.enter(114251);
      PlayerListCardRepository repository = new PlayerListCardRepository();
      MethodTracer.exit(114251);
      return repository;
   }

   @NotNull
   public final MutableLiveData<Boolean> getOnPlayerDynamicFinish() {
      return this.onPlayerDynamicFinish;
   }

   public final void setOnPlayerDynamicFinish(@NotNull MutableLiveData<Boolean> onPlayerDynamicFinish) {
      MethodTracer.enter(114253);
      Intrinsics.checkNotNullParameter(onPlayerDynamicFinish, "<set-?>");
      this.onPlayerDynamicFinish = onPlayerDynamicFinish;
      MethodTracer.exit(114253);
   }

   @NotNull
   public final MutableLiveData<ListResult<ItemBean>> getOnGetCardsLiveDataResult() {
      return this.onGetCardsLiveDataResult;
   }

   public final void setOnGetCardsLiveDataResult(@NotNull MutableLiveData<ListResult<ItemBean>> onGetCardsLiveDataResult) {
      MethodTracer.enter(114252);
      Intrinsics.checkNotNullParameter(onGetCardsLiveDataResult, "<set-?>");
      this.onGetCardsLiveDataResult = onGetCardsLiveDataResult;
      MethodTracer.exit(114252);
   }

   @NotNull
   public final MutableLiveData<ListResult<PlayerUserCard>> getOnGetCPlayerUserCardList() {
      return this.onGetCPlayerUserCardList;
   }

   @Override
   public void loadMorePlayerCardList(long typeId, int gender) {
      MethodTracer.enter(114255);
      this.requestPlayerCards(typeId, gender, false);
      MethodTracer.exit(114255);
   }

   @Override
   public void loadMoreIndexPlayerCardList(int gender) {
      MethodTracer.enter(114257);
      this.requestIndexPlayerCards(gender, false);
      MethodTracer.exit(114257);
   }

   @Override
   public void refreshPlayerCardList(long typeId, int gender) {
      MethodTracer.enter(114254);
      this.performanceId = "";
      this.requestPlayerCards(typeId, gender, true);
      MethodTracer.exit(114254);
   }

   @Override
   public void refreshIndexPlayerCardList(int gender) {
      MethodTracer.enter(114256);
      this.performanceId = "";
      this.requestIndexPlayerCards(gender, true);
      MethodTracer.exit(114256);
   }

   @Override
   public void requestUnitPlayerCardList(boolean isRefresh, long pageId, int gender, @Nullable Function1<? super PlayerDynamicModuleInfo, Unit> onReult) {
      MethodTracer.enter(114258);
      if (isRefresh) {
         this.performanceId = "";
         this.requestUnitPlayerCards(pageId, gender, isRefresh, onReult);
      } else {
         this.requestUnitPlayerCards(pageId, gender, false, null);
      }

      MethodTracer.exit(114258);
   }

   @Override
   public void checkRefresh() {
      MethodTracer.enter(114263);
      long duration = this.duration;
      if (duration > 0L && System.currentTimeMillis() - duration >= (long)this.CHECK_REFRESH_TIME && this.mTypeId != null) {
         Long typeId = this.mTypeId;
         Intrinsics.checkNotNull(typeId);
         if (typeId > 0L) {
            typeId = this.mTypeId;
            Intrinsics.checkNotNull(typeId);
            this.refreshPlayerCardList(typeId, this.mGender);
         }
      }

      MethodTracer.exit(114263);
   }

   private final void requestPlayerCards(final long typeId, int gender, final boolean isRefresh) {
      MethodTracer.enter(114259);
      this.mGender = gender;
      this.mTypeId = typeId;
      PlayerListCardRepository repository = (PlayerListCardRepository)this.mRepository;
      if (repository != null) {
         repository.fetchPlayerCardList(typeId, gender, this.performanceId, 2, new ProtocolCallback<ResponsePPPlayerCardList>() {
            @Override
            public void onSuccess(@NotNull ResponsePPPlayerCardList data) {
               MethodTracer.enter(115134);
               Intrinsics.checkNotNullParameter(data, "data");
               PlayerListCardViewModel.access$doListCardResponse(PlayerListCardViewModel.this, isRefresh, data);
               MethodTracer.exit(115134);
            }
         });
      }

      MethodTracer.exit(114259);
   }

   private final void requestIndexPlayerCards(final int gender, final boolean isRefresh) {
      MethodTracer.enter(114260);
      this.mGender = gender;
      PlayerListCardRepository repository = (PlayerListCardRepository)this.mRepository;
      if (repository != null) {
         repository.fetchPlayerCardList(gender, this.performanceId, 2, new ProtocolCallback<ResponsePPPlayerCardList>() {
            @Override
            public void onSuccess(@NotNull ResponsePPPlayerCardList data) {
               MethodTracer.enter(116137);
               Intrinsics.checkNotNullParameter(data, "data");
               PlayerListCardViewModel.access$doListCardResponse(PlayerListCardViewModel.this, isRefresh, data);
               MethodTracer.exit(116137);
            }
         });
      }

      MethodTracer.exit(114260);
   }

   // Falls back to a null result callback when bit 8 of the mask is set.
   public static void requestUnitPlayerCards$default(PlayerListCardViewModel viewModel, long pageId, int gender, boolean isRefresh, Function1 onReult, int mask, Object handler) {
      MethodTracer.enter(114262);
      if ((mask & 8) != 0) {
         onReult = null;
      }

      viewModel.requestUnitPlayerCards(pageId, gender, isRefresh, onReult);
      MethodTracer.exit(114262);
   }

   private final void requestUnitPlayerCards(long pageId, int gender, final boolean isRefresh, final Function1<? super PlayerDynamicModuleInfo, Unit> onReult) {
      MethodTracer.enter(114261);
      this.mPageId = pageId;
      PlayerListCardRepository repository = (PlayerListCardRepository)this.mRepository;
      if (repository != null) {
         repository.fetchUnitPlayerCardList(pageId, gender, this.performanceId, 2, new ProtocolCallback<ResponsePPPlayerCardList>() {
            @Override
            public void onSuccess(@NotNull ResponsePPPlayerCardList data) {
               MethodTracer.enter(113264);
               Intrinsics.checkNotNullParameter(data, "data");
               if (data.hasRcode() && data.getRcode() == 0) {
                  if (data.hasItem()) {
                     Function1 callback = onReult;
                     if (callback != null) {
                        structPPPageModuleItem item = data.getItem();
                        Intrinsics.checkNotNullExpressionValue(item, "data.item");
                        callback.invoke(new PlayerDynamicModuleInfo(item, 1));
                     }
                  } else {
                     Function1 callback = onReult;
                     if (callback != null) {
                        callback.invoke((Object)null);
                     }
                  }
               }

               PlayerListCardViewModel.access$doListCardResponse(PlayerListCardViewModel.this, isRefresh, data);
               MethodTracer.exit(113264);
            }

            @Override
            public void onError(@NotNull Throwable e) {
               MethodTracer.enter(113265);
               Intrinsics.checkNotNullParameter(e, "e");
               super.onError(e);
               if (isRefresh) {
                  PlayerListCardViewModel.this.getOnPlayerDynamicFinish().setValue(true);
               }

               MethodTracer.exit(113265);
            }
         });
      }

      MethodTracer.exit(114261);
   }

   private final void doListCardResponse(boolean refresh, ResponsePPPlayerCardList data) {
      MethodTracer.enter(114264);
      if (data != null) {
         if (data.hasPrompt()) {
            PromptUtil.getInstance().handlePrompt(data.getPrompt());
         }

         boolean isLastPage = false;
         int actionType = data.hasActionType() ? data.getActionType() : 0;
         List cardList = new ArrayList();
         List userList = new ArrayList();
         if (data.hasRcode() && data.getRcode() == 0) {
            isLastPage = data.hasIsLastPage() ? data.getIsLastPage() : false;
            if (data.hasPerformanceId()) {
               String performanceId = data.getPerformanceId();
               Intrinsics.checkNotNullExpressionValue(performanceId, "data.performanceId");
               this.performanceId = performanceId;
            }

            if (data.getPlayerCardsCount() > 0) {
               String message = "doListCardResponse playerCardsCount=" + data.getPlayerCardsCount();
               Logz.Companion.tag(PlayerListCardViewModel.class.getSimpleName()).d(message);
               for (structPPPlayerCard playCard : data.getPlayerCardsList()) {
                  Intrinsics.checkNotNullExpressionValue(playCard, "data.playerCardsList");
                  int type = playCard.getType();
                  if (type != 0) {
                     if (type != 1) {
                        if (type == 3 && playCard.hasAd()) {
                           MediaAdvItemModel.Companion itemModelCompanion = MediaAdvItemModel.Companion;
                           MediaAdv.Companion advCompanion = MediaAdv.Companion;
                           structPPMediaAdv ad = playCard.getAd();
                           Intrinsics.checkNotNullExpressionValue(ad, "playCard.ad");
                           cardList.add(itemModelCompanion.toMediaAdvItemModel(advCompanion.from(ad)));
                        }
                     } else if (playCard.hasPopularityCard()) {
                        structPPPlayerPopularCard popularityCard = playCard.getPopularityCard();
                        Intrinsics.checkNotNullExpressionValue(popularityCard, "playCard.popularityCard");
                        cardList.add(new PlayerPopularCard(popularityCard));
                     }
                  } else if (playCard.hasPlayerCard()) {
                     structPPPlayerUserCard playerCard = playCard.getPlayerCard();
                     Intrinsics.checkNotNullExpressionValue(playerCard, "playCard.playerCard");
                     cardList.add(new PlayerUserCard(playerCard, actionType));
                  }
               }
            }

            for (structPPPlayerUserCard userCard : data.getCPlayerUserCardListList()) {
               Intrinsics.checkNotNullExpressionValue(userCard, "it");
               userList.add(new PlayerUserCard(userCard));
            }
         }

         ListResult result = new ListResult(isLastPage, cardList);
         result.setRefresh(refresh);
         this.onGetCardsLiveDataResult.postValue(result);
         ListResult userResult = new ListResult(isLastPage, userList);
         userResult.setRefresh(refresh);
         if (refresh) {
            this.duration = System.currentTimeMillis();
            this.onGetCPlayerUserCardList.postValue(userResult);
         }
      }

      MethodTracer.exit(114264);
   }

   public static final void access$doListCardResponse(PlayerListCardViewModel viewModel, boolean refresh, ResponsePPPlayerCardList data) {
      MethodTracer.enter(114266);
      viewModel.doListCardResponse(refresh, data);
      MethodTracer.exit(114266);
   }
}
