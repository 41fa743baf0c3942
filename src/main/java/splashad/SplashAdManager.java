/*
 * Keeps splash-ad media cached on the device by fetching the ad list from the server, reconciling
 * it with the ads held in SplashAdPreloadStorage, and downloading missing images and videos.
 * requestLatestAds sends the request and hands a successful response to updateAds. updateAds
 * either deletes stored ads, enqueues new ones, or calls mergeAds to split stored ads into
 * deletions, retries and additions before enqueueAds fills two download queues. Images and videos
 * are each fetched one at a time, because every completed or failed download calls back into
 * onStartNext, which takes the next item from the matching queue. Each download step writes a
 * numeric state for the ad's image or video column back to storage.
 */
package splashad;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.downloader.DownLoadNextListener;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.splashAd.bean.AdDownloadItem;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZAdBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import scheduler.SchedulerProvider;
import splash.db.SplashAdPreloadStorage;
import app.splash.SplashAdUtils;
import app.common.AppContextHolder;
import app.common.NetworkUtils;
import common.StringUtils;
import app.prefs.AppSettings;
import app.session2.RequestHeaderBuilder;


/**
 * Acts as the DownLoadNextListener handed to every AdDownloadListener it creates, so download
 * callbacks drive the queues through onStartNext.
 */
public class SplashAdManager implements DownLoadNextListener {
    public static String TAG = "SplashAdManagerTAG";
    /**
     * Created when the class loads; because the constructor registers a network listener, loading
     * the class is enough to start receiving network events.
     */
    public static SplashAdManager instance = new SplashAdManager();


    /**
     * Pending video downloads as AdDownloadItem entries; null until the first enqueueAds call that
     * finds something to download, and cleared and refilled by each later such call.
     */
    public LinkedList videoQueue;
    /**
     * Pending image downloads, with the same lifecycle as videoQueue; onStartNext dereferences
     * both queues, so they must exist before any download callback arrives.
     */
    public LinkedList imageQueue;

    /**
     * Kept so registerNetworkListener reuses one listener object instead of creating a new one per
     * call.
     */
    public NetworkChangeListener networkListener;

    /**
     * Epoch milliseconds set by setRecordTime; while it is still 0, isBackgroundTimeout returns
     * true, since the gap is then the whole current epoch time.
     */
    public long enterBackgroundTime = 0;

    public static String getTag() {
        return TAG;
    }


    public SplashAdManager() {
        registerNetworkListener();
    }

    public static SplashAdManager getInstance() {
        return instance;
    }

    /**
     * Receives network events from the host service; apart from logging, only the reconnect event
     * 5 has an effect, resetting the stored ad request time to 0.
     */
    public class NetworkChangeListener extends IOnNetworkChange.Stub {
        @Override
        public void fireState(int event) {
            MethodTracer.onMethodEnter(48558);
            switch (event) {
                case 0:
                    Logz.tag(getTag()).i("网络断开了");
                    break;
                case 1:
                    Logz.tag(getTag()).i("网络状态 EVENT_NETWORK_CONNECTED");

                    break;
                case 2:
                    Logz.tag(getTag()).i("网络状态 EVENT_NETWORK_UNKNOWN");

                    break;
                case 6:
                    Logz.tag(getTag()).i("网络状态 EVENT_WAITING");
                    break;
                case 3:
                    Logz.tag(getTag()).i("网络状态 EVENT_NETWORK_RETRY_OUT");
                    break;
                case 4:
                    Logz.tag(getTag()).i("网络状态 EVENT_NETWORK_ACTIVE");
                    break;
                case 5:
                    Logz.tag(getTag()).i("网络重新连接上了");
                    // Resets the same stored value that requestLatestAds overwrites with the
                    // current time after each request.
                    AppSettings.setReqAdTimes(0);

                    break;
                default:
                    break;
            }

            MethodTracer.onMethodExit(48558);
        }
    }

    /**
     * Adds the listener to the host service on every call; the null check keeps the same instance,
     * so a second call registers that same object again rather than a new one.
     */
    public final void registerNetworkListener() {
        MethodTracer.onMethodEnter(48562);
        if (networkListener == null) {
            networkListener = new NetworkChangeListener();
        }
        ModuleServiceUtil.HostService.service.addNetworkEventListener(networkListener);
        MethodTracer.onMethodExit(48562);
    }


    /**
     * Builds the download queues from two sources: newly added ads, which are saved to storage
     * first, and retryAds, which are stored ads whose media is not ready. Any earlier queue
     * content is discarded, so the queues reflect only the latest call.
     */
    public final void enqueueAds(List<SplashAdPreloadData> newAds, List<SplashAdPreloadData> retryAds) {
        MethodTracer.onMethodEnter(48566);
        List<SplashAdPreloadData> fullAds = new ArrayList<>();
        if (newAds != null && newAds.size() > 0) {
            // Only new ads are inserted, because retry ads already exist in storage and were
            // refreshed by mergeAds.
            SplashAdPreloadStorage.getInstance().insertAll(newAds);
            fullAds.addAll(newAds);
        } else {
            Logz.tag(TAG).i("没有需要添加的新的广告");
        }

        if (retryAds != null && retryAds.size() > 0) {
            fullAds.addAll(retryAds);
        }

        // With nothing to download, the method returns before touching the queues, so any earlier
        // queue content stays in place and never-created queues stay null.
        if (fullAds.size() == 0) {
            Logz.tag(TAG).i("没有需要下载的广告");
            MethodTracer.onMethodExit(48566);
            return;
        }

        if (null == imageQueue) {
            imageQueue = new LinkedList<>();
        } else {
            imageQueue.clear();
        }

        if (null == videoQueue) {
            videoQueue = new LinkedList<>();
        } else {
            videoQueue.clear();
        }

        // One ad can feed both queues. Each media kind is queued unless its state is 4, the value
        // onCompleted writes, or its URL is empty. For example, an ad with imageState 4,
        // videoState 3 and both URLs set goes only into videoQueue.
        for (SplashAdPreloadData item : fullAds) {
            if (item.imageState != 4
                    && !StringUtils.isEmpty(item.imageUrl)) {
                imageQueue.add(new AdDownloadItem(item, AdDownloadItem.TYPE_IMAGE));
            }

            if (item.videoState != 4
                    && !StringUtils.isEmpty(item.videoUrl)) {
                videoQueue.add(new AdDownloadItem(item, AdDownloadItem.TYPE_VIDEO));
            }
        }

        // Each call starts at most one download per queue; later items follow only when
        // onCompleted or onFailed calls onStartNext with the same tag.
        onStartNext("AD_IMAGE");

        // 视频开始下载，只有wifi网络时才会下载
        onStartNext("AD_VIDEO");

        MethodTracer.onMethodExit(48566);
    }

    /**
     * 进入后台的时间 是否超过6分钟
     */
    public boolean isBackgroundTimeout() {
        MethodTracer.onMethodEnter(48559);
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        String enterBgTime = format.format(new Date(enterBackgroundTime));
        Logz.tag(getTag()).i("  进入后台时间：" + enterBgTime);

        // 6 × 60 × 1000 = 360,000 ms. For example, a background time of 1,000,000 and a current
        // time of 1,360,000 give a gap of exactly 360,000, which counts as timed out because the
        // comparison is inclusive.
        long intervalInMills = 6 * 60 * 1000;
        boolean overTime = (currentTime - enterBackgroundTime) >= intervalInMills;
        MethodTracer.onMethodExit(48559);
        return overTime;
    }

    /**
     * Sends an asynchronous preload request only when there is an active network and AppSettings
     * allows ad requests; otherwise it does nothing.
     */
    public void requestLatestAds() {
        MethodTracer.onMethodEnter(48561);
        if (NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())
                && AppSettings.isAdRequestAllowed()) {
            Logz.tag(getTag()).i("-------------------------------------------------------请求最新广告物料------------------------------------------------------");
            LZAdBusinessPtlbuf.RequestSplashAdPreloadData.Builder requestData = LZAdBusinessPtlbuf.RequestSplashAdPreloadData.newBuilder();
            LZAdBusinessPtlbuf.ResponseSplashAdPreloadData.Builder responseData = LZAdBusinessPtlbuf.ResponseSplashAdPreloadData.newBuilder();
            PBRxTask task = new PBRxTask(requestData, responseData);
            requestData.setHead(RequestHeaderBuilder.buildHead());
            // Sends the timestamp saved from the last successful response, which the handler below
            // replaces with the server's new value.
            requestData.setTimeStamp(AppSettings.getReqAdTimestamp());
            task.setOP(835);

            // The response builder is turned into a built message, and the subscriber runs on the
            // io scheduler, so updateAds and its storage work run off the caller's thread.
            task.observe()
                    .map((Function<LZAdBusinessPtlbuf.ResponseSplashAdPreloadData.Builder, LZAdBusinessPtlbuf.ResponseSplashAdPreloadData>) LZAdBusinessPtlbuf.ResponseSplashAdPreloadData.Builder::build)
                    .observeOn(SchedulerProvider.io())
                    .subscribe(new BaseSubscriber() {
                                   @Override
                                   public void onSuccess(Object o) {
                                       MethodTracer.onMethodEnter(48552);
                                       handleResponse((LZAdBusinessPtlbuf.ResponseSplashAdPreloadData) o);
                                       MethodTracer.onMethodExit(48552);
                                   }

                                   public void handleResponse(LZAdBusinessPtlbuf.ResponseSplashAdPreloadData response) {
                                       MethodTracer.onMethodEnter(48551);
                                       // Only a response that has an rcode equal to 0 is applied;
                                       // anything else is ignored and the stored timestamp stays
                                       // unchanged.
                                       if (response != null && response.hasRcode()
                                               && response.getRcode() == 0) {
                                           // 物料请求成功， 记录上一次更新时间
                                           AppSettings.setReqAdTimestamp(response.getTimeStamp());


                                           List<LZModelsPtlbuf.splashAdPreloadData> adList = response.getAdPreloadDatasList();

                                           Logz.tag(SplashAdManager.getTag()).i("请求物料数据成功，总共有%d个", adList.size());
                                           // An empty list here still reaches updateAds, which
                                           // then passes every stored ad for deletion.
                                           SplashAdManager.getInstance().updateAds(adList);
                                       }
                                       MethodTracer.onMethodExit(48551);
                                   }
                               }
                    );

            // Runs right after subscribing, before any response arrives, so the request time is
            // recorded even if the request later fails.
            AppSettings.setReqAdTimes(System.currentTimeMillis());
        }
        MethodTracer.onMethodExit(48561);
    }

    /**
     * 更新当前物料到数据库和下载任务队列
     */
    public void updateAds(List<LZModelsPtlbuf.splashAdPreloadData> newAds) {
        MethodTracer.onMethodEnter(48564);
        List<SplashAdPreloadData> currentAds = SplashAdPreloadStorage.getInstance().getAll();
        Logz.tag(TAG).i("  -------------------------------------------数据库中保存的物料信息-----------------------------------------", currentAds);

        // Chooses by which side is empty. With both present, mergeAds runs. With only stored ads,
        // all are deleted. With only new ads, all are converted and enqueued, which also inserts
        // them. When both are empty or null, nothing happens.
        if (currentAds != null && !currentAds.isEmpty() && newAds != null && !newAds.isEmpty()) {
            mergeAds(newAds, currentAds);
        } else if (currentAds != null && !currentAds.isEmpty()
                && (newAds == null || newAds.isEmpty())) {
            // An empty server list means no stored ad is still offered, so all of them are passed
            // for deletion.
            SplashAdUtils.deleteExpiredAds(currentAds);
        } else if ((currentAds == null || currentAds.isEmpty())
                && newAds != null && !newAds.isEmpty()) {
            List<SplashAdPreloadData> adList = new ArrayList<>();
            for (LZModelsPtlbuf.splashAdPreloadData newAd : newAds) {
                adList.add(new SplashAdPreloadData(newAd));
            }
            // Passes null for retries because there are no stored ads that could need another
            // attempt.
            enqueueAds(adList, null);
        }
        MethodTracer.onMethodExit(48564);
    }

    /**
     * 需要比较的两组数据：newAds 与 currentAds
     */
    public final void mergeAds(List<LZModelsPtlbuf.splashAdPreloadData> newAds, List<SplashAdPreloadData> currentAds) {
        // Reconciles by splashId with two nested linear scans, costing stored × new comparisons.
        // Example: stored {1, 2} and new {2, 3} give: ad 1 deleted, ad 2 updated if changed and
        // retried if not ready, ad 3 added.
        MethodTracer.onMethodEnter(48565);
        List<SplashAdPreloadData> needDeleteAds = new ArrayList<>();
        List<SplashAdPreloadData> retryAds = new ArrayList<>();
        List<SplashAdPreloadData> needAddAds = new ArrayList<>();

        //计算哪些数据要更新
        for (SplashAdPreloadData currentAd : currentAds) {
            // Null entries in either list are skipped; a null stored entry is neither kept nor
            // deleted.
            if (null != currentAd) {
                int i = 0;
                // i is declared outside the loop so it survives it; ending with i equal to
                // newAds.size() means no match broke out, and the stored ad is marked for
                // deletion.
                for (i = 0; i < newAds.size(); i++) {
                    LZModelsPtlbuf.splashAdPreloadData newAd = newAds.get(i);
                    if (null != newAd) {
                        if (newAd.getSplashId() == currentAd.splashId) {
                            Logz.tag(TAG).i("  splashId=" + currentAd.splashId + " 的广告不需要删除");
                            //更新数据
                            if (SplashAdUtils.isChanged(currentAd, newAd)) {
                                Logz.tag(TAG).i("  splashId=" + currentAd.splashId
                                        + " 的广告内容有变化，需要更新");
                                SplashAdPreloadStorage.getInstance().update(currentAd, newAd);
                                // Reloads the row after the update so the readiness check and the
                                // retry list see the new fields rather than the stale object.
                                currentAd = SplashAdPreloadStorage.getInstance().getBySplashId(currentAd.splashId);
                            }
                            // Only matched ads reach this check, so retries are limited to ads the
                            // server still offers.
                            if (!SplashAdUtils.isReady(currentAd)) {
                                Logz.tag(TAG).i("  splashId=" + currentAd.splashId
                                        + " 的广告物料没有下载成功，需要下载");
                                retryAds.add(currentAd);
                            }
                            break;
                        }
                    }
                }
                if (i == newAds.size()) {
                    needDeleteAds.add(currentAd);
                    Logz.tag(TAG).i("  splashId=" + currentAd.splashId + " 的广告需要删除");
                }
            }
        }
        // 删除过期物料数据
        SplashAdUtils.deleteExpiredAds(needDeleteAds);


        //计算哪些数据需要添加
        for (LZModelsPtlbuf.splashAdPreloadData newAd : newAds) {
            if (null != newAd) {
                int i = 0;
                // Uses the same sentinel pattern over the original stored list: a new ad with no
                // matching splashId is converted and collected for insertion.
                for (i = 0; i < currentAds.size(); i++) {
                    SplashAdPreloadData currentAd = currentAds.get(i);
                    if (null != currentAd) {
                        if (newAd.getSplashId() == currentAd.splashId) {
                            Logz.tag(TAG).i("  splashId=" + currentAd.splashId + " 的广告不需要添加");
                            break;
                        }
                    }
                }
                if (i == currentAds.size()) {
                    SplashAdPreloadData newAds2 = new SplashAdPreloadData(newAd);
                    needAddAds.add(newAds2);
                    Logz.tag(TAG).i("  splashId=" + newAds2.splashId + " 的广告需要添加");
                }
            }
        }

        //添加数据和可能下载失败的数据重试
        enqueueAds(needAddAds, retryAds);
        MethodTracer.onMethodExit(48565);
    }


    /**
     * Reports one item's download lifecycle to storage, choosing the image or video column by tag;
     * a tag other than "AD_IMAGE" or "AD_VIDEO" updates nothing. It writes 1 on start, 4 on
     * completion, 2 on pause or cancel, and 3 on failure.
     */
    public class AdDownloadListener implements DownloadListener {
        public String tag;
        public AdDownloadItem item;
        public DownLoadNextListener nextListener;

        public AdDownloadListener(AdDownloadItem downloadItem, DownLoadNextListener listener, String flag) {
            tag = flag;
            item = downloadItem;
            nextListener = listener;
        }

        @Override
        public void onConnecting(String s) {

        }

        @Override
        public void onConnected(String taskId, long total, boolean isRangeSupport) {

        }

        @Override
        public void onStarted(String taskId) {
            MethodTracer.onMethodEnter(48553);
            Logz.tag(getTag()).i(" 开始下载，Id=" + item.splashId
                    + ",   url=" + item.url);

            SplashAdPreloadStorage adDB = SplashAdPreloadStorage.getInstance();
            if (null != adDB) {
                if ("AD_IMAGE".equals(tag)) {
                    adDB.updateImageState(item.splashId, 1);
                } else if ("AD_VIDEO".equals(tag)) {
                    adDB.updateVideoState(item.splashId, 1);
                }
            }
            MethodTracer.onMethodExit(48553);
        }

        @Override
        public void onCompleted(String taskId) {
            MethodTracer.onMethodEnter(48554);
            Logz.tag(getTag()).i(" 下载完成，Id=" + item.splashId
                    + ",   url=" + item.url
                    + ", tag = " + tag);

            SplashAdPreloadStorage adDB = SplashAdPreloadStorage.getInstance();
            if (null != adDB) {
                if ("AD_IMAGE".equals(tag)) {
                    adDB.updateImageState(item.splashId, 4);
                } else if ("AD_VIDEO".equals(tag)) {
                    adDB.updateVideoState(item.splashId, 4);
                }
            }

            // 开始下一个任务。
            if (nextListener != null) {
                // Advancing only from here and from onFailed keeps each queue to one active
                // download at a time.
                nextListener.onStartNext(tag);
            }
            MethodTracer.onMethodExit(48554);
        }

        @Override
        public void onProgress(String taskId, long completeSize, long fileSize,
                               int progressPercentage) {

        }

        /**
         * Pause does not call onStartNext, so this queue's chain stops until enqueueAds is called
         * again.
         */
        @Override
        public void onDownloadPaused(String taskId) {
            MethodTracer.onMethodEnter(48555);
            Logz.tag(getTag()).i("暂停下载，Id=" + item.splashId
                    + ",   url=" + item.url
                    + ",   md5=" + SplashAdUtils.getCacheFileName(item.url));

            SplashAdPreloadStorage adDB = SplashAdPreloadStorage.getInstance();
            if (null != adDB) {
                if ("AD_IMAGE".equals(tag)) {
                    adDB.updateImageState(item.splashId, 2);
                } else if ("AD_VIDEO".equals(tag)) {
                    adDB.updateVideoState(item.splashId, 2);
                }
            }
            MethodTracer.onMethodExit(48555);
        }

        /**
         * Writes the same state 2 as pause and likewise does not advance the queue.
         */
        @Override
        public void onDownloadCanceled(String taskId) {
            MethodTracer.onMethodEnter(48556);
            Logz.tag(getTag()).i("下载停止，Id=" + item.splashId
                    + ",   url=" + item.url
                    + ",   md5=" + SplashAdUtils.getCacheFileName(item.url));

            SplashAdPreloadStorage adDB = SplashAdPreloadStorage.getInstance();
            if (null != adDB) {
                if ("AD_IMAGE".equals(tag)) {
                    adDB.updateImageState(item.splashId, 2);
                } else if ("AD_VIDEO".equals(tag)) {
                    adDB.updateVideoState(item.splashId, 2);
                }
            }
            MethodTracer.onMethodExit(48556);
        }

        @Override
        public void onFailed(String taskId, DownloadException downloadException) {
            MethodTracer.onMethodEnter(48557);
            Logz.tag(getTag()).i("下载失败，Id=" + item.splashId
                    + ",   url=" + item.url
                    + ",   md5=" + SplashAdUtils.getCacheFileName(item.url)
                    + ",   Message=" + downloadException.getMessage()
                    + ",   Code=" + downloadException.getErrorCode());

            SplashAdPreloadStorage adDB = SplashAdPreloadStorage.getInstance();
            if (null != adDB) {
                if ("AD_IMAGE".equals(tag)) {
                    adDB.updateImageState(item.splashId, 3);
                } else if ("AD_VIDEO".equals(tag)) {
                    adDB.updateVideoState(item.splashId, 3);
                }
            }
            // Failure still advances the queue, so one bad item does not block the rest. The item
            // keeps state 3, which enqueueAds does not skip, so it can be queued again later.
            if (nextListener != null) {
                nextListener.onStartNext(tag);
            }
            MethodTracer.onMethodExit(48557);
        }
    }


    /**
     * Stores the start point that isBackgroundTimeout measures from; the formatting only feeds the
     * log line.
     */
    public void setRecordTime(long currentTime) {
        MethodTracer.onMethodEnter(48560);
        enterBackgroundTime = currentTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        String timestamp = format.format(new Date(currentTime));
        Logz.tag(getTag()).i("  记录的时间：" + timestamp);
        MethodTracer.onMethodExit(48560);
    }

    /**
     * A null item is ignored. Files go to the splash media folder with the item's md5, without a
     * notification and excluded from media scanning. The url also serves as the key passed to
     * DownloadManager.
     */
    public final void downloadItem(AdDownloadItem item, String flag) {
        MethodTracer.onMethodEnter(48567);
        if (null == item) {
            MethodTracer.onMethodExit(48567);
            return;
        }

        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder();
        builder.setShowNotification(false);
        DownloadRequest request = builder
                .setMd5(item.md5).setUrl(item.url)
                .setFolder(new File(FileModel.getInstance().getAdMediaSplashPath()))
                .setScannable(false)
                .build();

        // Passing this as the next listener is what links each finished download back to
        // onStartNext.
        AdDownloadListener listener = new AdDownloadListener(item, this, flag);

        DownloadManager.getInstance().download(request, item.url, listener);

        MethodTracer.onMethodExit(48567);

    }


    /**
     * Needs enqueueAds to have created both queues. An image is taken whenever one is queued. A
     * video is taken only on Wi-Fi; otherwise the video queue stays untouched until enqueueAds
     * rebuilds it. Tag strings must match those used in enqueueAds and AdDownloadListener exactly.
     */
    @Override
    public void onStartNext(String tag) {
        MethodTracer.onMethodEnter(48568);
        if ("AD_IMAGE".equals(tag)) {
            if (imageQueue.size() > 0) {
                // 图片无论网络状态都进行下载，wifi网络时会并行下载。
                AdDownloadItem item = (AdDownloadItem) imageQueue.removeFirst();
                downloadItem(item, tag);
            }
        } else if ("AD_VIDEO".equals(tag) && videoQueue.size() > 0
                && NetworkUtils.isWifiNetwork(AppContextHolder.getContext())) {
            AdDownloadItem item = (AdDownloadItem) videoQueue.removeFirst();
            downloadItem(item, tag);
        }
        MethodTracer.onMethodExit(48568);
    }

}
