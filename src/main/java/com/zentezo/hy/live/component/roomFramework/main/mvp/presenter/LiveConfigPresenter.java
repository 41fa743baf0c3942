/*
 * Fetches a room's live config off the main thread and applies the reply on the main thread. The
 * reply's optional fields go out to the LiveRoomStateManager singleton, EventBus events, other
 * singleton managers and the view. Each request first dismisses pending guide bubbles; the
 * response may then schedule new turntable, game-entrance and game-switch bubbles after delays.
 * The view field is shared with the anonymous subscriber and its delayed callbacks, and onDestroy
 * nulls it, which is why every view call is null-checked.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.presenter;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaEntranceInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableGuideBubbleInfoBizModel;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomConfig;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomIllustrate;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import kotlin.Unit;

import app.live.model.LiveConfigModel;

import org.greenrobot.eventbus.EventBus;

import event.GiftRedFlagEvent;

import translator.CpLiveIllustrateTranslator;

import lock.ShowLockButtonEvent;

import subscriber.LiveConfigSubscriber;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

/**
 * @desc 获取直播间配置（包括性能优化）
 */
public class LiveConfigPresenter extends BasePresenter implements LiveConfigComponent.IPresenter {

    public LiveConfigComponent.IView view;
    public LiveConfigComponent.IModel model;
    /**
     * Used as a bit test on performanceOptFlag. A flag of 5 (binary 101) gives 5 & 1 = 1, which
     * equals the mask, so the option is enabled; a flag of 4 gives 0 and disables it.
     */
    public int performanceMask = 0x01;

    /**
     * Each presenter owns its own LiveConfigModel, which onDestroy releases.
     */
    public LiveConfigPresenter(LiveConfigComponent.IView view) {
        this.view = view;
        this.model = new LiveConfigModel();
    }

    /**
     * Called at the start of every request and from onDestroy. For the turntable bubble and then
     * the game-entrance bubble, it calls cancelDelay on the manager and passes null text to the
     * view.
     */
    public final void dismissGuideBubbles() {
        MethodTracer.i(13910);
        LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().cancelDelay();
        if (view != null) {
            view.processTurntableGuideBubble(null);
        }
        LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager.Companion.get().cancelDelay();
        if (view != null) {
            view.processFenvaNiaGuideBubble(null);
        }
        MethodTracer.o(13910);
    }

    /**
     * Bubbles are dismissed while view is still set, so the null texts reach it; only then is view
     * cleared. LiveRoomStateManager is a singleton that handleLiveConfig writes to, so init() is
     * called on it when this presenter goes away.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(13908);
        super.onDestroy();
        dismissGuideBubbles();
        if (model != null) {
            model.onDestroy();
        }
        this.view = null;
        LiveRoomStateManager.getInstance().init();
        MethodTracer.o(13908);
    }

    /**
     * Earlier bubbles are dismissed before the new request, so a fresh response starts with none
     * showing. The call is subscribed on IoSchedulers.io() and observed on
     * SchedulerProvider.mainThread(), so the subscriber callbacks and their view calls run on the
     * main thread.
     */
    @Override
    public void requestLiveConfig(long roomId) {
        MethodTracer.i(13909);
        dismissGuideBubbles();
        model.requestLiveConfig(roomId).subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new LiveConfigSubscriber(this) {
                    // The result is cast to ResponseLZPPLiveConfig; any other emitted type throws
                    // ClassCastException here.
                    @Override
                    public void onSuccess(Object result) {
                        MethodTracer.i(13904);
                        handleLiveConfig((ZalneRaBusiness.ResponseLZPPLiveConfig) result);
                        MethodTracer.o(13904);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodTracer.i(13903);
                        super.onError(e);
                        MethodTracer.o(13903);
                    }

                    // Nothing happens unless the response is non-null and carries rcode 0. Each
                    // block runs only when its has-check is true, so missing fields leave earlier
                    // values untouched. There are two exceptions: a missing cpLiveIllustrate
                    // clears the CP room config, and a missing game entrance sends a null icon URL
                    // to the view.
                    public void handleLiveConfig(ZalneRaBusiness.ResponseLZPPLiveConfig config) {
                        MethodTracer.i(13902);
                        if (config != null && config.hasRcode() && config.getRcode() == 0) {
                            if (config.hasPerformanceOptFlag()) {
                                boolean enable = (config.getPerformanceOptFlag() & performanceMask) == performanceMask;
                                LiveRoomStateManager.getInstance().setEnabled(enable);
                            }

                            if (config.hasSlideRecommendSwitch()) {
                                LiveRoomStateManager.getInstance().setActive(config.getSlideRecommendSwitch());
                            }
                            if (config.hasGiftRedFlag()) {
                                // The flag reaches subscribers of the default EventBus, not this
                                // presenter's view.
                                EventBus.getDefault().post(new GiftRedFlagEvent(config.getGiftRedFlag()));
                            }

                            if (config.hasRelationPatSwitch()) {
                                LiveRoomStateManager.getInstance().setForeground(config.getRelationPatSwitch());
                            }

                            if (config.hasRelationPatCoolOff()) {
                                LiveRoomStateManager.getInstance().setRoomType(config.getRelationPatCoolOff());
                            }

                            // The dating-room message is translated before caching, so the cache
                            // holds MiteViaTranslator's output rather than the raw message.
                            if (config.hasDatingRoomConfig()) {
                                MiteViaInfoCacheManager.get().setConfig(
                                        MiteViaTranslator.INSTANCE.toMiteViaConfig(config.getDatingRoomConfig())
                                );
                            }
                            //是否展示L功能控件标识
                            if (config.hasShowLockButton()) {
                                Logz.tag("LiveConfigPresenter").i("showLFunction %s", config.getShowLockButton());
                                EventBus.getDefault().post(new ShowLockButtonEvent(config.getShowLockButton()));
                            }
                            if (config.hasCpLiveIllustrate()) {
                                ZalneRaBusiness.structCpLiveIllustrate pb = config.getCpLiveIllustrate();
                                LiveCpRoomIllustrate illustrate = CpLiveIllustrateTranslator
                                        .instance
                                        .toLiveCpRoomIllustrate(pb);
                                LiveRoomStateManager.getInstance().setCpRoomConfig(new LiveCpRoomConfig(illustrate));
                            } else {
                                LiveRoomStateManager.getInstance().clearCpRoomConfig();
                            }
                            if (config.hasGiftPanelEntrance()) {
                                LiveRoomGiftGiftPanelEntranceManager.Companion.get().setEntrance(config.getGiftPanelEntrance());
                            }

                            if (config.hasTurntableGuideBubbleInfo()) {
                                // getDelayShowTime() goes to the manager unscaled, unlike the
                                // game-switch path below, which multiplies it by 1000L. The lambda
                                // captures infoBizModel and ignores the visible flag it is given.
                                LiveRoomOperationTurntableGuideBubbleInfoBizModel infoBizModel = LiveRoomOperationTurntableGuideBubbleInfoBizModel.Companion.from(config.getTurntableGuideBubbleInfo());

                                LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().showWithDelay(infoBizModel.getDelayShowTime(),
                                        visible -> showTurntableBubble(infoBizModel, visible));
                            }

                            if (config.hasGameEntranceInfo()) {
                                // The icon URL is sent to the view whenever entrance info exists,
                                // whether or not a guide bubble follows.
                                LiveRoomOperationFenvaNiaEntranceInfoBizModel infoBizModel = LiveRoomOperationFenvaNiaEntranceInfoBizModel.Companion.from(config.getGameEntranceInfo());
                                if (view != null) {
                                    view.playAnim4HyEffectViewFenvaNia(infoBizModel.getIconURL());
                                }
                                // The guide bubble is scheduled only when the game entrance has
                                // bubble info.
                                if (infoBizModel.getGameGuideBubbleInfo() != null) {
                                    LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager.Companion.get().showWithDelay(infoBizModel.getGameGuideBubbleInfo().getDelayShowTime(),
                                            visible -> showFenvaNiaBubble(infoBizModel, visible));
                                }
                            } else {
                                if (view != null) {
                                    view.playAnim4HyEffectViewFenvaNia(null);
                                }
                            }

                            if (config.hasGameModeSwitchInfo()) {
                                // Game-switch bubble info is parsed with the turntable bubble
                                // model type, and only its background colour and tip text are used
                                // later.
                                LiveRoomOperationTurntableGuideBubbleInfoBizModel infoBizModel = LiveRoomOperationTurntableGuideBubbleInfoBizModel.Companion.from(config.getGameModeSwitchInfo().getGameSwitchGuideBubbleInfo());
                                // The delay is getDelayShowTime() * 1000L, so a value of 3 posts
                                // the callback with 3000. The long literal makes the product a
                                // long before it is passed on.
                                TaskExecutor.INSTANCE.postDelayedToMain(() -> showGameSwitchBubble(infoBizModel), infoBizModel.getDelayShowTime() * 1000L);
                            }
                            if (config.hasGameReportEntranceURL()) {
                                // A missing view or an empty URL skips the update, so the view
                                // keeps any URL it already has.
                                if (view != null && !TextUtils.isEmpty(config.getGameReportEntranceURL())) {
                                    view.updateGameReportUrl(config.getGameReportEntranceURL());
                                }
                            }

                        }
                        MethodTracer.o(13902);
                    }


                    // Runs after the TaskExecutor delay, possibly after onDestroy, hence the view
                    // check.
                    public final void showGameSwitchBubble(LiveRoomOperationTurntableGuideBubbleInfoBizModel infoBizModel) {
                        MethodTracer.i(13905);
                        if (view != null) {
                            view.processGameSwitchGuideBubble(infoBizModel.getBackgroundColor(), infoBizModel.getTipText());
                        }
                        MethodTracer.o(13905);
                    }

                    // Returns Unit.INSTANCE so that the lambda passed to showWithDelay yields the
                    // Unit result that callback expects. The visible argument is unused, and the
                    // bubble info is checked again before its tip text is read.
                    public final Unit showFenvaNiaBubble(LiveRoomOperationFenvaNiaEntranceInfoBizModel
                                                             infoBizModel, Boolean visible) {
                        MethodTracer.i(13906);
                        if (view != null && infoBizModel.getGameGuideBubbleInfo() != null) {
                            view.processFenvaNiaGuideBubble(infoBizModel.getGameGuideBubbleInfo().getTipText());
                        }
                        MethodTracer.o(13906);
                        return Unit.INSTANCE;
                    }

                    // Same shape as showFenvaNiaBubble, for the turntable bubble; the tip text is
                    // passed to the view without a null or empty check.
                    public final Unit showTurntableBubble(LiveRoomOperationTurntableGuideBubbleInfoBizModel
                                                             infoBizModel, Boolean visible) {
                        MethodTracer.i(13907);
                        if (view != null) {
                            view.processTurntableGuideBubble(infoBizModel.getTipText());
                        }
                        MethodTracer.o(13907);
                        return Unit.INSTANCE;
                    }
                });
        MethodTracer.o(13909);
    }
}
