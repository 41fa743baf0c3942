/*
 * Downloads animation fonts one at a time through WalrusResourceManager and marks each finished
 * font in AnimFontStorage. enqueueFonts replaces the pending queue and starts the first download.
 * Each successful result of a queue-driven download calls onStartNext, which pops the next font
 * and downloads it. A failed result or a font without a URL does not advance the queue. The
 * constructor initialises the downloader and points the font cache at the live-animation unzip
 * directory.
 */
package app.effect3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.downloader.DownLoadNextListener;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.walrus.download.bean.WalrusEffectRequest;
import com.zentezo.walrus.download.bean.WalrusEffectResult;
import com.zentezo.walrus.download.bean.WalrusFontRequest;
import com.zentezo.walrus.download.bean.WalrusFontResult;
import com.zentezo.walrus.download.bean.WalrusResourcePriority;
import com.zentezo.walrus.resource.callback.WalrusFontEffectListener;
import com.zentezo.walrus.resource.manager.WalrusResourceManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.LinkedList;
import java.util.List;

import app.common.AppContextHolder;
import common.StringUtils;
import app.storage2.AnimFontStorage;
import app.storage3.FilePathHelper;

public class FontEffectLoader implements DownLoadNextListener {
    /**
     * Guards setupFontCache so the cache path is set at most once per instance.
     */
    public boolean initialized = false;
    /**
     * FIFO of fonts still to download; enqueueFonts fills it and onStartNext consumes it from the
     * head.
     */
    public final LinkedList<AnimFont> pendingFonts;

    public abstract static class Holder2 {
        public static FontEffectLoader INSTANCE = new FontEffectLoader();

        public static FontEffectLoader getInstance() {
            return INSTANCE;
        }
    }

    public static FontEffectLoader getInstance() {
        return Holder2.getInstance();
    }

    public FontEffectLoader() {
        WalrusResourceManager.INSTANCE.initDownloader(AppContextHolder.getContext());
        setupFontCache();
        this.pendingFonts = new LinkedList<>();
    }

    public void downloadFont(AnimFont font, boolean forceDownload) {
        WalrusResourceManager manager;
        MethodTracer.i(48828);
        // A null font or empty URL falls through to the log below without calling onStartNext, so
        // the rest of the queue waits.
        if (font != null && !StringUtils.isEmpty(font.fontUrl)) {
            WalrusFontRequest fontRequest = new WalrusFontRequest();
            String fontId = String.valueOf(font.fontId);
            fontRequest.setFontId(fontId);
            fontRequest.setUrl(font.fontUrl);
            fontRequest.setMd5(font.fontMd5);
            // The effect request carries empty id, URL and MD5; only the font request is filled
            // from the AnimFont.
            WalrusEffectRequest effectRequest = new WalrusEffectRequest();
            effectRequest.setEffectId("");
            effectRequest.setUrl("");
            effectRequest.setMd5("");
            manager = WalrusResourceManager.INSTANCE;
            manager.initDownloader(AppContextHolder.getContext());
            manager.getFontEffectManager().download(effectRequest, fontRequest, WalrusResourcePriority.Immediately, new WalrusFontEffectListener() {
                @Override
                public void onResult(WalrusFontResult walrusFontResult, WalrusEffectResult walrusEffectResult, String errorMessage) {
                    MethodTracer.i(48825);
                    // A null result or empty file path counts as failure: nothing is stored and
                    // the next font is not started.
                    if (walrusFontResult != null && !walrusFontResult.getFilePath().isEmpty()) {
                        try {
                            AnimFontStorage animFontStorage = AnimFontStorage.getInstance();
                            if (animFontStorage != null) {
                                // The storage update runs on TaskExecutor at HIGH priority rather
                                // than inside this callback, and the font id string is parsed back
                                // to a long there.
                                TaskExecutor.INSTANCE.executeWithPriority(() -> updateFontState(animFontStorage, walrusFontResult), Priority.HIGH);
                            }
                            // Only queue-driven downloads continue the chain; with three fonts
                            // enqueued, each success pops and starts the next until the queue is
                            // empty.
                            if (forceDownload) {
                                FontEffectLoader.this.onStartNext(null);
                            }
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                    }
                    MethodTracer.o(48825);
                }

                public void updateFontState(AnimFontStorage animFontStorage, WalrusFontResult fontResult) {
                    MethodTracer.i(48826);
                    animFontStorage.updateState(Long.parseLong(fontResult.getFontId()), 4);
                    MethodTracer.o(48826);
                }
            });
            MethodTracer.o(48828);
            return;
        }
        Logz.d("download finish....%s", Integer.valueOf(this.pendingFonts.size()));
        MethodTracer.o(48828);
    }

    public void enqueueFonts(List<AnimFont> fontResources) {
        MethodTracer.i(48827);
        if (fontResources == null || fontResources.isEmpty()) {
            MethodTracer.o(48827);
            return;
        }
        // Clearing first means a new batch replaces, rather than extends, whatever was still
        // pending; a null or empty batch above leaves the old queue untouched.
        this.pendingFonts.clear();
        this.pendingFonts.addAll(fontResources);
        Logz.d("font download size = %s", Integer.valueOf(fontResources.size()));
        onStartNext(null);
        MethodTracer.o(48827);
    }

    public final void setupFontCache() {
        MethodTracer.i(48831);
        if (this.initialized) {
            MethodTracer.o(48831);
            return;
        }
        this.initialized = true;
        WalrusResourceManager.INSTANCE.getConfig().setFontCachePath(FilePathHelper.INSTANCE.getLiveAnimUnzipDir());
        MethodTracer.o(48831);
    }

    @Override
    public void onStartNext(String url) {
        MethodTracer.i(48829);
        if (!this.pendingFonts.isEmpty()) {
            downloadFont(this.pendingFonts.removeFirst(), true);
        }
        MethodTracer.o(48829);
    }
}
