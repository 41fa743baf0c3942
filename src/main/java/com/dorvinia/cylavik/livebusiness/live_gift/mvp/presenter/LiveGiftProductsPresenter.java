/*
 * Drives the gift panel. It first reads stored gift groups for the current source from the
 * database on the io scheduler and shows them. It then requests fresh groups from the network,
 * sending the cached performance id, and GiftGroupResponseObserver parses, saves and returns that
 * reply to the same view before gift assets are downloaded. It also fetches treasure box window
 * info and passes it to the view as a map keyed by id.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.platform.common.permission.PermissionUtils;
import app.common.AppContextHolder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.common.live.cache.store.GiftCacheStore;
import app.platform.common.live.gift.mvp.model.GiftGroupModel;
import app.platform.common.live.gift.mvp.model.dao.GiftGroupDao;
import app.platform.common.live.gift.mvp.model.dao.GiftProductDao;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.core.base.common.download.LiveDownloadManager;
import app.common.net.rx.observer.base.ApiObserver;
import app.core.base.common.router.ActionHost;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import app.core.base.live.policy.LiveSoundPolicy;
import app.core.log.tag.core.impl.LogTag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveGiftProductsPresenter extends BasePresenter implements LiveGiftProductsContract.IPresenter {

    /**
     * Cache key prefixes for performance ids. Each is followed by the user's uid to form the key,
     * and the group type picks which prefix is used.
     */
    public static final String NEW_GROUP_PREFIX = "newgroupperformanceid_";
    public static final String NEW_REWARD_GROUP_PREFIX = "newrewardgroupperformanceid_";
    public static final String TREASURE_BOX_GROUP_PREFIX = "treasureboxgroupperformanceid_";
    public static final String NEW_GUEST_GROUP_PREFIX = "newguestgroupperformanceid_";
    public static final String NEW_IM_GROUP_PREFIX = "newimgroupperformanceid_";
    /**
     * Read by GiftGroupUiObserver and by the inner observers here, and each checks it for null
     * before calling it.
     */
    public LiveGiftProductsContract.IView view;
    public static long lastLoadTime;
    public LiveGiftProductsContract.IModel mModel;
    /**
     * Set through setGroupSource. It is used as the group type for the local load and sent as the
     * source in every network request.
     */
    public int groupSource;

    public LiveGiftProductsPresenter(LiveGiftProductsContract.IView view) {
        this.view = view;
        mModel = new GiftGroupModel();
    }


    @Override
    public void init(Context context) {

    }

    private void loadLocalGiftGroups( int groupType) {
        MethodTracer.enter(108564);
        // The emitted 1 only starts the chain. The query runs on the io scheduler and its result
        // arrives on the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, List<LiveGiftGroup>>() {

                    @Override
                    public List<LiveGiftGroup> apply(Integer integer) throws Exception {
                        MethodTracer.enter(100420);
                        Logger2.log("Schedulers.io() : " + Thread.currentThread().getName() + " 这个是本地查询数据库");
                        List<LiveGiftGroup> liveGiftGroups;
                        // currentThreadTimeMillis counts CPU time of this thread, so the logged
                        // cost leaves out time spent waiting.
                        long startTime = SystemClock.currentThreadTimeMillis();
                        SessionDBHelper localSessionDBHelper = SessionManager.getSessionDBHelper();
                        liveGiftGroups = GiftGroupDao.getInstance()
                                .queryGroups(localSessionDBHelper.getUid(), groupType);
                        if (liveGiftGroups != null && liveGiftGroups.size() > 0) {
                            // Each group's gifts are loaded by its groupId and the group type and
                            // attached before the group is shown.
                            for (LiveGiftGroup localGroup : liveGiftGroups) {
                                localGroup.gifts = GiftProductDao.getInstance()
                                        .queryGifts(localGroup.groupId, groupType);
                            }
                            Logger2.log("本地数据库读取耗时：" + (SystemClock.currentThreadTimeMillis() - startTime));
                        } else {
                            // An empty list stands in for null because an RxJava 2 map may not
                            // return null. A null would end in onError instead of onSuccess.
                            liveGiftGroups = new ArrayList<>();
                        }
                        MethodTracer.exit(100420);
                        return liveGiftGroups;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<LiveGiftGroup>>(this) {

                    private void handleLocalGiftGroups(List<LiveGiftGroup> result) {
                        MethodTracer.enter(37705);
                        boolean localHasGift = false;
                        // localHasGift becomes true only when groups were shown here. It is passed
                        // on so that an empty network reply does not replace them with the refresh
                        // view.
                        if (view != null && result != null && result.size() > 0) {
                            Logger2.log("AndroidSchedulers.mainThread() : " + Thread.currentThread().getName() + " 本地有礼物，返回刷新UI");
                            long startTime = SystemClock.currentThreadTimeMillis();
                            view.onListLiveGiftGroup(result);
                            Logger2.log("返回刷新UI耗时：" + (SystemClock.currentThreadTimeMillis() - startTime));
                            localHasGift = true;
                        } else {
                            if (view != null) {
                                // With nothing local, the loading view replaces any earlier
                                // refresh view while the network request runs.
                                view.showLoadingView();
                                view.hideRefreshView();
                            }
                        }
                        // The network request is made after the local step whatever its result.
                        doRequestGiftGroups(localHasGift, groupType);
                        MethodTracer.exit(37705);
                    }

                    @Override
                    public void onSuccess(List<LiveGiftGroup> result) {
                        MethodTracer.enter(37707);
                        handleLocalGiftGroups(result);
                        MethodTracer.exit(37707);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodTracer.enter(37706);
                        super.onError(e);
                        // A failed local read counts as having no local gifts, so the network
                        // request still goes out.
                        doRequestGiftGroups(false, groupType);
                        MethodTracer.exit(37706);
                    }
                });
        MethodTracer.exit(108564);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(108563);
        super.onDestroy();
        MethodTracer.exit(108563);
    }

    @Override
    public void requestLiveGiftGroup(boolean resetCurrentPostion) {
        MethodTracer.enter(108565);
        // Each call starts with the local database read for groupSource. The network request
        // follows from that read's observer.
        loadLocalGiftGroups(groupSource);
        MethodTracer.exit(108565);
    }

    @Override
    public void requestPPGetBoxGiftWindowInfo(List<Long> collectedGiftIdList, boolean isShowRetrunToast) {
        MethodTracer.enter(108566);
        // Without a model nothing is requested and the view gets no callback.
        if (mModel != null) {
            mModel.requestPPGetBoxGiftWindowInfo(collectedGiftIdList, new ApiObserver<ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo>(this) {

                private void handleBoxGiftWindowInfo(ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo response) {
                    MethodTracer.enter(102055);
                    if (response != null) {
                        // The prompt is shown whenever one is present, even when rcode is not
                        // zero.
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(response.getPrompt());
                        }
                        if (response.hasRcode()) {
                            Logz.tag(LogTag.Companion.getTag()).i("requestPPGetBoxGiftWindowInfo response rcode:%s", response.getRcode());
                            if (response.getRcode() == 0) {
                                // For example, two infos with ids 5 and 7 become a map with keys 5
                                // and 7. If an id repeats, the later entry in the list replaces
                                // the earlier one.
                                if (response.getBoxGiftWindowInfoCount() > 0 && view != null) {
                                    List<BoxGiftWindowInfo> boxGiftWindowInfos = BoxGiftWindowInfo.parser.parseList(response.getBoxGiftWindowInfoList());
                                    Map<Long, BoxGiftWindowInfo> boxGiftWindowInfoMap = new HashMap<>();
                                    for (BoxGiftWindowInfo boxGiftWindowInfo : boxGiftWindowInfos) {
                                        boxGiftWindowInfoMap.put(boxGiftWindowInfo.getId(), boxGiftWindowInfo);
                                    }
                                    view.onBoxGiftWindowInfo(boxGiftWindowInfoMap, isShowRetrunToast);
                                }
                            }
                        }
                    }
                    MethodTracer.exit(102055);
                }

                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPGetBoxGiftWindowInfo responsePPGetBoxGiftWindowInfo) {
                    MethodTracer.enter(102056);
                    handleBoxGiftWindowInfo(responsePPGetBoxGiftWindowInfo);
                    MethodTracer.exit(102056);
                }
            });
        }
        MethodTracer.exit(108566);
    }

    @Override
    public void setGroupSource(int groupSource) {
        this.groupSource = groupSource;
    }

    /**
     * Static entry point that the response and UI observers use to reach the private download
     * method.
     */
    public static void downloadGiftsFor(LiveGiftProductsPresenter presenter, int groupType) {
        MethodTracer.enter(108570);
        presenter.downloadPPGifts(groupType);
        MethodTracer.exit(108570);
    }

    private void doRequestGiftGroups(boolean localHasGift, int groupType) {

        MethodTracer.enter(108567);
        Logger2.logFormat("doRequestLiveGiftGroup() called with: localHasGift = [%s]", localHasGift);
        // The presenter is passed both as the owner and as the lifecycle manager of the reply
        // observer.
        GiftGroupResponseObserver apiObserver = new GiftGroupResponseObserver(this, this, groupType, localHasGift);
        if (mModel != null) {
            String currentPerformanceId = null;
            try {
                SessionDBHelper helper = SessionManager.getSessionDBHelper();
                // Same type-to-prefix mapping as in GiftGroupResponseObserver. For example,
                // groupType 12 with uid 42 reads treasureboxgroupperformanceid_42.
                if (groupType == 0) {
                    currentPerformanceId = GiftCacheStore.getPerformanceId(NEW_GROUP_PREFIX + helper.getUid());
                } else if (groupType == 10) {
                    currentPerformanceId = GiftCacheStore.getPerformanceId(NEW_IM_GROUP_PREFIX + helper.getUid());
                } else if (groupType == 11) {
                    currentPerformanceId = GiftCacheStore.getPerformanceId(NEW_REWARD_GROUP_PREFIX + helper.getUid());
                } else if (groupType == 12) {
                    currentPerformanceId = GiftCacheStore.getPerformanceId(TREASURE_BOX_GROUP_PREFIX + helper.getUid());
                } else {
                    currentPerformanceId = GiftCacheStore.getPerformanceId(NEW_GUEST_GROUP_PREFIX + helper.getUid());
                }

                // 满足条件时清空缓存的performanceId，本次以空值请求
                if ((groupType == 0 || groupType == 1)
                        && (LiveSoundPolicy.policy.isSupported() || LiveSoundPolicy.policy.isEnabled())) {
                    // Reached for types 0 and 1 when the sound policy is supported or enabled. The
                    // request then goes out with an empty id, and both the new-group and guest
                    // keys are blanked.
                    currentPerformanceId = "";
                    GiftCacheStore.putPerformanceId(NEW_GROUP_PREFIX + helper.getUid(), "");
                    GiftCacheStore.putPerformanceId(NEW_GUEST_GROUP_PREFIX + helper.getUid(), "");
                }
            } catch (Exception e) {

            }
            // If reading the session or cache throws, the empty catch keeps the id read so far,
            // possibly null, and the request is still sent. groupSource goes out as the source,
            // and on the path from requestLiveGiftGroup it equals groupType.
            mModel.requestLiveGiftGroup(currentPerformanceId, groupSource, SessionManager.getInstance().getUserId(), apiObserver);
        }
        MethodTracer.exit(108567);
    }

    private void downloadPPGifts(int groupType) {
        MethodTracer.enter(108568);
        // Without write storage permission no download is attempted. The tracer exit is called
        // before the early return so that enter and exit stay paired.
        if (!PermissionUtils.hasPermission(AppContextHolder.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logz.d("downLoadPPGift...no write_external_storage permission.......");
            MethodTracer.exit(108568);
            return;
        }
        RxDB.execute(new RxDB.RxGetDBDataListener() {

            private Boolean getDownloadResult() {
                MethodTracer.enter(98001);
                // All stored gifts of this group type go to one downloader. That is the download
                // manager when the host service reports policy 2, and LoachDownload otherwise,
                // including when the service is null.
                List<LiveGiftProduct> gifts = GiftProductDao.getInstance().queryByGroupType(groupType);
                IHostModuleService hostModuleService = ActionHost.Services.hostModuleService;
                if (hostModuleService != null && hostModuleService.getLoachComponentPolicy() == 2) {
                    LiveDownloadManager.getInstance().downloadGifts(gifts);
                } else {
                    LoachDownload.INSTANCE.download(gifts);
                }
                MethodTracer.exit(98001);
                // Returns true whichever downloader ran.
                return true;
            }

            @Override
            public Object getData() {
                MethodTracer.enter(98003);
                Boolean downloadResult = getDownloadResult();
                MethodTracer.exit(98003);
                return downloadResult;
            }

            private void handleDownloadResult(Boolean aBoolean) {
            }

            @Override
            public void onSucceed(Object object) {
                MethodTracer.enter(98002);
                handleDownloadResult((Boolean) object);
                MethodTracer.exit(98002);
            }

            @Override
            public void onFail() {

            }
        });
        MethodTracer.exit(108568);
    }
}
