/*
 * Schedules the live room's gift, entrance and float animations: effects arrive as EventBus events
 * or direct calls, wait in four queues, and are played one at a time on the web view, SVGA layout,
 * Loach layout or float layout that their giftResourceType selects. showLiveWebAnimEffect is where
 * new effects are started; it runs after each insert, after the finish and close callbacks, and
 * after resume, and it starts the head effect only while all four views are idle. The started
 * effect is kept in curShowAnimEffect, which the start, success and failure reports and the
 * seat-effect release all read, and a timeout runnable closes a layer still showing 50 or 70
 * seconds after start. Repeat hits of a gift already on screen are merged into the running view
 * instead of queued. Views are fetched lazily from providers set through the setters, so those
 * setters must run before effects arrive, and release() must run to leave EventBus.
 */
package live.anim.effect;

import gift.RoundEvent;

import app.session.SessionUserChecker;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveFloatSvgaData;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.effect.middleware.cloudConfig.manager.HYEffectMiddlewareCloudConfigManager;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.event.LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveLocalEffectDispatcher;
import com.zentezo.hy.live.component.roomGift.effectGift.mvp.contract.LiveGiftEffectContract;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveRelationEnterRoomEffectBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatEffectBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import live.util.LiveUtils;

import gift.BigLiveGiftEffectsEvent;

import app.mitevia.MiteViaEffects;

import app.common.MainThread2;
import common.StringUtils;

import app.text.JsonUtils2;

import app.report2.AppInfoReporter;

import live.analytics.RechargeDialogUtil;

import live.floatsvga.LiveFloatSvgaItem;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.LiveEnterNoticeEvent;
import giftevent.LiveLocalGiftEffectEvent;

/**
 * 直播间礼物特效的排队与播放调度
 */
public class LiveAnimEffectPresenter implements LiveGiftEffectContract.IPresenter, LiveLocalEffectDispatcher.OnDispatcherListener {
    /**
     * Fed by room-wide effects from onBigLiveGiftEffectsEvent and by enqueueLiveWebAnimEffect;
     * sortAndTrimEffectList keeps it in descending weight order and caps it at 100 entries, and it
     * is drained third, after the self and mount queues.
     */
    public final LinkedList<LiveWebAnimEffect> liveAnimEffectList = new LinkedList<>(); // 跑道，兜底队列
    /**
     * Drained before all other queues; addLiveWebAnimEffect mostly inserts at the head so the
     * newest local gift plays next, except a special gift's failed first hit, which is appended at
     * the tail.
     */
    public final LinkedList<LiveWebAnimEffect> selfAnimEffectList = new LinkedList<>(); // 跑道，自己送出的礼物队列
    /**
     * Appended in arrival order by onLiveEnterNoticeAnimEvent and drained second, right after the
     * self queue.
     */
    public final LinkedList<LiveWebAnimEffect> mountAnimEffectList = new LinkedList<>(); // 跑道，坐骑进场队列
    /**
     * Appended by onLiveFloatSvgaData and drained last, so these play only when the other three
     * queues are empty.
     */
    public final LinkedList<LiveWebAnimEffect> floatAnimEffectList = new LinkedList<>(); //跑道，弹幕动画队列

    /**
     * Created lazily by getAnimWebView; unlike the SVGA, Loach and float views it is not handed a
     * presenter reference here.
     */
    public LiveAnimWebView webView;
    public WebAnimEffect webAnimEffectProvider;

    /**
     * Set by pauseActivity and cleared by resumeActivity; while set, showLiveWebAnimEffect returns
     * before starting anything, but events keep filling the queues.
     */
    public boolean activityStop;
    /**
     * Current room id; the enter-notice, local-gift and big-gift handlers drop events that carry a
     * different live id.
     */
    public long liveId;
    public LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView decorationBlindBoxEffectView;
    public LiveIFloatAnimEffect floatAnimEffect;
    // 跑道
    public LiveFloatAnimLayout floatAnimLayout;
    /**
     * Cached SVGA view; pauseActivity sets it back to null, so the next getSvgaLayout call fetches
     * it again from animEffectView and rebinds the presenter.
     */
    public LiveSvgaLayout svgaLayout;
    /**
     * Fetched lazily by bindRelationEnterRoomEffects, which rewrites its height and top margin on
     * every call.
     */
    public LiveSvgaAnimEffectLayout userRelationSvgaLayout;
    /**
     * Fetched lazily by showNobleEnterRoomEffects; its layout is never changed here.
     */
    public LiveSvgaAnimEffectLayout nobleEnterRoomSvgaLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterRoomNoticeView;
    public LiveLoachLayout loachLayout;
    public LiveIAnimEffectView animEffectView;
    /**
     * Final fields with constant initializers are compile-time constants, which is what lets
     * bindRelationEnterRoomEffects use them as switch case labels.
     */
    public final int positionOne = 1;
    public final int positionTwo = 2;
    /**
     * Main-looper handler used for the resume delay; pauseActivity clears every callback on it,
     * which leaves the timeout runnable and the MainThread2 posts untouched because those live on
     * other handlers.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Package ids whose local gift events are routed to localEffectDispatcher; duplicates are
     * allowed, and the whole list is emptied when a type 3 local event arrives for an id it
     * contains.
     */
    public final List<Long> packageIds = new ArrayList<>();
    /**
     * Created on a type 1 local gift event and reused by the later events of that series until the
     * next type 1 event replaces it; null until the first one arrives.
     */
    public String currentTraceId = null;
    /**
     * Set when showLiveWebAnimEffect starts an effect and nulled only by clearAllEffectLists; the
     * start, success and failure reports and releaseSeatEffect read it, so they must run before
     * the next effect is started.
     */
    public LiveWebAnimEffect curShowAnimEffect; // 当前正在显示的特效
    /**
     * Stored once so postDelayed and removeCallbacks receive the same Runnable instance; a fresh
     * method reference per call would not match and could never be cancelled.
     */
    public final Runnable effectLayerCheckRunnable = this::checkEffectLayerPlaying;

    /**
     * Sorts by descending weight: compare(effect of weight 5, effect of weight 9) returns 9 - 5 =
     * 4, so the weight 9 effect is placed first.
     */
    public final Comparator<LiveWebAnimEffect> effectComparator = (o1, o2) -> {
        return o2.weight - o1.weight;
    };

    /**
     * Takes local gifts whose package id is in packageIds and hands them back through
     * onReDispatcher, which plays them like a local send.
     */
    public final LiveLocalEffectDispatcher localEffectDispatcher;

    /**
     * Registration at construction keeps the instance subscribed until release() unregisters it;
     * the dispatcher listener is set first so no callback arrives before it is wired.
     */
    public LiveAnimEffectPresenter() {
        localEffectDispatcher = new LiveLocalEffectDispatcher();
        localEffectDispatcher.setOnDispatcherListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * First position: the relation view is laid out 90 dp tall with a 35 dp top margin before the
     * beans are queued.
     */
    public void updateRelationEnterRoomEffectsTop(List<LiveRelationEnterRoomEffectBean> entryList) {
        bindRelationEnterRoomEffects(positionOne, entryList);
    }

    /**
     * Second position: the relation view is laid out 42 dp tall with an 80 dp top margin before
     * the beans are queued.
     */
    public void updateRelationEnterRoomEffectsBottom(List<LiveRelationEnterRoomEffectBean> entryList) {
        bindRelationEnterRoomEffects(positionTwo, entryList);
    }

    /**
     * 根据位置调整用户关系进场特效视图的布局，并播放特效
     *
     * @param position                     位置 1第一位置 2第二位置
     * @param relationEnterRoomEffectBeans 特效集合
     */
    public final void bindRelationEnterRoomEffects(int position, List<LiveRelationEnterRoomEffectBean> relationEnterRoomEffectBeans) {
        MethodTracer.i(15014);
        // The view is fetched before the empty check, so animEffectView must already be set even
        // when the list is null or empty.
        if (userRelationSvgaLayout == null) {
            userRelationSvgaLayout = animEffectView.getUserRelationSvgaView();
        }
        if (relationEnterRoomEffectBeans == null || relationEnterRoomEffectBeans.isEmpty()) {
            MethodTracer.o(15014);
            return;
        }
        // Assumes the parent supplies margin layout params; a position other than 1 or 2 leaves
        // height and margin as they were but still reapplies them.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) userRelationSvgaLayout.getLayoutParams();
        switch (position) {
            case positionOne:
                layoutParams.height = ScreenUtils.dpToPx(90.0F);
                layoutParams.topMargin = ScreenUtils.dpToPx(35.0F);
                break;
            case positionTwo:
                layoutParams.height = ScreenUtils.dpToPx(42.0F);
                layoutParams.topMargin = ScreenUtils.dpToPx(80.0F);
                break;
            default:
                break;
        }
        // Reassigning the params is what makes the changed height and margin take effect on the
        // next layout pass.
        userRelationSvgaLayout.setLayoutParams(layoutParams);
        // Beans are handed to the layout in list order, one enqueueEffect call each.
        for (int i = 0; i < relationEnterRoomEffectBeans.size(); i++) {
            userRelationSvgaLayout.enqueueEffect(relationEnterRoomEffectBeans.get(i));
        }
        MethodTracer.o(15014);
    }

    public void showNobleEnterRoomEffects(List<LiveRelationEnterRoomEffectBean> liveRelationEnterRoomEffectBeans) {
        MethodTracer.i(15015);
        // Same lazy fetch as the relation path, but with no layout change; a null or empty list
        // still triggers the fetch, so animEffectView must be set.
        if (nobleEnterRoomSvgaLayout == null) {
            nobleEnterRoomSvgaLayout = animEffectView.getUserNobleEnterRoomSvgaView();
        }
        if (liveRelationEnterRoomEffectBeans == null || liveRelationEnterRoomEffectBeans.isEmpty()) {
            MethodTracer.o(15015);
            return;
        }
        for (int i = 0; i < liveRelationEnterRoomEffectBeans.size(); i++) {
            nobleEnterRoomSvgaLayout.enqueueEffect(liveRelationEnterRoomEffectBeans.get(i));
        }
        MethodTracer.o(15015);
    }

    /**
     * 将礼物ID 添加到池
     *
     * @param id 礼物Id
     */
    public final void addPackageId(long id) {
        MethodTracer.i(15032);
        // No de-duplication: adding an id twice stores it twice, and containsPackageId only tests
        // presence.
        packageIds.add(id);
        MethodTracer.o(15032);
    }

    /**
     * 从各等待队列中移除指定特效
     *
     * @param liveWebAnimEffect 礼物效果
     */
    public final void removeGiftEffectFromList(LiveWebAnimEffect liveWebAnimEffect) {
        MethodTracer.i(15020);
        // Checks the queues in fixed order and removes from the first one that contains the
        // effect; contains and remove use equals, and only the first occurrence in that one queue
        // is removed.
        if (liveWebAnimEffect != null) {
            if (liveAnimEffectList.contains(liveWebAnimEffect)) {
                Logz.tag("LiveAnimEffect").i("removeGiftEffectFromList == mLiveAnimEffectList");
                liveAnimEffectList.remove(liveWebAnimEffect);
            } else if (selfAnimEffectList.contains(liveWebAnimEffect)) {
                Logz.tag("LiveAnimEffect").i("removeGiftEffectFromList == mSelfAnimEffectList");
                selfAnimEffectList.remove(liveWebAnimEffect);
            } else if (mountAnimEffectList.contains(liveWebAnimEffect)) {
                Logz.tag("LiveAnimEffect").i("removeGiftEffectFromList == mMountAnimEffectList");
                mountAnimEffectList.remove(liveWebAnimEffect);
            } else if (floatAnimEffectList.contains(liveWebAnimEffect)) {
                Logz.tag("LiveAnimEffect").i("removeGiftEffectFromList == mFloatAnimEffectList");
                floatAnimEffectList.remove(liveWebAnimEffect);
            }
        }
        MethodTracer.o(15020);
    }

    public final void removeEffectLayerCheckRunnable() {
        MethodTracer.i(15059);
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveAnimEffectPresenter", "removeEffectLayerCheckRunnable", "mCurShowAnimEffect = %s", curShowAnimEffect);
        // Cancels on the SpiderCoreComponent main handler, the same one
        // postEffectLayerCheckRunnable posts to; mainHandler is a different handler and clearing
        // it would not cancel this runnable.
        SpiderCoreComponent.Companion.get().getMainHandler().removeCallbacks(effectLayerCheckRunnable);
        MethodTracer.o(15059);
    }

    /**
     * 从兜底队列中移除权重和Id都匹配的待播放特效，query 不一致时保留
     *
     * @param weight 权重
     * @param id     特效Id
     * @param query  查询参数
     */
    public void removeEffectByWeightAndId(int weight, long id, String query) {
        MethodTracer.i(15043);
        LiveWebAnimEffect liveWebAnimEffect = null;
        // Stops at the first fallback entry whose weight and id both match; later entries with the
        // same pair are never examined.
        for (int i = 0; i < liveAnimEffectList.size(); i++) {
            if (liveAnimEffectList.get(i).weight != weight || liveAnimEffectList.get(i).id != id) {
                continue;
            }
            liveWebAnimEffect = liveAnimEffectList.get(i);
            // A null query removes the match whatever its query is; a non-null query that differs
            // keeps the entry queued. Example: query "a" against an entry with query "b" removes
            // nothing and the loop still ends.
            if (liveWebAnimEffect != null && query != null && !query.equals(liveWebAnimEffect.query)) {
                liveWebAnimEffect = null;
                Logz.tag("LiveAnimEffect").i("query不相同，继续播放");
            }
            break;
        }
        if (liveWebAnimEffect != null) {
            liveAnimEffectList.remove(liveWebAnimEffect);
        }
        MethodTracer.o(15043);
    }

    /**
     * @param requestSource 外部请求源
     */
    public void reset(String requestSource) {
        MethodTracer.i(15054);
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider().log("LiveAnimEffectPresenter", "reset", "requestSource = %s", requestSource);
        // Unlike release, reset keeps the views, the EventBus registration and the dispatcher, so
        // effects can keep arriving afterwards; the layers are hidden without reporting and
        // without starting another effect.
        clearAllEffectLists();
        if (svgaLayout != null) {
            svgaLayout.closeView(true);
        }
        if (webView != null) {
            webView.setShowState(false);
        }
        if (floatAnimLayout != null) {
            floatAnimLayout.setShowState(false);
        }
        if (loachLayout != null) {
            loachLayout.closeView(false);
        }
        MethodTracer.o(15054);
    }

    /**
     * 清空所有特效容器
     */
    public final void clearAllEffectLists() {
        MethodTracer.i(15055);
        liveAnimEffectList.clear();
        selfAnimEffectList.clear();
        mountAnimEffectList.clear();
        floatAnimEffectList.clear();
        // The timeout is cancelled only when an effect is on record; nulling curShowAnimEffect
        // then turns later reports and seat releases into no-ops.
        if (curShowAnimEffect != null) {
            removeEffectLayerCheckRunnable();
            curShowAnimEffect = null;
        }
        MethodTracer.o(15055);
    }

    public final void sortAndTrimEffectList() {
        MethodTracer.i(15047);
        // Collections.sort is stable, so effects of equal weight keep their arrival order after
        // sorting.
        Collections.sort(liveAnimEffectList, effectComparator);
        // The cap is 100, and removing from the tail drops the lowest weights. Example: 103
        // entries after sorting lose the last 3, leaving the 100 heaviest.
        if (liveAnimEffectList.size() > 100) {
            int removeCount = liveAnimEffectList.size() - 100;
            for (int i = 0; i < removeCount; i++) {
                liveAnimEffectList.removeLast();
            }
        }
        // The show attempt runs even if a view is busy; showLiveWebAnimEffect itself decides
        // whether anything starts or merges.
        if (liveAnimEffectList.size() > 0) {
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15047);
    }

    public void setFloatAnimEffect(LiveIFloatAnimEffect floatAnimEffect) {
        this.floatAnimEffect = floatAnimEffect;
    }

    public void setDecorationBlindBoxEffectView(LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView effectGiftDecorationBlindBoxEffectView) {
        this.decorationBlindBoxEffectView = effectGiftDecorationBlindBoxEffectView;
    }

    public void setAnimEffectView(LiveIAnimEffectView animEffectView) {
        this.animEffectView = animEffectView;
    }

    public void setWebAnimEffectProvider(WebAnimEffect webAnimEffectProvider) {
        this.webAnimEffectProvider = webAnimEffectProvider;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * 在所有特效视图空闲时取出下一个待播放特效并播放
     */
    public void showLiveWebAnimEffect() {
        MethodTracer.i(15019);
        String info = "LiveAnimEffectPresenter-showLiveWebAnimEffect()" +
                " isActivityStop = " + activityStop +
                ", mLiveAnimEffectList.size() = " + liveAnimEffectList.size() +
                ", mSelfAnimEffectList.size() = " + selfAnimEffectList.size();
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveAnimEffectPresenter", "showEffect", info);
        // Posted on every call and before the stop check, so RoundEvent subscribers learn whether
        // any queue still holds effects even while paused.
        EventBus.getDefault().post(new RoundEvent(hasPendingEffects()));
        if (activityStop || !hasPendingEffects()) {
            MethodTracer.o(15019);
            return;
        }
        LiveWebAnimEffect animEffect;
        // Queue priority is self, then mount, then fallback, then float; only the head of the
        // chosen queue is considered, so an effect that cannot start blocks the ones behind it.
        if (!selfAnimEffectList.isEmpty()) {
            animEffect = selfAnimEffectList.get(0);
        } else if (!mountAnimEffectList.isEmpty()) {
            animEffect = mountAnimEffectList.get(0);
        } else if (!liveAnimEffectList.isEmpty()) {
            animEffect = liveAnimEffectList.get(0);
        } else {
            animEffect = floatAnimEffectList.get(0);
        }
        // 获取（必要时创建）各特效视图
        LiveAnimWebView webView = getAnimWebView();
        LiveSvgaLayout liveSvgaLayout = getSvgaLayout();
        LiveLoachLayout liveLoachLayout = getLoachLayout();
        LiveFloatAnimLayout liveFloatAnimLayout = getFloatAnimLayout();
        // A layer counts as idle only when its view exists, and the web view counts as busy while
        // loading as well as while showing; if any getter returned null, for example before
        // setFloatAnimEffect, isCompletePlay stays false and nothing new starts.
        boolean isHtmlEffectNoPlay = webView != null && !webView.isShowing() && !webView.isLoading();
        boolean isSvgaEffectNoPlay = liveSvgaLayout != null && !liveSvgaLayout.isShowState();
        boolean isLoachEffectNoPlay = liveLoachLayout != null && !liveLoachLayout.isShowState();
        boolean isFloatEffectNoPlay = liveFloatAnimLayout != null && !liveFloatAnimLayout.isShowing();
        boolean isCompletePlay = isHtmlEffectNoPlay && isSvgaEffectNoPlay && isLoachEffectNoPlay && isFloatEffectNoPlay;
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveAnimEffectPresenter", "showEffect"
                        , "isHtmlEffectNoPlay = %s, isSvgaEffectNoPlay = %s, isLoachEffectNoPlay = %s, isFloatEffectNoPlay = %s"
                        , isHtmlEffectNoPlay, isSvgaEffectNoPlay, isLoachEffectNoPlay, isFloatEffectNoPlay);
        if (isCompletePlay) {
            // Removed from its queue before the checks below, so an effect skipped in the
            // mini-game case is discarded rather than retried.
            removeGiftEffectFromList(animEffect);
            // In the FenvaNia type 3 or round-singing state, a viewer who neither sent nor
            // receives the gift skips it; the recursive call moves on to the next head, and since
            // each level has removed one effect the depth is bounded by the queued count.
            if ((LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active() && HYFenvaNiaManager.Companion.get().isInnerManagerReady()) ||
                    LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
                long currentUserId = SessionUserChecker.INSTANCE.currentUserId();
                if (!animEffect.isLocalSend && currentUserId != animEffect.receiverId) {
                    LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                            .log("LiveAnimEffectPresenter", "showEffect", "小游戏场景下，玩家中非送礼人、非收礼人跳过特效");
                    showLiveWebAnimEffect();
                    MethodTracer.o(15019);
                    return;
                }
            }
            // Recorded before the view starts, so the start, success and failure callbacks that
            // the view triggers report this effect.
            curShowAnimEffect = animEffect;
            // Routing by giftResourceType: 2 goes to the web view, 3 to the SVGA layout or to
            // Loach under the gray flag, 4, 6 and 7 to Loach, and 5 to the float layout; other
            // values start no view.
            switch (animEffect.giftResourceType) {
                case 2:
                    webView.playEffect(animEffect);
                    break;
                case 3:
                    // 命中新播放器灰度时改由 Loach 播放
                    if (isNewPlayerSvgaGrayHit()) {
                        liveLoachLayout.loadAnim(animEffect);
                        break;
                    }
                    liveSvgaLayout.loadAnim(animEffect);
                    break;
                case 4:
                case 6:
                case 7:
                    liveLoachLayout.loadAnim(animEffect);
                    break;
                case 5:
                    liveFloatAnimLayout.loadAnim(animEffect);
                    break;
                default:
                    break;
            }
        } else {
            // While some layer is busy, only a type 2 head is handled: it is folded into the
            // running web effect if the view accepts it and then dequeued, otherwise it keeps
            // waiting.
            if (2 == animEffect.giftResourceType) {
                if (webView != null) {
                    // Special gifts use the special update path and hit animation; other gifts are
                    // matched by transaction.
                    if (animEffect.isSpecialGift) {
                        boolean updateSuccess = webView.tryUpdateEffect(animEffect);
                        if (updateSuccess) {
                            removeGiftEffectFromList(animEffect);
                            Logz.tag("LiveAnimEffect").i("[live cgp] gift hit hitsTrade effect id:%s", animEffect.id);
                            webView.triggerSpecialHit();
                        }
                    } else {
                        boolean update = webView.tryUpdateByTransaction(animEffect);
                        if (update) {
                            removeGiftEffectFromList(animEffect);
                            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-showLiveWebAnimEffect() hitsTrade h5 anim");
                            webView.triggerHitsTrade();
                        }
                    }
                }
            }
        }
        MethodTracer.o(15019);
    }

    /**
     * 设置隐身进场通知
     *
     * @param liveComment 评论实体
     */
    public void setStealthEnterRoomNotice(LiveComment liveComment) {
        MethodTracer.i(15057);
        // Fetched on each call rather than cached; animEffectView and liveComment must both be
        // non-null.
        stealthEnterRoomNoticeView = animEffectView.getStealthEnterRoomNoticeView();
        stealthEnterRoomNoticeView.setNotice(liveComment.stealthEnterRoomNotice);
        stealthEnterRoomNoticeView.show();
        MethodTracer.o(15057);
    }


    /**
     * 特效重复打赏过滤，特效重复打赏要做到和第一次特效一致，需要合并数据
     */
    public final void mergeDoubleHitEffect(LiveWebAnimEffect animEffect) {
        MethodTracer.i(15041);
        // Copies the counts onto every queued self effect with the same realTransactionId.
        // Example: a queued effect with propCount 1 followed by a merged repeat hit with propCount
        // 3 will later play with 3.
        long realTransationId = animEffect.realTransactionId;
        for (LiveWebAnimEffect liveWebAnimEffect : selfAnimEffectList) {
            if (liveWebAnimEffect != null) {
                if (liveWebAnimEffect.realTransactionId == realTransationId) {
                    liveWebAnimEffect.propCount = animEffect.propCount;
                    liveWebAnimEffect.propBase = animEffect.propBase;
                }
            }
        }
        MethodTracer.o(15041);
    }

    /**
     * 关闭浮动弹幕动画视图
     */
    @Override
    public void closeFloatAnimView(final boolean dismiss, String traceId) {
        MethodTracer.i(15052);
        // The float layer is hidden, then curShowAnimEffect is reported and its seat effect
        // released; both must precede finishFloatAnimView(false), whose showLiveWebAnimEffect call
        // may replace curShowAnimEffect.
        if (floatAnimLayout != null) {
            floatAnimLayout.setShowState(false);
        }
        // dismiss true is reported as a success, false as a failure carrying the caller's trace
        // id.
        if (dismiss) {
            onSuccessWithPlayEffect();
        } else {
            onFailureWithPlayEffect(traceId);
        }
        releaseSeatEffect();
        finishFloatAnimView(false);
        MethodTracer.o(15052);
    }

    /**
     * 关闭PAG全屏动画视图
     */
    @Override
    public void closeLoachView(final boolean dismiss, String traceId) {
        MethodTracer.i(15053);
        // Hides the web and SVGA layers; the Loach layer itself is hidden by finishLoachView
        // below, which then starts the next effect.
        if (webView != null) {
            webView.setShowState(false);
        }
        if (svgaLayout != null) {
            svgaLayout.setShowState(false);
        }
        if (dismiss) {
            onSuccessWithPlayEffect();
        } else {
            onFailureWithPlayEffect(traceId);
        }
        releaseSeatEffect();
        finishLoachView(false);
        MethodTracer.o(15053);
    }

    /**
     * 关闭SVGA全屏动画视图
     */
    @Override
    public void closeSvgaView(final boolean dismiss, String traceId) {
        MethodTracer.i(15051);
        // Only the web layer is hidden here; finishSvgaView(false) hides the SVGA layer and
        // advances the queue after reporting and seat release.
        if (webView != null) {
            webView.setShowState(false);
        }
        if (dismiss) {
            onSuccessWithPlayEffect();
        } else {
            onFailureWithPlayEffect(traceId);
        }
        releaseSeatEffect();
        finishSvgaView(false);
        MethodTracer.o(15051);
    }

    /**
     * 添加特效并尝试播放
     *
     * @param liveWebAnimEffect 特效实体
     * @return true 添加成功，否则false
     */
    public boolean addLiveWebAnimEffect(LiveWebAnimEffect liveWebAnimEffect) {
        MethodTracer.i(15040);
        // Returns false for a null effect, an empty url, an unavailable target view or a
        // giftResourceType not handled here, such as 5; true means the effect was merged into a
        // playing view or queued, not that it started.
        Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() called");
        if (liveWebAnimEffect == null) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() liveWebAnimEffect is null");
            MethodTracer.o(15040);
            return false;
        }
        if (StringUtils.isNullOrEmpty(liveWebAnimEffect.url)) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() TextUtils.isNullOrEmpty is null");
            MethodTracer.o(15040);
            return false;
        }
        // Type 2 takes over the screen: a showing SVGA layer is hidden, a showing Loach layer is
        // shut down, and the current seat effect is released before the web view is used.
        if (liveWebAnimEffect.giftResourceType == 2) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() isH5");
            LiveAnimWebView webView = getAnimWebView();
            if (webView == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() WebView null");
                MethodTracer.o(15040);
                return false;
            }
            if (svgaLayout != null) {
                if (svgaLayout.isShowState()) {
                    svgaLayout.setShowState(false);
                }
            }
            if (loachLayout != null) {
                if (loachLayout.isShowState()) {
                    // The same three-step Loach shutdown, skip flag then hide then close, appears
                    // in the SVGA branch and in the timeout check.
                    loachLayout.setSkipCancelLogic(true);
                    loachLayout.setShowState(false);
                    loachLayout.closeView(false);
                }
            }
            releaseSeatEffect();
            // A special gift while the web view is not playing a local send first tries the
            // special merge; on failure it waits at the tail of the self queue and the web view is
            // hidden so the delayed show pass finds the slot free.
            if (liveWebAnimEffect.isSpecialGift && !webView.isLocalSend()) {
                boolean specialHitSuccess = webView.tryUpdateEffect(liveWebAnimEffect);
                if (!specialHitSuccess) {
                    selfAnimEffectList.addLast(liveWebAnimEffect);
                    webView.setShowState(false);
                    Logz.tag("LiveAnimEffect").i("[live cgp] gift hit event special gift first hit");
                    // Posted to MainThread2.handler, not mainHandler, so pauseActivity does not
                    // cancel it. showLiveWebAnimEffect still returns early while activityStop is
                    // set.
                    MainThread2.handler.postDelayed(this::onSpecialGiftDelayed, 500L);
                } else {
                    Logz.tag("LiveAnimEffect").i("[live cgp] gift hit event special gift hitsTradeTreasure");
                    webView.triggerSpecialHit();
                }
            } else {
                // Other type 2 gifts merge by transaction into a running web effect; on success
                // queued copies also get the new counts through mergeDoubleHitEffect.
                boolean update = webView.tryUpdateByTransaction(liveWebAnimEffect);
                if (update) {
                    webView.triggerHitsTrade();
                    Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() hitsTrade");
                    mergeDoubleHitEffect(liveWebAnimEffect);
                } else {
                    // Head insertion makes this gift the next to play; the web view is hidden
                    // unless it is playing a local send, in which case the show call below finds
                    // it busy and the gift waits its turn.
                    selfAnimEffectList.addFirst(liveWebAnimEffect);
                    if (!webView.isLocalSend()) {
                        Logz.tag("LiveAnimEffect").i("[live cgp] gift hit event setShowState");
                        webView.setShowState(false);
                    }
                    showLiveWebAnimEffect();
                    Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
                }
            }
            MethodTracer.o(15040);
            return true;
        } else if (liveWebAnimEffect.giftResourceType == 3 && !isNewPlayerSvgaGrayHit()) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() isSVGA");
            LiveSvgaLayout layout = getSvgaLayout();
            if (layout == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() SVGA is Null");
                MethodTracer.o(15040);
                return false;
            }
            // check web layout is showing
            if (webView != null && webView.isShowing()) {
                webView.setShowState(false);
            }
            if (loachLayout != null) {
                if (loachLayout.isShowState()) {
                    loachLayout.setSkipCancelLogic(true);
                    loachLayout.setShowState(false);
                    loachLayout.closeView(false);
                }
            }
            // check float svga is showing
            if (floatAnimLayout != null && floatAnimLayout.isShowing()) {
                floatAnimLayout.setShowState(false);
            }
            // A false result means the SVGA layer did not take this effect as a repeat hit of what
            // it is playing, so the effect is queued at the head.
            boolean isAppendSuccess = layout.isAppendAnimEffect(liveWebAnimEffect);
            if (!isAppendSuccess) {
                selfAnimEffectList.addFirst(liveWebAnimEffect);
                releaseSeatEffect();
                // A running SVGA animation is stopped rather than waited for; an idle layer lets
                // showLiveWebAnimEffect run at once.
                if (layout.isRunning()) {
                    layout.setShowState(false);
                    layout.closeView(false);
                } else {
                    showLiveWebAnimEffect();
                }
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
            } else {
                // Repeat hit: the running SVGA effect shows another hit and queued self copies
                // receive the new counts.
                layout.triggerDoubleHit();
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() triggerDoubleHit");
                mergeDoubleHitEffect(liveWebAnimEffect);
            }
            MethodTracer.o(15040);

            return true;
        } else if (3 == liveWebAnimEffect.giftResourceType || 6 == liveWebAnimEffect.giftResourceType ||
                4 == liveWebAnimEffect.giftResourceType || 7 == liveWebAnimEffect.giftResourceType) {
            // Handles type 3 under the gray flag and types 4, 6 and 7, all of which play on the
            // Loach layout.
            String effectTypeName = BasicEffectConfigManager.Companion.get().getEffectTypeName(liveWebAnimEffect.giftResourceType);
            Logz.tag("LiveAnimEffect").e("LiveAnimEffectPresenter-addLiveWebAnimEffect() effectTypeName = " + effectTypeName);
            LiveLoachLayout loach = getLoachLayout();
            if (loach == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() liveLoachLayout is Null");
                MethodTracer.o(15040);
                return false;
            }
            // check web layout is showing
            if (webView != null && webView.isShowing()) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mLiveAnimWebView.isShowState()=" + webView.isShowing());
                webView.setShowState(false);
            }
            // check svga layout is showing
            if (svgaLayout != null && svgaLayout.isShowState()) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mLiveSvgaLayout.isShowState()=" + svgaLayout.isShowState());
                svgaLayout.setShowState(false);
            }
            // Same append-or-queue decision as the SVGA branch; a false result places the effect
            // at the head of the self queue.
            boolean isAppendSuccess = loach.isAppendAnimEffect(liveWebAnimEffect);
            if (!isAppendSuccess) {
                selfAnimEffectList.addFirst(liveWebAnimEffect);
                releaseSeatEffect();// 取消当前麦位特效
                // Type 7, or any type while Loach is idle, gets a show pass after 200 ms on
                // MainThread2.handler. For other types, a running Loach is closed instead.
                if (7 == liveWebAnimEffect.giftResourceType || !loach.isRunning()) {
                    Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLivePagAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
                    MainThread2.handler.postDelayed(this::showLiveWebAnimEffectDelayed, 200L);
                } else {
                    Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-pag-closeView()");
                    loach.closeView(false);
                }
            } else {
                // Repeat hit folded into the running Loach effect, with queued self copies
                // updated.
                loach.triggerDoubleHit();
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLivePagAnimEffect() triggerDoubleHit");
                mergeDoubleHitEffect(liveWebAnimEffect);
            }
            MethodTracer.o(15040);

            return true;
        }
        // Any other giftResourceType is rejected without being queued.
        MethodTracer.o(15040);
        return false;
    }


    /**
     * 特效插入兜底队列并按权重排序
     *
     * @param liveWebAnimEffect 特效实体
     */
    public void enqueueLiveWebAnimEffect(LiveWebAnimEffect liveWebAnimEffect) {
        MethodTracer.i(15042);
        // Fallback counterpart of addLiveWebAnimEffect: it never hides a playing layer or releases
        // a seat effect, and an effect that cannot be merged goes to the fallback queue, which is
        // then sorted and trimmed.
        Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() called");
        if (liveWebAnimEffect == null) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() liveWebAnimEffect is null");
            MethodTracer.o(15042);
            return;
        }
        if (StringUtils.isNullOrEmpty(liveWebAnimEffect.url)) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() TextUtils.isNullOrEmpty is null" + liveWebAnimEffect.url);
            MethodTracer.o(15042);
            return;
        }
        // Type 2 is merged into the running web effect by transaction when possible, otherwise
        // queued by weight.
        if (liveWebAnimEffect.giftResourceType == 2) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() isH5");
            LiveAnimWebView webView = getAnimWebView();
            if (webView == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() WebView null");
                MethodTracer.o(15042);
                return;
            }
            boolean update = webView.tryUpdateByTransaction(liveWebAnimEffect);
            if (update) {
                webView.triggerHitsTrade();
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() hitsTrade");
            } else {
                liveAnimEffectList.add(liveWebAnimEffect);
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
                sortAndTrimEffectList();
            }
        } else if (liveWebAnimEffect.giftResourceType == 3 && !isNewPlayerSvgaGrayHit()) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() isSVGA");
            LiveSvgaLayout layout = getSvgaLayout();
            if (layout == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() SVGA is Null");
                MethodTracer.o(15042);
                return;
            }
            boolean isAppendSuccess = layout.isAppendAnimEffect(liveWebAnimEffect);
            if (!isAppendSuccess) {
                liveAnimEffectList.add(liveWebAnimEffect);
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
                sortAndTrimEffectList();
            } else {
                layout.triggerDoubleHit();
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() triggerDoubleHit");
            }
        } else if (liveWebAnimEffect.giftResourceType == 3 || liveWebAnimEffect.giftResourceType == 4) {
            Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() isMP4");
            LiveLoachLayout layout = getLoachLayout();
            if (layout == null) {
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() MP4 is Null");
                MethodTracer.o(15042);
                return;
            }
            boolean isAppendSuccess = layout.isAppendAnimEffect(liveWebAnimEffect);
            if (!isAppendSuccess) {
                liveAnimEffectList.add(liveWebAnimEffect);
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() mSelfAnimEffectList.addLast(liveWebAnimEffect)");
                sortAndTrimEffectList();
            } else {
                layout.triggerDoubleHit();
                Logz.tag("LiveAnimEffect").i("LiveAnimEffectPresenter-addLiveWebAnimEffect() triggerDoubleHit");
            }
        }
        MethodTracer.o(15042);
    }


    /**
     * 关闭或者清空特效信息
     */
    public void release() {
        MethodTracer.i(15044);
        // Captured before pauseActivity, which nulls svgaLayout; the captured reference is the one
        // that gets releaseView below.
        LiveSvgaLayout releasingSvgaLayout = svgaLayout;
        // pauseActivity sets activityStop, stops SVGA vibration and Loach animation, and cancels a
        // pending resume show on mainHandler.
        pauseActivity();
        clearAllEffectLists();
        // With true, the finish calls hide a showing layer without reporting and without starting
        // another effect.
        finishAnimWebView(true);
        finishSvgaView(true);
        finishLoachView(true);
        finishFloatAnimView(true);
        if (releasingSvgaLayout != null) {
            releasingSvgaLayout.releaseView();
        }
        // The isRegistered check lets release run more than once without a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (localEffectDispatcher != null) {
            localEffectDispatcher.release();
        }
        MethodTracer.o(15044);
    }

    /**
     * 合并逻辑处理
     *
     * @param effect 特效动画
     * @return true ，存在需要合并的特效
     */
    public final boolean mergeExistingEffect(LiveWebAnimEffect effect) {
        MethodTracer.i(15037);
        // Finds the first fallback entry with the same transactionId; a match returns true even
        // when not replaced, and replacement happens only for a higher propCount. Example: queued
        // 10, incoming 20 replaces it; incoming 5 keeps it, still returns true, and the caller
        // queues nothing.
        boolean mergeable = false;
        for (int i = 0; i < liveAnimEffectList.size(); i++) {
            if (effect.transactionId == liveAnimEffectList.get(i).transactionId) {
                mergeable = true;
                if (effect.propCount > liveAnimEffectList.get(i).propCount) {
                    liveAnimEffectList.set(i, effect);
                    Logz.tag("LiveAnimEffect").e("特效" + effect.id + "需要做整合", effect.toString());
                }
                break;
            }
        }
        MethodTracer.o(15037);
        return mergeable;
    }

    /**
     * 初始化LiveFloatAnimLayout控件
     *
     * @return LiveFloatAnimLayout 弹幕动画视图
     */
    public final LiveFloatAnimLayout getFloatAnimLayout() {
        MethodTracer.i(15026);
        // Returns null until floatAnimEffect is set; once created the view is cached and bound to
        // this presenter for its callbacks.
        if (floatAnimLayout != null) {
            MethodTracer.o(15026);
            return floatAnimLayout;
        }
        if (floatAnimEffect != null) {
            floatAnimLayout = floatAnimEffect.getFloatAnimView(null);
            floatAnimLayout.setPresenter(this);
        }
        MethodTracer.o(15026);
        return floatAnimLayout;
    }


    /**
     * 初始化LiveSvgaLayout控件
     *
     * @return LiveSvgaLayout SVGA动画视图
     */
    public final LiveSvgaLayout getSvgaLayout() {
        MethodTracer.i(15027);
        // Returns null until animEffectView is set; after pauseActivity clears the cache, the next
        // call fetches and rebinds the view.
        if (svgaLayout != null) {
            MethodTracer.o(15027);
            return svgaLayout;
        }
        if (animEffectView != null) {
            svgaLayout = animEffectView.getSvgaView(null);
            svgaLayout.setPresenter(this);
        }
        MethodTracer.o(15027);
        return svgaLayout;
    }

    /**
     * 初始化WebView控件
     *
     * @return WebView 动画
     */
    public final LiveAnimWebView getAnimWebView() {
        MethodTracer.i(15025);
        // Returns null until a web effect provider is set; the created view is cached for later
        // calls.
        if (webView != null) {
            MethodTracer.o(15025);
            return webView;
        }
        if (webAnimEffectProvider != null) {
            webView = webAnimEffectProvider.getAnimWebView(null);
        }
        MethodTracer.o(15025);

        return webView;
    }

    /**
     * 初始化LiveLoachLayout控件
     *
     * @return LiveLoachLayout 全屏动画视图
     */
    public final LiveLoachLayout getLoachLayout() {
        MethodTracer.i(15028);
        // Returns null until animEffectView is set; the Loach view is cached and bound to this
        // presenter through setMPresenter.
        if (loachLayout != null) {
            MethodTracer.o(15028);
            return loachLayout;
        }
        if (animEffectView != null) {
            loachLayout = animEffectView.getLoachView(null);
            loachLayout.setMPresenter(this);
        }
        MethodTracer.o(15028);
        return loachLayout;
    }

    /**
     * @return true 命中新播放器 SVGA 礼物特效灰度
     */
    public final boolean isNewPlayerSvgaGrayHit() {
        MethodTracer.i(15060);
        // Read from cloud config on every call and not cached here, so the add and show paths each
        // consult it at their own moment.
        boolean grayHit = HYEffectMiddlewareCloudConfigManager.get().isHitGray4NewPlayer4SvgaGiftEffect();
        MethodTracer.o(15060);
        return grayHit;
    }


    public final boolean containsPackageId(long packageId) {
        MethodTracer.i(15031);
        // Linear search over the pool; the long argument is boxed to Long for the contains check.
        boolean isContainsPackageId = packageIds.contains(packageId);
        MethodTracer.o(15031);
        return isContainsPackageId;
    }


    public final boolean hasPendingEffects() {
        MethodTracer.i(15018);
        // True when any of the four queues is non-empty; an effect already playing is not counted.
        boolean hasPendingEffects = liveAnimEffectList.size() > 0 || selfAnimEffectList.size() > 0 || mountAnimEffectList.size() > 0 || floatAnimEffectList.size() > 0;
        MethodTracer.o(15018);
        return hasPendingEffects;
    }

    /**
     * 接收全屏大礼物特效事件
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(BigLiveGiftEffectsEvent event) {
        MethodTracer.i(15036);
        // event.data is a raw list of liveGiftEffect messages and getNames() supplies trace ids by
        // index; where the names list is shorter, a fresh trace id is created.
        if (event.data != null) {
            List strings = event.getNames();
            boolean isHasNewEffect = false;
            for (int i = 0; i < ((List) event.data).size(); i++) {
                LZModelsPtlbuf.liveGiftEffect giftEffect = (LZModelsPtlbuf.liveGiftEffect) ((List) event.data).get(i);
                // Effects without a live id are accepted; those with one must match liveId.
                if (!giftEffect.hasLiveId() || giftEffect.getLiveId() == liveId) {
                    LiveGiftEffect liveGiftEffect = LiveGiftEffect.from(giftEffect);
                    LiveWebAnimEffect animEffect = LiveWebAnimEffect.from(i < strings.size() ? (String) strings.get(i)
                            : ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId(), liveGiftEffect);
                    if (animEffect != null) {
                        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                                .log("LiveAnimEffectPresenter", "onBigLiveGiftEffectsEvent", "animEffect is " + animEffect);
                        // A transactionId already queued is merged instead of added, so it gets no
                        // seat-effect parsing and does not count toward sorting.
                        boolean isExisting = mergeExistingEffect(animEffect);
                        if (!isExisting) {
                            parseLiveSeatEffect(animEffect.id, liveGiftEffect);
                            isHasNewEffect = true;
                            liveAnimEffectList.add(animEffect);
                        }
                    } else {
                        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                                .log("LiveAnimEffectPresenter", "onBigLiveGiftEffectsEvent", "animEffect is null");
                    }
                }
            }
            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                    .log("LiveAnimEffectPresenter", "onBigLiveGiftEffectsEvent", "isHasNewEffect = %s", isHasNewEffect);
            // Sorting and the show attempt run once per batch, and only when something new was
            // queued.
            if (isHasNewEffect) {
                sortAndTrimEffectList();
            }
        }
        MethodTracer.o(15036);
    }

    @Override
    public void onFailureWithPlayEffect(String traceId) {
        MethodTracer.i(15049);
        // Reports against curShowAnimEffect with its own trace id plus the failing layer's trace
        // id, then cancels the timeout; curShowAnimEffect itself stays set.
        if (curShowAnimEffect != null) {
            String realTraceId = curShowAnimEffect.traceId;
            long effectId = curShowAnimEffect.id;
            int giftResourceType = curShowAnimEffect.giftResourceType;
            LiveEffectRdsBasicInfo basicInfo = new LiveEffectRdsBasicInfo(realTraceId, liveId, effectId, giftResourceType, curShowAnimEffect.giftName);
            LiveRdsEffectManager.get().getEffectPlayContract().onFailure(basicInfo, traceId);
            BasicTraceEffectManager.get().getPlayEffect().onFailure(realTraceId, effectId, giftResourceType, traceId);
            removeEffectLayerCheckRunnable();
        }
        MethodTracer.o(15049);
    }

    /**
     * 接收 Dating 特效分发事件
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaEffectDispatchEvent(MiteViaEffects event) {
        MethodTracer.i(15033);
        // animEffectView must be set before this event arrives; only the returned view is
        // null-checked.
        MiteViaEffectView view = animEffectView.getMiteViaEffectView();
        if (view != null) {
            view.addEffects(event.getEffectList());
        }
        MethodTracer.o(15033);
    }


    /**
     * 接收装扮盲盒特效事件
     *
     * @param event 事件实体 {@link LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDecorationGiftEffectsEvent(LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent event) {
        MethodTracer.i(15039);
        // Skipped when there are no blind-box results or no view has been set.
        if (!event.getBlindBoxResults().isEmpty() && decorationBlindBoxEffectView != null) {
            decorationBlindBoxEffectView.getEffectView().playEffects(event.getBlindBoxResults());
        }
        MethodTracer.o(15039);
    }

    /**
     * 接收入场坐骑特效事件
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEnterNoticeAnimEvent(LiveEnterNoticeEvent event) {
        MethodTracer.i(15034);
        Logz.tag("LiveAnimEffect").i("LiveEnterRoomNoticeEvent called ");
        if (event != null && event.data != null) {
            // Effects for another room are dropped; the event's trace id is overwritten with a
            // fresh one before the effect is queued for mount playback.
            if (event.liveId != liveId) {
                MethodTracer.o(15034);
                return;
            }
            event.data.traceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId();
            mountAnimEffectList.add(event.data);
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15034);
    }

    /**
     * 用于按顺序接收 浮动弹幕的svga数据
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatSvgaData(LiveFloatSvgaItem event) {
        MethodTracer.i(15038);
        // No room filter here; each item is converted, given a new trace id and queued for the
        // float layout.
        if (event.data != null) {
            Logz.tag("LiveAnimEffect").i("receive float svga" + event.data.getSvgaUrl());
            LiveWebAnimEffect data = LiveWebAnimEffect.from(event.data);
            data.traceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId();
            floatAnimEffectList.add(data);
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15038);
    }

    /**
     * @param event 事件实体
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onLiveLocalGiftEffectEvent(LiveLocalGiftEffectEvent event) {
        // POSTING mode with priority 2 is needed because EventBus only allows cancelEventDelivery
        // from a POSTING subscriber, and the higher priority lets this handler run, and cancel,
        // before default-priority subscribers.
        MethodTracer.i(15035);
        Logz.tag("LiveAnimEffect").i("LiveHitLayout-onLiveLocalGiftEffectEvent() LiveLocalGiftEffectEvent = %s", event.toString());
        // 非该直播间的礼物特效 直接跳过
        if (event.data != null && event.data.getLiveId() != liveId) {
            MethodTracer.o(15035);
            return;
        }
        // 禁言模式下不播放大礼物特效
        if (LiveUtils.checkUserFlag(LivePlayerHelper.getInstance().getLiveId())) {
            Logz.tag("LiveAnimEffect").i("LiveHitLayout-禁言模式，不走H5大礼物特效");
            MethodTracer.o(15035);
            return;
        }

        // traceId生成上报起点
        if (event.type == 1) {
            // Only type 1 creates a trace id and reports the send; later events of the series
            // reuse currentTraceId.
            currentTraceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId();
            LiveRdsEffectManager.get().getReceiverEffectContract().onSendEffect(currentTraceId, liveId, event.data);
            BasicTraceEffectManager.get().getReceiverEffect().onSendEffect(currentTraceId, event.data);
        }

        // 大礼物H5特效
        LiveWebAnimEffect animEffect = LiveWebAnimEffect.from(currentTraceId, event.data);
        // Repeat-hit reporting runs for every event type, including type 3, which is not played
        // below.
        if (animEffect != null) {
            LiveEffectRdsBasicInfo basicInfo =
                    new LiveEffectRdsBasicInfo(animEffect.traceId, liveId, animEffect.id, animEffect.giftResourceType, animEffect.giftName);
            LiveRdsEffectManager.get().getEffectPlayContract().onDoubleHit(basicInfo, event.type, event.count);
            BasicTraceEffectManager.get().getPlayEffect().onDoubleHit(animEffect.traceId, event.type, event.count, animEffect.id, animEffect.giftResourceType);
            Logz.tag("LiveAnimEffect").i("==effect=%s", animEffect.toString());
        }
        if (event.data != null && containsPackageId(event.data.getPackageId())) { // 该礼物已在分发池中则交给本地分发器处理
            // The type 3 event empties the whole pool, not just this package id, before the final
            // dispatch.
            if (event.type == 3) {
                packageIds.clear();
            }
            localEffectDispatcher.dispatchEffect(currentTraceId, event.data, event.type == 3);
        } else if (animEffect != null) {
            // Gifts outside the pool play through addLiveWebAnimEffect as local sends, carrying
            // the event's special-repeat flag and count.
            animEffect.isSpecialGift = event.isSpecialRepeat;
            animEffect.isLocalSend = true;
            animEffect.specialHitCount = event.count;
            if (event.type != 3) {
                // 非结束事件才尝试播放
                boolean consume = addLiveWebAnimEffect(animEffect);
                Logz.tag("LiveAnimEffect").i("LiveHitLayout- animEffect = [" + consume + "]");
                parseLiveSeatEffect(animEffect.id, event.data);
                if (consume) {
                    // A consumed event is cancelled so lower-priority subscribers do not also
                    // receive it.
                    EventBus.getDefault().cancelEventDelivery(event);
                }
            }
        } else {
            // With no effect built, the package joins the pool when isUserNewDownloadWay holds, so
            // later events for it are dispatched locally too.
            if (event.data != null && RechargeDialogUtil.isUserNewDownloadWay()) {
                addPackageId(event.data.getPackageId());
                localEffectDispatcher.dispatchEffect(currentTraceId, event.data, event.type == 3);
            }
        }
        MethodTracer.o(15035);
    }

    @Override
    public void onReDispatcher(String traceId, LiveGiftEffect liveGiftEffect) {
        MethodTracer.i(15056);
        // Dispatcher callback: the effect is played like a local send, with giftSumCount as the
        // hit count; the result of addLiveWebAnimEffect is not used.
        LiveWebAnimEffect animEffect = LiveWebAnimEffect.from(traceId, liveGiftEffect);
        if (animEffect != null) {
            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                    .log("LiveAnimEffectPresenter", "onReDispatcher", "effect = %s", animEffect.toString());
            Logz.tag("LiveAnimEffect").i("==onReDispather==，LiveWebAnimEffect=%s ", animEffect.toString());
            animEffect.isSpecialGift = liveGiftEffect.isSpecialRepeat;
            animEffect.isLocalSend = true;
            animEffect.specialHitCount = liveGiftEffect.giftSumCount;
            parseLiveSeatEffect(animEffect.id, liveGiftEffect);
            addLiveWebAnimEffect(animEffect);
        }
        MethodTracer.o(15056);
    }

    @Override
    public void onStartWithPlayEffect() {
        MethodTracer.i(15048);
        if (curShowAnimEffect != null) {
            String traceId = curShowAnimEffect.traceId;
            long effectId = curShowAnimEffect.id;
            int giftResourceType = curShowAnimEffect.giftResourceType;
            // Type 7 reports treasureUnpackEffectJsonString; every other type reports the url.
            String effectJson = 7 == curShowAnimEffect.giftResourceType ?
                    curShowAnimEffect.treasureUnpackEffectJsonString : curShowAnimEffect.url;
            LiveEffectRdsBasicInfo basicInfo =
                    new LiveEffectRdsBasicInfo(traceId, liveId, effectId, giftResourceType, curShowAnimEffect.giftName);
            LiveRdsEffectManager.get().getEffectPlayContract().onStart(basicInfo, effectJson);
            BasicTraceEffectManager.get().getPlayEffect().onStart(traceId, effectId, giftResourceType, effectJson);
            // The timeout is armed from playback start, so it measures how long the effect has
            // been on screen.
            postEffectLayerCheckRunnable(giftResourceType);
        }
        MethodTracer.o(15048);
    }

    @Override
    public void onSuccessWithPlayEffect() {
        MethodTracer.i(15050);
        if (curShowAnimEffect != null) {
            String traceId = curShowAnimEffect.traceId;
            long effectId = curShowAnimEffect.id;
            int giftResourceType = curShowAnimEffect.giftResourceType;
            LiveEffectRdsBasicInfo basicInfo =
                    new LiveEffectRdsBasicInfo(traceId, liveId, effectId, giftResourceType, curShowAnimEffect.giftName);
            LiveRdsEffectManager.get().getEffectPlayContract().onSuccess(basicInfo);
            BasicTraceEffectManager.get().getPlayEffect().onSuccess(traceId, effectId, giftResourceType);
            // Cancels the timeout; the next effect is started by the finish path, not here.
            removeEffectLayerCheckRunnable();
        }
        MethodTracer.o(15050);
    }

    public final void onSpecialGiftDelayed() {
        MethodTracer.i(15063);
        // Runs 500 ms after a special gift's first hit was queued, giving the hidden web view time
        // before the show pass.
        Logz.tag("LiveAnimEffect").i("[live cgp] gift hit event special gift post delay");
        showLiveWebAnimEffect();
        MethodTracer.o(15063);
    }

    /**
     * 超时检查：特效播放超过限定时间后强制关闭仍在显示的特效层
     */
    @Override
    public void postEffectLayerCheckRunnable(int giftResourceType) {
        MethodTracer.i(15058);
        // Removing first keeps at most one timeout pending, so a new start replaces the previous
        // deadline.
        removeEffectLayerCheckRunnable();
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveAnimEffectPresenter", "postEffectLayerCheckRunnable", "mCurShowAnimEffect = %s", curShowAnimEffect);
        // 70 s for type 7, 50 s otherwise. Example: type 7 gives 70 * 1000 = 70000 ms; type 3
        // gives 50000 ms.
        long checkTimeDelayed = 7 == giftResourceType ? 70L : 50L;
        SpiderCoreComponent.Companion.get().getMainHandler().postDelayed(effectLayerCheckRunnable, checkTimeDelayed * 1000L);
        MethodTracer.o(15058);
    }

    public final void showLiveWebAnimEffectDelayed() {
        MethodTracer.i(15062);
        showLiveWebAnimEffect();
        MethodTracer.o(15062);
    }

    public final void checkEffectLayerPlaying() {
        MethodTracer.i(15061);
        // Checks the layers in order SVGA, Loach, float, web and closes only the first still
        // showing, reported with dismiss true and an empty trace id so it counts as a success; the
        // close paths then advance the queue.
        String effectInfo = String.format("mCurShowAnimEffect = %s", JsonUtils2.toJson(curShowAnimEffect));
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveAnimEffectPresenter", "mEffectLayerCheckRunnable", effectInfo);
        if (svgaLayout != null && svgaLayout.isShowState()) { // 有跑道 SVGA 在播放
            AppInfoReporter.INSTANCE.reportStackTrace("mEffectLayerCheckRunnable",
                    String.format("isSvgaEffectPlaying effectInfo = %s", effectInfo));
            closeSvgaView(true, "");
        } else if (loachLayout != null && loachLayout.isShowState()) { // 全屏 MP4 在播放
            AppInfoReporter.INSTANCE.reportStackTrace("mEffectLayerCheckRunnable",
                    String.format("isLoachEffectPlaying effectInfo = %s", effectInfo));
            // closeLoachView only hides the Loach layer through finishLoachView, so the view is
            // shut down directly first, with the skip flag set as in the add paths.
            loachLayout.setSkipCancelLogic(true);
            loachLayout.closeView(false);
            closeLoachView(true, "");
        } else if (floatAnimLayout != null && floatAnimLayout.isShowing()) { // 浮动弹幕动画在播放
            AppInfoReporter.INSTANCE.reportStackTrace("mEffectLayerCheckRunnable",
                    String.format("isFloatEffectPlaying effectInfo = %s", effectInfo));
            closeFloatAnimView(true, "");
        } else if (webView != null && (webView.isShowing() || webView.isLoading())) { // H5 在显示或者加载中
            AppInfoReporter.INSTANCE.reportStackTrace("mEffectLayerCheckRunnable",
                    String.format("isHtmlEffectPlaying effectInfo = %s", effectInfo));
            finishAnimWebView(false);
        }
        MethodTracer.o(15061);
    }


    /**
     * Loach动画播放完成
     *
     * @param flag 强制标识
     * @return 强制标识是 true，同时当前正在播，返回value 是true
     */
    public boolean finishLoachView(boolean flag) {
        MethodTracer.i(15024);
        // Returns true only when flag is true and the Loach layer was showing; with flag false it
        // starts the next effect whether or not the layer was showing.
        boolean isResult;

        if (loachLayout != null) {
            Logz.tag("LiveAnimEffect").e("liveLoachLayout liveLoachLayoutFinish " + loachLayout.isShowState());
        }
        if (loachLayout != null && loachLayout.isShowState()) {
            loachLayout.setShowState(false);
            if (flag) {
                isResult = true;
            } else {
                isResult = false;
            }
        } else {
            isResult = false;
        }
        if (!flag) {
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15024);
        return isResult;
    }

    /**
     * SVGA动画播放完成
     *
     * @param flag 强制标识
     * @return 强制标识是 true，同时当前正在播，返回value 是true
     */
    public boolean finishSvgaView(boolean flag) {
        MethodTracer.i(15022);
        // Same contract as finishLoachView: true needs flag true and a showing SVGA layer, and
        // flag false advances the queue.
        boolean result = false;
        if (svgaLayout != null) {
            Logz.tag("LiveAnimEffect").e("LiveSvgaLayout liveAnimSvgaFinish " + svgaLayout.isShowState());
        }
        if (svgaLayout != null && svgaLayout.isShowState()) {
            svgaLayout.setShowState(false);
            if (flag) {
                result = true;
            }
        }
        if (!flag) {
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15022);
        return result;
    }

    /**
     * H5动画播放完成回调
     *
     * @param onKeyBack 是否由返回键触发
     * @return true 当前消费了按钮事件
     */
    public boolean finishAnimWebView(boolean onKeyBack) {
        // onKeyBack true hides every showing layer and returns true if any was showing, so the
        // back press is consumed. It reports nothing and does not advance the queue. false is the
        // normal end: success is reported, the seat effect is released, then the next effect is
        // shown.
        MethodTracer.i(15021);
        Logz.tag("LiveAnimEffect").i("will liveAnimWebFinish ===== onKeyBack" + onKeyBack);
        boolean isResult = false;
        if (webView != null && webView.isShowing()) {
            webView.setShowState(false);
            if (onKeyBack) {
                isResult = true;
            } else {
                isResult = false;
            }
        }
        if (onKeyBack) {
            if (svgaLayout != null && svgaLayout.isShowState()) {
                svgaLayout.setShowState(false);
                isResult = true;
            }
            if (loachLayout != null && loachLayout.isShowState()) {
                loachLayout.closeView(false);
                isResult = true;
            }
            if (floatAnimLayout != null && floatAnimLayout.isShowing()) {
                floatAnimLayout.closeView(false);
                isResult = true;
            }
        } else {
            // Success is reported and the seat effect released while curShowAnimEffect still names
            // the finished effect, before showLiveWebAnimEffect can replace it.
            onSuccessWithPlayEffect();
            Logz.tag("LiveAnimEffect").i(" liveAnimWebFinish show next anim effect===== onKeyBack" + onKeyBack);
            releaseSeatEffect();
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15021);
        return isResult;
    }

    /**
     * 浮动弹幕动画播放完成
     *
     * @param onKeyBack 是否由返回键触发
     * @return true 当前消费了按钮事件
     */
    public boolean finishFloatAnimView(boolean onKeyBack) {
        MethodTracer.i(15023);
        // Same contract as finishLoachView, with onKeyBack as the flag: true only for a back press
        // on a showing layer, and false advances the queue.
        boolean isResult = false;
        if (floatAnimLayout != null) {
            Logz.tag("LiveAnimEffect").e("FloatAnimLayout liveFloatAnimFinish " + floatAnimLayout.isShowing());
        }
        if (floatAnimLayout != null && floatAnimLayout.isShowing()) {
            floatAnimLayout.setShowState(false);
            if (onKeyBack) {
                isResult = true;
            } else {
                isResult = false;
            }
        }
        if (!onKeyBack) {
            showLiveWebAnimEffect();
        }
        MethodTracer.o(15023);
        return isResult;
    }

    public void releaseSeatEffect() {
        MethodTracer.i(15046);
        // Turns off the seat effect of curShowAnimEffect's receiver through notifySeatEffect with
        // false when its resource has one; nothing happens when no effect is on record.
        if (curShowAnimEffect != null
                && curShowAnimEffect.liveGiftEffectResource != null
                && curShowAnimEffect.liveGiftEffectResource.hasSeatEffect()) {
            LiveSeatEffectManager.Companion.getInstance()
                    .notifySeatEffect(curShowAnimEffect.receiverId, curShowAnimEffect.liveGiftEffectResource.getSeatEffect().getEffectId(), false);
        }
        MethodTracer.o(15046);
    }

    /**
     * 恢复特效播放
     */
    public void resumeActivity() {
        MethodTracer.i(15030);
        activityStop = false;
        // The show pass runs 600 ms later on mainHandler, so a pauseActivity inside that window
        // cancels it.
        mainHandler.postDelayed(this::showLiveWebAnimEffect, 600L);
        MethodTracer.o(15030);
    }

    /**
     * 暂停特效播放并停止当前动画
     */
    public void pauseActivity() {
        MethodTracer.i(15029);
        // Only the flag stops new effects; the queues are kept so resume can continue from them.
        activityStop = true;
        if (svgaLayout != null) {
            //stop SVGAImageview view
            svgaLayout.stopVibration();
        }
        if (loachLayout != null) {
            loachLayout.stopAnim();
        }

        // Dropping the SVGA reference makes getSvgaLayout fetch the view again after resume.
        svgaLayout = null;
        // Clears every pending callback on mainHandler, including a resume show; the timeout
        // runnable and MainThread2 posts sit on other handlers and survive.
        mainHandler.removeCallbacksAndMessages(null);
        MethodTracer.o(15029);
    }

    /**
     * 麦位特效相关解析
     *
     * @param effectId 礼物动效Id
     * @param effect   特效实体
     */
    public final void parseLiveSeatEffect(Long effectId, LiveGiftEffect effect) {
        MethodTracer.i(15045);
        // 跨房 PK 中不处理麦位特效
        if (LiveRoomOperationCrossRoomPKDataManager.get().isInPk()) {
            MethodTracer.o(15045);
            return;
        }
        // 特效黑名单拦截
        if (effect != null
                && effect.getBusinessType() == 2
                && LiveGiftEffectConfigManager.get().isEnabled()
                && !SessionUserChecker.INSTANCE.isCurrentUser(effect.getSenderId())) {
            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                    .log("LiveAnimEffectPresenter", "parseLiveSeatEffect", "特效黑名单拦截 【麦位特效拦截】 parseLiveSeatEffect 在黑名单中，过滤掉该麦位特效 sendId = "
                            + effect.getSenderId());
            MethodTracer.o(15045);
            return;
        }

        // effectId is used only in the log line; the seat bean is built from the effect itself.
        if (effect != null && effect.getLiveGiftEffectResource() != null && effect.getLiveGiftEffectResource().hasSeatEffect()) {
            Logz.tag("LiveAnimEffect").i("接收到神奇礼物，场景特效Id : " + effectId + "，后置特效Id : " + effect.getLiveGiftEffectResource().getSeatEffect().getEffectId());
            LiveSeatEffectManager.Companion.getInstance().addSeatEffect(LiveSeatEffectBean.parseFrom(effect));
        }
        MethodTracer.o(15045);
    }
}
