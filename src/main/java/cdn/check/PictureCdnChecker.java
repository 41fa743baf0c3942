/*
 * Singleton that starts a picture-only CDN check using the resolved IP of the configured app host.
 * When picture speed results arrive, it passes the host and IP list to the image loader. That
 * callback is the only one that does any work, and the others take no action.
 */
package cdn.check;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.manager.cdn.CdnRdsCallbackImpl;
import com.dorvinia.cylavik.cdn.CDNChecker;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import java.util.List;

// 图片CDN检测任务
public final class PictureCdnChecker implements CDNChecker.CDNCheckerCallback {
    public static final PictureCdnChecker INSTANCE = new PictureCdnChecker();

    public final void startCdnCheck() {
        MethodTracer.i(42894);
        try {
            // The singleton registers itself as the callback, so results come back to
            // onGetPictureCheckSpeedCdns.
            CDNChecker checker = new CDNChecker(this);
            // Audio checking is turned off and picture checking on before the host list is
            // requested.
            checker.setAudioEnabled(false);
            checker.setPictureEnabled(true);
            checker.setRdsCallback(new CdnRdsCallbackImpl());
            String host = AppConfig.getInstance().host;
            // resolveHost gets false and the configured host, and the returned IP is the one used
            // to request the CDN host list.
            String ip = PlatformHttpUtils.resolveHost(false, host).ip;
            Logz.Companion.d("PictureCdnCheckTask ip:%s", ip);
            checker.requestCdnHostList(ip);
        } catch (Exception e) {
            // An exception from setup, resolving or requesting is logged and swallowed, so
            // startCdnCheck does not throw for failures inside the try.
            Logz.Companion.e(e);
        }

        MethodTracer.o(42894);
    }

    @Override
    public void onChecked(boolean result) {
    }

    @Override
    public void onChecking(int checkedCdnSize, int fileListSize) {
    }

    @Override
    public void onGetAudioCheckSpeedCdns(String host, List ips) {
    }

    @Override
    public void onGetPictureCheckSpeedCdns(String host, List ips) {
        MethodTracer.i(42896);
        Logz.Companion.d("PictureCdnCheckTask onGetPictureCheckSpeedCdns");
        // The host and list from the checker are passed on unfiltered.
        LZImageLoader.getInstance().setCdn(host, ips);
        MethodTracer.o(42896);
    }

    @Override
    public void onRequestCDNHostListError() {
    }

    @Override
    public void onStartRequestCDNHostList() {
    }

    @Override
    public void onChecked(boolean first, boolean second) {
    }
}
