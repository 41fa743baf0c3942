/*
 * Presenter for the gift panel's group list. requestLiveGiftGroup first reads the stored groups
 * and their gifts for groupSource and shows them if any exist. It then always asks the server,
 * sending the stored performance id and whether local data was shown. LiveGiftGroupSubscriber and
 * LiveGiftListSubscriber persist and display the reply, then call back into downloadPPGiftFor. The
 * presenter also fetches box-gift window info and maps it by id for the view. groupSource defaults
 * to 0, so setGroupSource must run before requestLiveGiftGroup to select any other source.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.platform.common.sdk.tools.db.storage.session.SessionDBHelperProvider;
import app.common.Logger2;
import app.platform.common.sdk.tools.ApplicationContext;
import app.platform.common.permission.PermissionUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.main.modules.common.mvp.observer.LifecycleSubscriber;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import app.main.modules.common.loach.LoachComponentDownloader;
import app.main.modules.common.router.AppComponentHolder;
import app.main.modules.base.gift.GiftCacheState;
import app.main.modules.live.gift.panel.data.mvp.model.LiveGiftProductsModel;
import app.main.modules.live.gift.panel.data.storage.LiveGiftGroupStorage;
import app.main.modules.live.gift.panel.data.storage.LiveGiftProductStorage;
import app.main.modules.live.room.cache.prefs.LivePreferenceStore;
import app.main.modules.live.room.session.manager.LiveSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.d.e_2;

public class LiveGiftProductsPresenter extends BasePresenter implements LiveGiftProductsContract.IPresenter {

    /**
     * Each prefix is joined with the uid to form a per-user preference key holding the last
     * performance id of one group source. The subscribers use the same keys.
     */
    public final static String TREASURE_BOX_GROUP_PERFORMANCE_PREFIX = "treasureboxgroupperformanceid_";

    public final static String NEW_GROUP_PERFORMANCE_PREFIX = "newgroupperformanceid_";

    public final static String NEW_GUEST_GROUP_PERFORMANCE_PREFIX = "newguestgroupperformanceid_";

    public final String tag = "LiveGiftProductsPresenter";

    /**
     * Read only when requestLiveGiftGroup runs and then passed on as a parameter, so a later
     * change does not affect a request already started.
     */
    public int groupSource;

    public LiveGiftProductsContract.IModel model;

    public LiveGiftProductsContract.IView view;

    public LiveGiftProductsPresenter(LiveGiftProductsContract.IView view) {
        this.view = view;
        this.model = new LiveGiftProductsModel();
    }

    /**
     * Static accessor used by the subscribers and inner classes. It does no null check, so callers
     * check the result.
     */
    public static LiveGiftProductsContract.IView getView(LiveGiftProductsPresenter presenter) {
        return presenter.view;
    }

    /**
     * Reads the local groups in the first v step and attaches each group's gifts. It returns an
     * empty list instead of null when nothing is stored, so the subscriber's single size check
     * covers both cases.
     */
    private void loadLiveGiftGroups(int groupSource) {
        MethodTracer.begin(47414);
        e_2.l(1).c(k.d.s.a.b()).v(temp -> {
            MethodTracer.begin(47424);
            Logger2.info("Schedulers.io() : " + Thread.currentThread().getName() + " 这个是本地查询数据库");
            long startTime = SystemClock.currentThreadTimeMillis();
            SessionDBHelper sessionDBHelper = SessionDBHelperProvider.getHelper();
            List<LiveGiftGroup> groups = LiveGiftGroupStorage.getInstance().getGroups(sessionDBHelper.getUid(), groupSource);
            if (groups != null && groups.size() > 0) {
                //赋值礼物列表
                for (LiveGiftGroup group : groups) {
                    // Gifts are stored apart from groups, so each group's gifts are looked up by
                    // groupId and source and attached before display.
                    group.gifts = LiveGiftProductStorage.getInstance().getGifts(group.groupId, groupSource);
                }
                Logger2.info("本地数据库读取耗时：" + (SystemClock.currentThreadTimeMillis() - startTime));
                MethodTracer.end(47424);
                return groups;
            } else {
                MethodTracer.end(47424);
                return new ArrayList<LiveGiftGroup>();
            }
        }).a(k.d.h.d.a.a()).subscribe(new LifecycleSubscriber<List<LiveGiftGroup>>(this) {
            @Override
            public void onSuccess(List<LiveGiftGroup> groups) {
                MethodTracer.begin(88266);
                handleLocalGiftGroups(groups);
                MethodTracer.end(88266);
            }

            @Override
            public void onError(Throwable e) {
                MethodTracer.begin(88265);
                super.onError(e);
                // A failed local read is treated as having no local data, so the server request
                // still runs, with localHasGift false.
                redoRequestLiveGiftGroup(LiveGiftProductsPresenter.this, false, groupSource);
                MethodTracer.end(88265);
            }
    
            private void handleLocalGiftGroups(List<LiveGiftGroup> groups) {
                MethodTracer.begin(88262);
                boolean localHasGift = false;
                // localHasGift records whether the user already sees groups.
                // LiveGiftListSubscriber uses it to avoid showing the refresh view over them when
                // the server returns nothing.
                if (null != getView(LiveGiftProductsPresenter.this) && null != groups && groups.size() > 0) {
                    Logger2.info("AndroidSchedulers.mainThread() : " + Thread.currentThread().getName() + " 本地有礼物，返回刷新UI");
                    long startTime = SystemClock.currentThreadTimeMillis();
                    getView(LiveGiftProductsPresenter.this).onListLiveGiftGroup(groups);
                    Logger2.info("返回刷新UI耗时：" + (SystemClock.currentThreadTimeMillis() - startTime));
                    localHasGift = true;
                } else {
                    if (null != getView(LiveGiftProductsPresenter.this)) {
                        // With nothing cached, the loading view is shown and the refresh view
                        // hidden while the server request runs.
                        getView(LiveGiftProductsPresenter.this).showLoadingView();
                        getView(LiveGiftProductsPresenter.this).hideRefreshView();
                    }
                }
                // Called after both branches, so cached data is always followed by a server
                // refresh.
                redoRequestLiveGiftGroup(LiveGiftProductsPresenter.this, localHasGift, groupSource);
                MethodTracer.end(88262);
            }
        });
        MethodTracer.end(47414);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(47412);
        super.onDestroy();
        MethodTracer.end(47412);
    }

    @Override
    public void requestLiveGiftGroup(boolean isOwnerBack) {
        MethodTracer.begin(47416);
        loadLiveGiftGroups(groupSource);
        MethodTracer.end(47416);
    }

    @Override
    public void requestPPGetBoxGiftWindowInfo(List<Long> boxIds, final boolean isOwnerBack) {
        MethodTracer.begin(47418);
        if (model != null) {
            model.requestPPGetBoxGiftWindowInfo(boxIds, new LifecycleSubscriber<ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo responsePPGetBoxGiftWindowInfo) {
                    MethodTracer.begin(82912);
                    handleBoxGiftWindowInfo(responsePPGetBoxGiftWindowInfo);
                    MethodTracer.end(82912);
                }
    
                private void handleBoxGiftWindowInfo(ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo response) {
                    MethodTracer.begin(82911);
                    // A prompt is shown whenever one is present, even with a non-zero rcode. The
                    // view is updated only for rcode 0 with at least one entry.
                    if (response != null) {
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(response.getPrompt());
                        }
                        if (response.hasRcode()) {
                            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getGiftBoxProvider().info("LiveGiftProductsPresenter",
                                          "requestPPGetBoxGiftWindowInfo", "response rcode:%s", response.getRcode());
                            if (response.getRcode() == 0 && response.getBoxGiftWindowInfoCount() > 0) {
                                if (getView(LiveGiftProductsPresenter.this) != null) {
                                    List<BoxGiftWindowInfo> boxGifts = BoxGiftWindowInfo.Companion.fromList(response.getBoxGiftWindowInfoList());
                                    Map<Long, BoxGiftWindowInfo> boxGiftMap = new HashMap<>();
                                    // Entries are keyed by id. If two entries share an id, the
                                    // later one in the list replaces the earlier.
                                    for (BoxGiftWindowInfo boxGift : boxGifts) {
                                        boxGiftMap.put(boxGift.getId(), boxGift);
                                    }
                                    getView(LiveGiftProductsPresenter.this).onBoxGiftWindowInfo(boxGiftMap, isOwnerBack);
                                }
                            }
                        }
                    }
                    MethodTracer.end(82911);
                }
            });
        }
        MethodTracer.end(47418);
    }

    @Override
    public void setGroupSource(int groupSource) {
        // Only stored here; the next requestLiveGiftGroup uses it.
        this.groupSource = groupSource;
    }

    /**
     * Builds the server request. It reads the stored performance id for the source, blanks it when
     * the gift cache must be reset, and sends it with the live id. If reading preferences throws,
     * performanceId keeps whatever it held at that point, null if the first read failed, and the
     * request is still sent.
     */
    private void doRequestLiveGiftGroup2(boolean localHasGift, int groupSource) {
        MethodTracer.begin(47421);
        Logger2.debug("doRequestLiveGiftGroup() called with: localHasGift = [%s]", localHasGift);
        LiveGiftGroupSubscriber subscriber = new LiveGiftGroupSubscriber(this, this, groupSource, localHasGift);
        if (model != null) {
            String performanceId = null;
            try {
                SessionDBHelper sessionDBHelper = SessionDBHelperProvider.getHelper();
                // Uses the same key choice as LiveGiftGroupSubscriber: 0 and 12 have their own
                // prefix and anything else uses the guest prefix. The id saved on success is
                // therefore the one read here.
                if (groupSource == 0) {
                    performanceId = LivePreferenceStore.getString(NEW_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                } else if (groupSource == 12) { //宝箱专用群组
                    performanceId = LivePreferenceStore.getString(TREASURE_BOX_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                } else {
                    performanceId = LivePreferenceStore.getString(NEW_GUEST_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                }
                // Only sources 0 and 1 are reset. The new and guest keys are blanked together, but
                // the treasure-box key is left untouched. For example, source 1 with
                // shouldForceRefresh true sends an empty id and blanks both of those stored ids.
                if ((groupSource == 0 || groupSource == 1) && (GiftCacheState.INSTANCE.shouldClearCache() || GiftCacheState.INSTANCE.shouldForceRefresh())) { // 需要重置缓存时清空已保存的 performanceId，并以空值请求
                    performanceId = "";
                    try {
                        LivePreferenceStore.putString(NEW_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid(), "");
                        LivePreferenceStore.putString(NEW_GUEST_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid(), "");
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {

            }
            // The subscriber is created before the model check but is only used when a model
            // exists.
            model.requestLiveGiftGroup(performanceId, groupSource, LiveSession.getInstance().getLiveId(), subscriber);
        }
        MethodTracer.end(47421);
    }

    private void downloadPPGift(int groupSource) {
        MethodTracer.begin(47422);
        // Without storage write permission the download is skipped and nothing is scheduled.
        if (!PermissionUtil.hasPermission(ApplicationContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Logz.d("downLoadPPGift...no write_external_storage permission.......");
            MethodTracer.end(47422);
            return;
        }
        RxDB.runAsync(new RxDB.RxGetDBDataListener<Boolean>() {
            @Override
            public Boolean getData() {
                MethodTracer.begin(113078);
                // Loads every product stored for the source in the async step and passes the whole
                // list to one downloader.
                List<LiveGiftProduct> dataList = LiveGiftProductStorage.getInstance().getProducts(groupSource);
                IHostModuleService iHostModuleService = AppComponentHolder.Host.moduleService;
                if (iHostModuleService != null) {
                    // Policy value 2 selects LoachComponentDownloader. Any other value, or a
                    // missing host service, falls back to LoachDownload.
                    if (iHostModuleService.getLoachComponentPolicy() == 2) {
                        LoachComponentDownloader.getInstance().download(dataList);
                    } else {
                        LoachDownload.INSTANCE.download(dataList);
                    }
                } else {
                    LoachDownload.INSTANCE.download(dataList);
                }
                MethodTracer.end(113078);
                return true;
            }

            @Override
            public void onSucceed(Boolean result) {
                MethodTracer.begin(113079);
                handleDownloadResult(result);
                MethodTracer.end(113079);
            }

            @Override
            public void onFail() {

            }

            void handleDownloadResult(Boolean result) {
            }
        });

        MethodTracer.end(47422);
    }

    /**
     * These static entry points let the subscribers in this package, and the anonymous classes,
     * reach the private request and download methods.
     */
    public static void redoRequestLiveGiftGroup(LiveGiftProductsPresenter presenter, boolean localHasGift, int groupSource) {
        MethodTracer.begin(47426);
        presenter.doRequestLiveGiftGroup2(localHasGift, groupSource);
        MethodTracer.end(47426);
    }

    public static void downloadPPGiftFor(LiveGiftProductsPresenter presenter, int groupSource) {
        MethodTracer.begin(47429);
        presenter.downloadPPGift(groupSource);
        MethodTracer.end(47429);
    }
}
