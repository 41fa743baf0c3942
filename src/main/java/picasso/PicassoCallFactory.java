/*
 * Holds the OkHttp Call.Factory used for image downloads. The file-based constructor builds a
 * client through TekiOkHttp with a disk Cache of maxValue bytes in cacheDir and an Ipv4Dns
 * resolver, then hands it to the client constructor.
 */
package picasso;

import sudpicasso.ImageDownloader;

import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp;

import dns.Ipv4Dns;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Implementation of {@link ImageDownloader} which uses OkHttp as the download mechanism.
 */
public final class PicassoCallFactory implements ImageDownloader {

    public final Call.Factory client;

    public PicassoCallFactory(File cacheDir, long maxValue) {
        this(TekiOkHttp.newBuilder()
                .cache(new Cache(cacheDir, maxValue))
                .dns(new Ipv4Dns("PicassoIpv4PreferredDns"))
                .build());
    }

    public PicassoCallFactory(OkHttpClient client) {
        this.client = client;
        client.cache();
    }
}
