/*
 * Selects, checks and cleans up preloaded splash ads held in SplashAdPreloadStorage. getValidAds
 * filters the stored ads by the current time window and by whether their media is recorded as
 * downloaded and is present on disk, and hasSplashAds and randomAd build on that list. Media files
 * live under the splash media directory with a name made by hashing the remote URL, and
 * getLocalMediaPath is the one mapping used by the cache checks and by deleteExpiredAds. isChanged
 * reports whether a stored ad differs from a server record, while isReady reads only the stored
 * download states.
 */
package app.splash;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.common.CryptoUtils;
import app.common.FileUtils2;
import common.StringUtils;
import splash.db.SplashAdPreloadStorage;

public class SplashAdUtils {

    /**
     * Runs the full getValidAds filter, including storage lookups and file checks, only to test
     * whether the result is non-empty.
     */
    public static boolean hasSplashAds() {
        MethodTracer.i(48570);
        boolean hasAds = false;
        List<SplashAdPreloadData> validAds = getValidAds();
        if (!(validAds == null || validAds.isEmpty())) {
            hasAds = true;
        }
        MethodTracer.o(48570);
        return hasAds;
    }

    /**
     * Deletes local media for each ad according to its type, then removes its record by splashId;
     * a null or empty list only logs and returns.
     */
    public static void deleteExpiredAds(List<SplashAdPreloadData> list) {
        MethodTracer.i(48579);
        if (list == null || list.size() == 0) {
            Logz.tag("SplashAdUtils").i("没有需要删除的过时的广告");
            MethodTracer.o(48579);
            return;
        }
        SplashAdPreloadStorage splashAdPreloadStorage = SplashAdPreloadStorage.getInstance();
        
        // Each ad is handled on its own. An exception while deleting its files skips that ad's
        // store deletion, but the loop continues with the next ad.
        for (SplashAdPreloadData splashAdPreloadData : list) {
            try {
                // Both paths are computed for every ad; an empty URL comes back unchanged, and the
                // blank checks below then skip it.
                String imagePath = getLocalMediaPath(splashAdPreloadData.imageUrl);
                String videoPath = getLocalMediaPath(splashAdPreloadData.videoUrl);
                // Only files matching the ad's type are removed; an ad of none of the three types
                // still has its record deleted below.
                if (splashAdPreloadData.isImageType()) {
                    if (!(StringUtils.isBlank(imagePath) || !FileUtils2.fileExists(imagePath))) {
                        FileUtils2.deleteFileAt(imagePath);
                    }
                } else if (splashAdPreloadData.isImageVideoType()) {
                    if (!(StringUtils.isBlank(imagePath) || !FileUtils2.fileExists(imagePath))) {
                        FileUtils2.deleteFileAt(imagePath);
                    }
                    if (!(StringUtils.isBlank(videoPath) || !FileUtils2.fileExists(videoPath))) {
                        FileUtils2.deleteFileAt(videoPath);
                    }
                } else if (splashAdPreloadData.isVideoType() && !(StringUtils.isBlank(videoPath) || !FileUtils2.fileExists(videoPath))) {
                    FileUtils2.deleteFileAt(videoPath);
                }
                // Runs even when no file existed, so records whose media is already gone are still
                // cleared.
                splashAdPreloadStorage.delete(splashAdPreloadData.splashId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
        MethodTracer.o(48579);
    }

    public static SplashAdPreloadData randomAd() {
        MethodTracer.i(48571);
        List<SplashAdPreloadData> validAds = getValidAds();
        if (validAds == null || validAds.size() == 0) {
            MethodTracer.o(48571);
            return null;
        }
        // A new Random per call; nextInt(size) gives an index in [0, size), for example 0 to 2 for
        // three valid ads, so each valid ad is equally likely.
        SplashAdPreloadData splashAdPreloadData = validAds.get(new Random().nextInt(validAds.size()));
        MethodTracer.o(48571);
        return splashAdPreloadData;
    }

    public static List<SplashAdPreloadData> getValidAds() {
        MethodTracer.i(48569);
        // An empty store yields the immutable Collections.emptyList, otherwise a new ArrayList, so
        // callers may receive an immutable list.
        List<SplashAdPreloadData> all = SplashAdPreloadStorage.getInstance().getAll();
        if (all == null || all.size() == 0) {
            List<SplashAdPreloadData> emptyList = Collections.emptyList();
            MethodTracer.o(48569);
            return emptyList;
        }
        ArrayList validAds = new ArrayList();
        for (SplashAdPreloadData splashAdPreloadData : all) {
            // Keeps an ad only if it is non-null, the current time lies within [startTime,
            // endTime] inclusive, and one type check passes: image type with a cached image,
            // image-video type with both cached, or video type with a cached video. With startTime
            // 1000 and endTime 2000, a time of 2000 passes and 2001 fails. Each cache check
            // re-reads the record by splashId from storage, so the stored copy, not this list
            // element, decides the media state.
            if (!(splashAdPreloadData == null || System.currentTimeMillis() < splashAdPreloadData.startTime || System.currentTimeMillis() > splashAdPreloadData.endTime || ((!splashAdPreloadData.isImageType() || !isImageCached(splashAdPreloadData.splashId, splashAdPreloadData.imageUrl)) && ((!splashAdPreloadData.isImageVideoType() || !isImageVideoCached(splashAdPreloadData.splashId, splashAdPreloadData.imageUrl, splashAdPreloadData.videoUrl)) && (!splashAdPreloadData.isVideoType() || !isVideoCached(splashAdPreloadData.splashId, splashAdPreloadData.videoUrl)))))) {
                validAds.add(splashAdPreloadData);
            }
        }
        MethodTracer.o(48569);
        return validAds;
    }

    /**
     * Reads the first available frame (getFrameAtTime with no argument) from the given source; any
     * failure while setting the source or decoding returns null, and the finally block releases
     * the retriever on both paths.
     */
    public static Bitmap extractVideoFrame(String videoUrl) {
        MethodTracer.i(48580);
        Bitmap frameAtTime;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoUrl);
            frameAtTime = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(48580);
            return null;
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        MethodTracer.o(48580);
        return frameAtTime;
    }

    public static String getLocalMediaPath(String url) {
        MethodTracer.i(48576);
        if (StringUtils.isEmpty(url)) {
            MethodTracer.o(48576);
            return url;
        }
        // Concatenates the splash media directory with the hashed name, adding no separator, so
        // equal URLs always map to the same file.
        String localMediaPath = FileModel.getInstance().getAdMediaSplashPath() + getCacheFileName(url);
        MethodTracer.o(48576);
        return localMediaPath;
    }

    public static String getCacheFileName(String webUrl) {
        MethodTracer.i(48577);
        if (StringUtils.isEmpty(webUrl)) {
            MethodTracer.o(48577);
            return webUrl;
        }
        // If hashing throws, the raw URL is returned unchanged as the file name.
        try {
            webUrl = CryptoUtils.hash(webUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(48577);
        return webUrl;
    }

    /**
     * Judges readiness only from the stored download-state fields, without touching the file
     * system; a null argument throws on the first field access.
     */
    public static boolean isReady(SplashAdPreloadData splashAdPreloadData) {
        MethodTracer.i(48578);
        boolean ready = (splashAdPreloadData.isImageType() && splashAdPreloadData.imageState == SplashAdPreloadData.DOWN_SUCCESS) || (splashAdPreloadData.isImageVideoType() && splashAdPreloadData.imageState == SplashAdPreloadData.DOWN_SUCCESS && splashAdPreloadData.videoState == SplashAdPreloadData.DOWN_SUCCESS) || (splashAdPreloadData.isVideoType() && splashAdPreloadData.videoState == SplashAdPreloadData.DOWN_SUCCESS);
        MethodTracer.o(48578);
        return ready;
    }

    /**
     * Returns false when either side is null. Media URLs are compared according to the server's ad
     * type, then the time window, video aspect and four text fields; any difference returns true.
     */
    public static boolean isChanged(SplashAdPreloadData localAd, LZModelsPtlbuf.splashAdPreloadData serverAd) {
        MethodTracer.i(48572);
        if (localAd == null || serverAd == null) {
            MethodTracer.o(48572);
            return false;
        } else if (serverAd.getSplashAdType() == SplashAdPreloadData.ADTYPE_PICTURE) {
            if (localAd.imageUrl == null || !localAd.imageUrl.equals(serverAd.getImageUrl())) {
                MethodTracer.o(48572);
                return true;
            }
        } else if (serverAd.getSplashAdType() == SplashAdPreloadData.ADTYPE_VIDEO_WITH_PICTURE) {
            if (localAd.imageUrl == null || !localAd.imageUrl.equals(serverAd.getImageUrl())) {
                MethodTracer.o(48572);
                return true;
            } else if (localAd.videoUrl == null || !localAd.videoUrl.equals(serverAd.getVideoUrl())) {
                MethodTracer.o(48572);
                return true;
            }
        } else if (serverAd.getSplashAdType() == SplashAdPreloadData.ADTYPE_VIDEO && (localAd.videoUrl == null || !localAd.videoUrl.equals(serverAd.getVideoUrl()))) {
            MethodTracer.o(48572);
            return true;
        }
        // Each nullable string pair counts as equal only if both are null or equals holds: a local
        // title null against a server title "Sale" differs, as does local "Sale" against server
        // null. Times and aspect are compared with ==.
        if (!(localAd.startTime == serverAd.getStartTime() && localAd.endTime == serverAd.getEndTime() && localAd.videoAspect == serverAd.getVideoAspect() && ((localAd.action != null || serverAd.getAction() == null) && ((localAd.action == null || localAd.action.equals(serverAd.getAction())) && ((localAd.badgeText != null || serverAd.getBadgeText() == null) && ((localAd.badgeText == null || localAd.badgeText.equals(serverAd.getBadgeText())) && ((localAd.title != null || serverAd.getTitle() == null) && ((localAd.title == null || localAd.title.equals(serverAd.getTitle())) && ((localAd.openDesc != null || serverAd.getOpenDesc() == null) && (localAd.openDesc == null || localAd.openDesc.equals(serverAd.getOpenDesc()))))))))))) {
            MethodTracer.o(48572);
            return true;
        }
        MethodTracer.o(48572);
        return false;
    }

    /**
     * Cached means the stored record for this splashId has imageState DOWN_SUCCESS, the same image
     * URL, and a file at the URL's local path; an empty URL is never cached.
     */
    public static boolean isImageCached(long splashId, String url) {
        MethodTracer.i(48573);
        if (StringUtils.isEmpty(url)) {
            MethodTracer.o(48573);
            return false;
        }
        SplashAdPreloadData bySplashId = SplashAdPreloadStorage.getInstance().getBySplashId(splashId);
        if (bySplashId == null || bySplashId.imageState != SplashAdPreloadData.DOWN_SUCCESS || !url.equals(bySplashId.imageUrl) || !FileUtils2.fileExists(getLocalMediaPath(url))) {
            MethodTracer.o(48573);
            return false;
        }
        MethodTracer.o(48573);
        return true;
    }

    /**
     * Needs both URLs non-empty and both states, both URLs and both files to match; one missing
     * file makes the pair uncached.
     */
    public static boolean isImageVideoCached(long splashId, String imageUrl, String videoUrl) {
        MethodTracer.i(48574);
        if (StringUtils.isEmpty(imageUrl) || StringUtils.isEmpty(videoUrl)) {
            MethodTracer.o(48574);
            return false;
        }
        SplashAdPreloadData bySplashId = SplashAdPreloadStorage.getInstance().getBySplashId(splashId);
        if (bySplashId != null && bySplashId.imageState == SplashAdPreloadData.DOWN_SUCCESS && bySplashId.videoState == SplashAdPreloadData.DOWN_SUCCESS && imageUrl.equals(bySplashId.imageUrl) && videoUrl.equals(bySplashId.videoUrl) && FileUtils2.fileExists(getLocalMediaPath(imageUrl)) && FileUtils2.fileExists(getLocalMediaPath(videoUrl))) {
            MethodTracer.o(48574);
            return true;
        }
        MethodTracer.o(48574);
        return false;
    }

    /**
     * Video counterpart of isImageCached, checking videoState, videoUrl and the video file.
     */
    public static boolean isVideoCached(long splashId, String url) {
        MethodTracer.i(48575);
        if (StringUtils.isEmpty(url)) {
            MethodTracer.o(48575);
            return false;
        }
        SplashAdPreloadData bySplashId = SplashAdPreloadStorage.getInstance().getBySplashId(splashId);
        if (bySplashId == null || bySplashId.videoState != SplashAdPreloadData.DOWN_SUCCESS || !url.equals(bySplashId.videoUrl) || !FileUtils2.fileExists(getLocalMediaPath(url))) {
            MethodTracer.o(48575);
            return false;
        }
        MethodTracer.o(48575);
        return true;
    }
}
