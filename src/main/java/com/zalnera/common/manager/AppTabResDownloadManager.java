package com.zalnera.common.manager;

import com.zalnera.base.utils.PPDownloadManager;
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData;
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.lzlogan.tree.ITree;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.base.common.utils.crypto.MD5Util;
import lib.download.core.request.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import n.a0;
import n.k2.u.c0;
import n.k2.u.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@a0(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\b\u000e\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0003\u001f !B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\bH\u0002J\u0016\u0010\u0012\u001a\u00020\u00102\u000e\u0010\u0013\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0014J\u0010\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0016\u001a\u00020\u000bH\u0002J\u0012\u0010\u0017\u001a\u00020\u00102\b\u0010\u0018\u001a\u0004\u0018\u00010\u0004H\u0002J\u0016\u0010\u0019\u001a\u00020\u00042\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u0004J\u000e\u0010\u001c\u001a\u00020\u00102\u0006\u0010\u001d\u001a\u00020\rJ\b\u0010\u001e\u001a\u00020\u0010H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\t\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0006\u0012\u0004\u0018\u00010\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/zalnera/common/manager/AppTabResDownloadManager;",
        "", "()V", "TAG", "", "TYPE_SELECTED_SVGA", "mDataList", "", "Lcom/zalnera/common/bean/PPMainPreferTabData;",
        "mDownloadFinishTask", "", "Lcom/zalnera/common/manager/AppTabResDownloadManager$DownloadResourceInfo;",
        "mDownloadListener", "Lcom/zalnera/common/manager/AppTabResDownloadManager$ResDownloadListener;",
        "mDownloadingTask", "checkAndDownloadSelectedSvga", "", "item", "configAppTabRes", "list", "", "downResource",
        "resourceInfo", "downloadFinish", "tag", "getDownloadInfoTag", "tabId", "type", "setOnDownloadListener",
        "listener", "startDownloadTask", "AppPageResourceDownloadListener", "DownloadResourceInfo",
        "ResDownloadListener", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class AppTabResDownloadManager {

    @NotNull
    public static final String TAG = "AppPageResourceManager";

    @NotNull
    public static final AppTabResDownloadManager INSTANCE = new AppTabResDownloadManager();

    @NotNull
    public static final String TYPE_SELECTED_SVGA = "selectedSvgaUrl.svga";

    @NotNull
    public static final Map<String, DownloadResourceInfo> mDownloadingTask = new LinkedHashMap<>();

    @NotNull
    public static final Map<String, DownloadResourceInfo> mDownloadFinishTask = new LinkedHashMap<>();

    @NotNull
    public static final List<PPMainPreferTabData> mDataList = new ArrayList<>();

    @Nullable
    public static ResDownloadListener mDownloadListener;

    public final void configAppTabRes(@Nullable List<PPMainPreferTabData> list) {
        MethodTracer.enter(89865);
        mDataList.clear();
        if (!(list == null || list.isEmpty())) {
            mDataList.addAll(list);
            startDownloadTask();
        }
        MethodTracer.exit(89865);
    }

    @NotNull
    public final String getDownloadInfoTag(@NotNull String tabId, @NotNull String type) {
        MethodTracer.enter(89866);
        c0.e(tabId, "tabId");
        c0.e(type, "type");
        String md5 = MD5Util.getMD5String(c0.a(tabId, (Object) type));
        c0.d(md5, "getMD5String(\"${tabId}${type}\")");
        MethodTracer.exit(89866);
        return md5;
    }

    private final void startDownloadTask() {
        List<PPMainPreferTabData> items;
        MethodTracer.enter(89867);
        mDownloadingTask.clear();
        mDownloadFinishTask.clear();
        List<PPMainPreferTabData> list = mDataList;
        if (true ^ (list == null || list.isEmpty())) {
            items = list;
        } else {
            items = null;
        }
        if (items != null) {
            for (PPMainPreferTabData item : items) {
                INSTANCE.checkAndDownloadSelectedSvga(item);
            }
        }
        // nothing was queued, so no download callback will ever arrive
        if (mDownloadingTask.isEmpty()) {
            ResDownloadListener resDownloadListener = mDownloadListener;
            if (resDownloadListener != null) {
                resDownloadListener.notNeedDownloadTask();
            }
        }
        MethodTracer.exit(89867);
    }

    private final void checkAndDownloadSelectedSvga(PPMainPreferTabData item) {
        String selectedSvgaUrl;
        MethodTracer.enter(89869);
        PPMainPageTabData tabData = item.getTabData();
        CharSequence selectedSvgaUrl2 = null;
        if (tabData == null) {
            selectedSvgaUrl = null;
        } else {
            selectedSvgaUrl = tabData.getSelectedSvgaUrl();
        }
        if (!(selectedSvgaUrl == null || selectedSvgaUrl.length() == 0)) {
            AppTabResCacheManager appTabResCacheManager = AppTabResCacheManager.INSTANCE;
            String tabId = item.getTabId();
            PPMainPageTabData tabData2 = item.getTabData();
            File file = appTabResCacheManager.checkCacheFile(tabId, "selectedSvgaUrl.svga", String.valueOf(tabData2 == null ? null : tabData2.getSelectedSvgaUrl()));
            Logz.Companion.tag(TAG).d(c0.a("file path=", (Object) file.getAbsolutePath()));
            ITree tree = Logz.Companion.tag(TAG);
            PPMainPageTabData tabData3 = item.getTabData();
            tree.d(c0.a("svga url=", (Object) (tabData3 == null ? null : tabData3.getSelectedSvgaUrl())));
            if (!file.exists()) {
                String tabId2 = item.getTabId();
                PPMainPageTabData tabData4 = item.getTabData();
                if (tabData4 != null) {
                    selectedSvgaUrl2 = tabData4.getSelectedSvgaUrl();
                }
                String url = String.valueOf(selectedSvgaUrl2);
                String name = file.getName();
                c0.d(name, "file.name");
                downResource(new DownloadResourceInfo(tabId2, "selectedSvgaUrl.svga", url, name, false, 16, null));
            } else {
                Logz.Companion.tag(TAG).d("file already exists");
                PPMainPageTabData tabData5 = item.getTabData();
                if (tabData5 != null) {
                    tabData5.setCacheSelectedSvgaPath(file.getAbsolutePath());
                }
                // a cached file counts as a finished download of this run, so the listener keeps its path
                mDownloadFinishTask.put(getDownloadInfoTag(item.getTabId(), TYPE_SELECTED_SVGA), new DownloadResourceInfo(item.getTabId(), TYPE_SELECTED_SVGA, String.valueOf(selectedSvgaUrl), file.getName(), true));
            }
        }
        MethodTracer.exit(89869);
    }

    private final void downResource(final DownloadResourceInfo downloadResourceInfo) {
        MethodTracer.enter(89872);
        DownloadRequest.Builder builder = new DownloadRequest.Builder();
        builder.setEnabled(false);
        DownloadRequest request = builder.setName((CharSequence) downloadResourceInfo.getFileName()).setUrl(downloadResourceInfo.getUrl()).setForce(false).setFolder(new File(AppTabResCacheManager.INSTANCE.getAppTabResourcePath())).build();
        final String downloadInfoTag = getDownloadInfoTag(downloadResourceInfo.getTabId(), downloadResourceInfo.getType());
        Logz.Companion.tag(TAG).d("pre start download svgaurl=" + ((Object) downloadResourceInfo.getUrl()) + "，tag=" + ((Object) downloadInfoTag));
        if (!mDownloadingTask.containsKey(downloadInfoTag)) {
            mDownloadingTask.put(downloadInfoTag, downloadResourceInfo);
            AppPageResourceDownloadListener appPageResourceDownloadListener = new AppPageResourceDownloadListener();
            Logz.Companion.tag(TAG).d(c0.a("start download svgaurl=", (Object) downloadResourceInfo.getUrl()));
            PPDownloadManager pPDownloadManager = PPDownloadManager.INSTANCE;
            c0.d(request, "request");
            pPDownloadManager.download(request, downloadInfoTag, appPageResourceDownloadListener);
        }
        MethodTracer.exit(89872);
    }

    private final void downloadFinish(String tag) {
        downloadFinish(tag, true);
    }

    private final void downloadFinish(String tag, boolean isSuccess) {
        MethodTracer.enter(89873);
        try {
            synchronized (this) {
                if (mDownloadingTask.containsKey(String.valueOf(tag))) {
                    DownloadResourceInfo downloadResourceInfo = mDownloadingTask.get(String.valueOf(tag));
                    if (downloadResourceInfo != null) {
                        downloadResourceInfo.setSuccess(isSuccess);
                    }
                    mDownloadFinishTask.put(String.valueOf(tag), mDownloadingTask.remove(String.valueOf(tag)));
                }
                Logz.Companion.tag(TAG).d(c0.a("download item task finish mDownloadingTask.size()=", (Object) Integer.valueOf(mDownloadingTask.size())));
                if (mDownloadingTask.isEmpty() && (!mDownloadFinishTask.isEmpty())) {
                    Logz.Companion.tag(TAG).d("-----------down finish-------------");
                    ResDownloadListener resDownloadListener = mDownloadListener;
                    if (resDownloadListener != null) {
                        resDownloadListener.onDownloadFinish(mDownloadFinishTask);
                    }
                }
            }
        } catch (Throwable throwable) {
            // the tracer is closed before the failure propagates
            MethodTracer.exit(89873);
            throw throwable;
        }
        MethodTracer.exit(89873);
    }

    public final void setOnDownloadListener(@NotNull ResDownloadListener resDownloadListener) {
        MethodTracer.enter(89874);
        c0.e(resDownloadListener, "listener");
        mDownloadListener = resDownloadListener;
        MethodTracer.exit(89874);
    }

    @a0(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u001e\u0010\u0004\u001a\u00020\u00032\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0006\u0012\u0004\u0018\u00010\b0\u0006H&\u00a8\u0006\t", d2 = {"Lcom/zalnera/common/manager/AppTabResDownloadManager$ResDownloadListener;",
            "", "notNeedDownloadTask", "", "onDownloadFinish", "resultList", "", "",
            "Lcom/zalnera/common/manager/AppTabResDownloadManager$DownloadResourceInfo;", "common_release"}, k = 1, mv = {1,
            5, 1}, xi = 48)
    public interface ResDownloadListener {
        void notNeedDownloadTask();

        void onDownloadFinish(@NotNull Map<String, DownloadResourceInfo> result);
    }

    public static final /* data */ class DownloadResourceInfo {

        @NotNull
        public final String fileName;

        @NotNull
        public final String tabId;

        @NotNull
        public final String type;

        @NotNull
        public final String url;
        public boolean isSuccess;

        public DownloadResourceInfo(@NotNull String tabId, @NotNull String type, @NotNull String url, @NotNull String fileName, boolean isSuccess) {
            c0.e(tabId, "tabId");
            c0.e(type, "type");
            c0.e(url, "url");
            c0.e(fileName, "fileName");
            this.tabId = tabId;
            this.type = type;
            this.url = url;
            this.fileName = fileName;
            this.isSuccess = isSuccess;
        }

        public static DownloadResourceInfo copy$default(DownloadResourceInfo downloadResourceInfo, String tabId, String type, String url, String fileName, boolean isSuccess, int mask, Object marker) {
            MethodTracer.enter(75989);
            DownloadResourceInfo copy = downloadResourceInfo.copy((mask & 1) != 0 ? downloadResourceInfo.tabId : tabId, (mask & 2) != 0 ? downloadResourceInfo.type : type, (mask & 4) != 0 ? downloadResourceInfo.url : url, (mask & 8) != 0 ? downloadResourceInfo.fileName : fileName, (mask & 16) != 0 ? downloadResourceInfo.isSuccess : isSuccess);
            MethodTracer.exit(75989);
            return copy;
        }

        @NotNull
        public final String component1() {
            return this.tabId;
        }

        @NotNull
        public final String component2() {
            return this.type;
        }

        @NotNull
        public final String component3() {
            return this.url;
        }

        @NotNull
        public final String component4() {
            return this.fileName;
        }

        public final boolean component5() {
            return this.isSuccess;
        }

        @NotNull
        public final DownloadResourceInfo copy(@NotNull String tabId, @NotNull String type, @NotNull String url, @NotNull String fileName, boolean isSuccess) {
            MethodTracer.enter(75988);
            c0.e(tabId, "tabId");
            c0.e(type, "type");
            c0.e(url, "url");
            c0.e(fileName, "fileName");
            DownloadResourceInfo downloadResourceInfo = new DownloadResourceInfo(tabId, type, url, fileName, isSuccess);
            MethodTracer.exit(75988);
            return downloadResourceInfo;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            MethodTracer.enter(75992);
            if (this == obj) {
                MethodTracer.exit(75992);
                return true;
            }
            if (!(obj instanceof DownloadResourceInfo)) {
                MethodTracer.exit(75992);
                return false;
            }
            DownloadResourceInfo downloadResourceInfo = (DownloadResourceInfo) obj;
            if (!c0.a((Object) this.tabId, (Object) downloadResourceInfo.tabId)) {
                MethodTracer.exit(75992);
                return false;
            }
            if (!c0.a((Object) this.type, (Object) downloadResourceInfo.type)) {
                MethodTracer.exit(75992);
                return false;
            }
            if (!c0.a((Object) this.url, (Object) downloadResourceInfo.url)) {
                MethodTracer.exit(75992);
                return false;
            }
            if (!c0.a((Object) this.fileName, (Object) downloadResourceInfo.fileName)) {
                MethodTracer.exit(75992);
                return false;
            }
            boolean success = this.isSuccess;
            boolean otherSuccess = downloadResourceInfo.isSuccess;
            MethodTracer.exit(75992);
            return success == otherSuccess;
        }

        @NotNull
        public final String getFileName() {
            return this.fileName;
        }

        @NotNull
        public final String getTabId() {
            return this.tabId;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            MethodTracer.enter(75991);
            int hash = (((this.tabId.hashCode() * 31 + this.type.hashCode()) * 31 + this.url.hashCode()) * 31 + this.fileName.hashCode()) * 31;
            int success = this.isSuccess ? 1 : 0;
            int result = hash + (success != 0 ? 1 : success);
            MethodTracer.exit(75991);
            return result;
        }

        public final boolean isSuccess() {
            return this.isSuccess;
        }

        public final void setSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        @NotNull
        public String toString() {
            MethodTracer.enter(75990);
            String str = "DownloadResourceInfo(tabId=" + ((Object) this.tabId) + ", type=" + ((Object) this.type) + ", url=" + this.url + ", fileName=" + ((Object) this.fileName) + ", isSuccess=" + this.isSuccess + ")";
            MethodTracer.exit(75990);
            return str;
        }

        public /* synthetic */ DownloadResourceInfo(String tabId, String type, String url, String fileName, boolean isSuccess, int mask, t_2 marker) {
            this(tabId, type, url, fileName, (mask & 16) != 0 ? false : isSuccess);
        }
    }

    public static final class AppPageResourceDownloadListener implements DownloadListener {
        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onCompleted(@Nullable String tag) {
            MethodTracer.enter(91024);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onCompleted, tag=", (Object) tag));
            AppTabResDownloadManager.INSTANCE.downloadFinish(tag);
            MethodTracer.exit(91024);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onConnected(@Nullable String tag, long total, boolean acceptRanges) {
            MethodTracer.enter(91022);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onConnected, tag=", (Object) tag));
            MethodTracer.exit(91022);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onConnecting(@Nullable String tag) {
            MethodTracer.enter(91021);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onConnecting, tag=", (Object) tag));
            MethodTracer.exit(91021);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onDownloadCanceled(@Nullable String tag) {
            MethodTracer.enter(91026);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onDownloadCanceled, tag=", (Object) tag));
            AppTabResDownloadManager.INSTANCE.downloadFinish(tag, false);
            MethodTracer.exit(91026);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onDownloadPaused(@Nullable String tag) {
            MethodTracer.enter(91025);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onDownloadPaused, tag=", (Object) tag));
            MethodTracer.exit(91025);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onFailed(@Nullable String tag, @Nullable DownloadException downloadException) {
            MethodTracer.enter(91027);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onFailed, tag=", (Object) tag));
            AppTabResDownloadManager.INSTANCE.downloadFinish(tag, false);
            MethodTracer.exit(91027);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onProgress(@Nullable String tag, long downloaded, long total, int percent) {
            MethodTracer.enter(91023);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onProgress, tag=", (Object) tag));
            MethodTracer.exit(91023);
        }

        @Override // com.dorvinia.cylavik.download.DownloadListener
        public void onStarted(@Nullable String tag) {
            MethodTracer.enter(91020);
            Logz.Companion.tag("AppPageResourceManager").d(c0.a("onStarted, tag=", (Object) tag));
            MethodTracer.exit(91020);
        }
    }
}
