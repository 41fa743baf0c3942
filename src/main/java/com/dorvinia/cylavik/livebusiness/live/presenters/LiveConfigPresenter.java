/*
 * Fetches a live room's configuration by live id and spreads the reply over shared singletons, the
 * view and the event bus. requestLiveConfig subscribes to the model's request. A successful reply
 * goes to handleConfig, which writes each switch only when the reply carries that field, so absent
 * fields keep their earlier values. The CP illustrate is the one exception: it is reset when
 * absent. eggActivity is kept so refleshView can redraw it later. onDestroy releases the model and
 * clears LiveSwitchManager.
 */
package com.dorvinia.cylavik.livebusiness.live.presenters;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.dorvinia.cylavik.lzlogan.Logz;

import base.app.core.live.business.manager.LiveSwitchManager;
import base.app.core.live.business.models.bean.EggActivityInfo;
import app.live.model.LiveConfigModel;
import base.app.core.live.common.room.events.ShowLockEvent;
import base.app.core.live.gift.events.LiveGiftUpdateEvent;
import base.app.core.live.gift.manager.headline.HeadlineGiftManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import base.module.social.live.room.cp.bean.CpLiveIllustrate;
import base.module.social.live.room.cp.bean.CpLiveIllustrateEvent;
import base.module.social.live.room.cp.convert.mapper.CpLiveIllustrateMapper;

import k.d.h.d.a;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间相关服务的配置项 及  开关数据管理层
 *
 * <p>
 * 1.服务ICON显示配置开关
 * 2.彩蛋 etc..
 */
public class LiveConfigPresenter extends BasePresenter implements LiveConfigComponent.IPresenter {
    public static final String TAG = "LiveConfigPresenter";
    public LiveConfigComponent.IView view;
    public LiveConfigComponent.IModel model;
    /**
     * Set only by a successful reply that has an egg entrance while a view exists. Until then it
     * stays null and refleshView does nothing.
     */
    public EggActivityInfo eggActivity;
    // 性能优化开关位掩码
    public int performanceOptMask = 1;

    /**
     * The view may be null. Every view call below checks it first.
     */
    public LiveConfigPresenter(LiveConfigComponent.IView view) {
        this.view = view;
        model = new LiveConfigModel();
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(76177);
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }

        // Clearing the shared switch store drops every switch handleConfig wrote, so a new request
        // is needed to restore them.
        LiveSwitchManager.getInstance().clear();
        MethodTracer.exit(76177);
    }

    @Override
    public void refleshView() {
        MethodTracer.enter(76179);
        if (eggActivity != null) {
            if (view != null) {
                // Passes false here, where the reply handler passes true when the data first
                // arrives.
                view.onEggActivityViewShowOrHidden(eggActivity, false);
            }
        }
        MethodTracer.exit(76179);
    }


    @Override
    public void requestLiveConfig(long liveId) {
        MethodTracer.enter(76178);
        model.requestLiveConfig(liveId)
                .c(k.d.s.a.b())
                .a(a.a())
                .subscribe(new ApiObserver<ZalneRaBusiness.ResponseLZPPLiveConfig>(this) {

                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponseLZPPLiveConfig responseLZPPLiveConfig) {
                        MethodTracer.enter(110415);
                        handleConfig(responseLZPPLiveConfig);
                        MethodTracer.exit(110415);
                    }

                    @Override
                    public void onError(@NonNull @u.e.b.d_2 Throwable e) {
                        MethodTracer.enter(110414);
                        super.onError(e);
                        MethodTracer.exit(110414);
                    }


                    private void handleConfig(ZalneRaBusiness.ResponseLZPPLiveConfig config) {
                        MethodTracer.enter(110413);
                        // A null reply, one without an rcode, or one with a non-zero rcode is
                        // ignored entirely, including the CP reset in the last branch.
                        if (config != null && config.hasRcode() && config.getRcode() == 0) {
                            if (config.hasEggActivityEntrance()) {
                                // The egg info is stored only when a view exists. With no view,
                                // eggActivity keeps its old value, so refleshView will not show
                                // this entrance.
                                if (view != null) {
                                    eggActivity = EggActivityInfo.from(config.getEggActivityEntrance());
                                    view.onEggActivityViewShowOrHidden(eggActivity, true);
                                }
                            }
                            if (config.hasChatSwitch()) {              // 是否可以评论
                                LiveSwitchManager.getInstance().setChatSwitch(config.getChatSwitch());
                            }
                            if (config.hasPerformanceOptFlag()) {      // 性能优化
                                // The flag is on only when every bit of the mask is set. With mask
                                // 1, a value of 3 gives 3 & 1 = 1 and enables it; a value of 2
                                // gives 0 and disables it.
                                boolean flag = (config.getPerformanceOptFlag() & performanceOptMask) == performanceOptMask;
                                LiveSwitchManager.getInstance().setPerformanceOptEnabled(flag);
                            }
                            if (config.hasHeadlineGiftConfig()) { // 榜单礼物显示状态
                                // The manager is configured before the view call so that isOpen()
                                // already reflects this reply's config.
                                HeadlineGiftManager.setConfig(config.getHeadlineGiftConfig());

                                // 更新界面礼物榜显示状态
                                if (view != null) {
                                    view.onHeadlineGiftOpenOrClose(HeadlineGiftManager.isOpen(), config.getHeadlineGiftConfig());
                                }
                            }
                            if (config.hasRoomServiceSwitch()) {
                                LiveSwitchManager.getInstance().setRoomServiceSwitch(config.getRoomServiceSwitch());
                            }
                            if (config.hasRoomServiceShowIconSwitch()) {
                                LiveSwitchManager.getInstance().setRoomServiceShowIconSwitch(config.getRoomServiceShowIconSwitch());
                            }
                            if (config.hasGiftTabElect()) {
                                LiveSwitchManager.getInstance().setGiftTabElect(config.getGiftTabElect());
                            }
                            if (config.hasSlideRecommendSwitch()) {
                                LiveSwitchManager.getInstance().setSlideRecommendSwitch(config.getSlideRecommendSwitch());
                            }

                            if (config.hasGiftRedFlag()) {
                                // The gift red flag is not stored. It is posted on the bus for any
                                // value the reply carries.
                                EventBus.getDefault().post(new LiveGiftUpdateEvent(config.getGiftRedFlag()));
                            }

                            if (config.hasRelationPatSwitch()) {
                                LiveSwitchManager.getInstance().setRelationPatSwitch(config.getRelationPatSwitch());
                            }
                            if (config.hasRelationPatCoolOff()) {
                                LiveSwitchManager.getInstance().setRelationPatCoolOff(config.getRelationPatCoolOff());
                            }
                            if (config.hasDatingRoomConfig()) {
                                MiteViaInfoCacheManager.getInstance().setDatingRoomConfig(MiteViaTranslator.INSTANCE.translate(config.getDatingRoomConfig()));
                            }
                            if (config.hasShowLockButton()) {
                                Logz.tag(TAG).i("showLFunction %s", config.getShowLockButton());
                                // The lock-button state is likewise broadcast rather than kept in
                                // LiveSwitchManager.
                                EventBus.getDefault().post(new ShowLockEvent(config.getShowLockButton()));
                            }
                            if (config.hasCpLiveIllustrate()) {
                                ZalneRaBusiness.structCpLiveIllustrate cpLiveIllustrate = config.getCpLiveIllustrate();
                                CpLiveIllustrate illustrate = CpLiveIllustrateMapper.map(cpLiveIllustrate);
                                LiveSwitchManager.getInstance().setCpLiveIllustrate(new CpLiveIllustrateEvent(illustrate));
                            } else {
                                // 如果没有CP说明数据，则需要状态重置
                                LiveSwitchManager.getInstance().resetCpLiveIllustrate();
                            }
                        }
                        MethodTracer.exit(110413);
                    }
                });
        MethodTracer.exit(76178);
    }


}
