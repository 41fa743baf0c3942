/*
 * Holds the parameters of one gift send in fields set by the setters and performs the send by one
 * of two paths, chosen per call by a cloud-config flag. The legacy path wraps a GiveGiftScene in
 * LiveUtils.sendScene. The new path runs LiveRoomGiftGiftPanelSendGiftUseCase, keeps its
 * subscription in disposables until onDestroy, and forwards the result or error to the emitter.
 * Both success paths end in emitGiftResponse, which shows any server prompt, emits the response
 * and then starts a coin sync. Failures on either path can record an errType in sendGiftErrorType,
 * which callers read through getSendGiftErrorTYpe.
 */
package app.livegift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveSendGiftContract;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelSendGiftUseCase;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.dorvinia.cylavik.itnet.remote.TaskException;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.AppContextHolder;

import app.disposable.DisposableGroup;

import app.request.NetSceneSync;

import consumers.ConsumerFactory;

import live.gift2.GiveGiftScene;

import live.util.LiveUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import analytics.CobubTracker;

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import java.util.ArrayList;
import java.util.List;

import scenecallback.SyncLivesCallback;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

public class LiveSendGiftModel extends BaseModel implements LiveSendGiftContract.IModel {
  public long roomId;
  public long receiverId;
  public long giftId;
  public long userId;
  /**
   * Final and reused. setParams clears it and copies the given receivers in, so a null list leaves
   * it empty rather than null, and ids from an earlier call never remain.
   */
  public final List<Long> recipients = new ArrayList<>();

  public String extra;
  public int source;
  public int scene;
  public String textContent;
  public long songId;
  /**
   * Stays 0 until setGiftReceiveStatus is called, and keeps its value across later sends.
   */
  public int giftReceiveStatus = 0;
  public long aiGenerateDetailId;

  @Override
  public int getSendGiftErrorTYpe() {
    // Returns the errType stored by the latest failure on either path. Nothing resets it on
    // success, so the value from an earlier failure remains after a later success.
    return sendGiftErrorType;
  }

  public int sendGiftErrorType;

  @Override
  public void updateReceiveid(long receiverId) {
    this.receiverId = receiverId;
  }

  @Override
  public void setParams(long roomId, long receiverId, long giftId, long userId, List<Long> receivers) {
    MethodTracer.i(15170);
    this.roomId = roomId;
    this.receiverId = receiverId;
    this.giftId = giftId;
    this.userId = userId;
    recipients.clear();
    if (null != receivers) {
      recipients.addAll(receivers);
    }
    MethodTracer.o(15170);
  }

  @Override
  public void setParams(long roomId, long receiverId, long giftId, long userId, List<Long> receivers, String extra) {
    MethodTracer.i(15169);
    this.roomId = roomId;
    this.receiverId = receiverId;
    this.giftId = giftId;
    this.extra = extra;
    this.userId = userId;
    recipients.clear();
    if (null != receivers) {
      recipients.addAll(receivers);
    }
    MethodTracer.o(15169);
  }

  @Override
  public void setScene(int scene) {
    this.scene = scene;
  }

  @Override
  public void setTextGiftContent(String textGiftContent) {
    this.textContent = textGiftContent;
  }

  @Override
  public void setSongId(long songId) {
    this.songId = songId;
  }

  @Override
  public void setGiftReceiveStatus(int status) {
    this.giftReceiveStatus = status;
  }

  @Override
  public void setSource(int source) {
    this.source = source;
  }

  @Override
  public Observable syncCoin() {
    MethodTracer.i(15172);
    Observable rxObservable = LiveUtils.sendScene(this, new NetSceneSync(2), new SyncLivesCallback<Boolean, NetSceneSync>() {
      @Override
      public void onSuccess(ObservableEmitter<Boolean> emitter, NetSceneSync scene) {
        MethodTracer.i(15167);
        emitter.onNext(true);
        emitter.onComplete();
        MethodTracer.o(15167);
      }
    });
    MethodTracer.o(15172);
    return rxObservable;
  }

  @Override
  public Observable sendGift(List<LZLiveBusinessPtlbuf.LiveGiftProduct> gifts, int count, long batchId) {
    MethodTracer.i(15171);
    // The flag is read on every call, so a change in cloud config affects the next send without
    // rebuilding the model.
    if (LiveMiddlewareCloudConfigManager.get().isHitSendGiftUseNewWay()) {
      // Observable.create defers sendGiftNewWay until subscription, so the fields are read then,
      // and each subscription starts its own request.
      Observable rxObservable = Observable.<LZLiveBusinessPtlbuf.ResponseLiveGiveGift>create(emitter -> sendGiftNewWay(count, gifts, batchId, emitter));
      MethodTracer.o(15171);
      return rxObservable;
    } else {
      // The scene is built now, so field values are captured when sendGift is called, and setters
      // called after this point do not affect this request.
      Observable rxObservable = LiveUtils.sendScene(this,
          new GiveGiftScene(roomId,
              receiverId,
              giftId
              , userId
              , recipients
              , count
              , (List) gifts
              , batchId
              , source
              , extra
              , scene
              , textContent
              , songId
              , aiGenerateDetailId
              , giftReceiveStatus
          )
          , new SyncLivesCallback<LZLiveBusinessPtlbuf.ResponseLiveGiveGift, GiveGiftScene>() {
            @Override
            public void onSuccess(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter, GiveGiftScene giveGiftScene) {
              MethodTracer.i(15163);
              // Casts getResponseData() to the give-gift response and passes false so the log
              // shows the legacy path.
              emitGiftResponse(false, emitter, (LZLiveBusinessPtlbuf.ResponseLiveGiveGift) giveGiftScene.getResponseData());
              MethodTracer.o(15163);
            }

            @Override
            public void onEnd(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter, int componentErrType, int componentErrCode, String errMsg, GiveGiftScene giveGiftScene) {
              MethodTracer.i(15164);
              // Calls the base onEnd first so its own end handling still runs, then records the
              // errType for getSendGiftErrorTYpe.
              super.onEnd(emitter, componentErrType, componentErrCode, errMsg, giveGiftScene);
              sendGiftErrorType = componentErrType;
              LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().logInfoWithArgs(tag, "sendGift", "onEnd isSendGiftUseNewWay = %s, errType = %s, errCode = %s, errMsg = %s",
                  false, componentErrType, componentErrCode, errMsg);
              MethodTracer.o(15164);
            }
          });
      MethodTracer.o(15171);
      return rxObservable;
    }
  }
  //<editor-fold desc="送礼使用新链路">
  public final String tag = "LiveSendGiftModel";
  /**
   * One use-case instance is shared by every new-path send from this model.
   */
  public final LiveRoomGiftGiftPanelSendGiftUseCase sendGiftUseCase = new LiveRoomGiftGiftPanelSendGiftUseCase();
  /**
   * Collects new-path subscriptions so onDestroy can dispose a send that is still running.
   */
  public final DisposableGroup disposables = new DisposableGroup();

  //使用新链路送礼
  public final void sendGiftNewWay(
      int count,
      List<LZLiveBusinessPtlbuf.LiveGiftProduct> products,
      long sessionId,
      ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter) {
    // The use case's success and error both land on the same emitter. Once the stored subscription
    // is disposed, neither handler fires.
    MethodTracer.i(15177);
    // The batchId given to sendGift arrives here as sessionId. The products callers pass hold
    // ProductIdCount items (see LiveSendGiftPresenter), so the list is cast to that type.
    Disposable disposable = sendGiftUseCase.sendRequest(roomId, receiverId, giftId, userId, recipients, count,
            (List<ProductIdCount>) (List) products, sessionId, source, extra, scene, textContent, songId, aiGenerateDetailId, giftReceiveStatus)
        .subscribe(respone -> onSendGiftSuccess(emitter, respone),
            throwable -> onSendGiftError(emitter, throwable));
    // Kept so that onDestroy can stop this request if the model is torn down before it finishes.
    disposables.addDisposable(disposable);
    MethodTracer.o(15177);
  }

  public final void onSendGiftSuccess(
      ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter,
      LZLiveBusinessPtlbuf.ResponseLiveGiveGift response) {
    MethodTracer.i(15179);
    emitGiftResponse(true, emitter, response);
    MethodTracer.o(15179);
  }

  public final void onSendGiftError(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter, Throwable throwable) {
    MethodTracer.i(15178);
    // For a TaskException the logged text is rebuilt from its codes, so errType 3 and errCode 5
    // log as "(errType = 3, errCode = 5, errMsg = ...)". Any other throwable is logged with its
    // own message and leaves sendGiftErrorType unchanged.
    String errMsg = throwable.getMessage();
    if (throwable instanceof TaskException) {
      TaskException taskException = (TaskException) throwable;
      sendGiftErrorType = taskException.getErrType();
      errMsg = String.format("(errType = %s, errCode = %s, errMsg = %s)", taskException.getErrType(), taskException.getErrCode(), taskException.getMessage());
    }
    LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().logInfoWithArgs(tag, "sendGift", "onError isSendGiftUseNewWay = %s, message = %s", true, errMsg);
    // Passes on the original throwable, not the formatted text, so subscribers can still inspect
    // its type and codes.
    emitter.onError(throwable);
    MethodTracer.o(15178);
  }

  @Override
  public void onDestroy() {
    MethodTracer.i(15173);
    super.onDestroy();
    // Disposes new-path subscriptions after the base teardown. Legacy-path requests are never
    // added to this group.
    disposables.clearAll();
    MethodTracer.o(15173);
  }
  //</editor-fold>

  public final void emitGiftResponse(boolean isSendGiftUseNewWay, ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> emitter, LZLiveBusinessPtlbuf.ResponseLiveGiveGift responseLiveGiveGift) {
    MethodTracer.i(15174);
    // rcode 3 with a prompt shows the prompt with two callbacks and tracks an exposure event. Any
    // other response with a prompt shows it plainly. A response without a prompt shows nothing.
    if (responseLiveGiveGift.hasRcode() && responseLiveGiveGift.getRcode() == 3 && responseLiveGiveGift.hasPrompt()) {
      //弹出贵族开通toast
      PromptUtil.getInstance().showPromptOnMainWithCallbacks(responseLiveGiveGift.getPrompt(), () -> {
        markNobleOpenExposed();
      }, () -> {
        markNobleOpenDismissed();
      });
      //  曝光
      CobubTracker.trackEvent(AppContextHolder.getAppContext(), "EVENT_MY_NOBLE_OPEN_TOAST_EXPOSURE");
    } else if (responseLiveGiveGift.hasPrompt()) {
      PromptUtil.getInstance().showPromptOnMain(responseLiveGiveGift.getPrompt());
    }
    LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().logInfoWithArgs(tag, "sendGiftOnSuccess", "isSendGiftUseNewWay = " + isSendGiftUseNewWay + ", rCode = " + (responseLiveGiveGift.hasRcode() ? responseLiveGiveGift.getRcode() : "no rCode"));
    // Every rcode, including 3, is emitted as a normal item, so subscribers must check rcode
    // themselves. Only failures of the request itself reach onError.
    emitter.onNext(responseLiveGiveGift);
    emitter.onComplete();
    // Starts only after the emitter has completed. It runs fire-and-forget on the io scheduler
    // with both results ignored, and its Disposable is not kept, so onDestroy does not stop it.
    syncCoin()
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.io())
        .subscribe(ConsumerFactory.emptyConsumer(), ConsumerFactory.emptyConsumer());
    MethodTracer.o(15174);
  }

  /**
   * Runs from the prompt's first callback and records a toast click with value 1.
   */
  public static void markNobleOpenExposed() {
    MethodTracer.i(15176);
    LiveEventLanvoTix.trackNobleToastClick(1);
    MethodTracer.o(15176);
  }

  /**
   * Runs from the prompt's second callback and records a toast click with value 0.
   */
  public static void markNobleOpenDismissed() {
    MethodTracer.i(15175);
    LiveEventLanvoTix.trackNobleToastClick(0);
    MethodTracer.o(15175);
  }

  @Override
  public void setAIGenerateDetailId(long aiGenerateDetailId) {
    this.aiGenerateDetailId = aiGenerateDetailId;
  }


}
